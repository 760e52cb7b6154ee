/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (the 3.x on Maven Central has another API): the
 * members the app calls. Rows of data, an empty view while there is no data, a footer, alpha-in
 * animation and child-click listeners, on a plain RecyclerView.Adapter.
 */
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    private static final int ITEM = 0, EMPTY = 1, FOOTER = 2;

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected List<T> mData;
    private final int layoutResId;
    private View emptyView, footerView;
    private boolean headerAndEmpty, firstOnly = true, animate;
    private int lastAnimated = -1;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
    }

    /**
     * Only ALPHAIN is honoured here; any other type turns the animation off, whereas the library
     * also animates its scale and slide-in types.
     */
    public void openLoadAnimation(int animationType) {
        animate = animationType == ALPHAIN;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /** This stand-in has no load-more row: the app pages through its refresh layout instead. */
    public void setEnableLoadMore(boolean enable) {
    }

    /**
     * Does nothing here, while the library turns load-more off when the rows don't fill the
     * RecyclerView.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) return headerAndEmpty && footerView != null ? 2 : 1;
        return mData.size() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return position == 0 ? EMPTY : FOOTER;
        return position < mData.size() ? ITEM : FOOTER;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        } else {
            // the empty view and the footer are set once; each sits in a holder of its own
            FrameLayout box = new FrameLayout(parent.getContext());
            View child = viewType == EMPTY ? emptyView : footerView;
            if (child.getParent() != null) ((ViewGroup) child.getParent()).removeView(child);
            box.addView(child);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = box;
        }
        K holder = createHolder(view);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && type instanceof Class) type = ((Class<?>) type).getGenericSuperclass();
        try {
            Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
            return (K) ((Class<?>) holderType).getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            return (K) new BaseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (getItemViewType(position) == ITEM) convert(holder, mData.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        int position = holder.getLayoutPosition();
        if (animate && holder.getItemViewType() == ITEM && (!firstOnly || position > lastAnimated)) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            lastAnimated = Math.max(lastAnimated, position);
        }
    }
}
