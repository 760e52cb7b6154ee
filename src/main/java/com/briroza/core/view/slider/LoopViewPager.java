package com.briroza.core.view.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that can turn its pages by itself every few seconds, going from the last page back to
 * the first while boundary looping is on.
 */
public class LoopViewPager extends ViewPager {
    public static final long AUTO_SCROLL_MS = 3000;
    private boolean boundaryLooping = true, autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (!autoScroll || count < 2) return;
            int item = getCurrentItem() + 1;
            if (item >= count) {
                if (!boundaryLooping) return;
                item = 0;
            }
            setCurrentItem(item, item != 0);
            postDelayed(this, AUTO_SCROLL_MS);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the pages on both sides of the current one built. */
    public void setBoundaryCaching(boolean caching) {
        setOffscreenPageLimit(caching ? 2 : 1);
    }

    public void setBoundaryLooping(boolean looping) {
        boundaryLooping = looping;
    }

    public void startAutoScroll() {
        stopAutoScroll();
        autoScroll = true;
        postDelayed(next, AUTO_SCROLL_MS);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }
}
