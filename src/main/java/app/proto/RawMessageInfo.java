/*
 * A holder whose fields are set once in the constructor; the objects array is stored as given
 * rather than copied, so later changes by the caller show through.
 */
package app.proto;

/** Describes a message's fields: its default instance, an info string and the field objects. */
public final class RawMessageInfo {
    public final BaseMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(BaseMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
