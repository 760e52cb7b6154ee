/*
 * Handles the answer to the home tab's banner request. A parsed list with at least one entry is
 * stored on the fragment together with one image string per banner, in the same order, and then
 * passed on to HomeFragment.initBannerPager. A null or empty list keeps the banners already shown.
 * Success, error and failure all end with finishRefresh.
 */
package com.briroza.tjkogy.main.callback;

import com.alibaba.fastjson.JSON;
import com.briroza.core.bean.BannerBean;
import com.briroza.tjkogy.main.fragment.HomeFragment;

import lib.core.base.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the home tab's pager banners and their images in place, then ends a running refresh.
 */
public class BannerCallback extends RequestCallback {
    private final HomeFragment fragment;

    public BannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        List<BannerBean> list = JSON.parseArray(data, BannerBean.class);
        if (list != null && !list.isEmpty()) {
            List<String> images = new ArrayList<>();
            // A null banner still adds an empty string, so images stays index-aligned with
            // bannerList.
            for (BannerBean banner : list) images.add(banner == null ? "" : banner.bimg);
            fragment.bannerList = list;
            fragment.bannerImages = images;
            HomeFragment.initBannerPager(fragment);
        }
        fragment.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        fragment.finishRefresh();
    }

    @Override
    public void onFailure() {
        fragment.finishRefresh();
    }
}
