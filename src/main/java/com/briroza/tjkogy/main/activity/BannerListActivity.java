package com.briroza.tjkogy.main.activity;

import app.shared.base.tools.helper.AppHelper;

/**
 * The wares of a banner's section, under its title.
 */
public class BannerListActivity extends WareListActivity {
    @Override
    public void load() {
        AppHelper.requestWareList(15, -1, 0, getIntent().getIntExtra("section", 0), 1, 500, listCallback);
    }
}
