// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): the result of a black list operation for one user.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;

    V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    /** 0: done. */
    public int getResultCode() {
        return 0;
    }
}
