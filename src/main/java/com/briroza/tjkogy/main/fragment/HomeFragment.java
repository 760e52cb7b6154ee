/*
 * Builds the home screen as one vertical ParentRecyclerView whose items are six prebuilt views: a
 * looping banner pager, four type entries, four section entries, a block with two list banners and
 * a horizontal ware list, a guess-like list, and a container for a child HomePageFragment.
 * initParams starts the search-hint, section-banner and ware-list requests, initView sizes the top
 * bar and calls initHeader to build those views, and initData wires pull-to-refresh and loads the
 * first guess-like page. Network callbacks write results into public fields such as sectionBanners
 * and guessLikeList, and the click listeners read those fields at click time. Refresh is throttled
 * through lastRefreshTime, and load-more pages the guess-like list.
 */
package com.briroza.tjkogy.main.fragment;

import app.shared.base.tools.helper.AppHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.baiwang.dwwz.neinstaface.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.BannerBean;
import com.briroza.core.bean.GuessLikeBean;
import com.briroza.core.bean.WareBean;
import com.briroza.core.http.HttpCallback;
import com.briroza.core.image.RoundCornerTransformation;
import com.briroza.core.model.TypeItem;
import com.briroza.core.util.CommonUtils;
import com.briroza.core.view.adsorbent.ParentRecyclerView;
import com.briroza.core.view.adsortbent.BaseRecyclerAdapter;
import com.briroza.core.view.recycler.EasyRefreshLayout;
import com.briroza.core.view.slider.CircleIndicator;
import com.briroza.core.view.slider.LoopViewPager;
import com.briroza.core.view.widget.IconImageSpan;
import com.briroza.core.view.widget.LoadModel;
import com.briroza.tjkogy.main.activity.BannerListActivity;
import com.briroza.tjkogy.main.activity.DetailActivity;
import com.briroza.tjkogy.main.activity.H5PageActivity;
import com.briroza.tjkogy.main.activity.JingxuanActivity;
import com.briroza.tjkogy.main.activity.SearchActivity;
import com.briroza.tjkogy.main.activity.TypeActivity;
import com.briroza.tjkogy.main.activity.TypeSectionActivity;
import com.briroza.tjkogy.main.adapter.GuessLikeAdapter;
import com.briroza.tjkogy.main.adapter.HorizontalAdapter;
import com.briroza.tjkogy.main.callback.BannerCallback;
import com.briroza.tjkogy.main.callback.WareListCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, EasyRefreshLayout.RefreshListener {


    /**
     * Height of the spacer above the top bar, taken from CommonUtils.getStatusBarHeight in
     * initParams.
     */
    public int placeHolderHeight;
    /**
     * banner的高度
     */
    public int bannerHeight;
    /**
     * 搜索栏的高度
     */
    public int searchBarHeight;
    public ImageView mainBg;
    public LinearLayout mainHeaderLayout;
    public FrameLayout moveTop;
    public View placeHolder;
    public RelativeLayout mainListLayout;
    public ParentRecyclerView mRecyclerView;
    public EasyRefreshLayout mRefreshLayout;
    /**
     * Height of the top bar, set to baseSize in initParams; searchBarHeight is derived from it.
     */
    public int mainHeaderHeight;

    /**
     * Banners that bannerClickListener indexes by the pager's current item; an empty or null list
     * makes banner clicks do nothing.
     */
    public List<BannerBean> bannerList;
    public TextView sqgl, zqgl;
    public TextView searchBar;
    public RecyclerView horizontalRecycler;

    public LoopViewPager bannerPager;
    public CircleIndicator bannerIndicator;

    public List<View> headerViews;
    public BaseRecyclerAdapter headerAdapter;
    /**
     * Image URLs for the banner pager; BannerPagerAdapter uses its size as the page count, and
     * initBannerPager uses it to decide whether the pager auto-scrolls.
     */
    public List<String> bannerImages;
    /**
     * Four entries indexed by the Integer tags 0 to 3 that setupTypeView gives the type views, so
     * the list order must match that tag order.
     */
    public List<TypeItem> typeItems;

    /**
     * Replaced by loadBanners only when a response parses to a non-empty list;
     * sectionClickListener maps each section view to index 0 to 3 of this list.
     */
    public List<BannerBean> sectionBanners;

    /**
     * Handed to HorizontalAdapter in initHeader and indexed directly by
     * horizontalItemClickListener, so click positions match only while this is the list the
     * adapter shows.
     */
    public List<WareBean> wareList;
    public RecyclerView typeeChildRecycler;
    public GuessLikeAdapter guessLikeAdapter;
    public List<GuessLikeBean> guessLikeList;

    /**
     * pageNum starts at 1 and onLoadMore raises it to at most 4; pageSize 50 is sent with every
     * guess-like request.
     */
    public int pageNum = 1, pageSize = 50;
    /**
     * Time in milliseconds of the last finishRefresh; onRefresh skips reloading when less than
     * 3000 ms have passed since it.
     */
    public long lastRefreshTime;
    public String searchHint;

    /**
     * Stores str in the arguments under the key "keys".
     */
    public static HomeFragment newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("keys", str);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {
        super.initParams();

        // initParams reads moveTop, so the views must already be bound when it runs.
        placeHolderHeight = CommonUtils.getStatusBarHeight(getContext());
        mainHeaderHeight = baseSize;

        // For example a baseSize of 100 gives a 70 pixel tall search bar.
        searchBarHeight = (int) (mainHeaderHeight * 0.7);

        //类型
        typeItems = Arrays.asList(TypeItem.of(6), TypeItem.of(7), TypeItem.of(8), TypeItem.of(-1));
        // These three requests run in parallel; their results arrive later through the callbacks,
        // not in this method.
        loadSearchHint();
        loadBanners();
        AppHelper.requestWareList(14, -1, 0, 0, 1, 500, new WareListCallback(this));

        // The scroll-to-top button is 80% of baseSize square, pinned bottom-right; with baseSize
        // 100 it is 80 by 80 with a right margin of 40 and a bottom margin of 80.
        int mw = (int) (baseSize*0.8);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mw,mw);
        layoutParams.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        layoutParams.setMargins(0,0,mw/2,mw);
        moveTop.setLayoutParams(layoutParams);
        moveTop.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_home;
    }

    @Override
    public void initData() {
        // Pull-to-refresh and load-more both report to this fragment's onRefresh and onLoadMore,
        // which the addRefreshListener call registers.
        mRefreshLayout.setEnablePullToRefresh(true);
        mRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        mRefreshLayout.addRefreshListener(this);


        // Runs with pageNum 1, so its response replaces guessLikeList instead of appending.
        loadGuessLike();
    }

    @Override
    public void initView() {
        // The background image is half the screen width tall; on a 1080 pixel wide screen that is
        // 1080 by 540.
        int boxHeight = screenWidth / 2;
        mainBg.setLayoutParams(new FrameLayout.LayoutParams(screenWidth,boxHeight));
        mainBg.setBackgroundColor(Color.WHITE);
        placeHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                placeHolderHeight));
        mainHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                mainHeaderHeight));
        // The search bar is 60% of the screen width, 648 pixels on a 1080 pixel screen, with a 10
        // pixel bottom margin.
        int sw = (int) (screenWidth * 0.6);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sw, searchBarHeight);
        layoutParams.setMargins(0,0,0,10);
        searchBar.setLayoutParams(layoutParams);
        int color = getResources().getColor(R.color.bgcolor);
        GradientDrawable drawable = new GradientDrawable();
        // A corner radius equal to the full height, being at least half of it, rounds both ends
        // into a pill shape.
        drawable.setCornerRadius(searchBarHeight);
        drawable.setColor(color);
        searchBar.setBackground(drawable);
        searchBar.setOnClickListener(this);
        // This default hint stays until loadSearchHint receives a non-empty response.
        searchHint = "复制宝贝标题搜索";
        updateSearchHint();

        // Both guide icons are screenWidth/15 square, 72 pixels on a 1080 pixel screen, drawn
        // above their text.
        int tw = screenWidth/15;
        Drawable zdrawable = getResources().getDrawable(R.mipmap.ic_zqgl);
        zdrawable.setBounds(0,0,tw,tw);
        zqgl.setCompoundDrawables(null,zdrawable,null,null);
        zqgl.setText("赚钱攻略");
        zqgl.setOnClickListener(this);

        Drawable jdrawable = getResources().getDrawable(R.mipmap.ic_sqgl);
        jdrawable.setBounds(0,0,tw,tw);
        sqgl.setCompoundDrawables(null,jdrawable,null,null);
        sqgl.setText("省钱攻略");
        sqgl.setOnClickListener(this);

        mainListLayout.setBackgroundColor(Color.WHITE);

        initHeader();
    }

    /**
     * Rebuilds the search bar text from searchHint, putting a search icon in front of it; it has
     * to run again whenever searchHint changes, as loadSearchHint does.
     */
    public final void updateSearchHint(){
        String hintText = "[icon]  "+searchHint;
        SpannableString spString = new SpannableString(hintText);
        Drawable drawable = getResources().getDrawable(R.mipmap.search_gray);
        drawable.setBounds(0,0,baseSize/3,baseSize/3);
        IconImageSpan imageSpan = new IconImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers characters 0 to 6, exactly the six-character "[icon]" placeholder, so
        // the two spaces after it stay as a gap before the hint; a different placeholder needs a
        // different end index.
        spString.setSpan(imageSpan,0,6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        searchBar.setText(spString);
    }

    @Override
    public void hideTopButton() {
        moveTop.setVisibility(View.GONE);
    }

    @Override
    public void showTopButton() {
        // Runs the superclass behaviour first, then makes the scroll-to-top button visible.
        super.showTopButton();
        moveTop.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the six item views in on-screen order into headerViews and hands them to a
     * BaseRecyclerAdapter; each block inflates its layout, sizes it from baseSize or screenWidth
     * and wires its clicks.
     */
    public void initHeader(){

        // Shared padding of one fifth of baseSize, used around the picks block and on the sides of
        // the guess-like list.
        int aw = baseSize/5;
        headerViews = new ArrayList<>();
        //第b个类型(banner)
        View headerTb = getLayoutInflater().inflate(R.layout.fragment_layout_home_header_typeb, null);
        headerViews.add(headerTb);
        // The banner is 2.8 times baseSize tall, 280 pixels for a baseSize of 100;
        // BannerPagerAdapter reuses this height for each page.
        bannerHeight = (int) (baseSize*2.8);
        headerTb.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,bannerHeight));
        bannerPager = headerTb.findViewById(R.id.home_header_banner_viewpager);
        RelativeLayout.LayoutParams pagerLayoutParams = new RelativeLayout.LayoutParams(screenWidth,bannerHeight);
        pagerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerPager.setLayoutParams(pagerLayoutParams);

        bannerIndicator = headerTb.findViewById(R.id.home_header_banner_indicator);
        // The pager gets no adapter here; initBannerPager sets one once bannerImages is not null.
        AppHelper.requestBanners(
                new BannerCallback(this));
        //第a个类型(分类)
        View headerTa = getLayoutInflater().inflate(R.layout.fragment_layout_home_header_typea, null);
        headerViews.add(headerTa);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A quarter of baseSize above and below the type row.
        int bmargin = baseSize/4;
        layoutParams.setMargins(0,bmargin,0,bmargin);
        headerTa.setLayoutParams(layoutParams);
        TextView home_header_typea = headerTa.findViewById(R.id.home_header_typea);
        // setupTypeView chooses each view's icon, text and tag from its view id, so these four
        // calls differ only in the id found.
        setupTypeView(home_header_typea);
        TextView home_header_typeb = headerTa.findViewById(R.id.home_header_typeb);
        setupTypeView(home_header_typeb);
        TextView home_header_typec = headerTa.findViewById(R.id.home_header_typec);
        setupTypeView(home_header_typec);
        TextView home_header_typed = headerTa.findViewById(R.id.home_header_typed);
        setupTypeView(home_header_typed);

        //第c个类型(banner section)
        View headerTc = getLayoutInflater().inflate(R.layout.fragment_layout_home_header_typec, null);
        headerViews.add(headerTc);
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mbottom = baseSize/4;
        sectionParams.setMargins(0,0,0,mbottom);
        headerTc.setLayoutParams(sectionParams);
        // setupSectionView chooses icon, text and tag from the view id in the same way as the type
        // row.
        TextView home_header_sectiona = headerTc.findViewById(R.id.home_header_sectiona);
        setupSectionView(home_header_sectiona);
        TextView home_header_sectionb = headerTc.findViewById(R.id.home_header_sectionb);
        setupSectionView(home_header_sectionb);
        TextView home_header_sectionc = headerTc.findViewById(R.id.home_header_sectionc);
        setupSectionView(home_header_sectionc);
        TextView home_header_sectiond = headerTc.findViewById(R.id.home_header_sectiond);
        setupSectionView(home_header_sectiond);

        //第d个类型(精选推荐)
        View headerTd = getLayoutInflater().inflate(R.layout.fragment_layout_home_header_typed, null);
        headerViews.add(headerTd);
        headerTd.setPadding(aw,aw,aw,aw);
        //明星榜单
        ImageView mx_banner = headerTd.findViewById(R.id.home_mx_banner);
        // Both list banners share jingxuanClickListener, which tells them apart by view id.
        mx_banner.setOnClickListener(jingxuanClickListener);
        Context context = getContext();
        RequestManager gliderequest = Glide.with(context);
        RequestOptions mxOptions = CoreApplication.getImageOptions();
        // Both list banners load at screenWidth by screenWidth/3 with a 30 corner radius rounding,
        // 1080 by 360 on a 1080 pixel screen.
        mxOptions.override(screenWidth, screenWidth/3);
        RoundCornerTransformation mxTransformation = new RoundCornerTransformation(context,30.0F);
        mxOptions.transform(mxTransformation);
        gliderequest.asDrawable();
        gliderequest.load(R.mipmap.main_mx_img).apply(mxOptions).into(mx_banner);

        horizontalRecycler = headerTd.findViewById(R.id.home_my_horiz_recycler);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(layoutManager);
        horizontalRecycler.setNestedScrollingEnabled(true);
        // The adapter takes wareList as it stands at this moment.
        horizontalAdapter = new HorizontalAdapter(R.layout.fragment_layout_home_horiz_item,wareList);
        horizontalAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        horizontalAdapter.isFirstOnly(true);
        horizontalAdapter.setOnItemChildClickListener(horizontalItemClickListener);
        // The horizontal list has no empty view behind a header and never loads more.
        horizontalAdapter.setHeaderAndEmpty(false);
        horizontalAdapter.setEnableLoadMore(false);
        horizontalRecycler.setAdapter(horizontalAdapter);
        //精选推荐
        ImageView jx_banner = headerTd.findViewById(R.id.home_jx_banner);
        jx_banner.setOnClickListener(jingxuanClickListener);
        RequestOptions jxOptions = CoreApplication.getImageOptions();
        jxOptions.override(screenWidth, screenWidth/3);
        RoundCornerTransformation jxTransformation = new RoundCornerTransformation(context,30.0F);
        jxOptions.transform(jxTransformation);
        gliderequest.asDrawable();
        gliderequest.load(R.mipmap.main_jx_img).apply(jxOptions).into(jx_banner);

        //第e个类型(猜你喜欢)
        View headerTe = getLayoutInflater().inflate(R.layout.fragment_layout_home_header_typee, null);
        headerViews.add(headerTe);
        headerTe.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView guess_title = headerTe.findViewById(R.id.home_guess_title);
        LinearLayout.LayoutParams guessTitleParams = new LinearLayout.LayoutParams(screenWidth/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        guessTitleParams.gravity = Gravity.CENTER_HORIZONTAL;
        int cmar = baseSize/2;
        guessTitleParams.setMargins(0,cmar,0,cmar);
        guess_title.setLayoutParams(guessTitleParams);
        // Nested scrolling is off so this list sizes to its content and the outer
        // ParentRecyclerView does the scrolling.
        typeeChildRecycler = headerTe.findViewById(R.id.home_typee_child_recycler);
        typeeChildRecycler.setPadding(aw,0,aw,0);
        //设置布局管理器
        LinearLayoutManager guessLayoutManager = new LinearLayoutManager(getContext());
        guessLayoutManager.setSmoothScrollbarEnabled(true);
        guessLayoutManager.setAutoMeasureEnabled(true);
        typeeChildRecycler.setLayoutManager(guessLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divider_style));
        typeeChildRecycler.addItemDecoration(itemDecoration);
        typeeChildRecycler.setHasFixedSize(true);
        typeeChildRecycler.setNestedScrollingEnabled(false);
        guessLikeAdapter = new GuessLikeAdapter(R.layout.layout_recycler_same, guessLikeList);
        guessLikeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        guessLikeAdapter.isFirstOnly(true);
        guessLikeAdapter.setEnableLoadMore(false);
        // Load-more is off here; paging of this list goes through the outer refresh layout's
        // onLoadMore instead.
        guessLikeAdapter.disableLoadMoreIfNotFullPage(typeeChildRecycler);
        guessLikeAdapter.setOnItemChildClickListener(guessLikeItemClickListener);
        // The footer from getFooterView is appended after the guess-like items.
        guessLikeAdapter.setFooterView(getFooterView());
        typeeChildRecycler.setAdapter(guessLikeAdapter);

        //第f个类型(商品列表): a HomePageFragment whose view fills the last item, as tall as the list
        FrameLayout pageContainer = new FrameLayout(getContext());
        pageContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerViews.add(pageContainer);
        // The fragment is added without a container, so its view would not be placed anywhere;
        // this non-recursive lifecycle callback adds the view of any direct child fragment into
        // pageContainer once created.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                pageContainer.addView(v);
            }
        }, false);
        Bundle pageArgs = new Bundle();
        pageArgs.putInt("sltype", 1505);
        HomePageFragment pageFragment = new HomePageFragment();
        pageFragment.setArguments(pageArgs);
        // commit is asynchronous, so the child view reaches pageContainer later, through the
        // callback above, not during this method.
        getChildFragmentManager().beginTransaction().add(pageFragment, "page").commit();

        // The order of headerViews is the on-screen order: banner, types, sections, picks,
        // guess-like, then the ware-list page.
        headerAdapter = new BaseRecyclerAdapter(headerViews);
        // A cache size of 10 exceeds the six items.
        headerAdapter.setCacheSize(10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(headerAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setEnableConflict(true);
        mRecyclerView.setEnableParentChain(false);
        mRecyclerView.setEnableChildChain(true);

        mRecyclerView.addOnScrollListener(scrollListener);

    }

    /**
     * Defaults to type 0 with the "a" icon and text; ids typeb, typec and typed overwrite these
     * with 1, 2 and 3, while typea or any other id keeps the defaults. The icon is 90% of baseSize
     * square, and the type number becomes the tag typeClickListener casts back to int.
     */
    public final void setupTypeView(TextView typeView) {
        int type = 0;
        int imgId = R.mipmap.main_type_a;
        int strId = R.string.home_type_a;
        switch (typeView.getId()) {
            case R.id.home_header_typed:
                type = 3;
                imgId = R.mipmap.main_type_d;
                strId = R.string.home_type_d;
                break;
            case R.id.home_header_typec:
                type = 2;
                imgId = R.mipmap.main_type_c;
                strId = R.string.home_type_c;
                break;
            case R.id.home_header_typeb:
                type = 1;
                imgId = R.mipmap.main_type_b;
                strId = R.string.home_type_b;
                break;
            case R.id.home_header_typea:

                break;
        }
        Drawable drawable = getResources().getDrawable(imgId);
        drawable.setBounds(0,0,(int)(baseSize*0.9),(int)(baseSize*0.9));
        typeView.setCompoundDrawables(null,drawable,null,null);
        typeView.setCompoundDrawablePadding(10);
        typeView.setText(getString(strId));
        typeView.setTag(type);
        typeView.setOnClickListener(typeClickListener);
    }

    /**
     * Mirrors setupTypeView for the section row: ids sectionb to sectiond give 1 to 3, others keep
     * 0 and the "a" resources; sectionClickListener works out its index from the view id, not from
     * this tag.
     */
    public final void setupSectionView(TextView sectionView) {
        int section = 0;
        int imgId = R.mipmap.main_sec_a;
        int strId = R.string.home_sec_a;
        switch (sectionView.getId()) {
            case R.id.home_header_sectiond:
                section = 3;
                imgId = R.mipmap.main_sec_d;
                strId = R.string.home_sec_d;
                break;
            case R.id.home_header_sectionc:
                section = 2;
                imgId = R.mipmap.main_sec_c;
                strId = R.string.home_sec_c;
                break;
            case R.id.home_header_sectionb:
                section = 1;
                imgId = R.mipmap.main_sec_b;
                strId = R.string.home_sec_b;
                break;
            case R.id.home_header_sectiona:

                break;
        }
        Drawable drawable = getResources().getDrawable(imgId);
        drawable.setBounds(0,0,(int)(baseSize*0.9),(int)(baseSize*0.9));
        sectionView.setCompoundDrawables(null,drawable,null,null);
        sectionView.setCompoundDrawablePadding(10);
        sectionView.setText(getString(strId));
        sectionView.setTag(section);
        sectionView.setOnClickListener(sectionClickListener);
    }

    /**
     * Reads the tag as an index into typeItems; an item with a positive type opens TypeActivity
     * with its materiel id, any other opens TypeSectionActivity, and both receive the item's name.
     * Click category 3 with the item's event tag and task 10 are reported before the activity
     * starts.
     */
    public View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            TypeItem typeItem = typeItems.get(index);
            Intent intent;
            if (typeItem.type>0){
                intent = new Intent(getContext(),TypeActivity.class);
                intent.putExtra("materiel_id", typeItem.materielId);
            } else {
                intent = new Intent(getContext(),TypeSectionActivity.class);
            }
            intent.putExtra("materiel_name",getResources().getString(typeItem.nameRes));

            AppHelper.reportClick(3,typeItem.eventTag);
            AppHelper.reportTask(getContext(),10);
            startActivity(intent);
        }
    };

    public View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index is the LoopViewPager's current item rather than the tapped view, since
            // every page shares this listener.
            int index = bannerPager.getCurrentItem();
            List<BannerBean> list = bannerList;
            if (list!=null&&list.size()>0){
                BannerBean bannerBean = list.get(index);
                if (bannerBean!=null){
                    handleBannerClick(bannerBean);
                    AppHelper.reportClick(5,bannerBean.getBname());
                }
            }
        }
    };

    /**
     * Maps the tapped view id to an index into sectionBanners: sectionb, sectionc and sectiond
     * give 1, 2 and 3, and any other id gives 0.
     */
    public View.OnClickListener sectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<BannerBean> list = sectionBanners;
            if (list!=null && list.size()>0){
                int indx = 0;
                switch (v.getId()){
                    case R.id.home_header_sectionb:
                        indx = 1;
                        break;
                    case R.id.home_header_sectionc:
                        indx = 2;
                        break;
                    case R.id.home_header_sectiond:
                        indx = 3;
                        break;
                }
                // The section views read the list as it stands at click time, filled by
                // loadBanners; a view past its end opens nothing.
                BannerBean bannerBean = indx < list.size() ? list.get(indx) : null;
                if (bannerBean!=null){
                    handleBannerClick(bannerBean);
                    AppHelper.reportClick(7,bannerBean.getBname());
                }
            }
        }
    };

    /**
     * Reports the banner type as a task first, for every type, then dispatches on it; types other
     * than 0 to 3 do nothing more.
     */
    public final void handleBannerClick(BannerBean bannerBean) {
        int btype = bannerBean.getBtype();
        AppHelper.reportTask(getContext(),btype);
        switch (btype){
            case 0:
                // Type 0 opens the links value without an emptiness check, unlike type 3.
                CommonUtils.openLink(getContext(), bannerBean.getLinks());
                break;
            case 1:
                // Type 1 carries a ware as JSON in shops; it is parsed into a WareBean and
                // serialized again as the "data" extra DetailActivity receives, and an empty
                // string returns early.
                String json = bannerBean.getShops();
                if (TextUtils.isEmpty(json))
                    return;
                WareBean wareBean = JSON.parseObject(json,WareBean.class);
                if (wareBean!=null){
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("data",JSON.toJSONString(wareBean));
                    startActivity(intent);
                }
                break;
            case 2:
                Intent intent = new Intent(getContext(), BannerListActivity.class);
                // Type 2 needs links to hold a decimal integer section number, since
                // Integer.parseInt throws NumberFormatException on anything else.
                intent.putExtra("section", Integer.parseInt(bannerBean.getLinks()));
                intent.putExtra("title", bannerBean.getBname());
                startActivity(intent);
                break;
            case 3:

                String url = bannerBean.getLinks();
                if (TextUtils.isEmpty(url))
                    return;
                CommonUtils.openLink(getContext(),url);
                break;
        }

    }

    /**
     * Opens JingxuanActivity for the two list banners: home_jx_banner sends sltype 1505,
     * home_mx_banner 1507, each with its title and the same image the banner shows as "bg"; any
     * other id returns without starting anything.
     */
    public View.OnClickListener jingxuanClickListener = v -> {
        Intent intent;
        int bgId;
        switch (v.getId()) {
            case R.id.home_jx_banner:
                intent = new Intent();
                intent.setClass(CoreApplication.appContext, JingxuanActivity.class);
                intent.putExtra("title", "精选推荐");
                intent.putExtra("sltype", 1505);
                bgId = R.mipmap.main_jx_img;
                break;
            case R.id.home_mx_banner:
                intent = new Intent();
                intent.setClass(CoreApplication.appContext, JingxuanActivity.class);
                intent.putExtra("title", "明星榜单");
                intent.putExtra("sltype", 1507);
                bgId = R.mipmap.main_mx_img;
                break;

            default:
                return;
        }
        intent.putExtra("bg", bgId);
        startActivity(intent);
    };


    /**
     * The three page-change callbacks have empty bodies, so paging has no effect in this class.
     */
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }




    public HorizontalAdapter horizontalAdapter;

    /**
     * Opens the ware at the clicked position and reports click category 8 with its sid; an empty
     * or null wareList does nothing.
     */
    public BaseQuickAdapter.OnItemChildClickListener horizontalItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<WareBean> list = wareList;
            if (list!=null&&list.size()>0){
                WareBean wareBean = list.get(position);
                openDetail(wareBean);
                AppHelper.reportClick(8,wareBean.getSid());
            }
        }
    };

    /**
     * Passes the ware as JSON and starts DetailActivity for result with code 2019, also sent as
     * the "reqcode" extra; task 30 is reported even when wareBean is null and nothing starts.
     */
    public final void openDetail(WareBean wareBean) {
        if (wareBean != null){
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(wareBean));
            intent.putExtra("reqcode",2019);
            startActivityForResult(intent,2019);
        }
        AppHelper.reportTask(getContext(),30);
    }


    /**************************************************************
     * 猜你喜欢***************
     * ***********************/
    public final void loadGuessLike() {
        // Page number and size are copied when the request is built, so they are what the server
        // receives even if pageNum changes before the response.
        int pnt = pageNum, psz = pageSize;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(String str) {
                try {
                    List<GuessLikeBean> ldata = JSON.parseArray(str,GuessLikeBean.class);
                    // The response branch checks the field pageNum at response time: page 1
                    // replaces the list, possibly with null, while later pages append only a
                    // non-empty result.
                    if (pageNum==1){
                        guessLikeList = ldata;
                        guessLikeAdapter.setNewData(guessLikeList);
                    } else {
                        if (ldata!=null&&ldata.size()>0){
                            guessLikeList.addAll(ldata);
                            guessLikeAdapter.notifyDataSetChanged();
                        }
                    }
                    // The guess-like block changes height, so the outer adapter is notified too,
                    // and loadMoreComplete ends any running load-more.
                    headerAdapter.notifyDataSetChanged();
                    mRefreshLayout.loadMoreComplete();
                } catch (Exception e){
                    e.printStackTrace();
                    // A parse failure goes through onError, which re-binds the current list and
                    // ends load-more just like a network error.
                    onError(-1,"json is null");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                guessLikeAdapter.setNewData(guessLikeList);
                headerAdapter.notifyDataSetChanged();
                mRefreshLayout.loadMoreComplete();
            }
        };
        //params
        String para = CommonUtils.getRequestPara(CoreApplication.appContext);
        String userToken = CommonUtils.getUserToken();
        // The signed array repeats the values sent as ptype, para, sort, utype and utoken,
        // followed by the current date as yyyy-MM-dd.
        String token = AppHelper.sign(new String[]{"0", para, "random", "0", userToken, CommonUtils.formatDate("yyyy-MM-dd")});
        OkHttpUtils.post().url("https://api.shopping.example/api/v2/helps/like2")
                .addParams("pageNum",""+pnt)
                .addParams("pageSize",""+psz)
                .addParams("ptype","0")
                .addParams("para",para)
                .addParams("sort","random")
                .addParams("token",token)
                .addParams("utoken",userToken)
                .addParams("utype","0")
                .build()
                .execute(callback);
    }

    /**
     * Converts the clicked GuessLikeBean with GuessLikeBean.parse and opens DetailActivity with it
     * as JSON; a null item or parse result opens nothing, and any exception is printed and
     * swallowed.
     */
    public BaseQuickAdapter.OnItemChildClickListener guessLikeItemClickListener = (adapter, view, position) -> {
        try {
            List<GuessLikeBean> list = guessLikeList;
            if (list!=null&&list.size()>0){
                GuessLikeBean likeBean = list.get(position);
                if (likeBean!=null){
                    WareBean wareBean = GuessLikeBean.parse(likeBean);
                    if (wareBean!=null){
                        Intent intent = new Intent(CoreApplication.appContext, DetailActivity.class);
                        intent.putExtra("data", JSON.toJSONString(wareBean));
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    };


    /**************************************************************
     * 搜索框hint***************
     * ***********************/
    public final void loadSearchHint() {
        // A null or empty response keeps the current hint; a non-empty one replaces it, redraws
        // the search bar and is saved under the preference key "searchbar_hint".
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(String str) {
                if (!TextUtils.isEmpty(str)){
                    searchHint = str;
                    updateSearchHint();
                    AppHelper.savePreference(getContext(), "searchbar_hint", searchHint);
                }
            }

            @Override
            public void onFailure(Exception ex) {
                super.onFailure(ex);
            }
        };
        OkHttpUtils.post().url("https://api.shopping.example/api/v1/shops/searchTag").build().execute(callback);
    }


    /**************************************************************
     * banner图片***************
     * ***********************/

    public final void loadBanners() {
        // Replaces sectionBanners with a non-empty parsed list; an empty or null result, or a
        // network failure, ends any running refresh instead and keeps the old list.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(String str) {
                try {
                    List<BannerBean> list = JSON.parseArray(str,BannerBean.class);
                    if (list==null||list.size()<=0){
                        finishRefresh();
                        return;
                    }
                    sectionBanners = list;
                } catch (Exception e){
                    // A parse exception only prints, so neither the list nor the refresh state
                    // changes.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception ex) {
                finishRefresh();
            }
        };
        OkHttpUtils.post().url("https://api.shopping.example/api/v1/activitys/banners2").addParams("rid", CommonUtils.getRid()).build().execute(callback);
    }

    /**
     * As an inner class it reads the fragment's bannerImages, screenWidth and bannerHeight each
     * time it is asked, so the page count follows the current list.
     */
    public class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerImages == null ? 0 : bannerImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new ImageView as wide as the screen and bannerHeight tall.
            View view = new ImageView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth,bannerHeight));
            if (bannerImages!=null){
                String imgUrl = bannerImages.get(position);
                // URLs ending in "gif" take their own loading path. The match is case-sensitive
                // and needs no dot before it. All other URLs go through AppHelper.loadImage.
                if (imgUrl.endsWith("gif")){
                    Context context = getContext();
                    try {
                        RequestOptions options = CoreApplication.getImageOptions();
                        RequestOptions gifOptions = options.override(-1, -1).centerCrop();
                        Glide.with(context)
                                .asGif()
                                .load(imgUrl)
                                .apply(gifOptions).into((ImageView) view);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    view.setPadding(0,0,0,0);
                } else {
                    AppHelper.loadImage(getContext(), imgUrl, (ImageView) view);
                }
            }
            container.addView(view);
            // Every page shares bannerClickListener, which picks the banner from the pager's
            // current item.
            view.setOnClickListener(bannerClickListener);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
            // Removes the page view that instantiateItem added, as that view is also the page key.
            container.removeView((View) view);
        }

    }

    /**
     * Does nothing while bannerImages is null; otherwise sets a new adapter on each call. With two
     * or more images the indicator is bound and auto-scroll starts; with one or zero, looping and
     * auto-scroll are switched off.
     */
    public static void initBannerPager(HomeFragment fragment) {
        if (fragment.bannerImages != null) {
            fragment.bannerPager.setAdapter(fragment.new BannerPagerAdapter());
            //两边预缓存
            fragment.bannerPager.setBoundaryCaching(true);
            if (fragment.bannerImages.size() > 1) {
                fragment.bannerIndicator.setViewPager(fragment.bannerPager);
                fragment.bannerPager.startAutoScroll();
            } else {
                //如果只有一个就不需要轮播了
                fragment.bannerPager.setBoundaryLooping(false);
                fragment.bannerPager.stopAutoScroll();
            }
        }
    }


    /**
     * Called by the HomePageFragment after each of its loads; ends a running refresh.
     */
    public void onPageLoaded() {
        finishRefresh();
    }

    /**
     * Completes the refresh only if one is running, but always stamps lastRefreshTime, so every
     * finish, even a failed banner load, starts the 3-second throttle window.
     */
    public void finishRefresh() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onRefresh() {
        // For example a pull 2000 ms after the last finish just ends the refresh, while one 3500
        // ms later reloads the hint, banners and ware list; lastRefreshTime is stamped again only
        // when finishRefresh runs.
        if (System.currentTimeMillis() - lastRefreshTime >= 3000) {
            loadSearchHint();
            AppHelper.requestBanners(
                    new BannerCallback(this));
            loadBanners();
            AppHelper.requestWareList(14, -1, 0, 0, 1, 500, new WareListCallback(this));
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // Starting from 1, load-more fetches pages 2, 3 and 4; with pageNum at 4 the next call
        // ends the spinner and sets LoadModel.NONE.
        if (pageNum <= 3){
            pageNum++;
            loadGuessLike();
        } else {
            mRefreshLayout.loadMoreComplete();
            mRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the onPageEnd call in onPause for the tracking pair
        // to close.
        MobclickAgent.onPageStart("HomeFragment");
        // Starts again the auto scroll that onPause stopped; the pager turns no single banner.
        if (bannerPager!=null){
            bannerPager.startAutoScroll();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
        if (bannerPager!=null){
            // Auto-scroll stops while the fragment is paused, and onResume starts it again.
            bannerPager.stopAutoScroll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Dispatches the top-bar clicks by view id; the savings guide reports click category 1 and
        // the search bar category 0.
        switch (v.getId()){
            case R.id.home_header_zqgl:
                CommonUtils.startWebPage(getContext(), H5PageActivity.class, "赚钱攻略", CommonUtils.getEarnMoneyGuideUrl(), true);
                break;
            case R.id.home_header_sqgl:
                CommonUtils.startWebPage(getContext(), H5PageActivity.class, "省钱攻略", CommonUtils.getSaveMoneyGuideUrl(), true);
                AppHelper.reportClick(1,"");
                break;
            case R.id.home_search_view:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                AppHelper.reportClick(0, "");
                break;
            case R.id.home_move_top:
                // Hides the button before a smooth scroll back to the first item, the banner.
                hideTopButton();
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
