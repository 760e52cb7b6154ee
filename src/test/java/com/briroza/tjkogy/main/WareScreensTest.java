/*
 * Robolectric tests for the screens that deal with single wares and the user's stored lists:
 * detail page, collection, history and point exchange. detail opens DetailActivity with a
 * hand-built ware JSON in the data extra, always with price 9.9 and a link ending in the sid. tap
 * clicks a view and then calls waitFor with a condition that is already true. Collection and
 * history rows are created here only by running DetailActivity, so each test's expectations follow
 * from the order of its detail calls.
 */
package com.briroza.tjkogy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.WareBean;
import com.briroza.tjkogy.main.activity.CollectActivity;
import com.briroza.tjkogy.main.activity.DetailActivity;
import com.briroza.tjkogy.main.activity.ExchangeActivity;
import com.briroza.tjkogy.main.activity.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class WareScreensTest extends ApiTestBase {

    /**
     * sid and title are pasted into the JSON without escaping, so they must contain no quotes or
     * backslashes.
     */
    static DetailActivity detail(String sid, String title) {
        Intent intent = new Intent().putExtra("data", "{\"sid\":\"" + sid + "\",\"title\":\"" + title
                + "\",\"price\":\"9.9\",\"link\":\"https://shop.example/item/" + sid + "\"}");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void detailShowsTheWareCollectsSharesAndBuys() {
        DetailActivity screen = detail("s101", "纯棉印花T恤");
        assertEquals("纯棉印花T恤", ((TextView) screen.findViewById(R.id.item_title)).getText().toString());
        // The 9.9 price from detail's JSON must appear behind the fixed 券后价 ¥ prefix.
        assertEquals("券后价 ¥9.9", ((TextView) screen.findViewById(R.id.item_price)).getText().toString());
        assertEquals("收藏", screen.mCollect.getText().toString());
        // Two taps must toggle the ware into the collection and out again, with the label
        // following each change.
        tap(screen.mCollect);
        assertEquals("已收藏", screen.mCollect.getText().toString());
        tap(screen.mCollect);
        assertEquals("收藏", screen.mCollect.getText().toString());
        tap(screen.mShare);
        // The chooser's inner ACTION_SEND text must be the title, one space and the ware link,
        // e.g. 纯棉印花T恤 followed by the s101 link.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("纯棉印花T恤 https://shop.example/item/s101", send.getStringExtra(Intent.EXTRA_TEXT));
        tap(screen.mPurchase);
        // Purchase must start an intent whose data is the ware link itself.
        assertEquals("https://shop.example/item/s101", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap(screen.backb);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void collectionListsNewestFirstAndEmptiesOnConfirm() {
        // Collecting s101 and then s102 must list s102 first, so the newest collected ware comes
        // first.
        tap(detail("s101", "一").mCollect);
        tap(detail("s102", "二").mCollect);
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(List.of("s102", "s101"), collect.adapter.getData().stream().map(WareBean::getSid).collect(Collectors.toList()));
        // s103 is collected after the list has loaded, so it shows up only once the 300-pixel drag
        // on the refresh layout reloads the list.
        tap(detail("s103", "三").mCollect);
        drag(collect.mRefreshLayout, 300);
        assertEquals(3, collect.adapter.getData().size());
        // After the reload s103 is the newest and therefore the first row, and tapping it must
        // hand s103 to DetailActivity.
        collect.mRecyclerView.getChildAt(0).performClick();
        assertEquals("s103", JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
        // The menu asks for confirmation; the collection is emptied by the dialog's positive
        // button.
        tap(collect.mMenu);
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(collect.adapter.getData().isEmpty());
        tap(collect.mBack);
        assertTrue(collect.isFinishing());
    }

    @Test
    public void historyListsOpenedWaresNewestFirst() {
        // s101 is opened twice with s102 in between, yet history must show one s101 row at the
        // top, so a repeated ware moves to the front instead of being listed twice.
        detail("s101", "一");
        detail("s102", "二");
        detail("s101", "一");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(List.of("s101", "s102"), history.adapter.getData().stream().map(WareBean::getSid).collect(Collectors.toList()));
    }

    @Test
    public void exchangeBuysAnEnvelopeUntilPointsRunOut() {
        // The stored user supplies the pid and utoken the exchange requests send; commit writes it
        // before the screen is built, and ApiServer accepts a user only when both values match one
        // in its data.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("bean", "{\"phone\":\"13800138000\",\"pid\":\"p1001\",\"utoken\":\"t-7f3a9c\"}").commit();
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Gifts and history load separately, so the wait covers both: four gifts and one earlier
        // exchange.
        waitFor(() -> exchange.giftAdapter.getData().size() == 4 && exchange.historyAdapter.getData().size() == 1);
        // Exchanging the third gift must put a 10元 row at the top of the history; ApiServer sets
        // the amount to rcode divided by 100 in integer arithmetic, so that gift costs between
        // 1000 and 1099 points.
        exchange.exchange(exchange.giftAdapter.getData().get(2));
        waitFor(() -> exchange.historyAdapter.getData().size() == 2);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10元", exchange.historyAdapter.getData().get(0).getDmoney());
        // The same gift must now be refused with 积分不足, so the user's starting points p satisfy
        // cost ≤ p < 2·cost: enough for the first exchange, too few left for the second.
        exchange.exchange(exchange.giftAdapter.getData().get(2));
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // findViewById returns the first matching copy button under exchange_history, and the
        // clipboard must then hold the top history row's qcode.
        exchange.findViewById(R.id.exchange_history).findViewById(R.id.tixian_his_item_qcode_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) exchange.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(exchange.historyAdapter.getData().get(0).getQcode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
