package com.briroza.core.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image by the given radius in pixels.
 */
public class RoundCornerTransformation extends BitmapTransformation {
    private final int radius;

    public RoundCornerTransformation(Context context, float radius) {
        this.radius = (int) radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundCornerTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransformation && ((RoundCornerTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * radius + 7;
    }
}
