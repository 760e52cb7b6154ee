package com.briroza.tjkogy.main.activity;

import android.view.View;

import app.shared.base.tools.helper.AppHelper;

/**
 * A picks list: its title, its banner image (bg) and the wares of list sltype.
 */
public class JingxuanActivity extends WareListActivity {
    @Override
    public void load() {
        mBanner.setImageResource(getIntent().getIntExtra("bg", 0));
        mBanner.setVisibility(View.VISIBLE);
        AppHelper.requestWareList(15, getIntent().getIntExtra("sltype", 1505), 0, 0, 1, 500, listCallback);
    }
}
