package unnamed;

/**
 * Returns whether the float value held by the captured state is greater than zero.
 */
public final class PositiveValueCheck implements fm1 {
    public final byte mode;
    public final bn4 state;

    public PositiveValueCheck(bn4 state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Both branches do the same comparison, so any mode gives the same result. A NaN value
        // yields false.
        return switch (mode) {
            case 0 -> ((Number) state.e0.getValue()).floatValue() > 0.0f;
        default -> ((Number) state.e0.getValue()).floatValue() > 0.0f;
        };
    }
}
