/*
 * One comment on a community post: commenter nickName, headImg and phoneUserId plus the comment
 * text in paramContent. Every field has a getter and setter, so entries can be created in code and
 * placed in CommunityInfo's reviewContent list, which setReviewContent replaces as a whole.
 */
package com.lordalia.xiaoy.remote.domain.entity.community;

import java.io.Serializable;

public class ReviewContent implements Serializable {
    private String nickName;
    private String paramContent;
    private String headImg;
    private String phoneUserId;

    public String getParamContent() {
        return paramContent;
    }

    public String getPhoneUserId() {
        return phoneUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }

    public void setPhoneUserId(String phoneUserId) {
        this.phoneUserId = phoneUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
