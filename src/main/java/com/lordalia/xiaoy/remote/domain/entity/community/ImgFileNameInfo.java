/*
 * Pairs a full-size and a small image file name for a post's imgFileNameInfo list; both are
 * read-only.
 */
package com.lordalia.xiaoy.remote.domain.entity.community;

import java.io.Serializable;

public class ImgFileNameInfo implements Serializable {

    private String imgFileName;
    private String smallImgFileName;

    public String getImgFileName() {

        return imgFileName;
    }

    public String getSmallImgFileName() {
        return smallImgFileName;
    }
}
