package app.proto;

/** Marks messages and their builders. */
public interface MessageOrBuilder {
}
