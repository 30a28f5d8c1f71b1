/*
 * Each new builder starts from its own copy of Item's default.
 */
package app.proto;

public final class ItemBuilder extends BaseBuilder implements MessageOrBuilder {
    public ItemBuilder() {
        super(Item.getDefaultInstance());
    }
}
