/*
 * Reads a body of known length from a ConnectionStream. Each read is capped at the bytes still
 * owed, and the stream is detached as soon as that count reaches zero. An early end of stream
 * calls connection.k(), detaches, and surfaces as a ProtocolException. close tries b_2.t(this,
 * 100) on a partly read body; if that returns false or throws IOException, close calls
 * connection.k() and detaches.
 */
package app.http.io;

import app.util.LogUtils;

import e4.j_2;

import x4.b_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractSource {
    public long bytesRemaining;
    public final ConnectionStream stream;

    public FixedLengthSource(ConnectionStream delegate, long length) {
        super(delegate);
        this.stream = delegate;
        this.bytesRemaining = length;
        // With a length of 0 the stream is detached at once, so the stream must be in state 5 or 6
        // here, and e returns -1 on the first call.
        if (length == 0) {
            detach();
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Only a partly read body needs handling; with nothing left, close just marks the source
        // closed.
        if (this.bytesRemaining != 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            byte[] emptyBytes = b_2.a_3;
            j_2.e(timeUnit, "timeUnit");
            boolean discarded = false;
            // Try to drain the rest of the body; I/O failures count as not drained
            try {
                discarded = b_2.t(this, 100);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                this.stream.connection.k();
                detach();
            }
        }
        // closed is set even when draining failed, so a second close does nothing.
        this.closed = true;
    }

    @Override
    public final long e(long byteCount, J4.h_2 sink) {
        j_2.e(sink, "sink");
        if (byteCount < 0) {
            String message = LogUtils.concat(byteCount, "byteCount < 0: ");
            throw new IllegalArgumentException(message.toString());
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1L;
        }
        // Example: with 10 bytes left and a request for 8192, at most 10 are asked for; reading 4
        // leaves 6, and reading all 10 detaches.
        long read = super.e(Math.min(remaining, byteCount), sink);
        if (read != -1) {
            this.bytesRemaining -= read;
            if (this.bytesRemaining == 0) {
                detach();
            }
            return read;
        }
        // A -1 while bytes are still owed means the connection ended before the declared length.
        ConnectionStream connectionStream = this.stream;
        connectionStream.connection.k();
        IOException exception = new ProtocolException("unexpected end of stream");
        detach();
        // sneakyThrow always throws, so this throw is never reached; it only lets the method end
        // without a return value.
        throw sneakyThrow(exception);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
