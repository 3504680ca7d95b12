/*
 * Single-method callback that maps an input value to a ResultTask.
 */
package unnamed;

public interface ThenAction
{
    ResultTask then(final Object p0);
}
