/*
 * Takes and returns Object, so callers cast the result themselves.
 */
package encoders;

/** Turns one value into its encoded form. */
public interface Encoder {
    Object apply(Object input);
}
