/*
 * Image source dialog on the shared dialog_rx layout. Camera starts capture with request code 5001
 * and Gallery starts a pick with 5002. Both are started from the given fragment, so results arrive
 * in its onActivityResult. For the camera, the target Uri is left in
 * RxPhotoTool.imageUriFromCamera for the result handler to read. Every click closes the dialog.
 */
package com.mirenor.zhaunqianjapp.view;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.R;

/**
 * 功能：选择图片对话框，拍照(5001)或相册(5002)，结果回到传入的 Fragment
 */

public class RxDialogChooseImage extends Dialog implements View.OnClickListener {

    public enum LayoutType {
        TITLE
    }

    private final Fragment mFragment;

    public RxDialogChooseImage(Fragment fragment, LayoutType layoutType) {
        // The dialog is built on the fragment's activity, so the fragment must already be
        // attached.
        super(fragment.getActivity());
        mFragment = fragment;
        setContentView(R.layout.dialog_rx);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("选择图片");
        ((TextView) findViewById(R.id.tv_dialog_1)).setText("拍照");
        ((TextView) findViewById(R.id.tv_dialog_2)).setText("相册");
        ((TextView) findViewById(R.id.tv_dialog_3)).setText("取消");
        findViewById(R.id.tv_dialog_1).setOnClickListener(this);
        findViewById(R.id.tv_dialog_2).setOnClickListener(this);
        findViewById(R.id.tv_dialog_3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_1://拍照，相机把照片写到 imageUriFromCamera
                // Creates an empty entry in the external media store and keeps its Uri in a static
                // field. The camera writes the photo there, and the result handler can find it
                // after the activity comes back.
                RxPhotoTool.imageUriFromCamera = getContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, RxPhotoTool.imageUriFromCamera);
                // Started from the fragment, not the activity, so the result with code 5001 is
                // delivered to that fragment.
                mFragment.startActivityForResult(camera, 5001);
                break;
            case R.id.tv_dialog_2://相册
                mFragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5002);
                break;
        }
        // Runs for every click, the cancel entry included, after any launch above.
        cancel();
    }
}
