/*
 * Abstract subclass of SurfaceKind that declares no members of its own.
 */
package unnamed;

public abstract class BaseSurfaceKind extends SurfaceKind
{
}
