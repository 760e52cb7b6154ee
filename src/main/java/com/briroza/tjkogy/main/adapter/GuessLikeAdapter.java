/*
 * Binds each guess-like item by converting it with GuessLikeBean.parse into a WareBean and handing
 * that to LinearAdapter.bindWare, so these rows fill their views exactly as ware rows do.
 */
package com.briroza.tjkogy.main.adapter;

import com.briroza.core.bean.GuessLikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The guess-like items, each shown as the ware it stands for.
 */
public class GuessLikeAdapter extends BaseQuickAdapter<GuessLikeBean, BaseViewHolder> {

    public GuessLikeAdapter(int layoutResId, List<GuessLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBean item) {
        LinearAdapter.bindWare(helper, GuessLikeBean.parse(item));
    }
}
