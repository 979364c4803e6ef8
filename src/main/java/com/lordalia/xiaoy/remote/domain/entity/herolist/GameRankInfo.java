/*
 * Ranking response: a flag, an image URL, a rank type, a size string and an ArrayList of
 * DetailData rows. Each row gives one player's area, head frame, icon, nickname, ids, rank and
 * rank value. All fields are public and mutable, and every toString prints all fields, with null
 * references printed as "null".
 */
package com.lordalia.xiaoy.remote.domain.entity.herolist;

import java.util.ArrayList;

public class GameRankInfo {

    @Override
    public String toString() {
        return "GameRankInfo{" +
                "data=" + data +
                ", flag='" + flag + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", rankType='" + rankType + '\'' +
                ", size='" + size + '\'' +
                '}';
    }

    public String  flag;
    public String  imgUrl;
    public String  rankType;
    public String  size;
    public ArrayList<DetailData>  data;



    /**
     * Non-static inner class, so each DetailData holds a reference to an enclosing GameRankInfo,
     * and ordinary code can create one only through an outer instance (outer.new DetailData()).
     */
    public class DetailData {
        public String         area ;
        public HeadFrame headFrame;
        public String headIcon ;
        public String nickName ;
        public String openId ;
        public int rank ;
        public int  rankValue ;
        public String roleId ;

        @Override
        public String toString() {
            // rank and rankValue are ints but are printed inside quotes like the string fields, so
            // a rank of 3 prints as rank='3'.
            return "DetailData{" +
                    "area='" + area + '\'' +
                    ", headFrame=" + headFrame +
                    ", headIcon='" + headIcon + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", openId='" + openId + '\'' +
                    ", rank='" + rank + '\'' +
                    ", rankValue='" + rankValue + '\'' +
                    ", roleId='" + roleId + '\'' +
                    '}';
        }
    }

    /**
     * A different type from PlayerDetailsInfo.HeadFrame despite identical fields, so values cannot
     * be assigned between the two.
     */
    public class HeadFrame {
        public String  frameIcon1;
        public String frameIcon2;

        @Override
        public String toString() {
            return "HeadFrame{" +
                    "frameIcon1='" + frameIcon1 + '\'' +
                    ", frameIcon2='" + frameIcon2 + '\'' +
                    '}';
        }
    }
}
