/*
 * Builds a personal-center screen with a login header, order shortcuts, a banner and a menu list,
 * all inside one scrollable recycler item. onCreateView inflates an outer layout holding the
 * ParentRecyclerView and a separate content layout that ButterKnife binds, then runs
 * initComponents, initViews and onLazyLoad in that order. Login state lives in isLoggedIn and
 * currentUser: refreshUser reads the stored user, requestUserInfo fetches fresh data and saves it
 * through UserService, and refreshLoginState redraws the header from those two fields. onClick
 * opens screens or sends the user to login, and onActivityResult updates state by result code.
 * unreadCount is pushed to the badge and to the hosting HomeActivity by refreshUnreadBadge.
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
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.user.UserBean;
import com.briroza.core.view.adsorbent.ParentRecyclerView;
import com.briroza.core.view.adsortbent.BaseRecyclerAdapter;
import com.briroza.tjkogy.main.activity.CollectActivity;
import com.briroza.tjkogy.main.activity.ExchangeActivity;
import com.briroza.tjkogy.main.activity.HistoryActivity;
import com.briroza.tjkogy.main.activity.HomeActivity;
import com.briroza.tjkogy.main.activity.InfoActivity;
import com.briroza.tjkogy.main.activity.LocalHtmlActivity;
import com.briroza.tjkogy.main.activity.LoginActivity;
import com.briroza.tjkogy.main.activity.LuckyRotaryActivity;
import com.briroza.tjkogy.main.activity.MessageActivity;
import com.briroza.tjkogy.main.activity.OrderCommitActivity;
import com.briroza.tjkogy.main.activity.OrderListActivity;
import com.briroza.tjkogy.main.activity.SchoolActivity;
import com.briroza.tjkogy.main.activity.SettingActivity;
import com.briroza.tjkogy.main.activity.ShareActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briroza.core.image.RoundCornerTransformation;
import com.briroza.core.http.HttpCallback;
import app.coupon.core.dialog.ConfirmDialog;
import app.coupon.core.service.DataLoader;
import app.coupon.core.service.UserService;
import app.coupon.core.service.SaveUserConsumer;
import app.coupon.core.service.SaveUserErrorConsumer;
import com.briroza.core.util.CommonUtils;
import app.coupon.client.ui.center.DialogConfirmHandler;
import app.coupon.client.ui.center.UnreadCountCallback;
import app.coupon.client.ui.center.UserInfoTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心界面--返利APP
 *
 */
public class CenterFanliFragment extends BaseFragment {

    /**
     * Found by id in onCreateView from the outer layout rather than bound by ButterKnife, because
     * the ButterKnife-bound views live in contentView.
     */
    public ParentRecyclerView recyclerView;

    /**头部*/
    @BindView(R.id.center_header)
    public LinearLayout headerLayout;
    /**已登录*/
    @BindView(R.id.center_header_login_layout)
    public LinearLayout loginLayout;
    /**未登录*/
    @BindView(R.id.center_header_unlogin_layout)
    public LinearLayout unloginLayout;
    @BindView(R.id.center_header_icon)
    public ImageView userIcon;
    @BindView(R.id.center_header_money)
    public TextView userMoney;
    @BindView(R.id.center_header_jifen)
    public TextView userJifen;
    @BindView(R.id.center_header_phone)
    public TextView userPhone;
    @BindView(R.id.center_header_jifen_hint)
    public TextView jifenHint;
    @BindView(R.id.center_unlogin_log)
    public TextView loginNow;
    @BindView(R.id.center_header_excharge)
    public TextView exchargeBtn;


    /**Order**/
    @BindView(R.id.center_top_hmenu)
    public LinearLayout horMenuLayout;
    @BindView(R.id.center_hmenu_add)
    public TextView orderAdd;
    @BindView(R.id.center_hmenu_hand)
    public TextView orderHandle;
    @BindView(R.id.center_hmenu_comp)
    public TextView orderComp;
    @BindView(R.id.center_hmenu_lose)
    public TextView orderLose;

    /**转盘*/
    @BindView(R.id.center_rotary_banner)
    public ImageView rotaryBanner;

