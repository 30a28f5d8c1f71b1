/*
 * Each new builder starts from its own copy of Entry's default.
 */
package app.proto;

public final class EntryBuilder extends BaseBuilder implements MessageOrBuilder {
    public EntryBuilder() {
        super(Entry.getDefaultInstance());
    }
}
