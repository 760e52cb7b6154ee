/*
 * Titles the list from TYPES[type] and lists the user's orders as text rows, each with its number,
 * status and time.
 */
package com.briroza.tjkogy.main.activity;

import app.shared.base.tools.helper.AppHelper;

/**
 * The user's orders of a type: 0 all, 1 in hand, 2 completed, 3 lost.
 */
public class OrderListActivity extends WareListActivity {
    public static final String[] TYPES = {"全部订单", "处理中", "已完成", "已失效"};

    @Override
    public void load() {
        int type = getIntent().getIntExtra("type", 0);
        // type indexes TYPES, so it must be between 0 and 3.
        mTitle.setText(TYPES[type]);
        // Each order's status is also looked up in TYPES, so statuses share these indexes.
        loadRows(AppHelper.userPost("order/list").addParams("type", "" + type),
                order -> "订单号 " + order.getString("orderNo") + "  " + TYPES[order.getIntValue("status")] + "\n" + order.getString("ctime"));
    }
}
