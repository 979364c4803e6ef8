// Stands in for the TakePhoto library's TImage: one picked or taken picture, as a file path.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
