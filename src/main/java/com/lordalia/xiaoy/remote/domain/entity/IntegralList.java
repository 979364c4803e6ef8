/*
 * One page of a record list: paging numbers, a flag, a link and the LogItem entries. Gson fills it
 * and it is read only through getters.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;
import java.util.List;

public class IntegralList implements Serializable {

    /**
     * pageNum : 1
     * pageSize : 30
     * sum : 1
     * flag : true
     */

    private String link;
    /**
     * The int paging fields default to 0 when missing from the JSON.
     */
    private int pageNum;
    private int pageSize;
    private int sum;
    private String flag;
    /**
     * null rather than empty when the JSON has no "logs" array.
     */
    private List<LogItem> logs;

    public String getLink() {
        return link;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSum() {
        return sum;
    }

    public String getFlag() {
        return flag;
    }

    public List<LogItem> getLogs() {
        return logs;
    }
}
