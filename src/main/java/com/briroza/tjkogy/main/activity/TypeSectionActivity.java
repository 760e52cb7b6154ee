/*
 * Titles the list from the materiel_name extra and requests the ware list with both the type and
 * the section set to 0.
 */
package com.briroza.tjkogy.main.activity;

import app.shared.base.tools.helper.AppHelper;

/**
 * The wares of every type, under materiel_name.
 */
public class TypeSectionActivity extends WareListActivity {
    @Override
    public void load() {
        mTitle.setText(getIntent().getStringExtra("materiel_name"));
        AppHelper.requestWareList(15, -1, 0, 0, 1, 500, listCallback);
    }
}
