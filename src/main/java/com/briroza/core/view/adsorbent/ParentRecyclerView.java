package com.briroza.core.view.adsorbent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The outer list of a page whose last item holds a ChildRecyclerView. With the conflict handling
 * and the child chain on, once this list is at its end and the child is scrolled down, the
 * gestures go to the child until it is back at its top.
 */
public class ParentRecyclerView extends RecyclerView {
    private boolean enableConflict, enableParentChain, enableChildChain;
    ChildRecyclerView child;

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableConflict(boolean enable) {
        enableConflict = enable;
    }

    public void setEnableParentChain(boolean enable) {
        enableParentChain = enable;
    }

    public void setEnableChildChain(boolean enable) {
        enableChildChain = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (enableConflict && enableChildChain && !enableParentChain && child != null && child.isAttachedToWindow()
                && !canScrollVertically(1) && child.canScrollVertically(-1)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
