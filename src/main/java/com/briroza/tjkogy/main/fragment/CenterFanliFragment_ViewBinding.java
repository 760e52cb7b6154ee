/*
 * Connects a CenterFanliFragment to the views of an inflated layout, then undoes that link. The
 * constructor looks up each view by resource id under a root view, casts it to the field's widget
 * type and stores it on the fragment. For clickable views it also keeps the view in this object
 * and attaches a debouncing listener that forwards the click to the fragment's onClick. unbind
 * clears the fragment's view fields and every listener set here, and calling it a second time
 * throws.
 */
package com.briroza.tjkogy.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiwang.dwwz.neinstaface.R;

/**
 * Binds the views of {@link CenterFanliFragment} and routes their clicks to its onClick.
 */
public class CenterFanliFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a repeated call.
   */
  public CenterFanliFragment target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove that listener
   * later. Views bound without a listener, such as headerLayout, need no entry here.
   */
  public View userIconView;
  public View loginNowView;
  public View orderAddView;
  public View orderHandleView;
  public View orderCompView;
  public View orderLoseView;
  public View rotaryBannerView;
  public View corderView;
  public View czujiView;
  public View cmesgView;
  public View ccollView;
  public View cgongView;
  public View cshareView;
  public View caboutView;
  public View cannoView;
  public View csettingView;
  /**
   * Kept only for its listener, because the view behind it is never stored on the fragment.
   */
  public View jifenLayoutView;

  /**
   * Must run on the main thread because it touches views. source is the root whose descendants
   * hold every id below. A missing or mistyped view stops the constructor with an exception that
   * names the field given in the string argument.
   */
  @UiThread
  public CenterFanliFragment_ViewBinding(final CenterFanliFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. It is used wherever no
    // listener is needed.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.center_header, "field 'headerLayout'", LinearLayout.class);
    View view;
    // Clickable views are first looked up as a plain View and cast separately. The same reference
    // is needed both for the typed fragment field and for the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.center_header_icon, "field 'userIcon' and method 'onClick'");
    // The description string only feeds the error message. If the view at center_header_icon is
    // not an ImageView, the cast fails here.
    target.userIcon = Utils.castView(view, R.id.center_header_icon, "field 'userIcon'", ImageView.class);
    // Stored before the listener is attached, so unbind can later detach it from exactly this
    // view.
    userIconView = view;
    // DebouncingOnClickListener ignores clicks after one has gone through until the runnable it
    // posts to the view runs, so a quick double tap calls onClick once. Its enabled flag is shared
    // by all such listeners, so fast taps on two different views here are collapsed as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the fragment can tell the
        // sources apart only by the View passed in.
        target.onClick(v);
      }
    });
    target.unloginLayout = Utils.findRequiredViewAsType(source, R.id.center_header_unlogin_layout, "field 'unloginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.center_unlogin_log, "field 'loginNow' and method 'onClick'");
    target.loginNow = Utils.castView(view, R.id.center_unlogin_log, "field 'loginNow'", TextView.class);
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through horMenuLayout, the header and top-menu views are display-only. They get a
    // fragment field but no listener and no entry in this object.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.center_header_login_layout, "field 'loginLayout'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.center_header_phone, "field 'userPhone'", TextView.class);
    target.jifenHint = Utils.findRequiredViewAsType(source, R.id.center_header_jifen_hint, "field 'jifenHint'", TextView.class);
    target.userJifen = Utils.findRequiredViewAsType(source, R.id.center_header_jifen, "field 'userJifen'", TextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.center_header_money, "field 'userMoney'", TextView.class);
    target.exchargeBtn = Utils.findRequiredViewAsType(source, R.id.center_header_excharge, "field 'exchargeBtn'", TextView.class);
    target.horMenuLayout = Utils.findRequiredViewAsType(source, R.id.center_top_hmenu, "field 'horMenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.center_hmenu_add, "field 'orderAdd' and method 'onClick'");
    target.orderAdd = Utils.castView(view, R.id.center_hmenu_add, "field 'orderAdd'", TextView.class);
    orderAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_hmenu_hand, "field 'orderHandle' and method 'onClick'");
    target.orderHandle = Utils.castView(view, R.id.center_hmenu_hand, "field 'orderHandle'", TextView.class);
    orderHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_hmenu_comp, "field 'orderComp' and method 'onClick'");
    target.orderComp = Utils.castView(view, R.id.center_hmenu_comp, "field 'orderComp'", TextView.class);
    orderCompView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_hmenu_lose, "field 'orderLose' and method 'onClick'");
    target.orderLose = Utils.castView(view, R.id.center_hmenu_lose, "field 'orderLose'", TextView.class);
    orderLoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rotaryBanner is cast to ImageView like userIcon, while every other clickable view here is
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.center_rotary_banner, "field 'rotaryBanner' and method 'onClick'");
    target.rotaryBanner = Utils.castView(view, R.id.center_rotary_banner, "field 'rotaryBanner'", ImageView.class);
    rotaryBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verMenuLayout = Utils.findRequiredViewAsType(source, R.id.center_vmenu_layout, "field 'verMenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.center_vmenu_orders, "field 'corder' and method 'onClick'");
    target.corder = Utils.castView(view, R.id.center_vmenu_orders, "field 'corder'", TextView.class);
    corderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_zuji, "field 'czuji' and method 'onClick'");
    target.czuji = Utils.castView(view, R.id.center_vmenu_zuji, "field 'czuji'", TextView.class);
    czujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_msg, "field 'cmesg' and method 'onClick'");
    target.cmesg = Utils.castView(view, R.id.center_vmenu_msg, "field 'cmesg'", TextView.class);
    cmesgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // unreadBadge sits between clickable menu entries but is display-only, so unbind only nulls
    // its fragment field.
    target.unreadBadge = Utils.findRequiredViewAsType(source, R.id.center_msg_unread, "field 'unreadBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.center_vmenu_coll, "field 'ccoll' and method 'onClick'");
    target.ccoll = Utils.castView(view, R.id.center_vmenu_coll, "field 'ccoll'", TextView.class);
    ccollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_gonglue, "field 'cgong' and method 'onClick'");
    target.cgong = Utils.castView(view, R.id.center_vmenu_gonglue, "field 'cgong'", TextView.class);
    cgongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_share, "field 'cshare' and method 'onClick'");
    target.cshare = Utils.castView(view, R.id.center_vmenu_share, "field 'cshare'", TextView.class);
    cshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_about, "field 'cabout' and method 'onClick'");
    target.cabout = Utils.castView(view, R.id.center_vmenu_about, "field 'cabout'", TextView.class);
    caboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_announce, "field 'canno' and method 'onClick'");
    target.canno = Utils.castView(view, R.id.center_vmenu_announce, "field 'canno'", TextView.class);
    cannoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_vmenu_setting, "field 'csetting' and method 'onClick'");
    target.csetting = Utils.castView(view, R.id.center_vmenu_setting, "field 'csetting'", TextView.class);
    csettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No fragment field receives this view, so there is no cast and the description names only the
    // method. The lookup still throws if center_jifen_layout is absent.
    view = Utils.findRequiredView(source, R.id.center_jifen_layout, "method 'onClick'");
    jifenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CenterFanliFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, so
    // each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so that once this step has run, a repeated call hits the
    // check above even if a later line throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the fragment object
    // no longer holds those views after unbind. The order of these resets does not matter.
    target.headerLayout = null;
    target.userIcon = null;
    target.unloginLayout = null;
    target.loginNow = null;
    target.loginLayout = null;
    target.userPhone = null;
    target.jifenHint = null;
    target.userJifen = null;
    target.userMoney = null;
    target.exchargeBtn = null;
    target.horMenuLayout = null;
    target.orderAdd = null;
    target.orderHandle = null;
    target.orderComp = null;
    target.orderLose = null;
    target.rotaryBanner = null;
    target.verMenuLayout = null;
    target.corder = null;
    target.czuji = null;
    target.cmesg = null;
    target.unreadBadge = null;
    target.ccoll = null;
    target.cgong = null;
    target.cshare = null;
    target.cabout = null;
    target.canno = null;
    target.csetting = null;

    // Listeners are removed because each anonymous listener captures the fragment, and a view
    // still holding one would keep the fragment reachable. Each view field is then nulled so this
    // binding holds no views either.
    userIconView.setOnClickListener(null);
    userIconView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    orderAddView.setOnClickListener(null);
    orderAddView = null;
    orderHandleView.setOnClickListener(null);
    orderHandleView = null;
    orderCompView.setOnClickListener(null);
    orderCompView = null;
    orderLoseView.setOnClickListener(null);
    orderLoseView = null;
    rotaryBannerView.setOnClickListener(null);
    rotaryBannerView = null;
    corderView.setOnClickListener(null);
    corderView = null;
    czujiView.setOnClickListener(null);
    czujiView = null;
    cmesgView.setOnClickListener(null);
    cmesgView = null;
    ccollView.setOnClickListener(null);
    ccollView = null;
    cgongView.setOnClickListener(null);
    cgongView = null;
    cshareView.setOnClickListener(null);
    cshareView = null;
    caboutView.setOnClickListener(null);
    caboutView = null;
    cannoView.setOnClickListener(null);
    cannoView = null;
    csettingView.setOnClickListener(null);
    csettingView = null;
    // This pair handles the view that has no fragment field, so its listener and this reference
    // are the only ties to clear.
    jifenLayoutView.setOnClickListener(null);
    jifenLayoutView = null;
  }
}
