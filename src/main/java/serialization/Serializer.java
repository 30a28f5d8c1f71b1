package serialization;

import java.util.Map;

import payloads.Payload;

/** Writes a Payload as a JSON object: numbers, booleans and null as they are, anything else as a string. */
public final class Serializer {
    public static final Serializer DEFAULT = new Serializer();

    public String serialize(Payload payload) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> e : payload.values().entrySet()) {
            if (out.length() > 1) out.append(',');
            quote(out, e.getKey()).append(':');
            Object v = e.getValue();
            if (v == null || v instanceof Number || v instanceof Boolean) out.append(v);
            else quote(out, v.toString());
        }
        return out.append('}').toString();
    }

    private static StringBuilder quote(StringBuilder out, String s) {
        out.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"');
    }
}
