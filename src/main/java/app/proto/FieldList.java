package app.proto;

import java.util.List;

/** The list held by a repeated message field. */
public interface FieldList extends List<Object> {
}
