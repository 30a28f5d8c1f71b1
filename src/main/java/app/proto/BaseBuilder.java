/*
 * Works on its own copy of a default message. build() flags the builder and returns that instance,
 * and ensureMutable swaps in a fresh copy.
 */
package app.proto;

/** Builds a message; a change after build() first copies the instance, so built messages never change. */
public abstract class BaseBuilder {
    protected BaseMessage instance;
    protected boolean built;

    protected BaseBuilder(BaseMessage defaultInstance) {
        instance = defaultInstance.copy();
    }

    protected void ensureMutable() {
        instance = instance.copy();
    }

    public BaseMessage build() {
        built = true;
        return instance;
    }
}
