/*
 * Collects written characters into lines and sends each completed line to Logcat at debug level
 * under the given tag; flush and close send any partial line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * A simple Logcat writer.
 */
public final class LogWriter extends Writer {

    public final String tag;
    public StringBuilder buffer = new StringBuilder(128);

    public LogWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = b[off + i];

            // The newline itself is not logged: writing "ab", a newline, then "cd" logs "ab" and
            // keeps "cd" buffered.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }

    public final void flushBuffer() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank entries.
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());

            buffer.delete(0, buffer.length());
        }
    }
}
