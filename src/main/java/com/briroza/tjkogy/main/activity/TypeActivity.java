package com.briroza.tjkogy.main.activity;

import app.shared.base.tools.helper.AppHelper;

/**
 * The wares of one type: materiel_name is the title, materiel_id the type.
 */
public class TypeActivity extends WareListActivity {
    @Override
    public void load() {
        mTitle.setText(getIntent().getStringExtra("materiel_name"));
        AppHelper.requestWareList(15, -1, getIntent().getIntExtra("materiel_id", 0), 0, 1, 500, listCallback);
    }
}
