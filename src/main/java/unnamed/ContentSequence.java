/*
 * Encodes its elements after a tag byte of 49 and a definite length. contentLength sums each
 * element's DER-encoded length once and caches it, and both encode and encodedLength reuse that
 * cached value.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class ContentSequence extends ConstructedBase {
    /**
     * A value of -1 means not yet computed. Nothing in this class resets it, so changes to the
     * elements after the first call are not counted.
     */
    public int cachedLength = -1;

    public ContentSequence() {
    }

    public final int contentLength() throws IOException {
        if (this.cachedLength >= 0) {
            return this.cachedLength;
        }
        int cachedLength2 = 0;
        Enumeration e = getElements();
        while (e.hasMoreElements()) {
            cachedLength2 += ((Encodable) e.nextElement()).toPrimitive().toDer().encodedLength();
        }
        this.cachedLength = cachedLength2;
        return this.cachedLength;
    }

    public ContentSequence(Encodable element) {
        super(element);
    }

    public ContentSequence(Encodable[] return_codes) {
        super(return_codes, true);
    }

    public ContentSequence(EncodableVector vector) {
        super(vector, true);
    }

    public ContentSequence(EncodableVector vector, boolean useLazyEncoding) {
        super(vector, useLazyEncoding);
    }

    @Override
    public void encode(Encoder encoder) throws IOException {
        // The tag and length go to encoder itself, while each element is written through the
        // forked encoder sOut.
        Encoder sOut = encoder.fork();
        int l = contentLength();
        encoder.writeByte(49);
        encoder.writeLength(l);
        Enumeration e = getElements();
        while (e.hasMoreElements()) {
            sOut.writeObject((Encodable) e.nextElement());
        }
    }

    @Override
    public int encodedLength() throws IOException {
        int dataLen = contentLength();
        // One tag byte, then the length field, then the content. For example, 10 content bytes
        // with a one-byte length field give 12.
        return 1 + LengthUtil.lengthOfLength(dataLen) + dataLen;
    }
}
