/*
 * Envelope pairing a flag string with one ArticleDetailsInfo; both fields are public and may be
 * null.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

public class ArticleInfo
{
    public String flag;

    public ArticleDetailsInfo articleDetails;

    @Override
    public String toString()
    {
        return "ArticleInfo{" + "articleDetails=" + articleDetails + ", flag='" + flag + '\'' + '}';
    }
}
