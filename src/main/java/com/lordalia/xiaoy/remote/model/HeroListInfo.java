/*
 * Plain holder for one hero list row: player name, head image, area, a Boolean champion flag that
 * may be null, and a battle value.
 */
package com.lordalia.xiaoy.remote.model;

public class HeroListInfo {
    public String name_player;
    public String headImg_player;
    public String area_player;
    public Boolean isChampion;
    public String effectiveness_battle;
}
