package com.lordalia.xiaoy.remote.model;

/**
 * A game of the gift-card app list (GameListResult), shown by name in the game spinners.
 */
public class GameItem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
