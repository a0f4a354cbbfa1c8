/*
 * Holds a DER UTF8String as raw UTF-8 bytes. The String constructor encodes through
 * PropertyDecoder.encodeUtf8, and getString decodes with a counting pass followed by a filling
 * pass. encode writes tag 12 with those bytes. primitiveEquals and hashCode both work on the byte
 * content, so two objects with the same bytes are equal and hash alike.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * der UTF8 string object.
 */
public class DerUtf8String
    extends PrimitiveObject
    implements StringValue
{
    public final byte[] bytes;

    /**
     * basic constructor - byte encoded string.
     */
    public DerUtf8String(byte[] string)
    {
        // The array is kept as given, so later changes made by the caller show through.
        this.bytes = string;
    }

    /**
     * basic constructor - encodes the string as UTF-8.
     */
    public DerUtf8String(String string)
    {
        String decoderValue = PropertyDecoder.value;
        char[] chars = string.toCharArray();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try
        {
            PropertyDecoder.encodeUtf8(chars, stream);
        }
        catch (IOException e)
        {
            // An IOException from encoding is turned into an unchecked IllegalStateException.
            throw new IllegalStateException("cannot encode string to byte array!");
        }
        this.bytes = stream.toByteArray();
    }

    /**
     * return the string contained in this DerUtf8String, decoded from UTF-8.
     */
    @Override
    public String getString() {
        byte[] bytes = this.bytes;
        String decoderValue = PropertyDecoder.value;

        // count the chars needed; 4-byte sequences take a surrogate pair
        int charCount = 0;
        int index = 0;
        while (index < bytes.length)
        {
            charCount++;
            // The 0xf0 test must come first because a 4-byte lead byte also matches the 0xe0 and
            // 0xc0 masks; for example, 0xF0 & 0xe0 equals 0xe0.
            if ((bytes[index] & 0xf0) == 0xf0)
            {
                charCount++;
                index += 4;
            }
            else if ((bytes[index] & 0xe0) == 0xe0)
            {
                index += 3;
            }
            else if ((bytes[index] & 0xc0) == 0xc0)
            {
                index += 2;
            }
            else
            {
                index++;
            }
        }

        char[] chars = new char[charCount];
        int pos = 0;
        int i = 0;
        // A lead byte whose sequence runs past the end of the array makes this pass throw
        // ArrayIndexOutOfBoundsException.
        while (i < bytes.length)
        {
            char ch;
            if ((bytes[i] & 0xf0) == 0xf0)
            {
                // Example: the bytes F0 9F 98 80 give 0x1F600, and subtracting 0x10000 leaves
                // 0xF600. The high surrogate 0xD800 | 0x3D = 0xD83D goes to chars[pos] here, and
                // the low surrogate 0xDC00 | 0x200 = 0xDE00 is written after the branch.
                int codePoint = ((bytes[i] & 0x03) << 18 | (bytes[i + 1] & 0x3f) << 12 | (bytes[i + 2] & 0x3f) << 6 | bytes[i + 3] & 0x3f) - 0x10000;
                ch = (char) (codePoint & 0x3ff | 0xdc00);
                chars[pos] = (char) (0xd800 | codePoint >> 10);
                i += 4;
                pos++;
            }
            else if ((bytes[i] & 0xe0) == 0xe0)
            {
                ch = (char) ((bytes[i] & 0x0f) << 12 | (bytes[i + 1] & 0x3f) << 6 | bytes[i + 2] & 0x3f);
                i += 3;
            }
            else if ((bytes[i] & 0xd0) == 0xd0)
            {
                // Lead bytes 0xD0 to 0xDF take this branch. Other 2-byte leads such as 0xC3 fall
                // through to the last else, which decodes the same 11-bit value; for example, C3
                // A9 gives 0xE9.
                ch = (char) ((bytes[i] & 0x1f) << 6 | bytes[i + 1] & 0x3f);
                i += 2;
            }
            else if ((bytes[i] & 0xc0) != 0xc0)
            {
                // Masking with 0xff stops a negative byte, such as a stray 0x80 to 0xBF, from
                // sign-extending into the char.
                ch = (char) (bytes[i] & 0xff);
                i++;
            }
            else
            {
                ch = (char) ((bytes[i] & 0x1f) << 6 | bytes[i + 1] & 0x3f);
                i += 2;
            }
            chars[pos] = ch;
            pos++;
        }
        return new String(chars);
    }

    @Override
    public boolean primitiveEquals(PrimitiveObject paramPrimitive)
    {
        if (!(paramPrimitive instanceof DerUtf8String))
            return false;
        DerUtf8String derUtf8String = (DerUtf8String)paramPrimitive;
        return AttributeUtils.bytesEqual(this.bytes, derUtf8String.bytes);
    }

    @Override
    public void encode(EncodingOutput paramOutput) throws IOException
    {
        paramOutput.writeEncoded(12, this.bytes);
    }

    @Override
    public int encodedLength() throws IOException
    {
        // Total size is one tag byte, plus the bytes needed for the length field, plus the
        // content.
        return LengthCalculator.encodedLengthSize(this.bytes.length) + 1 + this.bytes.length;
    }

    /**
     * @return false always.
     */
    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int hashCode()
    {
        return AttributeUtils.hashBytes(this.bytes);
    }

    @Override
    public String toString()
    {
        return getString();
    }
}
