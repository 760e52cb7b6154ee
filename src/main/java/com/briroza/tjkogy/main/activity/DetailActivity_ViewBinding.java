/*
 * Connects DetailActivity's fields to the views of its layout in the same way. Each of fourteen
 * fields is filled from source by id. Six of those views (back, backb, moveTop, mCollect, mShare
 * and mPurchase) also get click listeners that all call one onClicked method, which must tell them
 * apart by the view it receives. This object keeps those six views so that unbind can first clear
 * the activity's fields and then remove each listener. unbind works only once.
 */
package com.briroza.tjkogy.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.view.adsorbent.ParentRecyclerView;
import com.briroza.core.view.recycler.EasyRefreshLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  public DetailActivity target;

  /**
   * There is one field per clickable view, and each is paired with a listener set in the
   * constructor and removed in unbind. A new clickable view needs both steps.
   */
  public View viewDetailBack;

  public View viewDetailBackb;

  public View viewDetailMoveTop;

  public View viewDetailBtmCollect;

  public View viewDetailBtmShare;

  public View viewDetailBtmPurchase;

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so the first id missing from the layout is the one reported, and
    // views later in the list stay unbound.
    view = Utils.findRequiredView(source, R.id.detail_back, "field 'back' and method 'onClicked'");
    target.back = Utils.castView(view, R.id.detail_back, "field 'back'", ImageView.class);
    viewDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, the constructor's final parameter, which stays reachable
        // through the view until unbind removes the listener.
        target.onClicked(v);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.detail_head_layout, "field 'headLayout'", LinearLayout.class);
    // placeholdView is stored as a plain View with no cast, so any view type at this id is
    // accepted.
    target.placeholdView = Utils.findRequiredView(source, R.id.detail_head_plview, "field 'placeholdView'");
    view = Utils.findRequiredView(source, R.id.detail_backb, "field 'backb' and method 'onClicked'");
    target.backb = Utils.castView(view, R.id.detail_backb, "field 'backb'", ImageView.class);
    viewDetailBackb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // These three radio buttons are bound only as fields; no listener is attached here.
    target.bbRb = Utils.findRequiredViewAsType(source, R.id.detail_title_bb, "field 'bbRb'", RadioButton.class);
    target.xqRb = Utils.findRequiredViewAsType(source, R.id.detail_title_xq, "field 'xqRb'", RadioButton.class);
    target.tjRb = Utils.findRequiredViewAsType(source, R.id.detail_title_tj, "field 'tjRb'", RadioButton.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_easy_refresh, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_parent_recycler_view, "field 'parentRecyclerView'", ParentRecyclerView.class);
    // moveTop is cast to FrameLayout. If the layout has another view type at this id, castView
    // throws and names the field.
    view = Utils.findRequiredView(source, R.id.detail_move_top, "field 'moveTop' and method 'onClicked'");
    target.moveTop = Utils.castView(view, R.id.detail_move_top, "field 'moveTop'", FrameLayout.class);
    viewDetailMoveTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // btmLayout is bound as a field only and is not clickable through this binding.
    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.detail_btm_layout, "field 'btmLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_btm_collect, "field 'mCollect' and method 'onClicked'");
    target.mCollect = Utils.castView(view, R.id.detail_btm_collect, "field 'mCollect'", TextView.class);
    viewDetailBtmCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_btm_share, "field 'mShare' and method 'onClicked'");
    target.mShare = Utils.castView(view, R.id.detail_btm_share, "field 'mShare'", TextView.class);
    viewDetailBtmShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_btm_purchase, "field 'mPurchase' and method 'onClicked'");
    target.mPurchase = Utils.castView(view, R.id.detail_btm_purchase, "field 'mPurchase'", TextView.class);
    viewDetailBtmPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClicked, so the handler receives v and must branch on
        // which view it is.
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // target is read and cleared before any field is touched, so a repeated unbind throws and
    // leaves the activity unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headLayout = null;
    target.placeholdView = null;
    target.backb = null;
    target.bbRb = null;
    target.xqRb = null;
    target.tjRb = null;
    target.easyRefreshLayout = null;
    target.parentRecyclerView = null;
    target.moveTop = null;
    target.btmLayout = null;
    target.mCollect = null;
    target.mShare = null;
    target.mPurchase = null;

    // The listeners are removed through the views stored in this object, because the target's
    // matching fields were already set to null above.
    viewDetailBack.setOnClickListener(null);
    viewDetailBack = null;
    viewDetailBackb.setOnClickListener(null);
    viewDetailBackb = null;
    viewDetailMoveTop.setOnClickListener(null);
    viewDetailMoveTop = null;
    viewDetailBtmCollect.setOnClickListener(null);
    viewDetailBtmCollect = null;
    viewDetailBtmShare.setOnClickListener(null);
    viewDetailBtmShare = null;
    viewDetailBtmPurchase.setOnClickListener(null);
    viewDetailBtmPurchase = null;
  }
}
