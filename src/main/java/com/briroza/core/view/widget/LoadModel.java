package com.briroza.core.view.widget;

/**
 * Whether a refresh layout loads more when pulled up at the end of its list.
 */
public enum LoadModel {
    COMMON_MODEL, NONE
}
