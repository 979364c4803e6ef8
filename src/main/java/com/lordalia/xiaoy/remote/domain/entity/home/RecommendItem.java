package com.lordalia.xiaoy.remote.domain.entity.home;

import java.io.Serializable;

/**
 * A home banner: its picture, and what a tap opens. bannerType: 1-3 web page, 5 game detail,
 * 6 article, 7 pay, 8 sign-in, 9 gift list, 10 lottery, 11 feedback; bannerParameter names the
 * target (link, game id or article id).
 */
public class RecommendItem implements Serializable {
    private int bannerType;
    private String bannerParameter;
    private String picUrl;

    public int getBannerType() {
        return bannerType;
    }

    public String getBannerParameter() {
        return bannerParameter;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
