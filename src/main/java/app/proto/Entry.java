/*
 * A message with no fields whose one default is registered when the class loads. invokeMethod
 * returns 1 for is-initialized, a fresh Entry for 4, an EntryBuilder for 5 and the default for 6.
 */
package app.proto;

public final class Entry extends BaseMessage implements MessageOrBuilder {
    private static final Entry DEFAULT_INSTANCE = new Entry();

    static {
        registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override public Object invokeMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1: return (byte) 1;
            case 4: return new Entry();
            case 5: return new EntryBuilder();
            case 6: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
