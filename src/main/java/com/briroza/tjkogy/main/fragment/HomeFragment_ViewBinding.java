/*
 * Finds HomeFragment's views by id in the source root, assigns them to its fields, and later
 * clears them. Each lookup requires the view to exist, and the typed lookups also require the
 * stated class. The binding keeps the target until unbind, and clearing that reference lets a
 * second unbind be detected.
 */
package com.briroza.tjkogy.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.view.adsorbent.ParentRecyclerView;
import com.briroza.core.view.recycler.EasyRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted text names the field and is used in the error raised when the id is missing or
    // the view has the wrong type.
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.home_main_layout_bg, "field 'mainBg'", ImageView.class);
    target.mainHeaderLayout = Utils.findRequiredViewAsType(source, R.id.home_header_layout, "field 'mainHeaderLayout'", LinearLayout.class);
    // placeHolder is bound as a plain View, so no type check is applied.
    target.placeHolder = Utils.findRequiredView(source, R.id.home_header_placeholder, "field 'placeHolder'");
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.home_search_view, "field 'searchBar'", TextView.class);
    target.sqgl = Utils.findRequiredViewAsType(source, R.id.home_header_sqgl, "field 'sqgl'", TextView.class);
    target.zqgl = Utils.findRequiredViewAsType(source, R.id.home_header_zqgl, "field 'zqgl'", TextView.class);
    target.mainListLayout = Utils.findRequiredViewAsType(source, R.id.home_list_layout, "field 'mainListLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_easy_refresh, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_parent_recycler, "field 'mRecyclerView'", ParentRecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.home_move_top, "field 'moveTop'", FrameLayout.class);
  }

  /**
   * May be called only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this call counts as done if anything
    // below fails.
    this.target = null;

    // Nulling each field drops the fragment's hold on views from a destroyed view hierarchy.
    target.mainBg = null;
    target.mainHeaderLayout = null;
    target.placeHolder = null;
    target.searchBar = null;
    target.sqgl = null;
    target.zqgl = null;
    target.mainListLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.moveTop = null;
  }
}
