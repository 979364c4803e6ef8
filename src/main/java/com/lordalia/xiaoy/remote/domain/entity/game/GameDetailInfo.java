/*
 * Full detail for one game: ids and names, media URLs (video, small logo, poster and an image
 * list), server and package information, descriptive text, and a size held twice, once as a
 * display string and once as a long. Every field has only a getter. Nothing here derives one size
 * form from the other, so the two agree only if the source sends matching values.
 */
package com.lordalia.xiaoy.remote.domain.entity.game;

import java.io.Serializable;
import java.util.List;

public class GameDetailInfo implements Serializable {

    private String id;
    private String videoUrl;
    private String smallLogoUrl;
    private String engName;
    private String name;
    private String gameMarker;
    private String serverUrl;
    private String size;
    private String lang;
    private String developer;
    private String descript;
    private String systemSupport;
    private String packageName;
    /**
     * Numeric form of size, for code that needs arithmetic or comparison without parsing the
     * string in size.
     */
    private long sizeLong;
    private List<GameImgObj> img;
    private String posterUrl;


    public String getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSmallLogoUrl() {
        return smallLogoUrl;
    }

    public String getName() {
        return name;
    }

    public String getEngName() {
        return engName;
    }

    public String getGameMarker() {
        return gameMarker;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public List<GameImgObj> getImg() {
        return img;
    }

    public String getSize() {
        return size;
    }

    public String getLang() {
        return lang;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getDescript() {
        return descript;
    }

    public String getSystemSupport() {
        return systemSupport;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSizeLong() {
        return sizeLong;
    }

    public String getPosterUrl() {
        return posterUrl;
    }
}
