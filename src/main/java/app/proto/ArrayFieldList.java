/*
 * A read-only List over a private copy of the given array, so later writes to that array never
 * show through. add and set throw, as AbstractList's versions do.
 */
package app.proto;

import java.util.AbstractList;

/** An unmodifiable FieldList over an array. */
public final class ArrayFieldList extends AbstractList<Object> implements FieldList {
    public static final ArrayFieldList EMPTY = new ArrayFieldList(new Object[0]);
    private final Object[] elements;

    public ArrayFieldList(Object[] elements) {
        this.elements = elements.clone();
    }

    @Override public Object get(int index) {
        return elements[index];
    }

    @Override public int size() {
        return elements.length;
    }
}
