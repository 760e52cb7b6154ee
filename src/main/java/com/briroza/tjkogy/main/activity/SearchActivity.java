/*
 * Reuses the list screen with its search bar shown. load only wires the bar and sets the empty
 * prompt; nothing is fetched until the search button is pressed. Each search posts the trimmed
 * keyword to the shop search endpoint and hands the answer to listCallback, which replaces the
 * list.
 */
package com.briroza.tjkogy.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import app.shared.base.tools.helper.AppHelper;

/**
 * Lists the wares whose title holds the keyword; an empty keyword is refused.
 */
public class SearchActivity extends WareListActivity {
    public EditText keywordInput;

    @Override
    public void load() {
        mTitle.setText("搜索");
        findViewById(R.id.jingxuan_search_layout).setVisibility(View.VISIBLE);
        keywordInput = findViewById(R.id.jingxuan_search_input);
        findViewById(R.id.jingxuan_search_btn).setOnClickListener(v -> search());
        // Also hides the loading spinner, since no request runs until a search is made.
        setEmptyText("输入关键词搜索宝贝");
    }

    public void search() {
        String keyword = keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            CommonUtils.showToast("请输入关键词");
            return;
        }
        OkHttpUtils.post().url(AppHelper.SHOP_API + "shops/search").addParams("keyword", keyword).build().execute(listCallback);
    }
}
