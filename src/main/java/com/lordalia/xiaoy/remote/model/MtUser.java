/*
 * Holds one player's account fields and treats two instances as equal when their userID strings
 * are equal. hashCode uses the same field, so the object behaves consistently as a key in
 * hash-based collections.
 */
package com.lordalia.xiaoy.remote.model;

public class MtUser extends User {
    public volatile String userID;
    public String userName;
    public Integer level;
    public Integer gold;
    public Integer stone;
    public long createTime;
    public Integer phyForce;
    public int userheadnormal;
    public int userhead;
    public String serverName;
    public int serverid;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MtUser mtUser = (MtUser) o;
        // Equality depends on userID alone, so two objects with different level, gold or names
        // still compare equal.
        return userID.equals(mtUser.userID);
    }

    @Override
    public int hashCode() {
        return userID.hashCode();
    }

    @Override
    public String toString() {
        // Only the first seven fields appear here; the head and server fields are left out of the
        // text.
        return "[userID]:" + userID + " [userName]:" + userName + " [level]:" + level + " [gold]:" + gold + " [stone]:" + stone + " [createTime]:" + createTime + " [phyForce]:" + phyForce;
    }
}
