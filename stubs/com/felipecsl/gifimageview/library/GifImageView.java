/*
 * Replacement for the GifImageView library, which no package registry here serves: an ImageView
 * that hands the GIF bytes it is given to Glide, which decodes and animates them.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GifImageView extends ImageView {
    private byte[] bytes;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void startAnimation() {
        Glide.with(this).asGif().load(bytes).into(this);
    }
}
