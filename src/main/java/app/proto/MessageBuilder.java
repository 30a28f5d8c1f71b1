/*
 * Each instance edits its own copy of TextMessage's default.
 */
package app.proto;

/** Builder of TextMessage. */
public final class MessageBuilder extends BaseBuilder implements MessageOrBuilder {
    public MessageBuilder() {
        super(TextMessage.getDefaultInstance());
    }
}
