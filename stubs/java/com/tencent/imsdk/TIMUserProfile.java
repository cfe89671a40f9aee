// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a user's profile as the backend stand-in's im/profiles gives it.
package com.tencent.imsdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Built by fromJson from a JSON object. A missing or null text field reads as an empty string, and
 * a missing or null number reads as 0. Each non-null custom value becomes the UTF-8 bytes of its
 * string form.
 */
public class TIMUserProfile {
    private String identifier;
    private String nickName;
    private String faceUrl;
    private int gender;
    private long birthday;
    private String location;
    private long language;
    private String selfSignature;
    private final Map<String, byte[]> customInfo = new HashMap<>();

    static TIMUserProfile fromJson(JsonObject json) {
        TIMUserProfile profile = new TIMUserProfile();
        profile.identifier = string(json, "identifier");
        profile.nickName = string(json, "nickName");
        profile.faceUrl = string(json, "faceUrl");
        profile.gender = json.has("gender") && !json.get("gender").isJsonNull() ? json.get("gender").getAsInt() : 0;
        profile.birthday = json.has("birthday") && !json.get("birthday").isJsonNull() ? json.get("birthday").getAsLong() : 0;
        profile.location = string(json, "location");
        profile.language = json.has("language") && !json.get("language").isJsonNull() ? json.get("language").getAsLong() : 0;
        profile.selfSignature = string(json, "selfSignature");
        if (json.has("customInfo") && json.get("customInfo").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("customInfo").entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    profile.customInfo.put(entry.getKey(), entry.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return profile;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** 1 male, 2 female, 0 unknown. */
    public int getGender() {
        return gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getLocation() {
        return location;
    }

    /** The app keeps the user's height (cm) here. */
    public long getLanguage() {
        return language;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
