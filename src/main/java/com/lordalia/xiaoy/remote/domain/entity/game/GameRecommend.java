/*
 * A recommendation group: its id, a group picture URL, an app URL and a list of RecommendItem
 * entries. All of these are exposed through getters only, with no setters.
 */
package com.lordalia.xiaoy.remote.domain.entity.game;

import java.io.Serializable;
import java.util.List;

public class GameRecommend implements Serializable{

    private String recommendGroupId;
    private String recommendGroupPicUrl;
    private String appUrl;
    /**
     * Each entry pairs a target id with the picture shown for it.
     */
    private List<RecommendItem> items;

    public String getRecommendGroupId() {
        return recommendGroupId;
    }

    public String getRecommendGroupPicUrl() {
        return recommendGroupPicUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public List<RecommendItem> getItems() {
        return items;
    }
}
