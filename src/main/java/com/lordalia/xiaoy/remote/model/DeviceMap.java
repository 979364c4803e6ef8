/*
 * Maps substrings of a device model string to a Chinese brand label. The static block fills
 * brandMap once. getBrandName lowercases the model, tests each key as a substring, and returns the
 * matched label, or the model itself when nothing matches.
 */
package com.lordalia.xiaoy.remote.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class DeviceMap {
    /**
     * Raw Map whose String keys are matched as substrings of a lowercased model. Several keys map
     * to the same label.
     */
    public static Map brandMap;

    static {
        brandMap = new HashMap();
        brandMap.put("mele", "迈乐盒子");
        brandMap.put("Letvx", "乐视电视");
        brandMap.put("letv", "乐视盒子");
        brandMap.put("amlogic8726mx", "乐视盒子");
        brandMap.put("alexwang", "乐视盒子");
        brandMap.put("mygica", "美如画盒子");
        brandMap.put("i5d", "我播盒子");
        brandMap.put("mitv", "小米电视");
        brandMap.put("mibox", "小米盒子");
        brandMap.put("aliyun", "阿里云盒子");
        brandMap.put("skyworth", "创维电视");
        brandMap.put("konka", "康佳电视");
        brandMap.put("tcl", "TCL电视");
        brandMap.put("hisense", "海信电视");
        brandMap.put("wasu", "华数盒子");
        brandMap.put("i71", "爱奇艺盒子");
        brandMap.put("diyomate", "迪优美特");
        brandMap.put("magicbox", "天猫魔盒");
        brandMap.put("tianyun", "天敏盒子");
        brandMap.put("10moons", "天敏盒子");
        brandMap.put("lcd1server", "创维电视");
        brandMap.put("full aosp on godbox", "海美迪盒子");
        brandMap.put("hiandroid", "海美迪盒子");
        brandMap.put("himedia", "海美迪盒子");
        brandMap.put("histbandroid", "海美迪盒子");
        brandMap.put("s1001", "飞看盒子");
        brandMap.put("ubuntu", "飞看盒子");
        brandMap.put("geeya_ott_v", "金亚智能盒");
        brandMap.put("b-200", "百度影棒");
        brandMap.put("led50k600x3d", "海信电视");
        brandMap.put("softwinerevb", "糖豆盒子");
        brandMap.put("tp mini", "TPmini");
        brandMap.put("aftb", "FireTV");
        brandMap.put("mbx reference board", "完美星空");
        brandMap.put("dm100", "大麦盒子");
        brandMap.put("ninss", "英菲克盒子");
        brandMap.put("px2700", "海信盒子");
        brandMap.put("mstart", "乐视电视");
        brandMap.put("c2", "乐视盒子");
        brandMap.put("pbfa3211a", "PPBOX");
        brandMap.put("m321", "荣耀盒子");
        brandMap.put("m330", "华为盒子");
    }

    public static String getBrandName(String model) {
        String bname = "";
        // Null or empty input comes back unchanged, so a caller passing null gets null.
        if (TextUtils.isEmpty(model)) {
            return model;
        }

        String lowerModel = model.toLowerCase();

        // Every key is tested, and a later match overwrites an earlier one. HashMap iteration
        // order is unspecified, so a model containing two keys with different labels may get
        // either label. For example, "MiBOX3" lowercases to "mibox3", which contains "mibox" and
        // gives 小米盒子.
        for (Object s : brandMap.keySet()) {
            bname = lowerModel.contains((String) s) && ((String) s).length() > 0 ?
                    (String) brandMap.get(s) : bname;
        }

        // With no match bname stays empty, so the original, not-lowercased model is returned;
        // "Foo" stays "Foo".
        if (bname == null || bname.length() <= 0) {
            bname = model;
        }

        return bname;
    }
}
