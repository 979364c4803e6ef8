/*
 * Four public strings describing one entry of ArticleDetailsInfo's gameList; size is kept as text,
 * and toString prints all four.
 */
package com.lordalia.xiaoy.remote.domain.entity.article;

public class GameInfo
{
    public String gameId;

    public String gameName;

    public String size;

    public String smallLogoUrl;

    @Override
    public String toString()
    {
        return "GameInfo{" + "gameId='" + gameId + '\'' + ", gameName='" + gameName + '\'' + ", size='" + size + '\'' + ", smallLogoUrl='" +
                smallLogoUrl + '\'' + '}';
    }
}
