/*
 * Wraps a flag and a list of RecommendObj entries parsed from one response.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;
import java.util.List;

public class Recommends implements Serializable {

    /**
     * flag : true
     */

    private String flag;
    /**
     * null when the JSON lacks "recommends", so callers must check it before iterating.
     */
    private List<RecommendObj> recommends;

    public String getFlag() {
        return flag;
    }

    public List<RecommendObj> getRecommends() {
        return recommends;
    }
}
