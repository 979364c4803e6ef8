// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone (the share service is not available here): the QZone share target.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
