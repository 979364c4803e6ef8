// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the share service is not available here):
// there is nothing to set up, as every share is answered in process by OnekeyShare.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
