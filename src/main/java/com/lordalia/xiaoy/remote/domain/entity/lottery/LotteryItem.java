package com.lordalia.xiaoy.remote.domain.entity.lottery;

import java.io.Serializable;

/**
 * One prize, on the wheel and in a draw record. type 0 is a real item sent by post, 1 a virtual
 * gift code, given by vitrualAppId and vitrualBatchGiftNo (spelled as the server sends them).
 */
public class LotteryItem implements Serializable {

    private String id;
    private String name;
    private String imgUrl;
    private int type;
    private String vitrualAppId;
    private String vitrualBatchGiftNo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getVitrualAppId() {
        return vitrualAppId;
    }

    public String getVitrualBatchGiftNo() {
        return vitrualBatchGiftNo;
    }
}
