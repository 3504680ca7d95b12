/*
 * Forwards ImageReader availability callbacks to a listener by scheduling an ImageTask on the
 * given executor. The owner's lock and closed flag gate each forward.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener
{
    public final ImageReaderOwner owner;
    public final Executor executor;
    public final ImageListener listener;

    public ImageAvailableDispatcher(final ImageReaderOwner owner, final Executor executor, final ImageListener listener) {
        this.owner = owner;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(final ImageReader imageReader) {
        final Object lock = this.owner.lock;
        final ImageReaderOwner owner = this.owner;
        final Executor executor = this.executor;
        final ImageListener listener = this.listener;
        // The closed check and the executor submit run under the owner's lock, so they are atomic
        // with respect to any other code holding that lock. No task is queued once closed is seen
        // as true.
        synchronized (lock) {
            if (!owner.closed) {
                executor.execute(new ImageTask(owner, listener, (byte)1));
            }
        }
    }
}
