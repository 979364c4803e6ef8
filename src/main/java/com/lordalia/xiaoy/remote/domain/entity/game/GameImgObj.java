package com.lordalia.xiaoy.remote.domain.entity.game;

/**
 * Image entry whose order and hidden flag are both strings; any sorting or filtering on them must
 * parse those strings first.
 */
public class GameImgObj {

    private String displayOrder;
    private String ifHide;
    private String path;
    private String uptime;

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getIfHide() {
        return ifHide;
    }

    public String getPath() {
        return path;
    }

    public String getUptime() {
        return uptime;
    }
}