    @BindView(R.id.center_vmenu_layout)
    public LinearLayout verMenuLayout;
    @BindView(R.id.center_vmenu_orders)
    public TextView corder;
    @BindView(R.id.center_vmenu_zuji)
    public TextView czuji;
    @BindView(R.id.center_vmenu_coll)
    public TextView ccoll;
    @BindView(R.id.center_vmenu_gonglue)
    public TextView cgong;
    @BindView(R.id.center_vmenu_share)
    public TextView cshare;
    @BindView(R.id.center_vmenu_about)
    public TextView cabout;
    @BindView(R.id.center_vmenu_announce)
    public TextView canno;
    @BindView(R.id.center_vmenu_setting)
    public TextView csetting;
    @BindView(R.id.center_vmenu_msg)
    public TextView cmesg;
    @BindView(R.id.center_msg_unread)
    public TextView unreadBadge;

    /**
     * Status bar height in pixels, read in initComponents and used to push the header below the
     * status bar.
     */
    public int statusBarHeight;

    /**
     * Standard margin and padding unit, set to a third of baseSize in initViews; it stays 0 until
     * initViews runs.
     */
    public int gap;
    /**
     * Inflated content layout that ButterKnife binds; it becomes the single item of the recycler
     * adapter.
     */
    public View contentView;
    /**
     * Only stored by setUnreadCount; it reaches the screen when refreshUnreadBadge runs. A value
     * of zero or below hides the badge.
     */
    public int unreadCount = 0;

    /**
     * Loads the unread count in onLazyLoad and is cancelled in onDestroy.
     */
    public DataLoader dataLoader;
    /**
     * Reads the stored user in refreshUser and saves the fetched user in requestUserInfo; its
     * pending work is disposed in onDestroy.
     */
    public UserService userService;
    /**
     * Null when nothing is stored, or when the stored user lacks a phone, pid or utoken.
     */
    @Nullable
    public UserBean currentUser;

