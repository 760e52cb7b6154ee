package com.briroza.core.view.adsorbent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The inner list of a ParentRecyclerView's last item; it makes itself known to that parent.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof ParentRecyclerView) {
                ((ParentRecyclerView) p).child = this;
                return;
            }
        }
    }
}
