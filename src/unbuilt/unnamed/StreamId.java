/*
 * Value wrapper around an int stream identifier. Equality and hashing depend only on that int.
 * Text form comes from format, which combines the number with the "Stream-" prefix, and format is
 * also callable on a raw int.
 */
package unnamed;

public final class StreamId
{
    public static String format(int i) {
        return IntHashUtils.withPrefix(i, "Stream-");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StreamId) {
            if (streamId == ((StreamId) obj).streamId) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(streamId);
    }

    @Override
    public final String toString() {
        return format(streamId);
    }

    public final int streamId;

    public StreamId(int i) {
        this.streamId = i;
    }
}
