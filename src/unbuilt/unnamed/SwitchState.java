package unnamed;

/**
 * A flag, set when the given int is non-zero, together with its settings.
 */
public final class SwitchState {
    public final boolean enabled;
    public final cg3 settings;

    public SwitchState(int enabled, cg3 settings) {
        // Any non-zero int, including negative values, counts as enabled.
        this.enabled = enabled != 0;
        this.settings = settings;
    }
}
