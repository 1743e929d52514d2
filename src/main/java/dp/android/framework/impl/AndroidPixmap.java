/*
 * Wraps a Bitmap as a Pixmap; dispose recycles it, so it must not be drawn afterwards.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;

import dp.android.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    Bitmap bitmap;

    public AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void dispose() {
        bitmap.recycle();
    }
}
