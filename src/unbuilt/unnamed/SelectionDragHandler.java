/*
 * Handles the drag sequence of one selection handle through calls on the shared ph4 state. d()
 * runs first. It passes the handle's gr1 value to state.q and returns early if no layout can be
 * reached. Otherwise it sets state.o from the layout's result, sets the field q to zero and t to
 * -1. Each e(delta) adds delta into the field q, combines that total with state.o and passes the
 * result to state.v. a() and c() pass null to state.q and state.p and true to state.u. b and
 * onCancel have empty bodies.
 */
package unnamed;

/**
 * Drag observer for one selection handle. Updates the captured selection manager's
 * dragged handle, drag position and selection while the handle is dragged.
 */
public final class SelectionDragHandler implements ig4 {
    public final ph4 state;
    public final boolean isStartHandle;

    public SelectionDragHandler(ph4 state, boolean isStartHandle) {
        this.state = state;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public void a() {
        state.q(null);
        state.p(null);
        state.u(true);
    }

    @Override
    public void b(long velocity, yl3 granularity) {
    }

    @Override
    public void c() {
        state.q(null);
        state.p(null);
        state.u(true);
    }

    @Override
    public void d() {
        gr1 newAnchor = isStartHandle
                ? gr1.SelectionStart
                : gr1.SelectionEnd;
        state.q(newAnchor);
        long packed = gz3.a(state.j(isStartHandle));
        pi4 layout = state.d != null
                ? state.d.d() : null;
        // On this early return, state.q has already received the anchor, but state.o, the field q
        // and state.u are left as they were.
        if (layout == null) {
            return;
        }
        long hitOffset = layout.e(packed);
        state.o = hitOffset;
        state.p(new u23(hitOffset));
        state.q = 0L;
        state.t = -1;
        pg2 visibilityState = state.d;
        if (visibilityState != null) {
            visibilityState.q.setValue(Boolean.TRUE);
        }
        state.u(false);
    }

    @Override
    public void e(long delta) {
        state.q = u23.f(state.q, delta);
        long combined = u23.f(state.o, state.q);
        state.p(new u23(combined));
        zh4 layout = state.l();
        u23 dragPos = state.g();
        state.v(layout, dragPos.a, false, isStartHandle,
                ow1.H0, true, new ur1(9));
        state.u(false);
    }

    @Override
    public void onCancel() {
    }
}
