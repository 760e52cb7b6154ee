/*
 * Robolectric tests of HomeActivity's account centre tab, run against the stub API server. A user
 * JSON stored in the "user" shared preferences stands for a logged-in session. open() shows the
 * centre tab and waits for its unread-count request, and tap() clicks a view and checks which
 * activity it started. The tests cover the header refreshed from the server, dropping to the
 * logged-out layout when the token is rejected, the login and settings result round trips, menu
 * routing, the badge rules, and the order and message screens.
 */
package com.briroza.tjkogy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.user.UserBean;
import com.briroza.tjkogy.main.activity.CollectActivity;
import com.briroza.tjkogy.main.activity.ExchangeActivity;
import com.briroza.tjkogy.main.activity.HistoryActivity;
import com.briroza.tjkogy.main.activity.HomeActivity;
import com.briroza.tjkogy.main.activity.InfoActivity;
import com.briroza.tjkogy.main.activity.LocalHtmlActivity;
import com.briroza.tjkogy.main.activity.LoginActivity;
import com.briroza.tjkogy.main.activity.LuckyRotaryActivity;
import com.briroza.tjkogy.main.activity.MessageActivity;
import com.briroza.tjkogy.main.activity.OrderCommitActivity;
import com.briroza.tjkogy.main.activity.OrderListActivity;
import com.briroza.tjkogy.main.activity.SchoolActivity;
import com.briroza.tjkogy.main.activity.SettingActivity;
import com.briroza.tjkogy.main.activity.ShareActivity;
import com.briroza.tjkogy.main.fragment.CenterFanliFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.coupon.core.service.UserService;

public class CenterTest extends ApiTestBase {
    HomeActivity activity;
    CenterFanliFragment center;

