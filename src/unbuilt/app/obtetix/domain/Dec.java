/*
 * Represents decimal quantities as a long count of thousandths, so 2.5 is held as 2500 and every
 * value has exactly three implied decimal places. Arithmetic lives in static methods that take and
 * return the raw long. The Dec object only wraps that long for equality, hashing, ordering and
 * text, with box_impl wrapping and unbox_impl unwrapping. Multiplication, division and rounding
 * all go through Companion.roundDiv, and parse turns user text with comma or dot decimals into the
 * raw long, rejecting bad input.
 */
package app.obtetix.domain;

import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.DomainErrors;
import unnamed.Failure;
import unnamed.NumberCompare;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringsJvmKt;
import unnamed.StringsKt;

/**
 * Fixed-point decimal kept as a count of thousandths.
 */
public final class Dec implements Comparable {
    public static final Companion Companion = new Companion(null);
    private static final long ZERO = constructor_impl(0L);
    private static final long ONE = constructor_impl(1000L);
    private final long milli;

    private Dec(long milli) {
        this.milli = milli;
    }

    public static final Dec box_impl(long milli) {
        return new Dec(milli);
    }

    public static long constructor_impl(long milli) {
        return milli;
    }

    /**
     * Scales the dividend by 1000 first so the quotient stays in thousandths: 1.5 / 2.0 is
     * 1500*1000 / 2000 = 750, i.e. 0.75. A zero divisor raises ArithmeticException from the
     * integer division.
     */
    public static final long div_u7aoZ4U(long milli, long other) {
        return constructor_impl(Companion.roundDiv(milli * 1000L, other));
    }

    /**
     * Divides by a plain integer count: 1000 / 3 rounds to 333, and 2000 / 3 rounds 666.67 up to
     * 667.
     */
    public static final long div_z2JmjSA(long milli, int other) {
        return constructor_impl(Companion.roundDiv(milli, other));
    }

    public static boolean equals_impl(long milli, Object other) {
        // Only another Dec with the same count is equal; a raw Long holding that value is not.
        return (other instanceof Dec) && milli == ((Dec) other).unbox_impl();
    }

    public static final boolean equals_impl0(long p1, long p2) {
        return p1 == p2;
    }

    /**
     * Rounds away the unused thousandths, then splits the rounded value into whole and fraction
     * parts. For 1234 with one decimal, roundDiv(1234, 100) is 12, giving "1.2"; with zero
     * decimals it is 1 and only the sign is prefixed. Only 0 to 3 decimals are accepted.
     */
    public static final String fixed_impl(long milli, int decimals) {
        if (decimals >= 0 && decimals < 4) {
            Companion companion = Companion;
            long v = companion.roundDiv(milli, companion.pow10(3 - decimals));
            // The sign comes from the rounded value, so -1 thousandth printed with zero decimals
            // rounds to 0 and prints without a minus sign.
            String sign = v < 0 ? "-" : "";
            long abs = Math.abs(v);
            if (decimals == 0) {
                return StringConcat.prefixed(abs, sign);
            }
            long d = companion.pow10(decimals);
            return sign + (abs / d) + "." + StringsKt.padStart(decimals, String.valueOf(abs % d));
        }
        Preconditions.failRequirement("Failed requirement.");
        return null;
    }

    public static int hashCode_impl(long milli) {
        return Long.hashCode(milli);
    }

    public static final boolean isNegative_impl(long milli) {
        return milli < 0;
    }

    public static final boolean isPositive_impl(long milli) {
        return milli > 0;
    }

    public static final boolean isZero_impl(long milli) {
        return milli == 0;
    }

    public static final long minus_u7aoZ4U(long milli, long other) {
        return constructor_impl(milli - other);
    }

    /**
     * Rounds to one decimal place but keeps the thousandths scale: 1250 becomes roundDiv(1250,
     * 100) = 13, then 1300, so 1.25 becomes 1.3.
     */
    public static final long oneDecimal_VAKW75o(long milli) {
        return constructor_impl(Companion.roundDiv(milli, 100L) * 100L);
    }

    public static final long plus_u7aoZ4U(long milli, long other) {
        return constructor_impl(milli + other);
    }

    /**
     * Both operands carry three decimals, so the product carries six and is divided back by 1000:
     * 1.5 * 2.0 is 1500*2000 = 3000000, then 3000. The raw product must fit in a long.
     */
    public static final long times_u7aoZ4U(long milli, long other) {
        return constructor_impl(Companion.roundDiv(milli * other, 1000L));
    }

    /**
     * An integer factor needs no rescaling; 0.25 * 4 is 250*4 = 1000.
     */
    public static final long times_z2JmjSA(long milli, int other) {
        return constructor_impl(milli * other);
    }

    /**
     * Prints the shortest form: trailing zeros of the three-digit fraction are trimmed and the dot
     * is dropped when nothing is left, so 1500 prints as 1.5 and 2000 as 2.
     */
    public static String toString_impl(long milli) {
        String sign = milli < 0 ? "-" : "";
        long abs = Math.abs(milli);
        String frac = StringsKt.trimEnd(StringsKt.padStart(3, String.valueOf(abs % 1000L)), '0');
        return StringConcat.joinLong(sign, abs / 1000L, frac.length() != 0 ? ".".concat(frac) : "");
    }

