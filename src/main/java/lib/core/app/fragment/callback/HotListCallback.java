/*
 * Parses the hot tab's answer with fastjson into HotFragment.wareList. On a successful answer with
 * no wares, the adapter keeps its previous rows and only the empty view's state changes. An error
 * answer or a failed request first clears the adapter with setNewData(null), and then sets state 0
 * or state 1 respectively.
 */
package lib.core.app.fragment.callback;

import com.alibaba.fastjson.JSON;
import com.briroza.core.bean.WareBean;
import com.briroza.tjkogy.main.fragment.HotFragment;

import lib.core.base.net.RequestCallback;

/**
 * Fills the hot tab's list; an empty answer or an error shows it empty, a failure as failed.
 */
public class HotListCallback extends RequestCallback {
    private final HotFragment fragment;

    public HotListCallback(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        fragment.wareList = JSON.parseArray(data, WareBean.class);
        if (fragment.wareList != null && fragment.wareList.size() > 0) {
            fragment.adapter.setNewData(fragment.wareList);
        } else {
            fragment.setListState(0);
        }
    }

    @Override
    public void onError(Exception e) {
        fragment.adapter.setNewData(null);
        fragment.setListState(0);
    }

    @Override
    public void onFailure() {
        fragment.adapter.setNewData(null);
        fragment.setListState(1);
    }
}