    /**
     * Writes the user as JSON under the key "bean". commit() writes synchronously, so the next
     * read already sees the user. The values are pasted in unescaped, so they must not hold
     * quotes. Points are always 100, which lets a refresh from the server be told apart.
     */
    void store(String phone, String pid, String utoken) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("bean", "{\"phone\":\"" + phone + "\",\"pid\":\"" + pid + "\",\"utoken\":\"" + utoken + "\",\"points\":100}").commit();
    }

    /**
     * Builds HomeActivity through setup() and switches to the third tab, fragments[2]. It waits
     * until the centre has asked for the unread count, so every test starts from a loaded tab. It
     * then clears the started activities, so nextStarted sees only those started by the test
     * itself.
     */
    void open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_tab_center).performClick();
        center = (CenterFanliFragment) activity.fragments[2];
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("/svc/api/v2/app/msg/unread")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Taps the view, lets the debounce pass, and returns the screen it started. */
    Intent tap(int id, Class<?> screen) {
        center.contentView.findViewById(id).performClick();
        // A condition that is already true just gives the main looper one more idle pass, which
        // runs posted work such as the click debounce.
        waitFor(() -> true);
        return nextStarted(screen);
    }

    @Test
    public void storedUserIsShownThenRefreshedFromTheServer() {
        // This session has a token the stub server accepts. The failing test uses "wrong" as the
        // token instead.
        store("13800138000", "p1001", "t-7f3a9c");
        open();
        assertEquals(View.VISIBLE, center.loginLayout.getVisibility());
        assertEquals("13800138000", center.userPhone.getText().toString());
        // the stored user holds 100 points, the server 1200: once the fresh user is saved, the header shows it
        waitFor(() -> center.userService.getUser().getPoints() == 1200);
        assertTrue(center.isLoggedIn);
        assertEquals("1200", center.userJifen.getText().toString());
        // 1200 points show as "12.0元 ", and 250 points as "2.5元 " further down, so the money line
        // is the points divided by 100, with a trailing space.
        assertEquals("12.0元 ", center.userMoney.getText().toString());
        // three unread messages of the user, on the centre and on its tab
        waitFor(() -> center.unreadBadge.getVisibility() == View.VISIBLE);
        assertEquals("3", center.unreadBadge.getText().toString());
        assertEquals("3", activity.unreadBadge.getText().toString());
        // an answer without points shows none
        Object points = server.data.getJSONArray("users").getJSONObject(0).remove("points");
        center.refreshUser();
        waitFor(() -> center.userService.getUser().getPoints() == 0);
        server.data.getJSONArray("users").getJSONObject(0).put("points", points);
        assertEquals("0", center.userJifen.getText().toString());
    }

    @Test
    public void failedInfoRequestOrPartialUserLogsOut() {
        // The server rejects this token, so the centre falls back to the logged-out layout and
        // toasts that the login has expired.
        store("13800138000", "p1001", "wrong");
        open();
        waitFor(() -> !center.isLoggedIn);
        assertEquals(View.VISIBLE, center.unloginLayout.getVisibility());
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        // An empty utoken makes the stored user incomplete. This is checked with no wait, so
        // refreshUser settles this case synchronously: currentUser is cleared and the login layout
        // is hidden.
        store("13800138000", "p1001", "");
        center.refreshUser();
        assertNull(center.currentUser);
        assertEquals(View.GONE, center.loginLayout.getVisibility());
    }

    @Test
    public void loginReturnsTheUserAndTheCentreShowsIt() {
        open();
        assertEquals(View.VISIBLE, center.unloginLayout.getVisibility());
        Intent login = tap(R.id.center_unlogin_log, LoginActivity.class);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Submitting with no phone only shows a toast and keeps the screen open.
        screen.mSubmit.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        screen.mInput1.setText("13900001111");
        screen.mSubmit.performClick();
        // The screen finishes once the stub login answers. It leaves result code 789 with state
        // true and requestCode 3001, and saves the new user through UserService.
        waitFor(screen::isFinishing);
        assertEquals(789, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("state", false));
        assertEquals(3001, result.getIntExtra("requestCode", 0));
        assertEquals("13900001111", new UserService().getUser().getPhone());
        // Handing that result to HomeActivity reaches the centre, which then shows the new phone
        // and 0 points.
        shadowOf(activity).receiveResult(login, 789, result);
        assertTrue(center.isLoggedIn);
        assertEquals("13900001111", center.userPhone.getText().toString());
        assertEquals("0", center.userJifen.getText().toString());
    }

    @Test
    public void loginResultsWithoutABeanOrStateKeepTheHeader() {
        open();
        // Result code 890 with state true but no bean leaves the header empty.
        center.onActivityResult(3001, 890, new Intent().putExtra("state", true));
        assertNull(center.currentUser);
        // Result code 789 with a bean but state false is ignored as well.
        center.onActivityResult(3001, 789, new Intent().putExtra("state", false).putExtra("bean", "{\"phone\":\"1\"}"));
        assertNull(center.currentUser);
        // State true together with a bean is enough, even with code 890. Its 250 points show as
        // 2.5元.
        center.onActivityResult(3001, 890, new Intent().putExtra("state", true).putExtra("bean", "{\"phone\":\"139\",\"points\":250}"));
        assertEquals("139", center.userPhone.getText().toString());
        assertEquals("2.5元 ", center.userMoney.getText().toString());
    }

    @Test
    public void menuOpensScreensAndLoginWhenLoggedOut() {
        open();
        // While logged out, the orders, add-order and points views open LoginActivity instead of
        // their own screens.
        tap(R.id.center_vmenu_orders, LoginActivity.class);
        tap(R.id.center_hmenu_add, LoginActivity.class);
        tap(R.id.center_jifen_layout, LoginActivity.class);
        // These entries open their screens whether or not a user is stored.
        tap(R.id.center_vmenu_zuji, HistoryActivity.class);
        tap(R.id.center_vmenu_coll, CollectActivity.class);
        tap(R.id.center_vmenu_gonglue, SchoolActivity.class);
        tap(R.id.center_vmenu_share, ShareActivity.class);
        tap(R.id.center_vmenu_about, InfoActivity.class);
        assertEquals("file:////android_asset/announce.html", tap(R.id.center_vmenu_announce, LocalHtmlActivity.class).getStringExtra("link"));
        tap(R.id.center_vmenu_msg, MessageActivity.class);
        tap(R.id.center_rotary_banner, LuckyRotaryActivity.class);
        tap(R.id.center_vmenu_setting, SettingActivity.class);
        // At least one of these taps reports a click of type 107. The test waits until the stub
        // has counted it.
        waitFor(() -> server.reports.getOrDefault("/api/v1/report/click?type=107", 0) > 0);
        // With a full user stored and refreshed, the same views open their own screens. The
        // completed-orders entry passes type 2.
        store("13800138000", "p1001", "t-7f3a9c");
        center.refreshUser();
        assertEquals(2, tap(R.id.center_hmenu_comp, OrderListActivity.class).getIntExtra("type", 0));
        tap(R.id.center_hmenu_add, OrderCommitActivity.class);
        tap(R.id.center_jifen_layout, ExchangeActivity.class);
    }

    @Test
    public void badgeHidesAtZeroAndCapsAtNinetyNine() {
        open();
        // Each pair is an unread count and the visibility expected for both badges. The texts
        // below hold the expected label for each count, with 100 capped at "99+".
        int[][] cases = {{0, View.GONE}, {7, View.VISIBLE}, {42, View.VISIBLE}, {100, View.VISIBLE}};
        String[] texts = {"", "7", "42", "99+"};
        for (int i = 0; i < cases.length; i++) {
            center.setUnreadCount(cases[i][0]);
            center.refreshUnreadBadge();
            assertEquals(cases[i][1], center.unreadBadge.getVisibility());
            assertEquals(cases[i][1], activity.unreadBadge.getVisibility());
            // The text is compared only for visible badges, so the hidden zero case is skipped.
            if (i > 0) assertEquals(texts[i], activity.unreadBadge.getText().toString());
            // Count 7 gives a badge a third of baseSize wide. Counts 0, 42 and 100 give half of
            // baseSize.
            assertEquals(i == 1 ? center.baseSize / 3 : center.baseSize / 2, center.unreadBadge.getLayoutParams().width);
        }
    }

    @Test
    public void settingsLogsOutOrOffersLogin() {
        store("13800138000", "p1001", "t-7f3a9c");
        open();
        Intent open = tap(R.id.center_vmenu_setting, SettingActivity.class);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        // With a user stored, the submit button shows the logout label.
        assertEquals("退出登录", settings.mSubmit.getText().toString());
        settings.mSubmit.performClick();
        // Logging out finishes with code 900 and removes the stored user. Given that result, the
        // centre shows the logged-out layout.
        assertEquals(900, shadowOf(settings).getResultCode());
        assertNull(new UserService().getUser());
        shadowOf(activity).receiveResult(open, 900, shadowOf(settings).getResultIntent());
        assertEquals(View.VISIBLE, center.unloginLayout.getVisibility());
        // A second settings screen built with no user stored offers login instead. Its result,
        // delivered with requestCode 3003, makes the centre start LoginActivity.
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        loggedOut.mSubmit.performClick();
        center.onActivityResult(3003, 999, shadowOf(loggedOut).getResultIntent());
        nextStarted(LoginActivity.class);
    }

    @Test
    public void ordersAndMessagesOfTheUser() {
        store("13800138000", "p1001", "t-7f3a9c");
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class).setup().get();
        // An empty order number only shows a toast.
        commit.mSubmit.performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        commit.mInput1.setText("2026121600003");
        commit.mSubmit.performClick();
        // With a number entered, the commit screen finishes once the server has answered.
        waitFor(commit::isFinishing);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // Type 1 lists two orders for this user, and the message screen lists three messages.
        waitFor(() -> orders.mRecyclerView.getAdapter().getItemCount() == 2);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> messages.mRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals("处理中", orders.mTitle.getText().toString());
        // Empties the user's read list in the shared server data, so later tests do not see
        // messages already marked read.
        server.data.getJSONArray("users").getJSONObject(0).getJSONArray("read").clear();
    }
}
