/*
 * Keeps one lazily created instance that passes each payment request to the WechatPayExecutor
 * singleton.
 */
package com.lordalia.xiaoy.remote.pay;

public class WechatPayManager {

    private static WechatPayManager instance;
    private static final Object LOCK = new Object();

    public static WechatPayManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new WechatPayManager();
                }
            }
        }
        return instance;
    }

    /**
     * The request goes straight on to the executor, which calls req.pay().
     */
    public void pay(WechatPayReq req) {
        WechatPayExecutor.getInstance().execute(req);
    }

}
