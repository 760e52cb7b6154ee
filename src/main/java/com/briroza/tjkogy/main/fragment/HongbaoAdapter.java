/*
 * Renders each GiftBean as a fixed-size card. Each card gets a background image loaded from the
 * item's icon, a title and a cost line both derived from rcode, and a gradient exchange button.
 * Card size is computed once from the screen width; text margins and button size scale with the
 * base size. Button taps go to the adapter's child-click listener.
 */
package com.briroza.tjkogy.main.fragment;

import app.shared.base.tools.helper.AppHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baiwang.dwwz.neinstaface.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.user.GiftBean;
import com.briroza.core.view.recycler.RecyclerViewHolder;

import lib.common.text.util.StringConcat;
import com.briroza.core.util.CommonUtils;

import java.util.List;

public class HongbaoAdapter extends BaseQuickAdapter<GiftBean, RecyclerViewHolder> {

    public Context context;
    /**
     * The width is 40% of the screen and the height is 4/3 of the width; a 1080 px screen gives
     * 432 by 576.
     */
    public int itemWidth;
    public int itemHeight;


    public HongbaoAdapter(int layoutResId, @Nullable List<GiftBean> data) {
        super(layoutResId, data);
        context = CoreApplication.appContext;
        itemWidth = (int) (CoreApplication.screenWidth * 0.4);
        itemHeight = itemWidth * 4 / 3;
    }

    @Override
    public void convert(RecyclerViewHolder helper, GiftBean item) {
        // One params object sizes both the card layout and its background image, so the two always
        // match.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        helper.getView(R.id.tixian_hongbao_layout).setLayoutParams(layoutParams);

        ImageView rimg = helper.getView(R.id.tixian_hongbao_bg);
        rimg.setLayoutParams(layoutParams);
        AppHelper.loadImage(context, item.getRicon(), rimg);

        int baseSize = CommonUtils.getBaseSize(context);
        TextView hbName = helper.getView(R.id.tixian_hongbao_type);
        RelativeLayout.LayoutParams disLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A third of baseSize, used both as the title's top margin and as the button's bottom
        // margin, so the text and the button sit the same distance from the card's edges.
        int top = baseSize / 3;
        disLayoutParams.setMargins(0, top, 0, 0);
        hbName.setLayoutParams(disLayoutParams);
        // rcode must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException while the row is being bound.
        int rcode = Integer.parseInt(item.getRcode());
        // Integer division by 100: an rcode of 1000 shows 10, and 150 shows 1.
        hbName.setText((rcode / 100) + "元红包");

        TextView hbInfo = helper.getView(R.id.tixian_hongbao_info);
        // With the parts joined as written, an rcode of 1000 gives an 11-character string with the
        // number at indexes 4 to 7.
        String str = StringConcat.concat("兑换需 ", rcode, " 积分");
        SpannableString sst = new SpannableString( str );
        // The span runs from index 3 to length minus 2; for the 1000 example that is [3, 9),
        // covering the number and the spaces on each side of it. The size is 18 and is given in
        // dip because the flag is true.
        sst.setSpan( new AbsoluteSizeSpan( 18, true), 3, sst.length()-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sst.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 3, sst.length()-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hbInfo.setText(sst);

        TextView mBtn = helper.getView(R.id.tixian_hongbao_btn);
        // The button is 70% of the card width and 0.6 of baseSize tall; with a 432 px card and
        // baseSize 100 that is 302 by 60.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (itemWidth * 0.7), (int) (baseSize * 0.6));
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.setMargins(0, 0, 0, top);
        mBtn.setLayoutParams(buttonParams);
        int startcolor = context.getResources().getColor(R.color.golden);
        int endcolor= context.getResources().getColor(R.color.darkyellow);
        // The fill blends from golden on the left to darkyellow on the right, with corners rounded
        // by half of baseSize.
        GradientDrawable cGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {startcolor, endcolor});
        cGradientDrawable.setCornerRadius(baseSize / 2);
        mBtn.setBackground(cGradientDrawable);
        mBtn.setText("立即兑换");

        // Registers the exchange button so its taps reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tixian_hongbao_btn);
    }
}
