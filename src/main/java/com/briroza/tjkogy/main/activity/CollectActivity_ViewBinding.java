/*
 * Connects CollectActivity's fields to the views in its layout and sends clicks from two of those
 * views to the activity's onClick, then reverses this on unbind. The constructor finds each
 * required view by id in source, casts it and stores it on the target. For the back and menu views
 * it also keeps a reference here, so unbind can detach their listeners. unbind works once; a
 * second call throws because target is already null.
 */
package com.briroza.tjkogy.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.view.recycler.EasyRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's mBack field is cleared
   * separately.
   */
  public View viewCollectionBack;

  public View viewCollectionMenu;

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws an exception that names the
    // field and method from the description string, and binding stops here.
    view = Utils.findRequiredView(source, R.id.collection_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.collection_back, "field 'mBack'", ImageView.class);
    viewCollectionBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.collection_menu, "field 'mMenu'", ImageView.class);
    viewCollectionMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh and recycler views get no listener, so this object keeps no reference to them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collection_swip_view, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collection_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail at once instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewCollectionBack.setOnClickListener(null);
    viewCollectionBack = null;
    viewCollectionMenu.setOnClickListener(null);
    viewCollectionMenu = null;
  }
}
