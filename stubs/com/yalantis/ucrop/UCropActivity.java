package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen, with no screen: it cuts the largest centred area of the asked
 * aspect ratio, scales it down to the max size, writes it as JPEG to the output Uri and finishes
 * with RESULT_OK, or with UCrop.RESULT_ERROR and the error. Aspect ratio and max size must be set.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream((Uri) intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode the image");
            }
            // Without these extras the crop fails with RESULT_ERROR; uCrop itself then lets the
            // user choose the ratio.
            float[] ratio = intent.getFloatArrayExtra(UCrop.EXTRA_ASPECT_RATIO);
            int[] maxSize = intent.getIntArrayExtra(UCrop.EXTRA_MAX_SIZE);
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio[0] / ratio[1]));
            int height = Math.min(source.getHeight(), Math.round(width * ratio[1] / ratio[0]));
            float scale = Math.min(1f, Math.min((float) maxSize[0] / width, (float) maxSize[1] / height));
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height, matrix, true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
