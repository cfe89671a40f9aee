// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): the black list (im/blacklist/add, im/blacklist/delete).
// The server refuses messages to a user from anyone on that user's black list.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("blacklist/add", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("blacklist/delete", userIDList, callback);
    }

    private void change(String op, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        final List<String> ids = new ArrayList<>(userIDList);
        V2TIMManager.call(user -> {
            JsonArray peers = new JsonArray();
            List<V2TIMFriendOperationResult> results = new ArrayList<>();
            for (String id : ids) {
                peers.add(id);
                // Each requested ID gets a result whether or not the server acted on it, since the
                // response is not read; the Tencent IM SDK reports a result code per user.
                results.add(new V2TIMFriendOperationResult(id));
            }
            JsonObject body = new JsonObject();
            body.addProperty("identifier", user);
            body.add("peers", peers);
            TIMManager.getInstance().request(op, body);
            return results;
        }, callback);
    }
}
