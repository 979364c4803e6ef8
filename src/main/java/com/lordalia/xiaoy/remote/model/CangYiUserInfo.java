/*
 * Serializable account record: identity strings from several login sources, three long balances
 * (gold, money, crystal) and the highest hero level.
 */
package com.lordalia.xiaoy.remote.model;

import java.io.Serializable;

public class CangYiUserInfo implements Serializable {
    public String userID;
    public String userName;
    public String social_id;
    public String social_platform;
    public String ios_device_uid;
    public String unique_id;
    public String gamecenter_id;
    public long gold;
    public long money;
    public long crystal;

    public int maxHeroLevel;
}
