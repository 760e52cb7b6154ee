/*
 * Shows the stored collection through a LinearAdapter and keeps it in step with WareStore's
 * COLLECT list. Both onResume and a pull reload that list, so wares collected or dropped in
 * DetailActivity appear on return. A tapped row is written to JSON and handed to DetailActivity in
 * the "data" extra, which parses it back. Load-more is turned off. Confirming the menu dialog
 * empties both the store and the adapter.
 */
package com.briroza.tjkogy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.view.recycler.EasyRefreshLayout;
import com.briroza.core.view.widget.LoadModel;
import com.briroza.tjkogy.main.adapter.LinearAdapter;

import app.coupon.core.dialog.ConfirmDialog;
import app.coupon.core.service.WareStore;

/**
 * The collected wares, newest first: a pull reloads them, a tap opens one, the menu empties the
 * collection once confirmed.
 */
public class CollectActivity extends Activity implements EasyRefreshLayout.RefreshListener {

    public ImageView mBack;
    public ImageView mMenu;
    public EasyRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;

    public Unbinder unbinder;
    public LinearAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        unbinder = ButterKnife.bind(this);
        // The empty view is inflated against the refresh layout for its layout params but is not
        // attached. The adapter shows it while its data is empty, and its loading spinner is
        // hidden so that only the text shows.
        View empty = getLayoutInflater().inflate(R.layout.layout_refresh_empty, mRefreshLayout, false);
        ((TextView) empty.findViewById(R.id.recyc_list_empty_text)).setText("还没有收藏的宝贝");
        empty.findViewById(R.id.recyc_list_empty_loading).setVisibility(View.GONE);
        // The adapter starts with null data; onResume, which follows onCreate, fills it.
        adapter = new LinearAdapter(R.layout.layout_recycler_linear, null);
        adapter.setEmptyView(empty);
        adapter.setOnItemChildClickListener((a, view, position) -> startActivity(new Intent(this, DetailActivity.class)
                .putExtra("data", JSON.toJSONString(adapter.getData().get(position)))));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        mRefreshLayout.addRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than only in onCreate, picks up changes made in DetailActivity
        // while this screen was paused.
        adapter.setNewData(WareStore.list(WareStore.COLLECT));
    }

    @Override
    public void onRefresh() {
        adapter.setNewData(WareStore.list(WareStore.COLLECT));
        // WareStore.list returns its list directly, so the pull can be ended as soon as the data
        // is set.
        mRefreshLayout.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // With load-more off this should not be reached, but it still ends any load state.
        mRefreshLayout.loadMoreComplete();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.collection_back) {
            finish();
        } else if (v.getId() == R.id.collection_menu) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setOnConfirmListener(() -> {
                // The store is cleared first and the adapter is then set to null, so the empty
                // view shows without a reload.
                WareStore.clear(WareStore.COLLECT);
                adapter.setNewData(null);
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
