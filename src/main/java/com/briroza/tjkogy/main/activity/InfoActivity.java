/*
 * Shows a title and a line made of the app name followed by its version name, read from the
 * package manager.
 */
package com.briroza.tjkogy.main.activity;

import com.baiwang.dwwz.neinstaface.R;

/**
 * The app's name and version.
 */
public class InfoActivity extends FormActivity {
    @Override
    public void setupForm() {
        show(mTitle, "关于我们");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        show(mText, getString(R.string.app_name) + " " + version);
    }
}
