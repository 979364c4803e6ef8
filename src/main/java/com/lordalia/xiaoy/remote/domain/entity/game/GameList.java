/*
 * Holds a count and a GameItem list; num is stored separately and nothing ties it to the list's
 * length.
 */
package com.lordalia.xiaoy.remote.domain.entity.game;

import java.io.Serializable;
import java.util.List;

public class GameList implements Serializable{

    private int num;

    private List<GameItem> items;

    public int getNum() {
        return num;
    }

    public List<GameItem> getItems() {
        return items;
    }
}
