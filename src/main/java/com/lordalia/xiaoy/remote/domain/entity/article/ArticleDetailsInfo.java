/*
 * Read-only snapshot of one article: text fields, a list of GameInfo entries and a list of
 * RemarkInfo entries. There are no setters, so values arrive only through reflection, for instance
 * a JSON mapper matching keys to these field names; renaming a field changes the key it reads.
 * Counts and times are kept as strings, so numeric use needs parsing.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsInfo
{
    private String articleContent;

    private String articleId;

    private String bewrite;

    private String author;

    private String category;

    private List<GameInfo> gameList;

    private String createTime;

    private String remarkCount;

    private List<RemarkInfo> remarkList;

    /**
     * tags has no getter, so outside this class it appears only through toString.
     */
    private ArrayList<String> tags;

    private String title;

    public String getCreateTime()
    {
        return createTime;
    }

    public String getArticleContent()
    {
        return articleContent;
    }

    public String getArticleId()
    {
        return articleId;
    }

    public String getBewrite()
    {
        return bewrite;
    }

    public String getAuthor()
    {
        return author;
    }

    public String getCategory()
    {
        return category;
    }

    public List<GameInfo> getGameList()
    {
        return gameList;
    }

    public String getRemarkCount()
    {
        return remarkCount;
    }

    public List<RemarkInfo> getRemarkList()
    {
        return remarkList;
    }

    public String getTitle()
    {
        return title;
    }

    @Override
    public String toString()
    {
        // Nests the toString of every GameInfo and RemarkInfo in both lists, so the output grows
        // with list size.
        return "ArticleDetailsInfo{" + "articleContent='" + articleContent + '\'' + ", articleId='" + articleId + '\'' + ", bewrite='" +
                bewrite + '\'' + ", author='" + author + '\'' + ", category='" + category + '\'' + ", gameList=" + gameList +
                ", createTime='" + createTime + '\'' + ", remarkCount='" + remarkCount + '\'' + ", remarkList=" + remarkList +
                ", tags=" + tags + ", title='" + title + '\'' + '}';
    }
}
