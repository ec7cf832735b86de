/*
 * An OutputStream that throws away the bytes written to it and keeps only a running total, which
 * getCount returns.
 */
package util.counting;

import java.io.OutputStream;

final class ByteCounter extends OutputStream {
    private long count;

    ByteCounter() {
        count = 0;
    }

    long getCount() {
        return count;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        // These checks match OutputStream's own range rules. offset+length < 0 catches int
        // overflow: offset 1 with length Integer.MAX_VALUE wraps to a negative sum that would slip
        // past the check against buffer.length.
        if (offset < 0 || offset > buffer.length || length < 0 || offset+length > buffer.length || offset+length < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += length;
    }

    @Override
    public void write(int ignored) {
        count++;
    }

    @Override
    public void write(byte[] buffer) {
        // Counts the whole array without range checks; a null buffer throws NullPointerException
        // when its length is read.
        count += buffer.length;
    }
}
