/*
 * One recommendation entry: a target id and the picture URL to show for it, both read-only
 * strings.
 */
package com.lordalia.xiaoy.remote.domain.entity.game;

import java.io.Serializable;

public class RecommendItem implements Serializable{

    private String targetId;
    private String recommendPicUrl;

    public String getTargetId() {
        return targetId;
    }

    public String getRecommendPicUrl() {
        return recommendPicUrl;
    }
}
