/*
 * One page of LotteryRecord entries, with the page number, page size and a sum count stored beside
 * the list. Nothing here checks those counts against the list's actual length.
 */
package com.lordalia.xiaoy.remote.domain.entity.lottery;

import java.io.Serializable;
import java.util.List;

public class LotteryRecordPage implements Serializable{

    private int pageNum;
    private int pageSize;
    private int sum;
    private List<LotteryRecord> lotteryRecords;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSum() {
        return sum;
    }

    public List<LotteryRecord> getLotteryRecords() {
        return lotteryRecords;
    }
}
