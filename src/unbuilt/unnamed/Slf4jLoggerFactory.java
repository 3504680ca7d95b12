package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Factory that produces {@link Logger} instances, with special handling when
 * running on Android.
 */
public abstract class Slf4jLoggerFactory {
    /** True when {@code android.os.Build} can be loaded. */
    public static final boolean slf4jAvailable;
    /**
     * Flips to true only once, so only the first Android call starts the init thread.
     */
    public static final AtomicBoolean initStarted;

    /**
     * Creates a {@link Logger} with the given [name].
     *
     * Off Android the logger comes straight from {@link NopLoggerFactory}. On
     * Android the first call starts SLF4J initialization on a daemon thread,
     * and every call returns a {@link DeferredLogger}.
     *
     * @param name the logger name
     * @return the logger
     */
    public static final Logger createLogger(final String name) {
        if (!Slf4jLoggerFactory.slf4jAvailable) {
            return NopLoggerFactory.getLogger(name);
        }
        if (Slf4jLoggerFactory.initStarted.compareAndSet(false, true)) {
            final Thread target = new Thread(new SlfInitRunnable((byte) 5), "ktor-slf4j-init");
            // As a daemon, the init thread does not keep the JVM alive at exit.
            target.setDaemon(true);
            target.start();
        }
        return new DeferredLogger(name);
    }

    static {
        boolean available;
        try {
            // Only the presence of this class decides which logger path is taken.
            Class.forName("android.os.Build");
            available = true;
        }
        catch (ClassNotFoundException ex) {
            available = false;
        }
        slf4jAvailable = available;
        initStarted = new AtomicBoolean(false);
    }
}
