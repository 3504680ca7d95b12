/*
 * Acts as a one-argument function whose behavior depends on kind. Kinds 0 and 1 take a
 * TransitionState and return a PathBrush: from the enter spec while moving from PreEnter to
 * Visible, from the exit spec while moving from Visible to PostExit, and the default brush
 * otherwise. Kind 0 reads each spec's color node, and kind 1 reads its transform node. Any other
 * kind takes a PlacementContext, attaches the item held in first and places it using the z-index
 * of the layer node held in second.
 */
package unnamed;

/**
 * Picks a {@link PathBrush} for the current transition (kinds 0 and 1) or places an item (any other kind).
 */
public final class PhaseSelector extends FunctionImpl implements Function1
{
    /**
     * Selects the branch in invoke and fixes how first and second are cast: EnterSpec and ExitSpec
     * for kinds 0 and 1, PlacedItem and LayerNode for any other kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public PhaseSelector(final Object first, final Object second, final byte kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final TransitionPhase postExit = TransitionPhase.PostExit;
        PathBrush path;
        final TransitionPhase visible = TransitionPhase.Visible;
        final TransitionPhase preEnter = TransitionPhase.PreEnter;
        final Object first = this.first;
        final Object second = this.second;
        switch (kind) {
            default: {
                final PlacementContext scope = (PlacementContext)o;
                final LayerNode node = (LayerNode)second;
                final PlacedItem item = (PlacedItem)first;
                final float zIndex = node.zIndex;
                // The item is attached to the scope before it is placed, at a position derived
                // from its own stored position with the layer's z-index.
                scope.attach(item);
                item.place(OffsetMath.combine(0L, item.position), zIndex, null);
                return Unit.INSTANCE;
            }
            case 0: {
                final TransitionState transitionState = (TransitionState)o;
                // The enter check runs first. If neither the enter nor the exit check passes, the
                // default brush is returned.
                if (transitionState.isTransitioningTo(preEnter, visible)) {
                    final PathColorNode enterNode = ((EnterSpec)first).data.colorNode;
                    PathBrush enterBrush;
                    if (enterNode != null) {
                        enterBrush = enterNode.brush;
                        // A missing color node and a node whose brush is null both fall back to
                        // EmptyPath.defaultBrush.
                        if (enterBrush == null) {
                            enterBrush = EmptyPath.defaultBrush;
                        }
                    }
                    else {
                        enterBrush = EmptyPath.defaultBrush;
                    }
                    path = enterBrush;
                }
                else if (transitionState.isTransitioningTo(visible, postExit)) {
                    final PathColorNode exitNode = ((ExitSpec)second).data.colorNode;
                    PathBrush exitBrush;
                    if (exitNode != null) {
                        exitBrush = exitNode.brush;
                        if (exitBrush == null) {
                            exitBrush = EmptyPath.defaultBrush;
                        }
                    }
                    else {
                        exitBrush = EmptyPath.defaultBrush;
                    }
                    path = exitBrush;
                }
                else {
                    path = EmptyPath.defaultBrush;
                }
                return path;
            }
            case 1: {
                final TransitionState transitionState2 = (TransitionState)o;
                if (transitionState2.isTransitioningTo(preEnter, visible)) {
                    final PathTransformNode enterNode = ((EnterSpec)first).data.transformNode;
                    PathBrush enterBrush;
                    if (enterNode != null) {
                        // Unlike kind 0, the transform node's brush is returned as it is, with no
                        // fallback when that brush is null.
                        enterBrush = enterNode.brush;
                    }
                    else {
                        enterBrush = EmptyPath.defaultBrush;
                    }
                    path = enterBrush;
                }
                else if (transitionState2.isTransitioningTo(visible, postExit)) {
                    final PathTransformNode exitNode = ((ExitSpec)second).data.transformNode;
                    PathBrush exitBrush;
                    if (exitNode != null) {
                        exitBrush = exitNode.brush;
                    }
                    else {
                        exitBrush = EmptyPath.defaultBrush;
                    }
                    path = exitBrush;
                }
                else {
                    path = EmptyPath.defaultBrush;
                }
                return path;
            }
        }
    }
}
