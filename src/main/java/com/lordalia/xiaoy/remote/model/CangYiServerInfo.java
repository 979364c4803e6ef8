/*
 * Serializable record of one server's numeric id, IP, display name and port, with no logic.
 */
package com.lordalia.xiaoy.remote.model;

import java.io.Serializable;

public class CangYiServerInfo implements Serializable {
    public int serverID;
    public String serverIP;
    public String serverName;
    public int serverPort;
}
