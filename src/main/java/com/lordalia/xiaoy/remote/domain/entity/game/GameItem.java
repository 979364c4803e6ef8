package com.lordalia.xiaoy.remote.domain.entity.game;

/**
 * One game of the catalogue list: the detail fields it shares with GameDetailInfo, plus the APK
 * download address.
 */
public class GameItem extends GameDetailInfo {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
