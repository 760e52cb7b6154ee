/*
 * Adds three fragments once to one container, tagged "tab0" to "tab2", and switches tabs by
 * showing one fragment and hiding the others, so each keeps its state. The tabs array and the
 * fragments array use the same index, so tab i shows fragment i. setUnreadCount only stores the
 * count; the badge changes only when refreshUnreadBadge is called.
 */
package com.briroza.tjkogy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.tjkogy.main.fragment.CenterFanliFragment;
import com.briroza.tjkogy.main.fragment.HomeFragment;
import com.briroza.tjkogy.main.fragment.HotFragment;

/**
 * The launcher: the home, hot and user-centre tabs, with the unread badge on the centre tab.
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {

    public Fragment[] fragments;
    public TextView[] tabs;
    public TextView unreadBadge;
    public int unreadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = new TextView[]{findViewById(R.id.home_tab_home), findViewById(R.id.home_tab_hot), findViewById(R.id.home_tab_center)};
        unreadBadge = findViewById(R.id.home_tab_badge);
        // The order must match the tabs array, because the same index picks both.
        fragments = new Fragment[]{HomeFragment.newInstance("home"), new HotFragment(), new CenterFanliFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.home_container, fragments[i], "tab" + i);
            tabs[i].setOnClickListener(this);
        }
        // commitNow adds the fragments immediately, so showTab can show and hide them right away.
        transaction.commitNow();
        showTab(0);
    }

    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // Only the shown tab is marked selected.
            tabs[i].setSelected(i == index);
        }
        transaction.commitNow();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Compares by reference to find the index of the tapped tab.
            if (tabs[i] == v) showTab(i);
        }
    }

    public void setUnreadCount(int count) {
        // Does not update the badge; call refreshUnreadBadge afterwards.
        unreadCount = count;
    }

    /** Hides the badge at 0 and shows "99+" from 100. */
    public void refreshUnreadBadge() {
        unreadBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        // For example, 150 shows "99+", 42 shows "42", and 0 hides the badge.
        unreadBadge.setText(unreadCount >= 100 ? "99+" : String.valueOf(unreadCount));
    }
}
