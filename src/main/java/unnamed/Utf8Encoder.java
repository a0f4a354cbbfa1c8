/*
 * Base for UTF-8 encoders: subclasses validate and encode into byte arrays and buffers, and
 * encodeUtf8Direct writes a CharSequence into a ByteBuffer with absolute puts. Writing starts at
 * the buffer's position. The position is moved past the encoded bytes only after the whole
 * sequence has been written.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Encoder {
    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    public abstract int encodeUtf8Array(CharSequence sequence, byte[] bytes, int index, int limit);

    public abstract void encodeUtf8Buffer(CharSequence sequence, ByteBuffer buffer);

    public static void encodeUtf8Direct(CharSequence sequence, ByteBuffer byteBuffer) {
        int length = sequence.length();
        int initialPosition = byteBuffer.position();
        int i = 0;
        try {
            // ASCII prefix is written at fixed offsets from the start position
            while (i < length) {
                char c = sequence.charAt(i);
                if (c >= 128) {
                    break;
                }

                // Absolute puts leave the buffer's position untouched, so a failure part way
                // through leaves it where it started.
                byteBuffer.put(initialPosition + i, (byte) c);
                ++i;
            }

            if (i == length) {
                byteBuffer.position(initialPosition + i);
                return;
            }

            // From here on, initialPosition is the offset of the next byte to write, because it no
            // longer moves in step with i once multi-byte characters appear.
            initialPosition += i;

            while (i < length) {
                char c = sequence.charAt(i);
                if (c < 128) {
                    byteBuffer.put(initialPosition, (byte) c);
                } else if (c < 2048) {
                    // Chars 128 to 2047 take two bytes; for example, U+00E9 writes 0xC3 then 0xA9.
                    // Each branch leaves initialPosition on its last byte, and the shared
                    // increment below moves past it.
                    byteBuffer.put(initialPosition++, (byte) (c >>> 6 | 192));
                    byteBuffer.put(initialPosition, (byte) (c & 63 | 128));
                } else if (c >= '\ud800' && '\udfff' >= c) {
                    // A high surrogate must be followed by its low surrogate
                    int next = i + 1;
                    // Every surrogate lands in this branch. A lone low surrogate, or a high
                    // surrogate at the end, fails with IndexFailure instead of being written.
                    if (next == length) {
                        throw new IndexFailure(i, length);
                    }
                    i = next;
                    char low = sequence.charAt(next);
                    if (!Character.isSurrogatePair(c, low)) {
                        throw new IndexFailure(i, length);
                    }
                    int codePoint = Character.toCodePoint(c, low);
                    // Four bytes are built from the combined code point; for example, U+1F600
                    // writes F0 9F 98 80.
                    byteBuffer.put(initialPosition++, (byte) (codePoint >>> 18 | 240));
                    byteBuffer.put(initialPosition++, (byte) (codePoint >>> 12 & 63 | 128));
                    byteBuffer.put(initialPosition++, (byte) (codePoint >>> 6 & 63 | 128));
                    byteBuffer.put(initialPosition, (byte) (codePoint & 63 | 128));
                } else {
                    // The remaining chars, from 2048 up and outside the surrogate range, take
                    // three bytes.
                    byteBuffer.put(initialPosition++, (byte) (c >>> 12 | 224));
                    byteBuffer.put(initialPosition++, (byte) (c >>> 6 & 63 | 128));
                    byteBuffer.put(initialPosition, (byte) (c & 63 | 128));
                }

                ++i;
                ++initialPosition;
            }

            byteBuffer.position(initialPosition);
        } catch (IndexOutOfBoundsException e) {
            int position = byteBuffer.position();
            // A buffer too small for the output surfaces as an ArrayIndexOutOfBoundsException
            // naming the character at i and an index computed from the write offset.
            int failedIndex = Math.max(i, initialPosition - byteBuffer.position() + 1) + position;
            char failedChar = sequence.charAt(i);
            String message = (new StringBuilder(37)).append("Failed writing ").append(failedChar).append(" at index ").append(failedIndex).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
    }
}
