/*
 * Holds four int maximum values and prints them in toString, each wrapped in single quotes.
 */
package com.lordalia.xiaoy.remote.model;

public class MaxValueInfo {
    public int zongzhanli;
    public int tiaozhansai;
    public int kuafu;
    public int tuandui;

    @Override
    public String toString() {
        return "MaxValueInfo{" +
                "zongzhanli='" + zongzhanli + '\'' +
                ", tiaozhansai='" + tiaozhansai + '\'' +
                ", kuafu='" + kuafu + '\'' +
                ", tuandui='" + tuandui + '\'' +
                '}';
    }
}
