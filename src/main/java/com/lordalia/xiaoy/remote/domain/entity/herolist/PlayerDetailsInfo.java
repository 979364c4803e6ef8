/*
 * One player's detail response: a flag and a DataInfo holding stone, coin and power values, level,
 * VIP level, tower floor, score and vitality, plus head frame, icon, nickname, ids and an int
 * online value. Nearly every stat is a String, so any arithmetic or comparison needs parsing
 * first. All fields are public and mutable, and the toString methods render the nested objects
 * recursively through headFrame and data.
 */
package com.lordalia.xiaoy.remote.domain.entity.herolist;

public class PlayerDetailsInfo {

    @Override
    public String toString() {
        return "PlayerDetailsInfo{" +
                "data=" + data +
                ", flag='" + flag + '\'' +
                '}';
    }

    public String flag;
    public DataInfo data;

    /**
     * Non-static inner class, so a DataInfo is tied to an enclosing PlayerDetailsInfo and ordinary
     * code can create one only through an outer instance.
     */
    public class DataInfo {
        public String allPayStone;
        public String allPower;
        public String area;
        public String coin;
        public HeadFrame headFrame;
        public String headIcon;
        public String level;
        public String nickName;
        public String openId;
        public String roleId;
        public String stone;
        public String userCurTowerFloor;
        public String userCurLolScore;
        public String userCurMaxPower;
        public String vipLevel;
        public String vitality;
        /**
         * The only DataInfo field that toString leaves out, so the online value never appears in
         * the printed text.
         */
        public int online;

        @Override
        public String toString() {
            return "DataInfo{" +
                    "allPayStone='" + allPayStone + '\'' +
                    ", allPower='" + allPower + '\'' +
                    ", area='" + area + '\'' +
                    ", coin='" + coin + '\'' +
                    ", headFrame=" + headFrame +
                    ", headIcon='" + headIcon + '\'' +
                    ", level='" + level + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", openId='" + openId + '\'' +
                    ", roleId='" + roleId + '\'' +
                    ", stone='" + stone + '\'' +
                    ", userCurTowerFloor='" + userCurTowerFloor + '\'' +
                    ", userCurLolScore='" + userCurLolScore + '\'' +
                    ", userCurMaxPower='" + userCurMaxPower + '\'' +
                    ", vipLevel='" + vipLevel + '\'' +
                    ", vitality='" + vitality + '\'' +
                    '}';
        }
    }

    /**
     * Separate from GameRankInfo.HeadFrame even though the fields match, so frames from the two
     * responses are different types.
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
