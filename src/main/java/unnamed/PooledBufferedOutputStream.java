/*
 * Buffered output stream whose 64 KiB buffer is borrowed from a ValueStore pool. Writes collect
 * bytes in the buffer and pass them to the wrapped stream whenever it fills, flush drains it, and
 * close flushes, closes the target and hands the buffer back. No write may follow close, because
 * the buffer reference is cleared then.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {

    public byte[] buffer;
    public final OutputStream out;
    public ValueStore pool;
    public int count;

    public PooledBufferedOutputStream(OutputStream outputStream, ValueStore valueStore) {
        out = outputStream;
        pool = valueStore;
        // The write buffer is borrowed from the pool and returned on close
        buffer = valueStore.getOrNull(65536, byte[].class);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        byte[] bArr = buffer;
        if (bArr != null) {
            pool.put(bArr);
            // Clearing the field lets a second close skip returning the same array to the pool
            // again.
            buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        int i = count;
        if (i > 0) {
            out.write(buffer, 0, i);
            count = 0;
        }
        out.flush();
    }

    @Override // java.io.OutputStream
    public void write(int i) throws IOException {
        byte[] buffer = this.buffer;
        int i2 = count;
        int i3 = i2 + 1;
        count = i3;
        buffer[i2] = (byte) i;
        // A full buffer is written out at once, so count stays below buffer.length between calls.
        if (i3 == buffer.length && i3 > 0) {
            out.write(buffer, 0, i3);
            count = 0;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        do {
            int i4 = i2 - i3;
            int i5 = i + i3;
            // With an empty buffer, a chunk at least one buffer long skips copying; for example,
            // 100000 bytes written into an empty 65536-byte buffer go out as one direct write.
            if (count == 0 && i4 >= buffer.length) {
                out.write(bArr, i5, i4);
                return;
            }
            // Otherwise as much as fits is copied; for example, with count at 60000 and 10000
            // bytes to write, 5536 bytes fill the buffer, it is written out, and the next pass
            // stores the remaining 4464.
            int i6 = buffer.length - count;
            int iMin = Math.min(i4, i6);
            System.arraycopy(bArr, i5, buffer, count, iMin);
            count += iMin;
            i3 += iMin;
            byte[] bArr2 = buffer;
            if (count == bArr2.length && count > 0) {
                out.write(bArr2, 0, count);
                count = 0;
            }
        } while (i3 < i2);
    }
}
