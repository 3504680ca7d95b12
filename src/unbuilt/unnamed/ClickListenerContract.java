/*
 * Declares no members of its own; it only extends nz0.
 */
package unnamed;

public interface ClickListenerContract extends nz0 {
}
