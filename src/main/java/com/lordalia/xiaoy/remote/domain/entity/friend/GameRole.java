/*
 * One game role, held as read-only text: the game's id and name, the role's id and nickname, a
 * picture and a power value. gamePower is a String, so callers must parse it before any numeric
 * comparison. With no setters, values arrive only through reflection or deserialization.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

import java.io.Serializable;

public class GameRole implements Serializable {

    private String gameId;
    private String gameName;
    private String gameNickName;
    private String gameRoleId;
    private String gamePic;
    private String gamePower;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameNickName() {
        return gameNickName;
    }

    public String getGameRoleId() {
        return gameRoleId;
    }

    public String getGamePic() {
        return gamePic;
    }

    public String getGamePower() {
        return gamePower;
    }
}
