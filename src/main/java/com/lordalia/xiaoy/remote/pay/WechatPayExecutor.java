/*
 * Keeps one lazily created instance that sends a WechatPayReq on by calling its pay method.
 */
package com.lordalia.xiaoy.remote.pay;

public class WechatPayExecutor {

    private static WechatPayExecutor instance;
    private static final Object LOCK = new Object();

    public static WechatPayExecutor getInstance() {
        // The outer check skips locking once the instance exists, and the inner check under LOCK
        // stops two threads from both creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new WechatPayExecutor();
                }
            }
        }
        return instance;
    }


    public void execute(WechatPayReq req) {
        req.pay();
    }

}
