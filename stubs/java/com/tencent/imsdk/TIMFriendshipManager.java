// Stand-in for the Tencent IM SDK (com.tencent.imsdk): user profiles, read from the backend stand-in's im/profiles.
package com.tencent.imsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** Profiles of the given identifiers, in the server's order; unknown identifiers are left out. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        final JsonArray ids = new JsonArray();
        for (String id : identifiers) {
            if (id != null) {
                ids.add(id);
            }
        }
        final TIMManager manager = TIMManager.getInstance();
        manager.runAsync(() -> {
            try {
                JsonObject body = new JsonObject();
                body.add("identifiers", ids);
                // forceUpdate is ignored, so every call asks the server, while the SDK answers
                // from its local profile cache when forceUpdate is false.
                JsonElement data = manager.request("profiles", body);
                final List<TIMUserProfile> profiles = new ArrayList<>();
                if (data != null && data.isJsonArray()) {
                    for (JsonElement element : data.getAsJsonArray()) {
                        profiles.add(TIMUserProfile.fromJson(element.getAsJsonObject()));
                    }
                }
                manager.runOnMain(() -> callBack.onSuccess(profiles));
            } catch (TIMManager.IMError e) {
                manager.runOnMain(() -> callBack.onError(e.code, e.getMessage()));
            }
        });
    }
}
