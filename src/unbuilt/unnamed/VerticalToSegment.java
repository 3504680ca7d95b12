/*
 * Path command holding one y coordinate for a vertical line segment, with value equality, hashing
 * and text form all based on that coordinate.
 */
package unnamed;

public final class VerticalToSegment extends PathCommand
{
    public final float v;

    public VerticalToSegment(final float v) {
        super(3);
        this.v = v;
    }

    @Override
    public final boolean equals(final Object o) {
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        return this == o || (o instanceof VerticalToSegment && Float.compare(this.v, ((VerticalToSegment)o).v) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.v);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("VerticalTo(y=");
        sb.append(this.v);
        sb.append(')');
        return sb.toString();
    }
}
