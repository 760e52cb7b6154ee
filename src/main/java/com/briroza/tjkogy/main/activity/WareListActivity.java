/*
 * Subclasses supply load(), which runs at the end of onCreate once every view and the
 * LinearAdapter are ready. A subclass can call AppHelper with listCallback, pass wares to
 * showWares, or pass a request and a formatter to loadRows. Ware lists use the shared adapter, and
 * its row taps open DetailActivity with the ware as JSON. Text rows replace that adapter with a
 * one-off BaseQuickAdapter on the same recycler. Both adapters share one empty view, and
 * setEmptyText both sets its text and hides its loading spinner.
 */
package com.briroza.tjkogy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.WareBean;
import com.briroza.core.http.HttpCallback;
import com.briroza.tjkogy.main.adapter.LinearAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import lib.core.base.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A screen with a title and a list, on the activity_jingxuan layout: back closes it, the move-top
 * button shows once the list is scrolled down, and a ware tap opens DetailActivity. Each screen
 * loads its own list in load().
 */
public abstract class WareListActivity extends Activity implements BaseQuickAdapter.OnItemChildClickListener {

    public TextView mTitle;
    public ImageView mBanner;
    public RecyclerView mRecyclerView;
    public View moveTop;
    public View emptyView;
    public TextView emptyText;
    public LinearAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingxuan);
        mTitle = findViewById(R.id.jingxuan_title);
        // Taken from the "title" extra here; load() may overwrite it.
        mTitle.setText(getIntent().getStringExtra("title"));
        mBanner = findViewById(R.id.jingxuan_banner);
        // Hidden by default; JingxuanActivity shows it.
        mBanner.setVisibility(View.GONE);
        findViewById(R.id.jingxuan_back).setOnClickListener(v -> finish());
        mRecyclerView = findViewById(R.id.jingxuan_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        moveTop = findViewById(R.id.jingxuan_move_top);
        moveTop.setOnClickListener(v -> {
            moveTop.setVisibility(View.GONE);
            mRecyclerView.scrollToPosition(0);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                moveTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        // Inflated against the recycler's parent for layout params but not attached. Its loading
        // spinner stays visible until setEmptyText hides it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_refresh_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.recyc_list_empty_text);
        adapter = new LinearAdapter(R.layout.layout_recycler_linear, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Runs last, so overrides can use every field set above.
        load();
    }

    public abstract void load();

    /** Shows the wares, or says that there are none. */
    public void showWares(List<WareBean> wares) {
        // Passing null leaves the list empty, so the empty view shows with the no-data text.
        adapter.setNewData(wares);
        setEmptyText("暂无数据");
    }

    /** Lists the objects of the answer to request as rows of text, each as format writes it. */
    public void loadRows(OkHttpUtils.PostFormBuilder request, Function<JSONObject, String> format) {
        request.build().execute(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                List<String> rows = new ArrayList<>();
                // Each object becomes one row through format. For example, an order gives its
                // number and status on one line and its time on the next.
                for (JSONObject object : JSON.parseArray(data, JSONObject.class)) rows.add(format.apply(object));
                showRows(rows);
            }

            @Override
            public void onFailure(int code, String message) {
                // The message replaces the empty text, and the recycler keeps the adapter it
                // already had.
                setEmptyText(message);
            }
        });
    }

    /** Shows rows of text in place of wares. */
    public void showRows(List<String> rows) {
        // A new adapter is made for each answer, using the platform's one-line item layout. No
        // click listener is set on it.
        BaseQuickAdapter<String, BaseViewHolder> rowAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        rowAdapter.setEmptyView(emptyView);
        setEmptyText("暂无数据");
        // Once this adapter replaces the ware adapter, onItemChildClick, which reads the ware
        // adapter, is no longer reached from these rows.
        mRecyclerView.setAdapter(rowAdapter);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
        // Hiding the spinner here marks the load as finished, whether it succeeded or not.
        emptyView.findViewById(R.id.recyc_list_empty_loading).setVisibility(View.GONE);
    }

    /** Fills the list from a ware-list answer; an error shows it empty, a failure as failed. */
    public RequestCallback listCallback = new RequestCallback() {
        @Override
        public void onSuccess(String data) {
            showWares(JSON.parseArray(data, WareBean.class));
        }

        @Override
        public void onError(Exception e) {
            // An error goes through showWares with null, so it shows as an empty list with the
            // no-data text.
            showWares(null);
        }

        @Override
        public void onFailure() {
            // A failure also clears the list, but shows the network message instead of the no-data
            // text.
            adapter.setNewData(null);
            setEmptyText("加载失败,请检查网络");
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes the ware adapter's data, which holds only while that adapter is on the
        // recycler.
        WareBean ware = adapter.getData().get(position);
        startActivity(new Intent(this, DetailActivity.class).putExtra("data", JSON.toJSONString(ware)));
    }
}
