package com.briroza.tjkogy.main.activity;

/**
 * The guide to saving and earning with the app.
 */
public class SchoolActivity extends H5PageActivity {
    @Override
    public String pageTitle() {
        return "新手攻略";
    }

    @Override
    public String pageUrl() {
        return "https://api.shopping.example/h5/school.html";
    }
}
