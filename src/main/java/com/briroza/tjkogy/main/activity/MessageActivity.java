package com.briroza.tjkogy.main.activity;

import app.shared.base.tools.helper.AppHelper;

/**
 * The user's messages; the server counts them read once listed.
 */
public class MessageActivity extends WareListActivity {
    @Override
    public void load() {
        mTitle.setText("消息中心");
        loadRows(AppHelper.userPost("msg/list"),
                message -> message.getString("title") + "\n" + message.getString("content") + "\n" + message.getString("ctime"));
    }
}
