package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in for ParseLiveQuery-Android (com.parse.livequery, served only by JitPack):
 * sits in com.parse, as the library's own helpers do, to reach the SDK's package-level query
 * encoder, object decoder and application keys.
 */
public final class LiveQueryCodec {

    private LiveQueryCodec() {
    }

    /** The live query "query" field of a ParseQuery: its class name and where clause. */
    public static JSONObject query(ParseQuery<?> query) throws JSONException {
        ParseQuery.State<?> state = query.getBuilder().build();
        JSONObject where = state.toJSON(PointerEncoder.get()).optJSONObject("where");
        return new JSONObject().put("className", state.className())
                .put("where", where != null ? where : new JSONObject());
    }

    /** Decodes an object sent by the server into an instance of its registered subclass. */
    public static <T extends ParseObject> T decode(JSONObject json, String className) {
        return ParseObject.fromJSON(json, className, ParseDecoder.get());
    }

    /** The connect message: application id, client key and the current user's session. */
    public static JSONObject connect() throws JSONException {
        JSONObject json = new JSONObject().put("op", "connect")
                .put("applicationId", ParsePlugins.get().applicationId());
        if (ParsePlugins.get().clientKey() != null) {
            json.put("clientKey", ParsePlugins.get().clientKey());
        }
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null && user.getSessionToken() != null) {
            json.put("sessionToken", user.getSessionToken());
        }
        return json;
    }
}
