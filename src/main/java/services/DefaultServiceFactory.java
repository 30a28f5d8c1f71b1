/*
 * A ServiceFactory whose encoder() always returns the single shared MessageEncoder.INSTANCE.
 */
package services;

import app.encoding.MessageEncoder;
import app.encoding.ServiceFactory;
import encoders.Encoder;

public final class DefaultServiceFactory implements ServiceFactory {
    @Override public Encoder encoder() {
        return MessageEncoder.INSTANCE;
    }
}
