/*
 * Has a single abstract method, so a lambda can supply the encoder.
 */
package app.encoding;

import encoders.Encoder;

/** Gives the encoder a service uses. */
public interface ServiceFactory {
    Encoder encoder();
}
