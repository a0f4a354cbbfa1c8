package unnamed;

import java.io.IOException;

/**
 * <b>DER encoding of a tagged object.</b>
 */
public class TaggedContent extends Asn1TaggedObject {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * @param constructed true for explicit tagging, false for implicit tagging.
     * @param tagNo       tag number
     * @param content     tagged content
     */
    public TaggedContent(boolean constructed, int tagNo, Asn1Encodable content) {
        super(constructed, tagNo, content);
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        // Both the written bytes and encodedLength() come from the DER form of the content, so the
        // two always agree.
        Asn1Primitive basePrimitive = content.toASN1Primitive().toDERObject();

        // 160 is a constructed context-specific tag, 128 a primitive one
        if (constructed) {
            // Explicit tagging wraps the whole inner encoding, including its own tag, under a
            // constructed outer tag and a length.
            out.writeTag(160, tagNo);
            out.writeLength(basePrimitive.encodedLength());
            out.writeObject(basePrimitive);
        } else {
            // Implicit tagging replaces the inner tag but keeps its constructed bit.
            out.writeTag(basePrimitive.isConstructed() ? 160 : 128, tagNo);
            out.writeEncoded(basePrimitive);
        }
    }

    @Override
    public int encodedLength() throws IOException {
        int length = content.toASN1Primitive().toDERObject().encodedLength();

        if (constructed) {
            // For example, a one-byte tag, a one-byte length and a 10-byte inner encoding give 12.
            return Asn1Lengths.tagLength(tagNo) + Asn1Lengths.lengthOfLength(length) + length;

        }

        // Removes the inner tag byte that implicit tagging replaces. This assumes the inner tag
        // fits in one byte.
        length--;
        return Asn1Lengths.tagLength(tagNo) + length;
    }

    @Override
    public boolean isConstructed() {
        if (constructed) {
            return true;
        }

        return content.toASN1Primitive().toDERObject().isConstructed();
    }
}
