/*
 * Adapts a MediaInputStream to Android's MediaDataSource so media APIs can read bytes by absolute
 * position. It tracks the current stream offset, seeks only when a request starts somewhere else
 * and reports an unknown size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    /**
     * Offset the stream is currently at; -1 after a failed read, which forces a seek on the next
     * request.
     */
    public long position;
    public final MediaInputStream stream;

    public StreamMediaDataSource(MediaInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final long getSize() {
        return -1; // Unknown size
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        InputStream s = stream.input;

        if (size == 0) {
            return 0;
        }

        try {
            if (position < 0) {
                return -1;
            }

            // Example: at position 100 with 50 bytes available, a request for 150 or beyond
            // returns -1 without seeking, while a request for 120 seeks. The early return is
            // skipped when position is -1.
            if (this.position != position) {
                if (this.position >= 0 && position >= this.position + s.available()) {
                    return -1;
                }

                // The position is recorded only after seek returns, so a throwing seek falls
                // through to the -1 reset below.
                stream.seek(position);

                this.position = position;
            }

            // Each read is capped at available() when it is non-zero, so a call may return fewer
            // bytes than requested.
            int available = s.available();
            size = available > 0 && size > available ? available : size;
            int r = this.stream.read(buffer, offset, size);
            if (r >= 0) {
                this.position += r;
                return r;
            }
        } catch (IOException e) {
            // fall through
        }

        // Reached on end of stream or an IOException; resetting to -1 makes the next call seek
        // instead of trusting a stale offset.
        this.position = -1;
        return -1;
    }

    @Override
    public final void close() {

    }
}
