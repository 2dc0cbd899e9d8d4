/*
 * Static Uri slots shared between the image dialog and whoever handles the camera and crop
 * results, plus a path helper.
 */
package com.mirenor.zhaunqianjapp.view;

import android.content.Context;
import android.net.Uri;

public class RxPhotoTool {

    //拍照时相机写入的图片
    public static Uri imageUriFromCamera;
    //普通裁剪的结果
    public static Uri cropImageUri;

    /**
     * 图片的文件路径；裁剪结果都是 file: Uri
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // Returns the path part of the Uri unchanged. That is a file path only for file: Uris; a
        // content: Uri yields its provider path instead.
        return uri.getPath();
    }
}
