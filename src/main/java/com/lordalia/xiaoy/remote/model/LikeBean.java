/*
 * Holds whether something is liked and its like count, with no logic.
 */
package com.lordalia.xiaoy.remote.model;

public class LikeBean {
    public boolean isLike;
    public int likeNum;
}
