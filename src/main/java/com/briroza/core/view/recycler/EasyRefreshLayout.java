package com.briroza.core.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.briroza.core.view.widget.LoadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one scrolling child. Pulled down while the child is at its top, it refreshes; pulled up
 * while the child is at its end, it loads more, unless the load model is NONE. Each runs until
 * refreshComplete or loadMoreComplete.
 */
public class EasyRefreshLayout extends FrameLayout {

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<RefreshListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean enablePullToRefresh = true, refreshing, loadingMore;
    private LoadModel loadMoreModel = LoadModel.COMMON_MODEL;
    private float downY;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public void setLoadMoreModel(LoadModel model) {
        loadMoreModel = model;
    }

    public void addRefreshListener(RefreshListener listener) {
        listeners.add(listener);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    private boolean canRefresh(float dy) {
        View child = getChildAt(0);
        return dy > touchSlop && enablePullToRefresh && !refreshing && !child.canScrollVertically(-1);
    }

    private boolean canLoadMore(float dy) {
        View child = getChildAt(0);
        return dy < -touchSlop && loadMoreModel != LoadModel.NONE && !loadingMore && !refreshing && !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (canRefresh(ev.getY() - downY) || canLoadMore(ev.getY() - downY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (canRefresh(dy)) {
                refreshing = true;
                for (RefreshListener listener : listeners) listener.onRefresh();
            } else if (canLoadMore(dy)) {
                loadingMore = true;
                for (RefreshListener listener : listeners) listener.onLoadMore();
            }
        }
        return true;
    }
}
