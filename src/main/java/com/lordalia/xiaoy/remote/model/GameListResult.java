/*
 * Carries the app-list reply, a status flag and the list of games, read only through the two
 * getters.
 */
package com.lordalia.xiaoy.remote.model;

import java.util.List;

/**
 * The giftCardAction_appList answer: {"flag":"success","apps":[{"id":"1","name":"..."}]}.
 */
public class GameListResult {

    private String flag;
    private List<GameItem> apps;

    public String getFlag() {
        return flag;
    }

    public List<GameItem> getApps() {
        return apps;
    }
}
