/*
 * Plain holder for one item row: title text, two battle numbers and an icon int.
 */
package com.lordalia.xiaoy.remote.model;

public class ItemViewInfo {
    public String text_title;
    public int number_battle;
    public int progress_battle;
    public int res_icon;
}
