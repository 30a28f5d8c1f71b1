/*
 * Casts the input to Payload, serializes it with the default serializer and returns the text as
 * UTF-8 bytes. factories() returns an iterator over one DefaultServiceFactory and turns any
 * Throwable raised while building it into a ServiceConfigurationError.
 */
package app.encoding;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import encoders.Encoder;

import payloads.Payload;

import serialization.Serializer;

import services.DefaultServiceFactory;

final public class MessageEncoder implements Encoder {

    public static final MessageEncoder INSTANCE = new MessageEncoder();

    @Override
    public Object apply(Object input) {
        // An input that is not a Payload throws ClassCastException here, before any serialization.
        Payload payload = (Payload) input;
        return Serializer.DEFAULT.serialize(payload).getBytes(StandardCharsets.UTF_8);
    }

    // Fixed list of factories; any failure is reported as a ServiceConfigurationError.
    public static Iterator factories() {
        try {
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
