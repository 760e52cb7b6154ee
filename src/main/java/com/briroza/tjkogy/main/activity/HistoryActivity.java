package com.briroza.tjkogy.main.activity;

import app.coupon.core.service.WareStore;

/**
 * The wares opened in DetailActivity, newest first.
 */
public class HistoryActivity extends WareListActivity {
    @Override
    public void load() {
        mTitle.setText("我的足迹");
        showWares(WareStore.list(WareStore.HISTORY));
    }
}
