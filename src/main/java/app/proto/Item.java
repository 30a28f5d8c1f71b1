/*
 * A message with no fields, held in Config's items list. Its default is registered when the class
 * loads, and invokeMethod gives a new Item for 4, an ItemBuilder for 5 and the default for 6.
 */
package app.proto;

public final class Item extends BaseMessage implements MessageOrBuilder {
    private static final Item DEFAULT_INSTANCE = new Item();

    static {
        registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override public Object invokeMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1: return (byte) 1;
            case 4: return new Item();
            case 5: return new ItemBuilder();
            case 6: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
