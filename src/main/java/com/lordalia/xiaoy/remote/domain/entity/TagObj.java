package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Tag of a tapped picture: every picture URL of its list, which one was tapped (fileIndex) and
 * the list row it sits in (itemPosition). Sent to the picture viewer as an Intent extra.
 */
public class TagObj implements Serializable {
    private List<String> imageUrls;
    private int fileIndex;
    private int itemPosition;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
