package com.bumptech.glide;

import h1.k_2;
import x1.f_2;

/**
 * Stand-in for Glide's bitmap request builder: keeps the disk-cache setting and the URL, and
 * v() submits the load.
 */
public final class h_2 {
    public k_2 diskCacheStrategy;
    public String url;

    public h_2 d(k_2 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public h_2 t(String url) {
        this.url = url;
        return this;
    }

    public f_2 v() {
        return new f_2(url);
    }
}
