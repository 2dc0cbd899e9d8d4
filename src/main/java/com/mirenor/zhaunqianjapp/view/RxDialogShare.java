/*
 * Share dialog on the dialog_rx layout, titled 分享给好友, with WeChat and QQ entries and the third
 * entry hidden. Callers attach each entry's handler. The dialog does not close on its own, so
 * handlers must dismiss it.
 */
package com.mirenor.zhaunqianjapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.R;

public class RxDialogShare extends Dialog {

    public RxDialogShare(Context context) {
        super(context);
        setContentView(R.layout.dialog_rx);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("分享给好友");
        ((TextView) findViewById(R.id.tv_dialog_1)).setText("微信");
        ((TextView) findViewById(R.id.tv_dialog_2)).setText("QQ");
        findViewById(R.id.tv_dialog_3).setVisibility(View.GONE);
    }

    public void setWXListener(View.OnClickListener listener) {
        // Replaces any earlier handler on the WeChat entry.
        findViewById(R.id.tv_dialog_1).setOnClickListener(listener);
    }

    public void setQQListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_2).setOnClickListener(listener);
    }
}
