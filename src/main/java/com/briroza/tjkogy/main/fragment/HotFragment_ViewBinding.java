/*
 * Binds HotFragment's banner, spacer, back button, title, card layout, list and move-top frame by
 * id. Clicks on the move-top frame are routed to onClicked. unbind clears every field, detaches
 * the listener and leaves the binding unusable afterwards.
 */
package com.briroza.tjkogy.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiwang.dwwz.neinstaface.R;

public class HotFragment_ViewBinding implements Unbinder {
  public HotFragment target;

  /**
   * Kept so unbind can still reach the view to remove its listener after target.moveTop has been
   * nulled.
   */
  public View moveTopView;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    target.mBannerImg = Utils.findRequiredViewAsType(source, R.id.jingxuan_banner, "field 'mBannerImg'", ImageView.class);
    // mHolder is bound as a plain View, so any view type is accepted for this id.
    target.mHolder = Utils.findRequiredView(source, R.id.jingxuan_pholder, "field 'mHolder'");
    target.mBack = Utils.findRequiredViewAsType(source, R.id.jingxuan_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.jingxuan_title, "field 'mTitle'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.jingxuan_layout, "field 'mLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.jingxuan_recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both;
    // castView then requires a FrameLayout.
    view = Utils.findRequiredView(source, R.id.jingxuan_move_top, "field 'moveTop' and method 'onClicked'");
    target.moveTop = Utils.castView(view, R.id.jingxuan_move_top, "field 'moveTop'", FrameLayout.class);
    moveTopView = view;
    // The debouncing listener drops clicks that follow too closely on a handled one, so a double
    // tap triggers onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImg = null;
    target.mHolder = null;
    target.mBack = null;
    target.mTitle = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.moveTop = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the
    // anonymous handler.
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
