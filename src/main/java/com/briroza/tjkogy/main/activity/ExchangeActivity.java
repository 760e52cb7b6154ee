/*
 * Fills two lists from user-scoped POSTs: gift/list into a two-column grid and gift/history into a
 * linear list. Each answer is parsed with fastjson into beans and set on its adapter. Exchanging
 * posts gift/exchange with the gift's rid. On success it reloads only the history, so the new
 * exchange appears; the gift list is not reloaded. Failures of the exchange show the server's
 * message, while the two list loads override only onSuccess.
 */
package com.briroza.tjkogy.main.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.user.ExchargeBean;
import com.briroza.core.bean.user.GiftBean;
import com.briroza.core.http.HttpCallback;
import com.briroza.core.util.CommonUtils;
import com.briroza.tjkogy.main.fragment.HbtxAdapter;
import com.briroza.tjkogy.main.fragment.HongbaoAdapter;

import app.shared.base.tools.helper.AppHelper;

/**
 * Red envelopes that points buy, and the user's exchanges; an envelope's button asks the server to
 * exchange it, an exchange's copy button puts its code on the clipboard.
 */
public class ExchangeActivity extends Activity {

    public HongbaoAdapter giftAdapter;
    public HbtxAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        findViewById(R.id.exchange_back).setOnClickListener(v -> finish());
        // Both adapters start with null data, and the requests below fill them.
        giftAdapter = new HongbaoAdapter(R.layout.layout_hongbao_item, null);
        // Any child click in a gift row exchanges that gift; position indexes the adapter's
        // current data.
        giftAdapter.setOnItemChildClickListener((adapter, view, position) -> exchange(giftAdapter.getData().get(position)));
        RecyclerView gifts = findViewById(R.id.exchange_gifts);
        gifts.setLayoutManager(new GridLayoutManager(this, 2));
        gifts.setAdapter(giftAdapter);
        historyAdapter = new HbtxAdapter(R.layout.layout_hbtx_item, null);
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clip is labelled "qcode", and the copied text is the exchange's code.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("qcode", historyAdapter.getData().get(position).getQcode()));
            CommonUtils.showToast("已复制");
        });
        RecyclerView history = findViewById(R.id.exchange_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        history.setAdapter(historyAdapter);

        // The gift list is requested once here; only the history is reloaded later.
        AppHelper.userPost("gift/list").build().execute(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                giftAdapter.setNewData(JSON.parseArray(data, GiftBean.class));
            }
        });
        loadHistory();
    }

    /**
     * Kept separate so that exchange can refresh only the history after a success.
     */
    public void loadHistory() {
        AppHelper.userPost("gift/history").build().execute(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                historyAdapter.setNewData(JSON.parseArray(data, ExchargeBean.class));
            }
        });
    }

    public void exchange(GiftBean gift) {
        // rid tells the server which gift is being exchanged.
        AppHelper.userPost("gift/exchange").addParams("rid", gift.rid).build().execute(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                CommonUtils.showToast("兑换成功");
                // Reloads the history so the new exchange and its code show.
                loadHistory();
            }

            @Override
            public void onFailure(int code, String message) {
                CommonUtils.showToast(message);
            }
        });
    }
}
