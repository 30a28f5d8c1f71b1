/*
 * Message holding a text field, a flag, a bit field and an item list, with one shared default
 * instance registered when the class loads. invokeMethod answers numbered requests from the base
 * class with the matching object.
 */
package app.proto;

public final class TextMessage extends BaseMessage implements MessageOrBuilder {
    private static final TextMessage DEFAULT_INSTANCE;

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        // Registering in the static block links the class to DEFAULT_INSTANCE before any caller
        // can ask for it.
        registerDefaultInstance(TextMessage.class, textMessage);
    }

    private int bitField;
    private boolean hasFlag;
    private String text = "";
    private FieldList items = ArrayFieldList.EMPTY;

    @Override
    public final Object invokeMethod(int method, Object arg0, Object arg1) {
        // The request number is shifted down by one. 1 returns byte 1, 3 returns the message info,
        // 4 a fresh TextMessage, 5 a new MessageBuilder and 6 the default instance. 2 and any
        // other value give null.
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return null;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new MessageBuilder();
                    }
                } else {
                    return new TextMessage();
                }
            } else {

                return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                        "",
                        "",
                        "",
                        Element.class,
                        ""
                        });
            }
        } else {
            return (byte) 1;
        }
    }

  public static TextMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public final String getText() {
    return this.text;
  }
}
