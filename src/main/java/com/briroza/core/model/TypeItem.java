package com.briroza.core.model;

import com.baiwang.dwwz.neinstaface.R;

/**
 * A ware type on the home tab: a positive type lists the wares of that materiel id, -1 all of them.
 */
public class TypeItem {
    public int type;
    public int materielId;
    public int nameRes;
    public String eventTag;

    public static TypeItem of(int type) {
        TypeItem item = new TypeItem();
        item.type = type;
        item.materielId = type;
        item.eventTag = "type" + type;
        item.nameRes = type == 6 ? R.string.home_type_a : type == 7 ? R.string.home_type_b
                : type == 8 ? R.string.home_type_c : R.string.home_type_d;
        return item;
    }
}