    /**
     * Gates most click branches and picks which header layout and icon are shown.
     */
    public boolean isLoggedIn = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_center_content;
    }

    @Override
    public void initComponents() {
        // baseSize, read from CommonUtils here, drives almost every size in initViews, so this
        // method must run before initViews.
        super.initComponents();

        /**
         * 初始化
         */
        baseSize = CommonUtils.getBaseSize(getContext());
        statusBarHeight = CommonUtils.getStatusBarHeight(getContext());

        dataLoader = new DataLoader();

        // userService must exist before refreshUser, which calls userService.getUser().
        userService = new UserService();

        // Runs after ButterKnife binding, so refreshLoginState can already update the header
        // views, although their sizes are applied later by initViews.
        refreshUser();
    }

    @Override
    public void initViews() {
        // For example, a baseSize of 120 gives a gap of 40, and every margin below scales from
        // that.
        gap = baseSize /3;

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, baseSize + 10);
        // The top margin is 1.3 times the status bar height, truncated to int; a 24px bar gives
        // 31.2, which becomes 31.
        headerParams.setMargins(gap, (int)(statusBarHeight * 1.3), gap, gap);
        headerLayout.setLayoutParams(headerParams);

        /**
         * 头像
         */
        LinearLayout.LayoutParams uIconParams = new LinearLayout.LayoutParams(baseSize, baseSize);
        uIconParams.gravity = Gravity.CENTER_VERTICAL;
        uIconParams.setMargins(0, 0, gap / 3, 0);
        userIcon.setLayoutParams(uIconParams);
        GradientDrawable uIconBg = new GradientDrawable();
        // A corner radius of baseSize on a baseSize square turns the icon background into a circle
        // with a 3px white ring.
        uIconBg.setCornerRadius(baseSize);
        uIconBg.setStroke(3, Color.WHITE);
        uIconBg.setColor(getResources().getColor(R.color.bgcolor));
        userIcon.setBackground(uIconBg);
        // Shows the logged-out icon first; refreshLoginState later swaps it to match isLoggedIn.
        AppHelper.loadImage(getContext(), R.mipmap.ic_logout_icon, baseSize, userIcon);

        loginNow.setText("登录/注册");
        loginNow.setPadding(30, 10, 30, 10);
        GradientDrawable loginNowBg = new GradientDrawable();
        loginNowBg.setColor(Color.WHITE);
        loginNowBg.setCornerRadius(baseSize / 2);
        loginNow.setBackground(loginNowBg);

        LinearLayout.LayoutParams horLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horLayoutParams.setMargins(gap, 0, gap, 0);
        horMenuLayout.setLayoutParams(horLayoutParams);

        /**
         * 底色
         */
        GradientDrawable vHorBg = new GradientDrawable();
        vHorBg.setColor(Color.WHITE);
        vHorBg.setCornerRadius(15);
        horMenuLayout.setBackground(vHorBg);

        /**
         * 订单图标大小
         */
        int orderIconSize = (int)(baseSize * 0.80d);
        setTopIcon(orderAdd, R.mipmap.ic_ord_a, orderIconSize);
        setTopIcon(orderHandle, R.mipmap.ic_ord_b, orderIconSize);
        setTopIcon(orderComp, R.mipmap.ic_ord_c, orderIconSize);
        setTopIcon(orderLose, R.mipmap.ic_ord_d, orderIconSize);

        LinearLayout.LayoutParams rotaryLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rotaryLayoutParams.setMargins(gap, gap / 2, gap, 0);
        rotaryBanner.setLayoutParams(rotaryLayoutParams);

        // The banner load is wrapped so that a Glide failure, for example with no context, only
        // prints a stack trace.
        try{
            // screenWidth comes from the base class; the image is sized to the full width by a
            // third of it, for example 1080 by 360, then center-cropped with 15px rounded corners.
            RequestOptions rotaryOption = new RequestOptions()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).override(screenWidth, screenWidth / 3)
                    .centerCrop().transform(new RoundCornerTransformation(getContext(), 15.0F));
            Glide.with(getContext())
                    .asDrawable()
                    .load(R.mipmap.rotary_bimg)
                    .apply(rotaryOption)
                    .into(rotaryBanner);
        }catch (Exception e){
            e.printStackTrace();
        }


        // Menu row icons are 0.4 of baseSize, for example 48px when baseSize is 120.
        int iconSize = (int)(baseSize * 0.4d);
        LinearLayout.LayoutParams verLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verLayoutParams.setMargins(gap, gap / 2, gap, gap / 2);
        verMenuLayout.setLayoutParams(verLayoutParams);

        /**
         * 底色
         */
        GradientDrawable vLayoutBg = new GradientDrawable();
        vLayoutBg.setColor(Color.WHITE);
        vLayoutBg.setCornerRadius(15);
        verMenuLayout.setBackground(vLayoutBg);

        /**
         * 右箭头
         */
        int arrowSize = baseSize / 2;
        Drawable arrow = getResources().getDrawable(R.mipmap.ic_arrow_right);
        // setCompoundDrawables draws with the bounds already on the drawable, so they must be set
        // here; this single arrow instance is shared by all nine rows.
        arrow.setBounds(0, 0, arrowSize, arrowSize);

        // Indices 0 to 7 select the eight rows in styleMenuItem's switch. The message row is
        // styled separately below because it sits in a RelativeLayout beside the badge.
        styleMenuItem(0, iconSize, arrow);
        styleMenuItem(1, iconSize, arrow);
        styleMenuItem(2, iconSize, arrow);
        styleMenuItem(3, iconSize, arrow);
        styleMenuItem(4, iconSize, arrow);
        styleMenuItem(5, iconSize, arrow);
        styleMenuItem(6, iconSize, arrow);
        styleMenuItem(7, iconSize, arrow);

        Drawable cmesgIcon = getResources().getDrawable(R.mipmap.center_cmesg);
        cmesgIcon.setBounds(0, 0, iconSize, iconSize);
        cmesg.setCompoundDrawables(cmesgIcon, null, arrow, null);
        cmesg.setCompoundDrawablePadding(20);
        // The message row is slightly taller than the others, at 0.9 versus 0.8 of baseSize.
        RelativeLayout.LayoutParams msgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(baseSize * 0.90d));
        cmesg.setLayoutParams(msgLayoutParams);
        cmesg.setPadding(gap, 0, gap, 0);

        /**
         * 角标
         */
        int badgeSize = baseSize / 3;
        int margin = gap * 3;
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        badgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        badgeParams.setMargins(0, 0, margin, 0);
        unreadBadge.setLayoutParams(badgeParams);
        unreadBadge.setPadding(5, 0, 5, 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setCornerRadius(baseSize);
        badgeBg.setColor(getResources().getColor(R.color.themecolor));
        unreadBadge.setBackground(badgeBg);

        // unreadCount is normally still 0 here, so this hides the badge and reports 0 to
        // HomeActivity.
        refreshUnreadBadge();


        /**
         * 加载
         */
        List<View> views = new ArrayList<>();
        views.add(contentView);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(views);
        adapter.setCacheSize(10);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setEnableConflict(true);
        recyclerView.setEnableParentChain(false);
        recyclerView.setEnableChildChain(true);
    }

    @Override
    public void onLazyLoad() {
        // The callback is given this fragment; setUnreadCount and the static updateBadge are the
        // public hooks for updating the badge from outside.
        this.dataLoader.load(new UnreadCountCallback(this));
    }

    @Override
    public void onReload() {}

    /**
     * 请求用户信息
     * @param pid
     * @param utoken
     * @param city
     */
    public final void requestUserInfo(String pid, String utoken, String city) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // An empty or unparsable response returns without touching the login state.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JSONObject object = JSON.parseObject(response);
                if (object == null) {
                    return;
                }
                // Any parsed object counts as logged in; the fields below are copied as present.
                CenterFanliFragment.this.isLoggedIn = true;
                String phone = object.getString("phone");
                String userPid = object.getString("pid");
                String userToken = object.getString("utoken");
                String wechat = object.getString("wechat");
                String zwechat = object.getString("zwechat");
                // fastjson's getLongValue yields 0 when the key is missing.
                long points = object.getLongValue("points");
                UserBean bean = new UserBean();
                bean.setPid(userPid);
                bean.setUtoken(userToken);
                bean.setPhone(phone);
                bean.setWechat(wechat);
                bean.setZwechat(zwechat);
                bean.setPoints(points);
                CenterFanliFragment.this.currentUser = bean;
                // The header is redrawn before the save starts, so the screen updates even if
                // saving fails.
                CenterFanliFragment.this.refreshLoginState();
                UserService service = CenterFanliFragment.this.userService;
                if (service != null) {
                    // The save runs through the service's executor. The returned disposable is
                    // kept so that userService.dispose() in onDestroy can stop it.
                    service.disposable = service.executor.subscribe(emitter -> UserService.saveUser(bean, emitter),
                            new SaveUserConsumer(null), new SaveUserErrorConsumer(null));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                CenterFanliFragment fragment = CenterFanliFragment.this;
                fragment.isLoggedIn = false;
                fragment.refreshLoginState();
                CommonUtils.showToast("登录已失效,请重新登录");
            }
        };
        String cid = CommonUtils.getChannelId();
        String vscode = "1006";
        String imei = CommonUtils.getImei(CoreApplication.instance);
        String imsi = CommonUtils.getImsi(CoreApplication.instance);
        // The signature covers these seven values in this order, ending with today's date as
        // yyyy-MM-dd, so it changes each day and any reordering changes it.
        String token = AppHelper.sign(new String[]{vscode, cid, imei, imsi, pid, utoken, CommonUtils.formatDate("yyyy-MM-dd")});
        // Posts the values as form parameters; the callback above handles the response.
        OkHttpUtils.post().url("https://api.service.example/svc/api/v2/app/user/info").addParams("cid", cid)
                .addParams("imei", imei).addParams("imsi", imsi).addParams("city", city).addParams("pid", pid)
                .addParams("token", token).addParams("utoken", utoken).addParams("vscode", vscode).build().execute(callback);
    }


    /**
     * 设置顶部图标
     * @param view
     * @param drawable
     */
    public final void setTopIcon(TextView view, int drawable, int size){
        Drawable iconDw = getResources().getDrawable(drawable);
        // The icon is drawn above the text at size by size pixels, with 10px between icon and
        // text.
        iconDw.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, iconDw, null, null);
        view.setCompoundDrawablePadding(10);
    }

    /**
     * 打开订单列表
     * @param type
     */
    public final void openOrderList(int type){
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        // The type comes from onClick: 0 from the orders row, and 1, 2 and 3 from the handle,
        // complete and lose shortcuts.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.center_header_icon, R.id.center_unlogin_log, R.id.center_jifen_layout,
            R.id.center_rotary_banner, R.id.center_hmenu_add, R.id.center_hmenu_comp,
            R.id.center_hmenu_hand, R.id.center_hmenu_lose, R.id.center_vmenu_about,
            R.id.center_vmenu_announce, R.id.center_vmenu_coll, R.id.center_vmenu_gonglue,
            R.id.center_vmenu_msg, R.id.center_vmenu_orders, R.id.center_vmenu_setting,
            R.id.center_vmenu_share, R.id.center_vmenu_zuji})
    public void onClick(View view) {
        Intent intent;
        // -1 means the click is not tracked; only branches that set a value of 0 or more call
        // trackClick.
        int statistic = -1;
        switch (view.getId()) {
            case R.id.center_header_icon:
            case R.id.center_unlogin_log:
                // Login opens only when logged out, yet the click is tracked as 0 either way.
                // refreshLoginState also disables the icon while logged in.
                if (!this.isLoggedIn) {
                    openLoginActivity();
                }
                statistic = 0;
                break;
            // Login-gated branches open their target when logged in and the login screen
            // otherwise, without tracking.
            case R.id.center_jifen_layout:
                if (this.isLoggedIn) {
                    intent = new Intent(getActivity(), ExchangeActivity.class);
                    startActivity(intent);
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.center_vmenu_orders:
                if (this.isLoggedIn) {
                    openOrderList(0);
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.center_vmenu_zuji:
                statistic = 1;
                intent = new Intent(getActivity(), HistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.center_vmenu_coll:
                intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
                statistic = 2;
                break;
            case R.id.center_vmenu_gonglue:
                statistic = 5;
                intent = new Intent(getContext(), SchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.center_vmenu_share:
                statistic = 4;
                intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.center_vmenu_about:
                statistic = 6;
                intent = new Intent(getActivity(), InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.center_vmenu_announce:
                statistic = 7;
                intent = new Intent(getActivity(), LocalHtmlActivity.class);
                intent.putExtra("title", "用户协议");
                // Opens the bundled announce.html asset in LocalHtmlActivity under the given
                // title.
                intent.putExtra("link", "file:////android_asset/" + "announce.html");
                startActivity(intent);
                break;
            case R.id.center_vmenu_msg:
                // Message and setting screens use request codes, but onActivityResult branches on
                // result codes.
                startActivityForResult(new Intent(getActivity(), MessageActivity.class), 3000);
                statistic = 3;
                break;
            // The banner and setting clicks are not tracked.
            case R.id.center_rotary_banner:
                startActivity(new Intent(getActivity(), LuckyRotaryActivity.class));
                break;
            case R.id.center_vmenu_setting:
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), SETTING_REQ);
                break;
            case R.id.center_hmenu_add:
                if (this.isLoggedIn) {
                    startActivity(new Intent(getActivity(), OrderCommitActivity.class));
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.center_hmenu_hand:
                if (this.isLoggedIn) {
                    openOrderList(1);
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.center_hmenu_comp:
                if (this.isLoggedIn) {
                    openOrderList(2);
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.center_hmenu_lose:
                if (this.isLoggedIn) {
                    openOrderList(3);
                } else {
                    openLoginActivity();
                }
                break;
            default:
                break;
        }
        // Only clicks given a statistic index are reported.
        if(statistic >= 0){
            AppHelper.trackClick(statistic);
        }
    }

    /**
     * 样式
     * @param item
     * @param iconSize
     * @param arrow
     */
    public final void styleMenuItem(int item, int iconSize, Drawable arrow){
        // Maps the index 0 to 7 to a row view and its icon, in the same order as the calls in
        // initViews.
        TextView tv = null;int icons = 0;
        switch (item){
            case 0:
                tv = corder;
                icons = R.mipmap.center_corder;
                break;
            case 1:
                tv = czuji;
                icons = R.mipmap.center_czuji;
                break;
            case 2:
                tv = ccoll;
                icons = R.mipmap.center_ccoll;
                break;
            case 3:
                tv = cgong;
                icons = R.mipmap.center_cglue;
                break;
            case 4:
                tv = cshare;
                icons = R.mipmap.center_cshare;
                break;
            case 5:
                tv = cabout;
                icons = R.mipmap.center_cabout;
                break;
            case 6:
                tv = canno;
                icons = R.mipmap.center_canno;
                break;
            case 7:
                tv = csetting;
                icons = R.mipmap.center_csetting;
                break;
        }
        // Every row gets the same height and padding, with its icon on the left and the shared
        // arrow on the right, 20px from the text.
        int rowHeight = (int)(baseSize * 0.8d);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        tv.setLayoutParams(itemParams);
        tv.setPadding(gap, 0, gap, 0);
        Drawable menuIcon = getResources().getDrawable(icons);
        menuIcon.setBounds(0, 0, iconSize, iconSize);
        tv.setCompoundDrawables(menuIcon, null, arrow, null);
        tv.setCompoundDrawablePadding(20);
    }


    /**
     * Request code for login; the result reaches onActivityResult, which reads result codes and
     * the extras.
     */
    private static final int LOGIN_REQ = 3001;
    private static final int SETTING_REQ = 3003;

    public final void openLoginActivity(){
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, LOGIN_REQ);
    }

    /**
     * Only stores the value; call refreshUnreadBadge to show it.
     */
    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    /**
     * 读取本地用户并刷新登录状态
     */
    public final void refreshUser()
    {
        // Reads the stored user from UserService on the calling thread.
        this.currentUser = this.userService.getUser();
        if (this.currentUser == null) {
            this.isLoggedIn = false;
        } else {
            // A stored user needs all three of phone, pid and utoken; if any is empty it is
            // dropped and the view shows logged out.
            if ((TextUtils.isEmpty(this.currentUser.getPhone())) || (TextUtils.isEmpty(this.currentUser.getPid()))
                    || (TextUtils.isEmpty(this.currentUser.getUtoken())))
            {
                this.isLoggedIn = false;
                this.currentUser = null;
            }
            else
            {
                this.isLoggedIn = true;
                // Redraws right away from stored data, then starts UserInfoTask with the stored
                // credentials to refresh from the server. The early return avoids a second redraw.
                refreshLoginState();

                final String pid = this.currentUser.getPid();
                final String utoken = this.currentUser.getUtoken();

                AppHelper.execute(new UserInfoTask(this, pid, utoken));
                return;
            }
        }
        refreshLoginState();
    }

    /**
     * 刷新登陆后的界面
     */
    public final void refreshLoginState()
    {
        // getContext() is null when the fragment is detached, so the icon load is skipped then.
        Context ctx = this.getContext();
        if (ctx != null) {
            AppHelper.loadImage(ctx,
                    this.isLoggedIn ? R.mipmap.ic_login_icon : R.mipmap.ic_logout_icon,
                    this.baseSize, this.userIcon);
        }
        // Each view is null-checked, so this redraw can run whatever the binding state.
        if (this.loginLayout != null) {
            this.loginLayout.setVisibility(this.isLoggedIn ? View.VISIBLE : View.GONE);
        }
        if (this.unloginLayout != null) {
            this.unloginLayout.setVisibility(this.isLoggedIn ? View.GONE : View.VISIBLE);
        }
        if (this.userIcon != null) {
            // Disabled while logged in, so tapping the avatar does nothing then.
            this.userIcon.setEnabled(!this.isLoggedIn);
        }
        long jifens = this.currentUser != null ? this.currentUser.getPoints() : 0L;
        // Points show only when logged in, even if a currentUser object is still held.
        jifens = this.isLoggedIn ? jifens : 0L;
        if (this.userJifen != null) {
            this.userJifen.setText(jifens + "");
        }
        String phone = this.currentUser != null ? this.currentUser.getPhone() : "";
        if (this.userPhone != null) {
            this.userPhone.setText(phone);
        }
        // The balance is derived from points through formatMoney and is shown as "0.0元 " whenever
        // logged out or no user is held.
        String money = this.isLoggedIn && this.currentUser != null ? CommonUtils.formatMoney(this.currentUser.getPoints()) + "元 " : "0.0元 ";

        /**
         * 设置两个字符串单位显示比左边的字符串要小的字体
         */
        SpannableString str = new SpannableString(money);
        AbsoluteSizeSpan sp = new AbsoluteSizeSpan(10, true);
        // The money text always ends in "元 ", so the last two characters are the unit and its
        // space. These are drawn at 10dp. For "12.5元 " (length 6), the span covers indices 4 to 6.
        str.setSpan(sp, money.length() - 2, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (this.userMoney != null) {
            this.userMoney.setText(str);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 456 with "checked" set ends handling with no change.
        if (resultCode == 456 && data.getBooleanExtra("checked", false)){
            return;
        }
        // Result codes 789 and 890 carry a login result: the "state" flag, the user as a JSON
        // "bean" extra, and the originating "requestCode".
        if (resultCode == 789 || resultCode == 890){
            int req = data.getIntExtra("requestCode", 0);

            // isLoggedIn is taken from the extra before the checks below, so a later early return
            // leaves the flag set but the header not redrawn.
            this.isLoggedIn = data.getBooleanExtra("state", false);
            if (!this.isLoggedIn) {
                return;
            }

            String userStr = data.getStringExtra("bean");
            if (TextUtils.isEmpty(userStr)) {
                return;
            }
            // fastjson maps the JSON into a UserBean; the header is redrawn only with a
            // successfully parsed user.
            UserBean u = JSON.parseObject(userStr, UserBean.class);
            if (u == null) {
                return;
            }
            this.currentUser = u;
            refreshLoginState();
            // When the result carries requestCode 3002, a confirm dialog is shown whose confirm
            // action is handled by DialogConfirmHandler.
            if (req == 3002) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setOnConfirmListener(new DialogConfirmHandler(this));
                confirmDialog.show();
            }
        }else if (resultCode == 900 || resultCode == 999){
            if (data == null){
                return;
            }
            boolean state = data.getBooleanExtra("state", false) || data.getBooleanExtra("logout", false);
            if (state) {
                refreshUser();
            } else if (data.getBooleanExtra("login", false)) {
                openLoginActivity();
            }
        }
    }

    /**
     * 供外部回调刷新角标和请求用户信息
     */
    public static void updateBadge(CenterFanliFragment fragment) {
        fragment.refreshUnreadBadge();
    }

    public static void requestUserInfo(CenterFanliFragment fragment, String pid, String utoken, String city) {
        fragment.requestUserInfo(pid, utoken, city);
    }

    public final void refreshUnreadBadge()
    {
        if (this.unreadBadge != null) {
            // The badge text caps at "99+": a count of 42 shows "42", and 150 shows "99+".
            if (this.unreadCount <= 0) {
                this.unreadBadge.setVisibility(View.GONE);
            } else {
                this.unreadBadge.setVisibility(View.VISIBLE);
                this.unreadBadge.setText(this.unreadCount >= 100 ? "99+" : unreadCount + "");
            }
            // A single-digit count gets a square badge of baseSize/3. All other counts, including
            // zero, get baseSize/2 by baseSize/3: 40x40 versus 60x40 when baseSize is 120.
            if ((this.unreadCount > 0) && (this.unreadCount < 10))
            {
                ViewGroup.LayoutParams lps=  unreadBadge.getLayoutParams();
                lps.width = (this.baseSize / 3);
                lps.height = (this.baseSize / 3);
                this.unreadBadge.setLayoutParams(lps);
            }
            else
            {
                ViewGroup.LayoutParams lps=  unreadBadge.getLayoutParams();
                lps.width = (this.baseSize / 2);
                lps.height = (this.baseSize / 3);
                this.unreadBadge.setLayoutParams(lps);
            }
        }
        try
        {
            // The cast sits inside the try, so a different or missing host activity only prints a
            // stack trace.
            HomeActivity home = (HomeActivity)getActivity();
            home.setUnreadCount(this.unreadCount);
            home.refreshUnreadBadge();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // The outer layout holds only the recycler; the content is inflated separately with no
        // parent so that the adapter can attach it.
        View view = inflater.inflate(R.layout.fragment_layout_center, group, false);
        recyclerView = view.findViewById(R.id.center_recycler);
        contentView = inflater.inflate(getLayoutId(), null);
        // The binder is kept in unbinder.
        unbinder = ButterKnife.bind(this, contentView);
        // Components come first, because initViews needs baseSize and gap. The lazy load is then
        // triggered directly rather than waiting for a visibility change.
        initComponents();
        initViews();
        onLazyLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending unread-count load and any user save still running.
        if (dataLoader != null) {
            dataLoader.cancel();
        }
        if (userService != null) {
            userService.dispose();
        }
    }

}
