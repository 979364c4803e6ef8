/*
 * Wraps one read-only string, flag, which stays null unless set reflectively, for instance by
 * Gson.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

public class AddRemarkInfo
{
    private String flag;

    public String getFlag()
    {
        return flag;
    }

    @Override
    public String toString()
    {
        return "AddRemarkInfo{" + "flag='" + flag + '\'' + '}';
    }
}
