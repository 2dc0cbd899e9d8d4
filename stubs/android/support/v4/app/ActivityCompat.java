package android.support.v4.app;

import android.content.Context;

/**
 * Stand-in for the support library's ActivityCompat, with the one member that the app calls: the
 * support-v4 r7 served to this build is too old to have it. This source class takes the place of
 * r7's class of the same name.
 */
public class ActivityCompat {

    /**
     * Always calls Context.getColor, unlike the support library, which falls back below API 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
