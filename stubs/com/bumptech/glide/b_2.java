package com.bumptech.glide;

import android.view.View;

/**
 * Stand-in for Glide's request manager: e(View) gives the manager and j() a bitmap request.
 */
public final class b_2 {
    public static b_2 e(View view) {
        return new b_2();
    }

    public h_2 j() {
        return new h_2();
    }
}
