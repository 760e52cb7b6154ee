package com.briroza.tjkogy.main.callback;

import com.alibaba.fastjson.JSON;
import com.briroza.core.bean.WareBean;
import com.briroza.tjkogy.main.fragment.HomeFragment;

import lib.core.base.net.RequestCallback;

/**
 * Puts the wares of the home tab's picks in the horizontal list; a failed load keeps what is shown.
 */
public class WareListCallback extends RequestCallback {
    private final HomeFragment fragment;

    public WareListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        fragment.wareList = JSON.parseArray(data, WareBean.class);
        if (fragment.horizontalAdapter != null) fragment.horizontalAdapter.setNewData(fragment.wareList);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onFailure() {
    }
}
