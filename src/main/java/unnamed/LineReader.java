/*
 * Reads lines ending in LF or CR LF from an InputStream through an 8 KB buffer, decoding each line
 * with the one accepted charset. readLine scans the buffered range from position to limit for a
 * line feed. It refills from the stream when that range is empty or when a line spans more than
 * one buffer fill. close releases the buffer and stream, after which readLine fails. Both methods
 * lock on the source stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private static final byte CR = (byte) '\r';
    private static final byte LF = (byte) '\n';

    public final Charset charset;
    public final InputStream source;
    public byte[] buffer;
    public int position;
    public int limit;

    public LineReader(InputStream in, Charset charset) {
        // Only CharsetConstants.DEFAULT_CHARSET is accepted; a null charset throws
        // NullPointerException, and any other throws IllegalArgumentException.
        if (charset == null) {
            throw new NullPointerException();
        } else if (charset.equals(CharsetConstants.DEFAULT_CHARSET)) {
            this.source = in;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    /**
     * Refills from the start of the buffer. End of stream surfaces as EOFException rather than a
     * null line, so callers must catch it to detect the end.
     */
    public final void fillBuffer() throws IOException {
        int result = this.source.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.position = 0;
            this.limit = result;
        }
    }

    public String readLine() throws IOException {
        synchronized (this.source) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.position >= this.limit) {
                    this.fillBuffer();
                }

                int i = this.position;

                while (true) {
                    if (i != this.limit) {
                        if (this.buffer[i] != LF) {
                            ++i;
                            continue;
                        }

                        int bytesWithoutCrlf = i;
                        // The i != position check stops an empty line from reading the byte before
                        // it, which belongs to the previous line or lies before index 0. Example:
                        // for the bytes a, b, CR, LF, c, d, LF, the first call returns "ab" and
                        // sets position to 4; the next returns "cd" and sets position to 7.
                        if (i != this.position && this.buffer[i - 1] == CR) {
                            bytesWithoutCrlf = i - 1;
                        }

                        String res = new String(this.buffer, this.position, bytesWithoutCrlf - this.position, this.charset.name());
                        this.position = i + 1;
                        return res;
                    }

                    // The line continues past the buffered data; collect it across refills
                    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(this.limit - this.position + 80) {
                        // Drops one trailing CR, which also covers a CR LF pair split across two
                        // buffer fills.
                        public String toString() {
                            int length = this.count;
                            if (length > 0 && this.buf[length - 1] == 13) {
                                --length;
                            }

                            try {
                                return new String(this.buf, 0, length, LineReader.this.charset.name());
                            } catch (UnsupportedEncodingException e) {
                                throw new AssertionError(e);
                            }
                        }
                    };

                    while (true) {
                        bytesOut.write(this.buffer, this.position, this.limit - this.position);
                        // Setting limit to -1 first keeps position >= limit true if fillBuffer
                        // throws, so a later readLine refills instead of rescanning bytes already
                        // copied.
                        this.limit = -1;
                        this.fillBuffer();

                        for (i = this.position; i != this.limit; ++i) {
                            if (this.buffer[i] == LF) {
                                if (i != this.position) {
                                    bytesOut.write(this.buffer, this.position, i - this.position);
                                }

                                this.position = i + 1;
                                return bytesOut.toString();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.source) {
            // Checking buffer makes close idempotent: the stream is closed only once, and readLine
            // then throws IOException.
            if (this.buffer != null) {
                this.buffer = null;
                this.source.close();
            }
        }
    }
}
