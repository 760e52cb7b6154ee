/*
 * Shows the app link as the text. On submit it shares the app name and the link, joined by one
 * space, through CommonUtils.shareText.
 */
package com.briroza.tjkogy.main.activity;

import com.baiwang.dwwz.neinstaface.R;
import com.briroza.core.util.CommonUtils;

/**
 * Shares the app's link.
 */
public class ShareActivity extends FormActivity {
    public static final String APP_LINK = "https://api.shopping.example/h5/download.html";

    @Override
    public void setupForm() {
        show(mTitle, "分享好友");
        show(mText, APP_LINK);
        show(mSubmit, "分享");
    }

    @Override
    public void onSubmit() {
        CommonUtils.shareText(this, getString(R.string.app_name) + " " + APP_LINK);
    }
}
