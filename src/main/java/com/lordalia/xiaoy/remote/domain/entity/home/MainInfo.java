package com.lordalia.xiaoy.remote.domain.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * The home page payload: the news tabs (one Information each) and the banner recommends. Passed
 * between activities as an Intent extra, so it and its parts are Serializable.
 */
public class MainInfo implements Serializable {
    private List<Information> info;
    private List<RecommendItem> recommends;

    public List<Information> getInfo() {
        return info;
    }

    public List<RecommendItem> getRecommends() {
        return recommends;
    }
}
