/*
 * Wraps an input stream so that the EXIF_HEADER bytes and then one orientation byte appear right
 * after its first two bytes, with the rest following unchanged. A position counter, advanced by
 * each successful read and skip, picks which region serves the next byte.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Passes the first two bytes through, then inserts the header bytes and the orientation byte.
public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {};
    public static final int EXIF_HEADER_LENGTH = ExifOrientationStream.EXIF_HEADER.length;
    /**
     * Index of the orientation byte: with a header of length L, positions 0 and 1 come from the
     * wrapped stream, 2 to L + 1 from the header, and L + 2 is the orientation.
     */
    public static final int EXIF_PREFIX_END = ExifOrientationStream.EXIF_HEADER_LENGTH + 2;
    public int position;
    public final byte orientation;

    public ExifOrientationStream(InputStream stream, int orientation) {
        super(stream);
        // Values outside -1 to 8 are rejected before any field is set.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(TextUtils2.concatInt("Cannot add invalid orientation: ", orientation));
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public void mark(int readlimit) {
        // Rewinding would need position to move back as well, so marking is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public int read() throws IOException {
        int position = this.position;
        int value;
        if (position >= 2) {
            int exifPrefixEnd = ExifOrientationStream.EXIF_PREFIX_END;
            if (position <= exifPrefixEnd) {
                if (position == exifPrefixEnd) {
                    value = this.orientation;
                } else {
                    value = EXIF_HEADER[position - 2] & 0xff;
                }
            } else {
                value = super.read();
            }
        } else {
            value = super.read();
        }
        // End of stream leaves position unchanged.
        if (value != -1) {
            this.position++;
        }
        return value;
    }

    @Override
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long count) throws IOException {
        long skip = super.skip(count);
        if (skip > 0L) {
            position = (int) (position + skip);
        }
        return skip;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int position = this.position;
        int exifPrefixEnd = ExifOrientationStream.EXIF_PREFIX_END;
        int bytesRead;
        // Each call serves bytes from one region only and may return fewer than length, so callers
        // must loop until they have what they need.
        if (position > exifPrefixEnd) {
            bytesRead = super.read(buffer, offset, length);
        } else if (position == exifPrefixEnd) {
            buffer[offset] = orientation;
            bytesRead = 1;
        } else if (position < 2) {
            // Reads at most the bytes left before position 2, so a bulk read never runs past the
            // point where the header is inserted.
            bytesRead = super.read(buffer, offset, 2 - position);
        } else {
            bytesRead = Math.min(exifPrefixEnd - position, length);
            System.arraycopy(EXIF_HEADER, this.position - 2, buffer, offset, bytesRead);
        }
        if (bytesRead > 0) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
