/*
 * Holds two read-only strings, flag and msg, which can only be filled reflectively, for instance
 * by a JSON mapper; toString prints both.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

public class AddRemarkLikesInfo
{
    private String flag;

    private String msg;

    public String getFlag()
    {
        return flag;
    }

    public String getMsg()
    {
        return msg;
    }

    @Override
    public String toString()
    {
        return "AddRemarkLikesInfo{" + "flag='" + flag + '\'' + ", msg=" + msg + '}';
    }
}
