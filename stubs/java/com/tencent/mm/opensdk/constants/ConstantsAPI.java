/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk.constants): ConstantsAPI, the command type of a
 * payment request and response.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
