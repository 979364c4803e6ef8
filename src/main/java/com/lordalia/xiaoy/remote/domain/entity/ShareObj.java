/*
 * Pairs a flag with a nested ShareContent object taken from the same JSON response.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;

public class ShareObj implements Serializable {

    /**
     * flag : 1
     * shareContent : {"shareText":"分享内容","subTitle":"副标题","title":"标题","content":"分享文本"}
     */

    private String flag;
    private ShareContent shareContent;

    public String getFlag() {
        return flag;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

}
