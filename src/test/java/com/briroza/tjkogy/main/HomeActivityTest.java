/*
 * Checks that HomeActivity opens on its home tab: fragments[0] is a HomeFragment and is visible
 * while fragments[1] is not. It also checks that the search hint from the stub server reaches the
 * search bar. Tapping the hot tab and then the centre tab must make fragments 1 and 2 visible in
 * turn, and the centre tab's label is checked too.
 */
package com.briroza.tjkogy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.tjkogy.main.activity.HomeActivity;
import com.briroza.tjkogy.main.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends ApiTestBase {

    @Test
    public void startsOnHomeTabAndSwitchesTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.fragments[0] instanceof HomeFragment);
        assertTrue(activity.fragments[0].isVisible());
        assertFalse(activity.fragments[1].isVisible());
        // The search-tag request is awaited first and the bar text afterwards, because the hint
        // arrives only once that answer has been handled.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("/api/v1/shops/searchTag")));
        HomeFragment home = (HomeFragment) activity.fragments[0];
        waitFor(() -> home.searchBar.getText().toString().contains("搜索商品标题领券省钱"));
        activity.findViewById(R.id.home_tab_hot).performClick();
        assertTrue(activity.fragments[1].isVisible());
        assertFalse(activity.fragments[0].isVisible());
        activity.findViewById(R.id.home_tab_center).performClick();
        assertTrue(activity.fragments[2].isVisible());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.home_tab_center)).getText().toString());
    }
}
