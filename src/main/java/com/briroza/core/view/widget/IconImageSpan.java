package com.briroza.core.view.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon drawn in place of text, at the drawable's bounds.
 */
public class IconImageSpan extends ImageSpan {
    public IconImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
