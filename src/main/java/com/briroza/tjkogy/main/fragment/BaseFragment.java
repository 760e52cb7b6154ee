package com.briroza.tjkogy.main.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briroza.core.util.CommonUtils;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Inflates getLayoutId(), binds its views and runs the hooks once each: initParams,
 * initComponents, initView (which runs initViews), initData, setupViews, setupAdapter, then
 * onLazyLoad, or onReload when the fragment is recreated.
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;
    public int baseSize;
    public int screenWidth;
    /** The text and spinner of a list's empty view, set by the fragments that have one. */
    public TextView emptyText;
    public SpinKitView emptyLoading;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        baseSize = CommonUtils.getBaseSize(getContext());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // initView builds the adapters that initData fills; setupViews makes the empty view that
        // setupAdapter hands on.
        initParams();
        initComponents();
        initView();
        initData();
        setupViews();
        setupAdapter();
        if (savedInstanceState == null) {
            onLazyLoad();
        } else {
            onReload();
        }
        return view;
    }

    public void initParams() {
    }

    public void initComponents() {
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void setupViews() {
    }

    public void setupAdapter() {
    }

    public void onLazyLoad() {
    }

    public void onReload() {
    }

    public void showTopButton() {
        showMoveTop();
    }

    public void hideTopButton() {
        hideMoveTop();
    }

    public void showMoveTop() {
    }

    public void hideMoveTop() {
    }

    public View getFooterView() {
        return createFooterView();
    }

    public View createFooterView() {
        TextView footer = new TextView(getContext());
        footer.setText("—— 没有更多了 ——");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, baseSize / 4, 0, baseSize / 4);
        return footer;
    }

    /**
     * 0 shows the list as empty, 1 as failed to load, 2 as loading.
     */
    public void setListState(int state) {
        emptyLoading.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        emptyText.setText(state == 0 ? "暂无数据" : state == 1 ? "加载失败,请检查网络" : "加载中...");
    }

    /** Shows the top button while the list is scrolled down, hides it at the top. */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.canScrollVertically(-1)) {
                showTopButton();
            } else {
                hideTopButton();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
