package com.briroza.core.view.recycler;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's list row holder.
 */
public class RecyclerViewHolder extends BaseViewHolder {
    public RecyclerViewHolder(View view) {
        super(view);
    }
}
