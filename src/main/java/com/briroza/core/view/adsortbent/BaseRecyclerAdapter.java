package com.briroza.core.view.adsortbent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a fixed list of views, one item each, in their order.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<View> views;
    private int cacheSize;

    public BaseRecyclerAdapter(List<View> views) {
        this.views = views;
    }

    /** How many items the list keeps built when they scroll out of sight. */
    public void setCacheSize(int size) {
        cacheSize = size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (cacheSize > 0) recyclerView.setItemViewCacheSize(cacheSize);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = views.get(viewType);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return views.size();
    }
}
