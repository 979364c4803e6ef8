/*
 * Holds one community post: author data, text, a start time as a string, thumbnail size, and lists
 * of ReviewContent, Like and ImgFileNameInfo. Only the two counters, own, commentMore and the
 * likes and review lists have setters, so those can be changed in place after the rest is filled
 * reflectively. Java serialization of the nested lists works because each element type shown here
 * is Serializable too.
 */
package com.lordalia.xiaoy.remote.domain.entity.community;

import java.io.Serializable;
import java.util.List;

/**
 * 首页社区帖子
 */

public class CommunityInfo implements Serializable {

    private String beginTIme;
    private String communityId;
    /**
     * likesCount and the likes list are separate values; setting one does not update the other.
     */
    private int likesCount;
    private List<ReviewContent> reviewContent;
    private String headImg;
    /**
     * reviewContentCount is likewise independent of reviewContent's size.
     */
    private int reviewContentCount;
    private List<Like> likes;
    private List<ImgFileNameInfo> imgFileNameInfo;
    private String phoneUserId;
    private String phoneNickName;
    /**
     * own is a plain int; setOwn stores any value unchanged.
     */
    private int own;
    private String countent;
    private boolean commentMore;
    /**
     * Width and height are ints, so they read as 0 when not supplied.
     */
    private int singleThumbnailWidth;
    private int singleThumbnailHight;

    public int getSingleThumbnailWidth() {
        return singleThumbnailWidth;
    }

    public int getSingleThumbnailHight() {
        return singleThumbnailHight;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getPhoneUserId() {
        return phoneUserId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhoneNickName() {
        return phoneNickName;
    }

    public String getBeginTIme() {
        return beginTIme;
    }

    public String getCountent() {
        return countent;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getReviewContentCount() {
        return reviewContentCount;
    }

    public void setReviewContentCount(int reviewContentCount) {
        this.reviewContentCount = reviewContentCount;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public List<ReviewContent> getReviewContent() {
        return reviewContent;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public List<ImgFileNameInfo> getImgFileNameInfo() {
        return imgFileNameInfo;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    public void setReviewContent(List<ReviewContent> reviewContent) {

        this.reviewContent = reviewContent;
    }

    public boolean isCommentMore() {
        return commentMore;
    }

    public void setCommentMore(boolean commentMore) {
        this.commentMore = commentMore;
    }
}
