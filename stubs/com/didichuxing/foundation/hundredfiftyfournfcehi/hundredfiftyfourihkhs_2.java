// Stand-in for the foundation SDK's request-body serializer base (outside code), under its
// obfuscated name.
package com.didichuxing.foundation.hundredfiftyfournfcehi;

import java.io.IOException;
import java.io.InputStream;

/** Turns an entity of type T into the bytes of a request body. */
public abstract class hundredfiftyfourihkhs_2<T> {
    public abstract InputStream serialize(T entity) throws IOException;
}
