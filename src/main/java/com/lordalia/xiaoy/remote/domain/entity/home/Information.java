package com.lordalia.xiaoy.remote.domain.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * One news tab: its title and its items. The fragment showing it adds pages to the list in place.
 */
public class Information implements Serializable {
    private String title;
    private List<InformationItem> list;

    public String getTitle() {
        return title;
    }

    public List<InformationItem> getList() {
        return list;
    }
}
