/*
 * Renders each ExchargeBean as one row of a striped list. Even and odd row positions get different
 * backgrounds, and every row is one base size tall. The status code is turned into a fixed label,
 * and the qcode text is shown next to a rounded gray copy button. Taps on that button are not
 * handled here; they reach whatever child-click listener the owner sets on the adapter.
 */
package com.briroza.tjkogy.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baiwang.dwwz.neinstaface.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.user.ExchargeBean;
import com.briroza.core.view.recycler.RecyclerViewHolder;

import com.briroza.core.util.CommonUtils;

import java.util.List;

public class HbtxAdapter extends BaseQuickAdapter<ExchargeBean, RecyclerViewHolder> {

    /**
     * Set once in the constructor from the application context and used only to resolve color
     * resources in convert.
     */
    public Context context;

    public HbtxAdapter(int layoutResId, @Nullable List<ExchargeBean> data) {
        super(layoutResId, data);
        context = CoreApplication.appContext;
    }

    @Override
    public void convert(RecyclerViewHolder helper, ExchargeBean item) {
        // baseSize sets the row height and scales the copy button, so one value keeps all rows in
        // proportion.
        int baseSize = CommonUtils.getBaseSize(CoreApplication.appContext);
        int bgColor;
        // The parity of the position picks the stripe: positions 0, 2, 4 get bgcolor and 1, 3, 5
        // get white.
        int pos = helper.getLayoutPosition();
        if (pos % 2 == 0) {
            bgColor = R.color.bgcolor;
        } else {
            bgColor = R.color.white;
        }
        helper.getView(R.id.tixian_his_item_layout).setBackgroundColor(context.getResources().getColor(bgColor));
        helper.getView(R.id.tixian_his_item_layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, baseSize));

        helper.setText(R.id.tixian_his_item_time, item.getCtime());
        helper.setText(R.id.tixian_his_item_money, item.getDmoney());

        // Only -1, 0 and 1 have labels; any other code leaves dstatus as the empty string, so the
        // state view shows nothing.
        int status = item.getDstatus();
        String dstatus = "";
        switch (status) {
            case -1:
                dstatus = "未通过";
                break;
            case 0:
                dstatus = "审核中";
                break;
            case 1:
                dstatus = "已打款";
                break;
        }
        helper.setText(R.id.tixian_his_item_state, dstatus);

        helper.setText(R.id.tixian_his_item_qcode, item.getQcode());
        TextView  copy = helper.getView(R.id.tixian_his_item_qcode_copy);
        copy.setText("复制");
        // The button is baseSize wide and 40% of it tall; with baseSize 100 that is 100 by 40,
        // plus 10 px margins on the left and right.
        LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(baseSize, (int) (baseSize * 0.4));
        copyParams.setMargins(10, 0, 10, 0);
        copy.setLayoutParams(copyParams);
        GradientDrawable cGradientDrawable = new GradientDrawable();
        // Integer division halves baseSize for the radius. With baseSize 100 the radius is 50,
        // which is more than the 40 px button height.
        cGradientDrawable.setCornerRadius(baseSize / 2);
        cGradientDrawable.setColor(Color.LTGRAY);
        copy.setBackground(cGradientDrawable);
        // Without this registration, clicks on the copy view would not reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tixian_his_item_qcode_copy);
    }

}
