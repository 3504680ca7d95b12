package unnamed;

/**
 * Passes the stored state and action to one of two drawing helpers; {@code kind} selects which one.
 */
public final class DelegatingAction implements Function2
{
    /**
     * 0 selects DrawHelper and any other value selects DrawHelperAlt.
     */
    public final byte kind;
    public final StateHolder state;
    public final Function2 inner;

    /**
     * Creates a new DelegatingAction.
     *
     * @param state The state to pass to the action.
     * @param inner The action to invoke.
     */
    public DelegatingAction(final StateHolder state, final Function2 inner, final int i, final byte b) {
        this.kind = b;
        this.state = state;
        this.inner = inner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final Function2 inner = this.inner;
        final StateHolder state = this.state;
        final DrawScope drawScope = (DrawScope)o;
        ((Integer)o2).intValue();
        switch (kind) {
            default: {
                DrawHelperAlt.draw(state, inner, drawScope, ScopeFactory.flags(1));
                return unit;
            }
            case 0: {
                DrawHelper.draw(state, inner, drawScope, ScopeFactory.flags(1));
                return unit;
            }
        }
    }
}
