/*
 * UTF-8 helpers: length calculation, encoding into arrays and ByteBuffers, well-formedness checks
 * and packing of a trailing partial sequence into a state int. One coder is chosen at class load,
 * the unsafe-access coder when the platform flags allow both array and buffer access and the safe
 * one otherwise. Encoding and validation delegate to that coder.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8 {

    public static final Utf8Coder coder;

    static {
        boolean unsafe = PlatformFlags.unsafeArraysSupported && PlatformFlags.unsafeBuffersSupported;
        coder = unsafe ? new UnsafeUtf8Coder() : new SafeUtf8Coder();
    }

    public static int encodedLength(CharSequence sequence) {

        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;
        // Skips the leading ASCII run; each such char is one byte, which the initial length
        // already counts.
        for (; i < utf16Length && sequence.charAt(i) < 0x80; i++) {
        }
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 when c is above 0x7f and 0 otherwise, adding a second
                // byte without a branch; for 'é' (0xE9) the difference is negative, so "héllo"
                // comes to 6 bytes.
                utf8Length += 0x7f - c >>> 31;
            } else {
                // From here on characters may need two extra bytes or form surrogate pairs
                int extraLength = 0;
                for (; i < utf16Length; i++) {
                    char ch = sequence.charAt(i);
                    if (ch < 0x800) {
                        extraLength += 0x7f - ch >>> 31;
                    } else {
                        // Chars from 0x800 up take three bytes, two more than already counted; a
                        // surrogate pair also adds two here and i++ skips its low half, giving
                        // four bytes for the two chars.
                        extraLength += 2;

                        if (Character.isSurrogate(ch)) {
                            final int cp = Character.codePointAt(sequence, i);
                            if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                // codePointAt returns a lone surrogate as itself, which lies below
                                // the supplementary range, so an unpaired half is rejected here.
                                throw new IncompleteSurrogateException(i, utf16Length);
                            }
                            i++;
                        }
                    }
                }
                utf8Length += extraLength;
                break;
            }
        }
        // The total can only pass the int range by wrapping around, which leaves it smaller than
        // the char count; the message adds 2^32 to show the real length.
        if (utf8Length < utf16Length) {

            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: "
                            + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    public static int encodeUtf8(CharSequence in, byte[] out, int off, int len) {
        return coder.encodeUtf8Array(in, out, off, len);
    }

    public static void encodeUtf8Buffer(CharSequence in, ByteBuffer out) {
        if (out.hasArray()) {
            // The coder works with absolute indexes into the backing array, so the array offset is
            // added before the call and subtracted from the returned index to get the new buffer
            // position.
            int offset = out.arrayOffset();
            ((Buffer) out).position(encodeUtf8(in, out.array(), out.position() + offset, out.remaining()) - offset);
            return;
        }
        if (out.isDirect()) {
            coder.encodeUtf8Buffer(in, out);
            return;
        }
        // A heap buffer that exposes no array falls back to the generic encoder.
        Utf8Coder.encodeUtf8Default(in, out);
    }

    public static boolean isWellFormed(byte[] bytes, int index, int limit) {
        // Validation starts in state 0 and must end in state 0, so input that stops partway
        // through a sequence is not well formed.
        return coder.partialIsValidUtf8(0, bytes, index, limit) == 0;
    }

    /**
     * Packs the byte just before index and up to two bytes after it into one state int, or returns
     * -1 when a byte is out of range; limit - index must be 0, 1 or 2.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        byte byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xF4 ? -1 : byte1;
            case 1:
                byte byte2 = bytes[index];
                return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF
                        ? -1
                        : byte1 ^ (byte2 << 8);
            case 2:
                return packThreeBytes(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int packThreeBytes(int byte1, int byte2, int byte3) {
        // The comparisons use signed bytes, so (byte) 0xF4 is -12 and (byte) 0xBF is -65; the
        // bytes are combined by XOR at shifts of 0, 8 and 16.
        return byte1 > (byte) 0xF4
                || byte2 > (byte) 0xBF
                || byte3 > (byte) 0xBF
                ? -1
                : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}
