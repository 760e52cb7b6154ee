/*
 * Shows the ware list for the fixed listType in a rounded white card under a banner image. Tapping
 * an item opens DetailActivity with the item as JSON. initData reads the status bar height that
 * setupViews uses for the top spacer. setupViews builds the empty view that setupAdapter passes to
 * the adapter. setupAdapter then starts the request and hands its result to a HotListCallback that
 * holds this fragment.
 */
package com.briroza.tjkogy.main.fragment;

import app.shared.base.tools.helper.AppHelper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briroza.core.bean.WareBean;
import com.briroza.tjkogy.main.activity.DetailActivity;
import com.briroza.tjkogy.main.adapter.LinearAdapter;

import lib.core.app.fragment.callback.HotListCallback;
import com.briroza.core.util.CommonUtils;

import java.util.List;

public class HotFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    public ImageView mBannerImg;
    public View mHolder;
    public ImageView mBack;
    public TextView mTitle;
    public RelativeLayout mLayout;
    public RecyclerView mRecyclerView;
    public FrameLayout moveTop;

    public View emptyView;
    public LinearAdapter adapter;

    /**
     * Nothing in this class assigns it. onItemChildClick indexes into it, so it has to hold the
     * same items, in the same order, that the adapter shows.
     */
    public List<WareBean> wareList;

    /**
     * Read in initData and used as the height of mHolder, which pushes the content below the
     * status bar.
     */
    public int statusBarHeight;
    /**
     * Sent as the list type of the only request this fragment makes.
     */
    public int listType = 1506;
    public int pageNo = 1;
    public int pageSize = 500;

    @Override
    public void initData() {
        super.initData();
        statusBarHeight = CommonUtils.getStatusBarHeight(getContext());
    }

    @Override
    public void setupViews() {
        mBannerImg.setImageResource(R.mipmap.main_hot_img);
        // The holder's height must already be known here, so initData has to run before
        // setupViews.
        mHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        mBack.setVisibility(View.GONE);
        GradientDrawable cGradientDrawable = new GradientDrawable();
        // A 15 px corner radius with an 8 px semi-transparent light gray stroke around the white
        // card.
        cGradientDrawable.setCornerRadius(15);
        cGradientDrawable.setColor(Color.WHITE);
        cGradientDrawable.setStroke(8, Color.parseColor("#50E9E9E9"));
        mLayout.setBackground(cGradientDrawable);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With baseSize 100, the card gets 25 px side margins and a 110 px top margin.
        int lr = baseSize / 4;
        int top = (int) (baseSize * 1.1);
        layoutParams.setMargins(lr, top, lr, 0);
        mLayout.setLayoutParams(layoutParams);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        DividerItemDecoration mItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divider_style));
        mRecyclerView.addItemDecoration(mItemDecoration);

        // Inflated without being attached; the adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_refresh_empty, (ViewGroup) mRecyclerView.getParent(), false);
        // emptyText and emptyLoading are what setListState updates, so they are set before the
        // state 2 call below.
        emptyText = emptyView.findViewById(R.id.recyc_list_empty_text);
        emptyLoading = emptyView.findViewById(R.id.recyc_list_empty_loading);

        setListState(2);
        // The move-top button is a square 0.8 of baseSize at the bottom-right; with baseSize 100
        // it is 80 by 80 with margins of 40 on the right and 80 at the bottom.
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams((int) (baseSize * 0.8), (int) (baseSize * 0.8));
        fp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fp.setMargins(0, 0, (int) (baseSize * 0.8 / 2), (int) (baseSize * 0.8));
        moveTop.setLayoutParams(fp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jingxuan;
    }

    @Override
    public void setupAdapter() {
        adapter = new LinearAdapter(R.layout.layout_recycler_linear, wareList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        adapter.setFooterView(createFooterView());
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, and its result goes to
        // HotListCallback, which is given this fragment.
        AppHelper.requestWareList(15, listType, 0, 0, pageNo, pageSize, new HotListCallback(this));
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
     * Bound to clicks on the move-top view. It hides the button, then scrolls smoothly back to the
     * top.
     */
    public void onClicked() {
        hideMoveTop();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (wareList != null && wareList.size() > 0) {
            WareBean item = wareList.get(position);
            if (item != null) {
                Intent mIntent = new Intent(getContext(), DetailActivity.class);
                // DetailActivity receives the whole item serialized as JSON under the "data" key.
                mIntent.putExtra("data", JSON.toJSONString(item));
                startActivity(mIntent);
                AppHelper.reportClick(2, item.getSid());
                AppHelper.reportTask(getContext(), 30);
            }
        }
    }

}
