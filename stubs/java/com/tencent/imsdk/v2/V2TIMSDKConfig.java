// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): the SDK settings (none are needed here).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
