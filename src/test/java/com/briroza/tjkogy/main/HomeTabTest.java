/*
 * Robolectric tests of HomeFragment, the first tab of HomeActivity, run against the stub API
 * server. open() waits until the banners, picks, guess-like list and section banners have loaded
 * and the child HomePageFragment tagged "page" exists and holds its wares. Each test therefore
 * starts from a filled screen with no started activities recorded. The tests check the data shown,
 * the refresh throttle, paging at the end of the list, the screen each tap opens, the move-top
 * button and the page's empty and failed states.
 */
package com.briroza.tjkogy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.BannerBean;
import com.briroza.core.bean.WareBean;
import com.briroza.tjkogy.main.activity.BannerListActivity;
import com.briroza.tjkogy.main.activity.DetailActivity;
import com.briroza.tjkogy.main.activity.H5PageActivity;
import com.briroza.tjkogy.main.activity.HomeActivity;
import com.briroza.tjkogy.main.activity.JingxuanActivity;
import com.briroza.tjkogy.main.activity.SearchActivity;
import com.briroza.tjkogy.main.activity.TypeActivity;
import com.briroza.tjkogy.main.activity.TypeSectionActivity;
import com.briroza.tjkogy.main.fragment.HomeFragment;
import com.briroza.tjkogy.main.fragment.HomePageFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTabTest extends ApiTestBase {
    HomeActivity activity;
    HomeFragment home;
    HomePageFragment page;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home = (HomeFragment) activity.fragments[0];
        // The loads finish in no fixed order, so every field is polled together. waitFor idles the
        // looper between checks so that the answer callbacks can run.
        waitFor(() -> home.bannerList != null && home.wareList != null && home.guessLikeList != null && home.sectionBanners != null
                && home.getChildFragmentManager().findFragmentByTag("page") != null);
        page = (HomePageFragment) home.getChildFragmentManager().findFragmentByTag("page");
        // The page loads its own ware list, so it is awaited only once the page has been found.
        waitFor(() -> page.wareList != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void opensWithTheServersData() {
        assertTrue(home.searchBar.getText().toString().endsWith("搜索商品标题领券省钱"));
        // The hint is also saved in the "app" preferences under searchbar_hint.
        assertEquals("搜索商品标题领券省钱", activity.getSharedPreferences("app", Context.MODE_PRIVATE).getString("searchbar_hint", null));
        assertEquals("赚钱攻略", home.zqgl.getText().toString());
        assertEquals("省钱攻略", home.sqgl.getText().toString());
        assertEquals(4, home.bannerPager.getAdapter().getCount());
        assertEquals("全部分类", ((TextView) home.headerViews.get(1).findViewById(R.id.home_header_typed)).getText().toString());
        assertEquals("超值大牌", ((TextView) home.headerViews.get(2).findViewById(R.id.home_header_sectiond)).getText().toString());
        assertEquals(12, home.horizontalAdapter.getData().size());
        assertEquals(8, home.guessLikeAdapter.getData().size());
        // the ware-list page of list 1505, the parent recycler's last item
        assertEquals(4, page.adapter.getData().size());
        assertTrue(home.headerViews.get(5) == page.getView().getParent());
    }

    @Test
    public void emptyHintAnswerKeepsTheHint() {
        server.data.put("searchTag", "");
        int before = server.requests.size();
        home.loadSearchHint();
        waitFor(() -> server.requests.size() > before);
        // The request has been seen. One more looper pass runs its callback before the bar is
        // checked.
        waitFor(() -> true);
        // The shared server data is restored before the assertion, so a failure here does not
        // spoil later tests.
        server.data.put("searchTag", "搜索商品标题领券省钱");
        assertTrue(home.searchBar.getText().toString().endsWith("搜索商品标题领券省钱"));
    }

    @Test
    public void pullRefreshesOnceInThreeSeconds() {
        // With a last refresh time of zero the throttle window lies far in the past, so the first
        // pull is allowed.
        home.lastRefreshTime = 0;
        int before = server.requests.size();
        drag(home.mRefreshLayout, 300);
        assertTrue(home.mRefreshLayout.isRefreshing());
        waitFor(() -> !home.mRefreshLayout.isRefreshing());
        // One pull sends at least four /api/v1/ requests, and the refresh indicator stops once
        // they are answered.
        assertTrue(server.requests.subList(before, server.requests.size()).stream().filter(r -> r.startsWith("/api/v1/")).count() >= 4);
        before = server.requests.size();
        // A second pull right afterwards neither starts a refresh nor sends any request.
        drag(home.mRefreshLayout, 300);
        assertFalse(home.mRefreshLayout.isRefreshing());
        assertEquals(before, server.requests.size());
    }

    @Test
    public void pullsAtTheEndLoadPagesTwoToFourThenStop() {
        // The ware-list page is the last item. Once the list cannot scroll further down, a drag
        // with a negative dy pulls for more.
        home.mRecyclerView.scrollToPosition(5);
        waitFor(() -> !home.mRecyclerView.canScrollVertically(1));
        for (int page = 2; page <= 4; page++) {
            String request = "/api/v2/helps/like2?pageNum=" + page + "&";
            drag(home.mRefreshLayout, -300);
            // Each pull asks for the next like2 page, 2, then 3, then 4. The 500 ms wait lets that
            // answer land before the next pull.
            waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith(request)));
            long answered = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > answered);
        }
        int before = server.requests.size();
        drag(home.mRefreshLayout, -300);
        drag(home.mRefreshLayout, -300);
        // Two more pulls after page 4 send nothing and pageNum stays at 4. guessLikeList holds 8
        // items at the end.
        assertEquals(4, home.pageNum);
        assertEquals(before, server.requests.size());
        assertEquals(8, home.guessLikeList.size());
    }

    @Test
    public void searchBarAndGuidesOpenTheirScreens() {
        home.searchBar.performClick();
        nextStarted(SearchActivity.class);
        // Idles past the click debounce so that the next tap is accepted.
        waitFor(() -> true);
        home.zqgl.performClick();
        Intent guide = nextStarted(H5PageActivity.class);
        assertEquals("赚钱攻略", guide.getStringExtra("title"));
        assertEquals("https://api.shopping.example/h5/earn.html", guide.getStringExtra("link"));
    }

    @Test
    public void typeViewsOpenTypeOrSectionScreens() {
        home.headerViews.get(1).findViewById(R.id.home_header_typeb).performClick();
        Intent type = nextStarted(TypeActivity.class);
        // The typeb view opens TypeActivity with materiel id 7 and its name. The typed view opens
        // TypeSectionActivity instead.
        assertEquals(7, type.getIntExtra("materiel_id", 0));
        assertEquals("美妆", type.getStringExtra("materiel_name"));
        home.headerViews.get(1).findViewById(R.id.home_header_typed).performClick();
        assertEquals("全部分类", nextStarted(TypeSectionActivity.class).getStringExtra("materiel_name"));
    }

    @Test
    public void bannerAndSectionTapsActByBtype() {
        home.bannerPager.setCurrentItem(2, false);
        waitFor(() -> true);
        // With page 2 selected without animation, a tap on the pager's last child opens
        // BannerListActivity with section 3 and its title.
        home.bannerPager.getChildAt(home.bannerPager.getChildCount() - 1).performClick();
        Intent list = nextStarted(BannerListActivity.class);
        assertEquals(3, list.getIntExtra("section", 0));
        assertEquals("品牌特卖", list.getStringExtra("title"));
        home.headerViews.get(2).findViewById(R.id.home_header_sectionc).performClick();
        // The sectionc view passes its ware to DetailActivity as JSON in the "data" extra, here
        // with sid s106.
        assertEquals("s106", JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
        // The first banner starts an activity whose data string is that banner's link.
        home.handleBannerClick(home.bannerList.get(0));
        assertEquals("https://shop.example/act/newyear", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        BannerBean noLink = home.bannerList.get(3);
        // A banner whose link is empty starts nothing.
        noLink.links = "";
        home.handleBannerClick(noLink);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // with two sections from the server, the fourth view opens nothing
        JSONArray sections = server.data.getJSONArray("sections");
        // The reload sees only the first two sections. The full array is put back as soon as they
        // are shown.
        server.data.put("sections", sections.subList(0, 2));
        home.loadBanners();
        waitFor(() -> home.sectionBanners.size() == 2);
        server.data.put("sections", sections);
        home.headerViews.get(2).findViewById(R.id.home_header_sectiond).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void picksBannersOpenJingxuan() {
        home.headerViews.get(3).findViewById(R.id.home_mx_banner).performClick();
        Intent picks = nextStarted(JingxuanActivity.class);
        assertEquals("明星榜单", picks.getStringExtra("title"));
        assertEquals(1507, picks.getIntExtra("sltype", 0));
        // Besides the title, the picks banner passes sltype 1507 and a background drawable id to
        // JingxuanActivity.
        assertEquals(R.mipmap.main_mx_img, picks.getIntExtra("bg", 0));
    }

    @Test
    public void wareTapsOpenDetail() {
        // Measuring and laying out by hand gives the recycler item views that getChildAt can
        // reach. A width of 1000 leaves room for at least two items.
        home.horizontalRecycler.measure(0, 0);
        home.horizontalRecycler.layout(0, 0, 1000, 400);
        home.horizontalRecycler.getChildAt(1).performClick();
        assertEquals("s102", JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
        home.typeeChildRecycler.measure(0, 0);
        home.typeeChildRecycler.layout(0, 0, 1000, 4000);
        home.typeeChildRecycler.getChildAt(0).performClick();
        assertEquals("g201", JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
        // Scrolling the parent list to item 5 brings the page into view. Its first row opens the
        // page's own first ware.
        home.mRecyclerView.scrollToPosition(5);
        waitFor(() -> page.mRecyclerView.getChildCount() > 0);
        page.mRecyclerView.getChildAt(0).performClick();
        assertEquals(page.wareList.get(0).sid, JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
    }

    @Test
    public void moveTopShowsWhenScrolledAndScrollsBack() {
        // Once the list is scrolled down by 300 pixels the button shows, and tapping it hides the
        // button again.
        home.mRecyclerView.scrollBy(0, 300);
        assertEquals(View.VISIBLE, home.moveTop.getVisibility());
        home.moveTop.performClick();
        assertEquals(View.GONE, home.moveTop.getVisibility());
    }

    @Test
    public void pageShowsEmptyAndFailedStatesAndEndsTheRefresh() {
        // Clears the throttle and pulls so that a home refresh is running when the page loads.
        home.lastRefreshTime = 0;
        drag(home.mRefreshLayout, 300);
        assertTrue(home.mRefreshLayout.isRefreshing());
        // List 9999 comes back empty. The page shows the empty text, and the home refresh ends
        // with it.
        page.loadData(9999);
        waitFor(() -> "暂无数据".equals(page.emptyText.getText().toString()));
        assertFalse(home.mRefreshLayout.isRefreshing());
        OkHttpUtils.initClient(CoreApplication.createHttpClient("http://127.0.0.1:1"));
        page.loadData(1505);
        waitFor(() -> page.adapter.getData().isEmpty());
        assertEquals("加载失败,请检查网络", page.emptyText.getText().toString());
        // an answer that comes once the page has left the home tab
        page.setListState(2);
        page.loadData(1505);
        // The page is removed right after its load starts. The wait shows that the late failure
        // still sets the failed text on the removed page's views.
        home.getChildFragmentManager().beginTransaction().remove(page).commitNow();
        waitFor(() -> page.emptyText.getText().toString().startsWith("加载失败"));
    }
}
