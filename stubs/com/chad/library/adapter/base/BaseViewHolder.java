/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's view holder (see BaseQuickAdapter). */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** A tap on the view goes to the adapter's item-child click listener with the row's position. */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            // The position handed on is the raw layout position, while the library's holder
            // subtracts the adapter's header rows before reporting it.
            if (adapter.onItemChildClickListener != null && getLayoutPosition() >= 0) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        });
        return this;
    }
}
