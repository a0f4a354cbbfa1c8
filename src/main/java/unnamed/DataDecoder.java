/*
 * Generic decoder contract: handles() tests whether a source of type T can be decoded, and
 * decode() turns it into a Z resource sized to width and height.
 */
package unnamed;

import java.io.IOException;

public interface DataDecoder<T, Z> {
    boolean handles(T source, LoadOptions options) throws IOException;
    DecodedResource<Z> decode(T source, int width, int height, LoadOptions options)
            throws IOException;
}
