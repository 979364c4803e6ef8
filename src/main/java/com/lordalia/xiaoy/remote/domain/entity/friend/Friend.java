/*
 * Contact entry for a friend list: id, registered phone, head image, nickname, a mutable status, a
 * pin flag and the friend's GameRole list. It extends the index library's pinyin bean and gives it
 * nickName as the text to index. Pinned entries switch off both the index header and pinyin
 * conversion.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.List;

public class Friend extends BaseIndexPinyinBean implements Serializable{

    private String id;
    private String registTel;
    private String headImg;
    private String nickName;
    private int status;
    private boolean isTop;

    private List<GameRole> gameItems;

    /**
     * Only nickName is set here; the other fields stay null, 0 or false. A new Friend is therefore
     * unpinned and indexed by pinyin until setTop(true) is called.
     */
    public Friend(String nickName) {
        this.nickName = nickName;
    }

    public String getId() {
        return id;
    }

    public String getRegistTel() {
        return registTel;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public List<GameRole> getGameItems() {
        return gameItems;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so a Friend can be built and pinned in one expression, as in new
     * Friend(name).setTop(true).
     */
    public Friend setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getTarget() {
        return nickName;
    }

    // Pinned entries get no index header and are not sorted by pinyin
    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }
}
