/*
 * Has no assertions. It launches HomeActivity under Robolectric with a launcher intent and lets
 * the main looper run for about two seconds so the server answers can land. It then prints every
 * visible, non-empty TextView of the window as an indented tree, followed by the banner page
 * count. Finally it scrolls the home list to items 4 and 5 and prints each view of the list again.
 */
package com.briroza.tjkogy.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroza.tjkogy.main.activity.HomeActivity;
import com.briroza.tjkogy.main.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/**
 * The README's start command: launches HomeActivity as a launcher would, against the API server of
 * api.host (or one of its own), and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExample {
    static ApiServer ownServer;

    @BeforeClass
    public static void serverOfItsOwn() throws Exception {
        // An api.host given from outside, for instance as a JVM system property, is kept as it is.
        // A stub server on a free port is started only when none is given.
        if (System.getProperty("api.host") == null) {
            ownServer = new ApiServer(0);
            System.setProperty("api.host", "http://127.0.0.1:" + ownServer.port());
        }
    }

    @Test
    public void launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // 100 rounds of an idle pass plus a 20 ms sleep give answers arriving on other threads
        // about 2 s in all to be posted and run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("HomeActivity against " + System.getProperty("api.host") + ":");
        print(activity.getWindow().getDecorView(), "");
        HomeFragment home = (HomeFragment) activity.fragments[0];
        System.out.println("banner pager: " + home.bannerPager.getAdapter().getCount() + " pages");
        // scrolled down: the guess-like list, then the ware-list page
        for (int item = 4; item <= 5; item++) {
            home.mRecyclerView.scrollToPosition(item);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("scrolled to item " + item + ":");
            print(home.mRecyclerView, "");
        }
    }

    static void print(View view, String indent) {
        // A hidden view prunes its whole subtree. Each level adds one space of indent, and line
        // breaks in a text print as " / ".
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }
}
