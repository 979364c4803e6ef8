// Stand-in for the WeChat SDK's com.tencent.mm.sdk.constants.ConstantsAPI (WeChat is not available
// here): the type numbers of requests and responses.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
