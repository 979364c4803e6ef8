/*
 * One page of CommunityInfo posts with a flag and int paging fields pageNum, pageSize and count;
 * read-only and Serializable, filled reflectively since no setters exist.
 */
package com.lordalia.xiaoy.remote.domain.entity.community;

import java.io.Serializable;
import java.util.List;

public class CommunityList implements Serializable {
    private String flag;
    private int pageNum;
    private int pageSize;
    private int count;
    private List<CommunityInfo> communityInfo;

    public String getFlag() {
        return flag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCount() {
        return count;
    }

    public List<CommunityInfo> getCommunityInfo() {
        return communityInfo;
    }
}
