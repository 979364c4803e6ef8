package com.lordalia.xiaoy.remote.domain.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the news list: a flag plus the entries.
 */
public class Articles implements Serializable {
    private String flag;
    private List<InformationItem> articleList;

    public String getFlag() {
        return flag;
    }

    public List<InformationItem> getArticleList() {
        return articleList;
    }
}
