/*
 * Read-only remark entry used in ArticleDetailsInfo and RemarkListInfo, filled reflectively
 * because no setters exist; only isClicked is public and mutable.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

public class RemarkInfo
{
    private String content;

    private String headImg;

    private String createTime;

    private String id;

    /**
     * likesCount is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int    likesCount;

    private String nickName;

    private String phoneUserId;

    /**
     * isClicked starts false and is the one field other code can change directly; toString prints
     * it too.
     */
    public boolean isClicked = false;

    public String getCreateTime()
    {
        return createTime;
    }

    public String getContent()
    {
        return content;
    }

    public String getHeadImg()
    {
        return headImg;
    }

    public String getId()
    {
        return id;
    }

    public int getLikesCount()
    {
        return likesCount;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getPhoneUserId()
    {
        return phoneUserId;
    }

    @Override
    public String toString()
    {
        return "RemarkInfo{" + "content='" + content + '\'' + ", headImg='" + headImg + '\'' + ", createTime='" + createTime + '\'' + ", id='" +
                id + '\'' + ", likesCount=" + likesCount + ", nickName='" + nickName + '\'' + ", phoneUserId='" + phoneUserId + '\'' + ", " +
                "isClicked=" + isClicked + '}';
    }
}
