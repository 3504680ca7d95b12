/*
 * Declares no members of its own; it only extends p42.
 */
package unnamed;

public interface DrawingLayer extends p42 {
}
