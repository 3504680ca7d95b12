/*
 * A final NodeFactoryBase that hands its count, overflow mode, context and source to the
 * superclass and keeps the same source when copied.
 */
package unnamed;

public final class ChildNodeFactory extends NodeFactoryBase
{
    public ChildNodeFactory(final int n, final OverflowMode mode, final NodeContext context, final NodeSource source) {
        super(n, mode, context, source);
    }

    @Override
    public final NodeFactory copyWith(final NodeContext context, final int n, final OverflowMode mode) {
        final NodeSource source = this.source;
        return new ChildNodeFactory(n, mode, context, source);
    }

    @Override
    public final NodeSource getSource() {
        return this.source;
    }
}
