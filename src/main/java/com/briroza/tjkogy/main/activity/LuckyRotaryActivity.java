/*
 * Gives the page a fixed title and address instead of reading them from the intent extras.
 */
package com.briroza.tjkogy.main.activity;

/**
 * The lucky rotary page.
 */
public class LuckyRotaryActivity extends H5PageActivity {
    @Override
    public String pageTitle() {
        return "幸运转盘";
    }

    @Override
    public String pageUrl() {
        return "https://api.shopping.example/h5/rotary.html";
    }
}
