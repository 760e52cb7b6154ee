/*
 * Binds WareBean rows for BaseQuickAdapter lists. convert only delegates to the static bindWare,
 * which GuessLikeAdapter also calls. Every row bound this way gets the same title, price, coupon
 * and rebate line and picture, and taps on its root go to the adapter's item-child click listener.
 */
package com.briroza.tjkogy.main.adapter;

import android.widget.ImageView;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.WareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.shared.base.tools.helper.AppHelper;

import java.util.List;

/**
 * A ware a row: picture, title, price, coupon and rebate; a tap on the row goes to the
 * item-child click listener.
 */
public class LinearAdapter extends BaseQuickAdapter<WareBean, BaseViewHolder> {

    public LinearAdapter(int layoutResId, List<WareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareBean item) {
        bindWare(helper, item);
    }

    public static void bindWare(BaseViewHolder helper, WareBean item) {
        // A null item leaves the recycled row's views showing whatever they held before.
        if (item == null) return;
        helper.setText(R.id.item_title, item.title);
        helper.setText(R.id.item_price, "¥" + item.price);
        // With coupon 5 and rebate 2 the line reads "券 5元  返 2元". A null part is left out, so two
        // nulls give an empty line.
        helper.setText(R.id.item_info, (item.coupon == null ? "" : "券 " + item.coupon + "元  ")
                + (item.rebate == null ? "" : "返 " + item.rebate + "元"));
        ImageView pic = helper.getView(R.id.item_pic);
        AppHelper.loadImage(pic.getContext(), item.pic, pic);
        helper.addOnClickListener(R.id.item_root);
    }
}
