/*
 * Runtime permission helper. If every permission is already held, the listener hears granted at
 * once. Otherwise the listener is parked in a static field and the request is made. The activity's
 * result callback must be forwarded to onRequestPermissionsResult, which reports granted or denied
 * once and clears the field. Only one request can be pending: a newer request replaces the parked
 * listener.
 */
package com.mirenor.zhaunqianjapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 功能：运行时权限，结果由 MainActivity.onRequestPermissionsResult 交回
 */

public class XPermission {

    /**
     * Listener of the single pending request; null when nothing is waiting.
     */
    private static OnPermissionListener sListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        for (String permission : permissions) {
            // The first missing permission triggers a request for the whole array, not only the
            // missing ones.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                sListener = listener;
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
        // Also reached for an empty array, which counts as granted.
        listener.onPermissionGranted();
    }

    public static void onRequestPermissionsResult(int[] grantResults) {
        // Copied and cleared before the callback runs, so a listener that starts a new request
        // inside its callback keeps that new listener.
        OnPermissionListener listener = sListener;
        // A result with no pending listener, such as a second delivery, is ignored.
        if (listener == null) {
            return;
        }
        sListener = null;
        //取消时 grantResults 为空，按拒绝处理
        boolean granted = grantResults.length > 0;
        // Every entry must equal PERMISSION_GRANTED (0). For example, {0, -1} ends false and calls
        // onPermissionDenied.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Shows an alert saying the named permission is missing, what it is for, and that it can be
     * turned on in settings.
     */
    public static void showTipsDialog(final Context context, String name, String what) {
        new AlertDialog.Builder(context)
                .setMessage("没有" + name + "权限，" + what + "。请到设置中打开。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings.
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName())));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
