/*
 * Sends a subject and plain text through the system send action, limited to one app package. If no
 * activity in that package handles it, a toast shows 没有安装 plus the app name.
 */
package com.mirenor.zhaunqianjapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AndroidShare {

    public static final int TEXT = 0;

    private final Context mContext;

    public AndroidShare(Context context) {
        mContext = context;
    }

    public void shareWeChatFriend(String title, String text, int type, Uri uri) {
        share("com.tencent.mm", "微信", title, text);
    }

    public void shareQQFriend(String title, String text, int type, Uri uri) {
        share("com.tencent.mobileqq", "QQ", title, text);
    }

    private void share(String packageName, String appName, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Pinning the package skips the chooser. startActivity then throws
        // ActivityNotFoundException when that app is not installed, and the catch below handles
        // it.
        intent.setPackage(packageName);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMyToast(mContext, "没有安装" + appName);
        }
    }
}
