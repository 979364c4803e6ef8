package com.lordalia.xiaoy.remote.domain.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * One news entry. read is kept on the client only, to grey out entries already opened.
 */
public class InformationItem implements Serializable {
    private String articleId;
    private int category;
    private String imgPath;
    private List<String> tags;
    private String title;
    private boolean read;

    public String getArticleId() {
        return articleId;
    }

    public int getCategory() {
        return category;
    }

    public String getImgPath() {
        return imgPath;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