    public static final long unaryMinus_VAKW75o(long milli) {
        return constructor_impl(-milli);
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException when other is not a Dec.
        return compareTo_iHWK0OM(((Dec) other).unbox_impl());
    }

    public int compareTo_iHWK0OM(long other) {
        return compareTo_iHWK0OM(this.milli, other);
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.milli, other);
    }

    public final long getMilli() {
        return this.milli;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.milli);
    }

    @Override
    public String toString() {
        return toString_impl(this.milli);
    }

    public final long unbox_impl() {
        return this.milli;
    }

    /**
     * Comparing raw counts matches numeric order because every value has the same scale.
     */
    public static int compareTo_iHWK0OM(long milli, long other) {
        return NumberCompare.compare(milli, other);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Simple repeated multiplication, called here only with exponents 0 to 3.
         */
        private final long pow10(int exponent) {
            long result = 1L;
            for (int i = 0; i < exponent; i++) {
                result *= 10L;
            }
            return result;
        }

        // Division rounding half away from zero.
        private final long roundDiv(long value, long divisor) {
            // A remainder of at least half the divisor, tested by doubling it, moves the quotient
            // one step away from zero, with the direction set by whether the signs differ. For
            // example, 7/2 gives 3 remainder 1, and 2 >= 2 gives 4; -7/2 gives -3 remainder -1,
            // which gives -4.
            long quotient = value / divisor;
            return Math.abs(value % divisor) << 1 >= Math.abs(divisor) ? quotient + ((value < 0L ? 1 : 0) != (divisor < 0L ? 1 : 0) ? -1 : 1) : quotient;
        }

        public final long getONE_VAKW75o() {
            return Dec.ONE;
        }

        public final long getZERO_VAKW75o() {
            return Dec.ZERO;
        }

        public final long of_z2JmjSA(int n) {
            // Whole numbers become n thousand thousandths, so of(3) is 3000; the 1000L literal
            // makes the multiplication happen in long.
            return Dec.constructor_impl(n * 1000L);
        }

        public final long of_z2JmjSA(long n) {
            return Dec.constructor_impl(n * 1000L);
        }

        public final long parse_z2JmjSA(String raw) {
            try {
                String s = StringsKt.trim(raw).toString();
                // Spaces anywhere are dropped, so "1 234,5" reads as 1234.5; if nothing is left,
                // the error goes through DomainErrors.fail.
                String collapsed = StringsJvmKt.replace(s, " ", "");
                if (collapsed.length() == 0) {
                    DomainErrors.fail("Informe um número.");
                    return 0L;
                }
                // With a comma present, dots group thousands and the comma marks the decimals.
                if (StringsKt.containsChar(collapsed, ',')) {
                    collapsed = StringsJvmKt.replace(collapsed, ".", "").replace(',', '.');
                }
                // One leading + or - is allowed; what follows must be digits with at most one dot.
                boolean neg = StringsJvmKt.startsWith(collapsed, "-", false);
                String unsigned = neg || StringsJvmKt.startsWith(collapsed, "+", false) ? collapsed.substring(1) : collapsed;
                List<String> parts = StringsKt.split(unsigned, new char[]{'.'}, 6);
                valid:
                {
                    // More than one dot after comma handling, any non-digit character, or a lone
                    // dot all end at the DomainException below. ".5" and "5." are accepted as 0.5
                    // and 5.
                    if (parts.size() <= 2) {
                        for (String part : parts) {
                            for (int i = 0; i < part.length(); i++) {
                                if (!Character.isDigit(part.charAt(i))) {
                                    break valid;
                                }
                            }
                        }
                        if (parts.get(0).length() != 0 || parts.size() != 1 && parts.get(1).length() != 0) {
                            String frac = 1 < parts.size() ? parts.get(1) : "";
                            if (frac.length() <= 3) {
                                // The 12-digit cap on the whole part keeps whole*1000 plus the
                                // fraction inside a long.
                                if (parts.get(0).length() <= 12) {
                                    String whole = parts.get(0);
                                    long units = Long.parseLong(whole.length() == 0 ? "0" : whole) * 1000L;
                                    // The fraction is right-padded to three digits: "-2,75"
                                    // becomes parts "2" and "75", 2000 + 750 = 2750, then -2750.
                                    long total = Long.parseLong(StringsKt.padEnd(frac, 3, '0')) + units;
                                    return Dec.constructor_impl(neg ? -total : total);
                                }
                                DomainErrors.fail("Número grande demais.");
                                return 0L;
                            }
                            DomainErrors.fail("Use no máximo 3 casas decimais.");
                            return 0L;
                        }
                    }
                }
                throw new DomainException(StringConcat.join("Número inválido: \"", raw, "\"."));
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Null or blank input gives null without parsing, and any exception from parse also gives
         * null, so its message is lost.
         */
        public final Dec parseOrNull_rGo3UqM(String raw) {
            Dec dec = null;
            if (raw != null && !StringsKt.isBlank(raw)) {
                Object result;
                try {
                    result = Dec.box_impl(Dec.Companion.parse_z2JmjSA(raw));
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                if (!(result instanceof Failure)) {
                    dec = (Dec) result;
                }
            }
            return dec;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
