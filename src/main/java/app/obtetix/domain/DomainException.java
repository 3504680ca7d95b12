/*
 * Checked exception carrying a readable message, as thrown by Dec parsing.
 */
package app.obtetix.domain;

public final class DomainException extends Exception {
    public DomainException(String message) {
        super(message);
    }
}
