/*
 * Parses the ware passed as JSON in the "data" extra and records it in WareStore's HISTORY list at
 * once. It then builds one content view, which a BaseRecyclerAdapter shows as the only item of the
 * ParentRecyclerView. The collect label depends on whether the COLLECT list holds the ware's sid,
 * and showCollected refreshes it after each toggle. The refresh layout has both pull-to-refresh
 * and load-more turned off. A scroll listener shows the move-top button while the list can still
 * scroll up.
 */
package com.briroza.tjkogy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.WareBean;
import com.briroza.core.util.CommonUtils;
import com.briroza.core.view.adsorbent.ParentRecyclerView;
import com.briroza.core.view.adsortbent.BaseRecyclerAdapter;
import com.briroza.core.view.recycler.EasyRefreshLayout;
import com.briroza.core.view.widget.LoadModel;

import app.coupon.core.service.WareStore;
import app.shared.base.tools.helper.AppHelper;

import java.util.Collections;

/**
 * A ware from the "data" extra: its picture, title, price, coupon, rebate, shop and sales. Collect
 * puts it in the collection or takes it out, share sends its title and link, purchase opens the
 * link. Opening it adds it to the history.
 */
public class DetailActivity extends Activity {

    public ImageView back;
    public LinearLayout headLayout;
    public View placeholdView;
    public ImageView backb;
    public RadioButton bbRb;
    public RadioButton xqRb;
    public RadioButton tjRb;
    public EasyRefreshLayout easyRefreshLayout;
    public ParentRecyclerView parentRecyclerView;
    public FrameLayout moveTop;
    public FrameLayout btmLayout;
    public TextView mCollect;
    public TextView mShare;
    public TextView mPurchase;

    public Unbinder unbinder;
    public WareBean ware;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        unbinder = ButterKnife.bind(this);
        // Every button below acts on this ware, and its sid is the key for the collection checks.
        ware = JSON.parseObject(getIntent().getStringExtra("data"), WareBean.class);
        // The ware is added on every open, so each visit is recorded; HistoryActivity shows this
        // list.
        WareStore.add(WareStore.HISTORY, ware);

        // Inflated with no parent because it goes into the adapter as a finished view. The info
        // line joins the coupon, rebate and shop parts only where each is non-null, then always
        // adds the sales. For example, coupon 5, no rebate, shop S and sales 120 give the coupon
        // part, the shop part and the sales, separated by two spaces each.
        View content = getLayoutInflater().inflate(R.layout.layout_detail_content, null);
        ((TextView) content.findViewById(R.id.item_title)).setText(ware.title);
        ((TextView) content.findViewById(R.id.item_price)).setText("券后价 ¥" + ware.price);
        ((TextView) content.findViewById(R.id.item_info)).setText((ware.coupon == null ? "" : "优惠券 " + ware.coupon + "元  ")
                + (ware.rebate == null ? "" : "返利 " + ware.rebate + "元  ") + (ware.shop == null ? "" : ware.shop + "  ")
                + "已售 " + ware.sales);
        // AppHelper loads the picture at ware.pic into the item_pic view.
        ImageView pic = content.findViewById(R.id.item_pic);
        AppHelper.loadImage(this, ware.pic, pic);
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Collections.singletonList gives a fixed one-item list, so the recycler holds only this
        // content view.
        parentRecyclerView.setAdapter(new BaseRecyclerAdapter(Collections.singletonList(content)));
        parentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true once the list has left its top, so the button
                // shows only when there is somewhere to go back to.
                moveTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        // With both pull-to-refresh and load-more off, the layout only wraps the list.
        easyRefreshLayout.setEnablePullToRefresh(false);
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        // The screen starts with the bbRb button checked.
        bbRb.setChecked(true);
        // Sets the collect label before any click.
        showCollected();
    }

    /**
     * Reads the store each time instead of keeping a flag, so the label matches the store after
     * any toggle.
     */
    public void showCollected() {
        mCollect.setText(WareStore.contains(WareStore.COLLECT, ware.sid) ? "已收藏" : "收藏");
    }

    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.detail_back:
            case R.id.detail_backb:
                finish();
                break;
            case R.id.detail_move_top:
                // Hidden at once; the scroll listener hides it anyway when the top is reached.
                moveTop.setVisibility(View.GONE);
                parentRecyclerView.scrollToPosition(0);
                break;
            case R.id.detail_btm_collect:
                // Toggles by sid: removes the ware when it is present, otherwise adds the whole
                // ware, then relabels the button.
                if (WareStore.contains(WareStore.COLLECT, ware.sid)) {
                    WareStore.remove(WareStore.COLLECT, ware.sid);
                } else {
                    WareStore.add(WareStore.COLLECT, ware);
                }
                showCollected();
                break;
            case R.id.detail_btm_share:
                // The title and the link are joined by one space into a single text.
                CommonUtils.shareText(this, ware.title + " " + ware.link);
                break;
            case R.id.detail_btm_purchase:
                CommonUtils.openLink(this, ware.link);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
