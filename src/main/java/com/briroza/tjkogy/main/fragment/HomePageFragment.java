/*
 * Shows one ware list, chosen by the "sltype" argument, in a ChildRecyclerView with an empty view,
 * a footer and a move-to-top button. setupViews builds emptyView, which setupAdapter hands to the
 * adapter, and loadData's callbacks call the adapter. So the views must be set up first, then the
 * adapter, then the load. Every outcome of a load, whether success, error or failure, ends by
 * telling the parent fragment through notifyParentLoaded. Tapping an item opens DetailActivity
 * with the item as JSON.
 */
package com.briroza.tjkogy.main.fragment;

import app.shared.base.tools.helper.AppHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briroza.core.bean.WareBean;
import com.briroza.core.view.adsorbent.ChildRecyclerView;
import com.briroza.tjkogy.main.activity.DetailActivity;
import com.briroza.tjkogy.main.adapter.LinearAdapter;

import lib.core.base.net.RequestCallback;

import java.util.List;

public class HomePageFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in setupAdapter; the request callbacks dereference it, so a load must not finish
     * before setupAdapter has run.
     */
    public LinearAdapter adapter;
    public int slType;
    public View emptyView;
    /**
     * Null until a non-empty response is parsed. It is passed to the adapter with setNewData, and
     * onItemChildClick indexes into it by position.
     */
    public List<WareBean> wareList;
    public ChildRecyclerView mRecyclerView;
    public ImageView moveTop;

    /**
     * pageNo and pageSize are sent unchanged with every request; nothing here moves to another
     * page.
     */
    public int pageNo = 1;
    public int pageSize = 500;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_home_page;
    }

    @Override
    public void setupAdapter() {
        /*RecyclerView 添加列表数据*/
        adapter = new LinearAdapter(R.layout.layout_recycler_linear, wareList);
        // Items fade in, and with isFirstOnly(true) only on their first appearance, not every time
        // they are rebound.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        // Keeps the header and footer visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        adapter.setFooterView(createFooterView());
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /*获取列表信息*/
    public void loadData(final int listType) {
        // Only listType comes from the caller; the other arguments are fixed here or come from
        // pageNo and pageSize.
        AppHelper.requestWareList(15, listType, 0, 0,  pageNo, pageSize, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                // An empty response does not touch wareList, so a list from an earlier successful
                // load is shown again by the check below.
                if (!TextUtils.isEmpty(response)) {
                    wareList = JSON.parseArray(response, WareBean.class);
                }
                // A null or empty list leaves the adapter data unchanged and sets list state 0
                // instead.
                if (wareList != null && wareList.size() > 0) {
                    adapter.setNewData(wareList);
                } else {
                    setListState(0);
                }
                notifyParentLoaded(HomePageFragment.this);
            }

            @Override
            public void onError(Exception e) {
                // Error and failure both clear the adapter, but they set different list states: 0
                // after an error, 1 after a failure.
                adapter.setNewData(null);
                setListState(0);
                notifyParentLoaded(HomePageFragment.this);
            }

            @Override
            public void onFailure() {
                adapter.setNewData(null);
                setListState(1);
                notifyParentLoaded(HomePageFragment.this);
            }
        });
    }

    /*item点击事件监听*/
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position is used as an index into wareList, which is the same list given to the
        // adapter by setNewData.
        if (wareList != null && wareList.size() > 0) {
            WareBean item = wareList.get(position);
            if (item != null) {
                Intent mIntent = new Intent(getContext(), DetailActivity.class);
                // DetailActivity receives the whole item serialized as JSON under the "data" key.
                mIntent.putExtra("data", JSON.toJSONString(item));
                startActivity(mIntent); //点击item进入详情页
                // Both reports run after the activity start, with constant arguments and the
                // item's sid.
                AppHelper.reportClick(2, item.getSid());
                AppHelper.reportTask(getContext(), 30);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // The 1505 default applies only when arguments exist but lack "sltype"; with no
            // arguments at all, slType stays 0 and 0 is requested.
            slType = getArguments().getInt("sltype", 1505);
        }
        loadData(slType);
    }

    @Override
    public void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        DividerItemDecoration mItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divider_style));
        mRecyclerView.addItemDecoration(mItemDecoration);

        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when there is no data.
        emptyView = getLayoutInflater().inflate(R.layout.layout_refresh_empty,
                (ViewGroup) mRecyclerView.getParent(),
                false);
        // emptyText and emptyLoading are the views that setListState works on, so they must be set
        // before the call below.
        emptyText = emptyView.findViewById(R.id.recyc_list_empty_text);
        emptyLoading = emptyView.findViewById(R.id.recyc_list_empty_loading);

        // State 2 is shown until the first response arrives.
        setListState(2);
        // The button is a square 0.8 of baseSize, anchored bottom-right; with baseSize 100 it is
        // 80 by 80 with a right margin of 40 and a bottom margin of 80.
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams((int) (baseSize * 0.8), (int) (baseSize * 0.8));
        fp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fp.setMargins(0, 0, (int) (baseSize * 0.8 / 2), (int) (baseSize * 0.8));
        moveTop.setLayoutParams(fp);
    }

    @Override
    public void hideMoveTop() {
        moveTop.setVisibility(View.GONE);
    }

    @Override
    public void showMoveTop() {
        moveTop.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to clicks on the move-top view. It hides the button first, then scrolls smoothly back
     * to the first row.
     */
    public void onClick() {
        hideMoveTop();
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * The parent fragment must be a HomeFragment. Another type throws ClassCastException; a page
     * that has left its parent tells no one.
     */
    public static void notifyParentLoaded(HomePageFragment fragment) {
        HomeFragment parent = (HomeFragment) fragment.getParentFragment();
        if (parent != null) parent.onPageLoaded();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
