// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ (the share service is not available here): the QQ share target.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
