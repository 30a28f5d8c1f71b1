/*
 * Turns a Payload's values() into JSON object text through org.json; DEFAULT is one shared
 * instance.
 */
package serialization;

import org.json.JSONObject;

import payloads.Payload;

/** Writes a Payload as the text of a JSON object. */
public final class Serializer {
    public static final Serializer DEFAULT = new Serializer();

    public String serialize(Payload payload) {
        return new JSONObject(payload.values()).toString();
    }
}
