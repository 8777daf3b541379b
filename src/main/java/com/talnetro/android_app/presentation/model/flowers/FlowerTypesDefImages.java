/*
 * Static lookup from numeric flower type ids to bundled drawable resources; the abstract class
 * holds only this one static method.
 */
package com.talnetro.android_app.presentation.model.flowers;

import com.talnetro.android_app.R;

/**
 * Default images for flower types.
 */

public abstract class FlowerTypesDefImages {
    /**
     * Ids 1 to 6, 8, 14 to 20 and 29 map to their own type_ drawable, -1 and -2 map to
     * type_unknown and type_inonizing, and any other id, such as 7 or 0, falls through to
     * no_picture_list.
     */
    public static int drawableForType(int typeId) {
        if (typeId == 1) {
            return R.drawable.type_1;
        }
        if (typeId == 2) {
            return R.drawable.type_2;
        }
        if (typeId == 3) {
            return R.drawable.type_3;
        }
        if (typeId == 4) {
            return R.drawable.type_4;
        }
        if (typeId == 5) {
            return R.drawable.type_5;
        }
        if (typeId == 6) {
            return R.drawable.type_6;
        }
        // The if chain and this switch act as one lookup, since each id matches at most one
        // branch.
        switch (typeId) {
            case 8: return R.drawable.type_8;
            case 14: return R.drawable.type_14;
            case 15: return R.drawable.type_15;
            case 16: return R.drawable.type_16;
            case 17: return R.drawable.type_17;
            case 18: return R.drawable.type_18;
            case 19: return R.drawable.type_19;
            case 20: return R.drawable.type_20;
            case 29: return R.drawable.type_29;
            case -1: return R.drawable.type_unknown;
            case -2: return R.drawable.type_inonizing;
        }
        return R.drawable.no_picture_list;
    }
}
