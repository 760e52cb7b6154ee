/*
 * Robolectric tests that open the app's list, search, web, share and info screens, wait for their
 * data, and check what each shows and what a tap starts. open builds any activity from the given
 * extras and runs it to the visible, resumed state. sids waits until a list screen's adapter holds
 * rows and returns their sids in adapter order. The expected sids and counts are fixed values, so
 * they hold only for the data these screens are served.
 */
package com.briroza.tjkogy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.bean.WareBean;
import com.briroza.tjkogy.main.activity.BannerListActivity;
import com.briroza.tjkogy.main.activity.DetailActivity;
import com.briroza.tjkogy.main.activity.FormActivity;
import com.briroza.tjkogy.main.activity.H5PageActivity;
import com.briroza.tjkogy.main.activity.HomeActivity;
import com.briroza.tjkogy.main.activity.InfoActivity;
import com.briroza.tjkogy.main.activity.JingxuanActivity;
import com.briroza.tjkogy.main.activity.LocalHtmlActivity;
import com.briroza.tjkogy.main.activity.LuckyRotaryActivity;
import com.briroza.tjkogy.main.activity.SchoolActivity;
import com.briroza.tjkogy.main.activity.SearchActivity;
import com.briroza.tjkogy.main.activity.ShareActivity;
import com.briroza.tjkogy.main.activity.TypeActivity;
import com.briroza.tjkogy.main.activity.TypeSectionActivity;
import com.briroza.tjkogy.main.activity.WareListActivity;
import com.briroza.tjkogy.main.fragment.HotFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class ScreensTest extends ApiTestBase {

    /**
     * setClass changes and returns the same Intent, so the caller's extras are kept and only the
     * target is forced to screen; setup() takes the activity through create, start and resume
     * before get() hands it back.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static List<String> sids(WareListActivity screen) {
        // Only the first non-empty data is awaited, so a later page or reload is not, and the
        // returned list reflects whatever rows have arrived by then.
        waitFor(() -> !screen.adapter.getData().isEmpty());
        return screen.adapter.getData().stream().map(WareBean::getSid).collect(Collectors.toList());
    }

    @Test
    public void hotTabListsItsWaresAndOpensThem() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The hot tab must show HotFragment at fragments[1]; if the tab order changes, the cast
        // below throws ClassCastException.
        activity.findViewById(R.id.home_tab_hot).performClick();
        HotFragment hot = (HotFragment) activity.fragments[1];
        // The wait is on the fragment's wareList rather than the adapter, so the size check
        // assumes the adapter is filled by the time that field is set.
        waitFor(() -> hot.wareList != null);
        assertEquals(4, hot.adapter.getData().size());
        // getChildAt(0) is the first laid-out row, which is the first ware only while the list is
        // at its top, as it is before the scroll below.
        hot.mRecyclerView.getChildAt(0).performClick();
        // DetailActivity receives the tapped ware as JSON in the data extra; parsing it back shows
        // which row was passed on.
        assertEquals("s102", JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
        // A 200-pixel scroll must reveal moveTop, and clicking it must hide it again.
        hot.mRecyclerView.scrollBy(0, 200);
        assertEquals(View.VISIBLE, hot.moveTop.getVisibility());
        hot.moveTop.performClick();
        assertEquals(View.GONE, hot.moveTop.getVisibility());
    }

    @Test
    public void jingxuanShowsTitleBannerAndListAndCloses() {
        JingxuanActivity picks = open(JingxuanActivity.class, new Intent().putExtra("title", "明星榜单")
                .putExtra("sltype", 1507).putExtra("bg", R.mipmap.main_mx_img));
        assertEquals("明星榜单", picks.mTitle.getText().toString());
        // getCreatedFromResId names the resource the banner drawable came from, so the bg extra
        // must reach the ImageView unchanged.
        assertEquals(R.mipmap.main_mx_img, shadowOf(picks.mBanner.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("s103", "s106", "s109", "s112"), sids(picks));
        // isFinishing turns true as soon as finish() is called, without waiting for destroy.
        picks.findViewById(R.id.jingxuan_back).performClick();
        assertTrue(picks.isFinishing());
    }

    @Test
    public void typeSectionAndBannerListsShowTheirWares() {
        TypeActivity type = open(TypeActivity.class, new Intent().putExtra("materiel_id", 7).putExtra("materiel_name", "美妆"));
        assertEquals("美妆", type.mTitle.getText().toString());
        assertEquals(List.of("s103", "s104", "s108", "s111"), sids(type));
        // TypeSectionActivity gets only a name, and just its row count, 12, is checked.
        assertEquals(12, sids(open(TypeSectionActivity.class, new Intent().putExtra("materiel_name", "全部分类"))).size());
        BannerListActivity list = open(BannerListActivity.class, new Intent().putExtra("section", 3).putExtra("title", "品牌特卖"));
        assertEquals("品牌特卖", list.mTitle.getText().toString());
        assertEquals(List.of("s103", "s107", "s111"), sids(list));
        // The first row of the banner list is s103, so its tap must hand that ware to
        // DetailActivity.
        list.mRecyclerView.getChildAt(0).performClick();
        assertEquals("s103", JSON.parseObject(nextStarted(DetailActivity.class).getStringExtra("data"), WareBean.class).sid);
    }

    @Test
    public void searchListsMatchesAndRefusesAnEmptyKeyword() {
        SearchActivity search = open(SearchActivity.class, new Intent());
        // With the keyword field still empty, the search click must be refused with this toast.
        search.findViewById(R.id.jingxuan_search_btn).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // The one-character keyword 面 must give exactly these three wares, in the order the screen
        // lists them.
        search.keywordInput.setText("面");
        search.findViewById(R.id.jingxuan_search_btn).performClick();
        assertEquals(List.of("s103", "s106", "s108"), sids(search));
    }

    @Test
    public void webScreensLoadTheirPages() {
        H5PageActivity guide = open(H5PageActivity.class, new Intent().putExtra("title", "赚钱攻略").putExtra("link", "https://api.shopping.example/h5/earn.html"));
        assertEquals("赚钱攻略", ((TextView) guide.findViewById(R.id.h5_title)).getText().toString());
        // getLastLoadedUrl reports the last loadUrl call on the shadow WebView, so the link extra
        // must be loaded as given.
        assertEquals("https://api.shopping.example/h5/earn.html", shadowOf(guide.webView).getLastLoadedUrl());
        // The four-slash file URL is compared literally, so the screen must pass the link through
        // untouched.
        LocalHtmlActivity announce = open(LocalHtmlActivity.class, new Intent().putExtra("title", "用户协议").putExtra("link", "file:////android_asset/announce.html"));
        assertEquals("file:////android_asset/announce.html", shadowOf(announce.webView).getLastLoadedUrl());
        // SchoolActivity and LuckyRotaryActivity get no extras, so each must load a fixed address
        // of its own.
        assertEquals("https://api.shopping.example/h5/school.html", shadowOf(open(SchoolActivity.class, new Intent()).webView).getLastLoadedUrl());
        assertEquals("https://api.shopping.example/h5/rotary.html", shadowOf(open(LuckyRotaryActivity.class, new Intent()).webView).getLastLoadedUrl());
    }

    @Test
    public void shareAndInfoScreens() {
        ShareActivity share = open(ShareActivity.class, new Intent());
        share.mSubmit.performClick();
        // Sharing starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT, not from the started intent itself.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the shared text is fixed, the APP_LINK constant; the words before it are
        // free to change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(ShareActivity.APP_LINK));
        // Holding InfoActivity as a FormActivity gives access to mText; the text must be the app
        // name and version.
        FormActivity info = open(InfoActivity.class, new Intent());
        assertEquals("返利宝 1.0.6", info.mText.getText().toString());
    }
}
