/*
 * A message with no fields that registers itself as its own default when the class loads. It has
 * no case 5, so asking it for a builder returns null.
 */
package app.proto;

public final class Element extends BaseMessage implements MessageOrBuilder {
    private static final Element DEFAULT_INSTANCE = new Element();

    static {
        registerDefaultInstance(Element.class, DEFAULT_INSTANCE);
    }

    @Override public Object invokeMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1: return (byte) 1;
            case 4: return new Element();
            case 6: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
