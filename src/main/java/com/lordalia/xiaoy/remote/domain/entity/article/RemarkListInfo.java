/*
 * One page of RemarkInfo entries with paging data; flag, pageNum, pageSize and remarkCount are all
 * strings, so numeric use needs parsing, and with no setters the values come in reflectively.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

import java.util.ArrayList;

public class RemarkListInfo
{
    private String flag;

    private String pageNum;

    private String pageSize;

    private String remarkCount;

    private ArrayList<RemarkInfo> remarkList;

    public String getFlag()
    {
        return flag;
    }

    public String getPageNum()
    {
        return pageNum;
    }

    public String getPageSize()
    {
        return pageSize;
    }

    public String getRemarkCount()
    {
        return remarkCount;
    }

    /**
     * Returns the internal ArrayList itself, so changes a caller makes show up in this object.
     */
    public ArrayList<RemarkInfo> getRemarkList()
    {
        return remarkList;
    }

    @Override
    public String toString()
    {
        return "RemarkListInfo{" + "flag='" + flag + '\'' + ", pageNum='" + pageNum + '\'' + ", pageSize='" + pageSize + '\'' + ", " +
                "remarkCount='" + remarkCount + '\'' + ", remarkList=" + remarkList + '}';
    }
}
