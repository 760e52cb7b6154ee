/*
 * Binds HomePageFragment's inner recycler view and move-top image. Clicks on the move-top image
 * are routed to the fragment's onClick. unbind clears both fields and removes the click listener.
 */
package com.briroza.tjkogy.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.view.adsorbent.ChildRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  public HomePageFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  public View moveTopView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_pin_inner_recyclerview, "field 'mRecyclerView'", ChildRecyclerView.class);
    View view;
    // The same view serves as the moveTop field and as the click source; castView then checks that
    // it is an ImageView.
    view = Utils.findRequiredView(source, R.id.home_page_move_top, "field 'moveTop' and method 'onClick'");
    target.moveTop = Utils.castView(view, R.id.home_page_move_top, "field 'moveTop'", ImageView.class);
    moveTopView = view;
    // The debouncing listener ignores further clicks that arrive right after one is handled, so a
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.moveTop = null;

    // Removing the listener breaks the view's link back to the fragment through the anonymous
    // click handler.
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
