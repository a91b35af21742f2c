/*
 * Test helper that polls an ImageView until the image loader has set a drawable. It drains the
 * main looper between 10 ms sleeps for at most 200 rounds, roughly two seconds, and then returns
 * whatever drawable is there, possibly null.
 */
package com.dalnetor.legworkoutslegexercise;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

/** Glide decodes off the main thread: waits, in bounded steps, for its drawable to arrive. */
final class GlideWait {
    private GlideWait() {
    }

    static Drawable drawable(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            // Idling the main looper runs the posted callback that actually sets the drawable.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    static int colour(ImageView view) throws InterruptedException {
        Bitmap bitmap = ((BitmapDrawable) drawable(view)).getBitmap();
        // Centre pixel, e.g. (50, 30) for a 100x60 bitmap. The drawable must be a BitmapDrawable
        // or the cast throws.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
