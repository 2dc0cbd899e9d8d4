/*
 * Confirm dialog on the dialog_rx layout: the title view carries the message and the two entries
 * are 确定 and 取消. Callers supply both handlers. Neither entry dismisses the dialog on its own, so
 * each handler must.
 */
package com.mirenor.zhaunqianjapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.R;

public class RxDialogSureCancel extends Dialog {

    public RxDialogSureCancel(Context context) {
        super(context);
        setContentView(R.layout.dialog_rx);
        ((TextView) findViewById(R.id.tv_dialog_1)).setText("确定");
        ((TextView) findViewById(R.id.tv_dialog_2)).setText("取消");
        findViewById(R.id.tv_dialog_3).setVisibility(View.GONE);
    }

    /**
     * The title view holds the message and stays empty unless this is called.
     */
    public void setContent(String content) {
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(content);
    }

    /**
     * Replaces any earlier handler on the confirm entry.
     */
    public void setSureListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_1).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_2).setOnClickListener(listener);
    }
}
