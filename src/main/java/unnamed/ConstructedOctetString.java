/*
 * Holds octets as one byte array and writes them as a constructed, indefinite-length encoding.
 * Built from segments, it concatenates each segment's bytes and keeps the segments. Built from raw
 * bytes, it leaves segments null. getObjects feeds both encode and encodedLength: it yields the
 * kept segments or, when there are none, fresh chunks of at most 1000 bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class ConstructedOctetString extends OctetBase {
    public OctetBase[] segments;

    public ConstructedOctetString(byte[] string) {
        super(string);
    }

    @Override
    public byte[] getOctets() {
        // Returns the stored array itself, so a caller that changes it changes this object.
        return this.string;
    }

    public ConstructedOctetString(OctetBase[] segments) throws IOException {
        super(concatenate(segments));
        this.segments = segments;
    }

    /**
     * Each segment must be an OctetStringValue, or an IllegalArgumentException names its class.
     * Because i advances only after a successful write, the message names the element that failed.
     */
    private static byte[] concatenate(OctetBase[] segments) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i = 0;
        while (i != segments.length) {
            try {
                outputStream.write(((OctetStringValue) segments[i]).string);
                i++;
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(String.valueOf(segments[i].getClass().getName()) + " found in input should only contain DEROctetString");
            } catch (IOException e2) {
                throw new IllegalArgumentException(TextUtils2.newBuilder("exception converting octets ").append(e2.toString()).toString());
            }
        }
        return outputStream.toByteArray();
    }

    /**
     * With no segments, a 2500-byte string gives chunks of 1000, 1000 and 500 bytes, and an empty
     * string gives an empty enumeration.
     */
    public Enumeration getObjects() {
        if (this.segments == null) {
            Vector vector = new Vector();
            int i = 0;
            // Split the octets into chunks of at most 1000 bytes
            while (i < this.string.length) {
                int end = i + 1000;
                int length = (end > this.string.length ? this.string.length : end) - i;
                byte[] chunk = new byte[length];
                System.arraycopy(this.string, i, chunk, 0, length);
                vector.addElement(new OctetStringValue(chunk));
                i = end;
            }
            return vector.elements();
        }
        return new Enumeration() {
            public int x = 0;

            @Override
            public boolean hasMoreElements() {
                return this.x < ConstructedOctetString.this.segments.length;
            }

            @Override
            public Object nextElement() {
                OctetBase[] buffer = ConstructedOctetString.this.segments;
                // Reads the element and then advances the index, so calling past the end throws
                // ArrayIndexOutOfBoundsException.
                int x2 = this.x;
                this.x = x2 + 1;
                return buffer[x2];
            }
        };
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public void encode(Encoder encoder) throws IOException {
        // Writes tag byte 36 (0x24) and then 128 (0x80), the BER indefinite-length marker. The two
        // zero bytes written last close the contents.
        encoder.writeByte(36);
        encoder.writeByte(128);
        Enumeration e = getObjects();
        while (e.hasMoreElements()) {
            encoder.writeObject((Encodable) e.nextElement());
        }
        encoder.writeByte(0);
        encoder.writeByte(0);
    }

    @Override
    public int encodedLength() throws IOException {
        int length = 0;
        Enumeration e = getObjects();
        while (e.hasMoreElements()) {
            length += ((Encodable) e.nextElement()).toPrimitive().encodedLength();
        }
        // Adds the 2 header bytes and the 2 closing zero bytes to the sum of the children's
        // lengths.
        return length + 2 + 2;
    }
}
