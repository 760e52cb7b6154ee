package com.briroza.tjkogy.main.activity;

/**
 * A page shipped in the app's assets, under its title.
 */
public class LocalHtmlActivity extends H5PageActivity {
}
