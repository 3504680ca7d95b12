/*
 * Adds Dec values as raw thousandths starting from zero, so an empty iterable sums to zero.
 */
package app.obtetix.domain;

public final class DecKt {
    public static final long sum(Iterable<Dec> iterable) {
        long acc = Dec.Companion.getZERO_VAKW75o();
        for (Dec it : iterable) {
            acc = Dec.plus_u7aoZ4U(acc, it.unbox_impl());
        }
        return acc;
    }
}
