package com.briroza.tjkogy.main.activity;

import android.content.Intent;

import com.baiwang.dwwz.neinstaface.R;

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
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + APP_LINK);
        startActivity(Intent.createChooser(send, "分享到"));
    }
}
