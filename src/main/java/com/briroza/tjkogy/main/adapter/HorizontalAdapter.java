package com.briroza.tjkogy.main.adapter;

import com.briroza.core.bean.WareBean;

import java.util.List;

/**
 * The wares of the home tab's picks, side by side, bound as LinearAdapter binds them.
 */
public class HorizontalAdapter extends LinearAdapter {
    public HorizontalAdapter(int layoutResId, List<WareBean> data) {
        super(layoutResId, data);
    }
}
