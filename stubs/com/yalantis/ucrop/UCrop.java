package com.yalantis.ucrop;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the uCrop library, whose served .aar needs appcompat-v7, which this build doesn't
 * package: only the members that the app calls. start() opens UCropActivity, which crops without a
 * screen and returns the result.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "InputUri";
    static final String EXTRA_OUTPUT_URI = "OutputUri";
    static final String EXTRA_ERROR = "Error";
    static final String EXTRA_ASPECT_RATIO = "AspectRatio";
    static final String EXTRA_MAX_SIZE = "MaxSize";

    private final Intent mCropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        mCropIntent.putExtra(EXTRA_INPUT_URI, source);
        mCropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO, new float[]{x, y});
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropIntent.putExtra(EXTRA_MAX_SIZE, new int[]{width, height});
        return this;
    }

    /**
     * Options are dropped here, unlike uCrop, which copies them into the crop intent.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Context context, Fragment fragment) {
        mCropIntent.setClass(context, UCropActivity.class);
        fragment.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * The look and gestures of the crop screen: this stand-in has no screen, so they change nothing.
     */
    public static class Options {

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        }

        public void setImageToCropBoundsAnimDuration(int durationMillis) {
        }
    }
}
