/*
 * Represents decimal quantities as a long count of thousandths, so 2.5 is held as 2500 and every
 * value has exactly three implied decimal places. Multiplication, division and rounding all go
 * through roundDiv, and parse turns user text with comma or dot decimals into the raw long,
 * rejecting bad input.
 */
package app.obtetix.domain

/**
 * Fixed-point decimal kept as a count of thousandths.
 */
@JvmInline
value class Dec(val milli: Long) : Comparable<Dec> {

    operator fun plus(other: Dec): Dec = Dec(milli + other.milli)

    operator fun minus(other: Dec): Dec = Dec(milli - other.milli)

    /**
     * Both operands carry three decimals, so the product carries six and is divided back by 1000:
     * 1.5 * 2.0 is 1500*2000 = 3000000, then 3000. The raw product must fit in a long.
     */
    operator fun times(other: Dec): Dec = Dec(roundDiv(milli * other.milli, 1000L))

    /**
     * An integer factor needs no rescaling; 0.25 * 4 is 250*4 = 1000.
     */
    operator fun times(other: Int): Dec = Dec(milli * other)

    /**
     * Scales the dividend by 1000 first so the quotient stays in thousandths: 1.5 / 2.0 is
     * 1500*1000 / 2000 = 750, i.e. 0.75. A zero divisor raises ArithmeticException from the
     * integer division.
     */
    operator fun div(other: Dec): Dec = Dec(roundDiv(milli * 1000L, other.milli))

    /**
     * Divides by a plain integer count: 1000 / 3 rounds to 333, and 2000 / 3 rounds 666.67 up to
     * 667.
     */
    operator fun div(other: Int): Dec = Dec(roundDiv(milli, other.toLong()))

    operator fun unaryMinus(): Dec = Dec(-milli)

    /**
     * Comparing raw counts matches numeric order because every value has the same scale.
     */
    override fun compareTo(other: Dec): Int = milli.compareTo(other.milli)

    fun isNegative(): Boolean = milli < 0

    fun isPositive(): Boolean = milli > 0

    fun isZero(): Boolean = milli == 0L

    /**
     * Rounds to one decimal place but keeps the thousandths scale: 1250 becomes roundDiv(1250,
     * 100) = 13, then 1300, so 1.25 becomes 1.3.
     */
    fun oneDecimal(): Dec = Dec(roundDiv(milli, 100L) * 100L)

    /** Whole part, truncated toward zero: 0.9 gives 0 and -1.5 gives -1. */
    fun toInt(): Int = (milli / 1000L).toInt()

    /**
     * Rounds away the unused thousandths, then splits the rounded value into whole and fraction
     * parts. For 1234 with one decimal, roundDiv(1234, 100) is 12, giving "1.2"; with zero
     * decimals it is 1 and only the sign is prefixed. Only 0 to 3 decimals are accepted.
     */
    fun fixed(decimals: Int): String {
        require(decimals in 0..3)
        val v = roundDiv(milli, pow10(3 - decimals))
        // The sign comes from the rounded value, so -1 thousandth printed with zero decimals
        // rounds to 0 and prints without a minus sign.
        val sign = if (v < 0) "-" else ""
        val abs = Math.abs(v)
        if (decimals == 0) return "$sign$abs"
        val d = pow10(decimals)
        return "$sign${abs / d}.${(abs % d).toString().padStart(decimals, '0')}"
    }

    /**
     * Prints the shortest form: trailing zeros of the three-digit fraction are trimmed and the dot
     * is dropped when nothing is left, so 1500 prints as 1.5 and 2000 as 2.
     */
    override fun toString(): String {
        val sign = if (milli < 0) "-" else ""
        val abs = Math.abs(milli)
        val frac = (abs % 1000L).toString().padStart(3, '0').trimEnd('0')
        return "$sign${abs / 1000L}${if (frac.isNotEmpty()) ".$frac" else ""}"
    }

    companion object {
        val ZERO = Dec(0L)
        val ONE = Dec(1000L)

        // Whole numbers become n thousand thousandths, so of(3) is 3000; the 1000L literal
        // makes the multiplication happen in long.
        fun of(n: Int): Dec = Dec(n * 1000L)

        fun of(n: Long): Dec = Dec(n * 1000L)

        fun parse(raw: String): Dec {
            // Spaces anywhere are dropped, so "1 234,5" reads as 1234.5; if nothing is left,
            // the error goes through fail.
            var collapsed = raw.trim().replace(" ", "")
            if (collapsed.isEmpty()) fail("Informe um número.")
            // With a comma present, dots group thousands and the comma marks the decimals.
            if (',' in collapsed) collapsed = collapsed.replace(".", "").replace(',', '.')
            // One leading + or - is allowed; what follows must be digits with at most one dot.
            val neg = collapsed.startsWith("-")
            val unsigned = if (neg || collapsed.startsWith("+")) collapsed.substring(1) else collapsed
            val parts = unsigned.split('.')
            // More than one dot after comma handling, any non-digit character, or a lone dot all
            // end at the DomainException below. ".5" and "5." are accepted as 0.5 and 5.
            if (parts.size <= 2 && parts.all { part -> part.all { it.isDigit() } } &&
                (parts[0].isNotEmpty() || parts.size != 1 && parts[1].isNotEmpty())
            ) {
                val frac = if (1 < parts.size) parts[1] else ""
                if (frac.length > 3) fail("Use no máximo 3 casas decimais.")
                // The 12-digit cap on the whole part keeps whole*1000 plus the fraction inside a
                // long.
                if (parts[0].length > 12) fail("Número grande demais.")
                val whole = parts[0]
                val units = (if (whole.isEmpty()) "0" else whole).toLong() * 1000L
                // The fraction is right-padded to three digits: "-2,75" becomes parts "2" and
                // "75", 2000 + 750 = 2750, then -2750.
                val total = frac.padEnd(3, '0').toLong() + units
                return Dec(if (neg) -total else total)
            }
            throw DomainException("Número inválido: \"$raw\".")
        }

        /**
         * Null or blank input gives null without parsing, and any exception from parse also gives
         * null, so its message is lost.
         */
        fun parseOrNull(raw: String?): Dec? =
            if (raw == null || raw.isBlank()) null else runCatching { parse(raw) }.getOrNull()

        /**
         * Simple repeated multiplication, called here only with exponents 0 to 3.
         */
        private fun pow10(exponent: Int): Long {
            var result = 1L
            repeat(exponent) { result *= 10L }
            return result
        }

        // Division rounding half away from zero.
        private fun roundDiv(value: Long, divisor: Long): Long {
            // A remainder of at least half the divisor, tested by doubling it, moves the quotient
            // one step away from zero, with the direction set by whether the signs differ. For
            // example, 7/2 gives 3 remainder 1, and 2 >= 2 gives 4; -7/2 gives -3 remainder -1,
            // which gives -4.
            val quotient = value / divisor
            return if (Math.abs(value % divisor) shl 1 >= Math.abs(divisor)) {
                quotient + if ((value < 0L) != (divisor < 0L)) -1 else 1
            } else {
                quotient
            }
        }
    }
}

/** Adds Dec values as raw thousandths starting from zero, so an empty iterable sums to zero. */
fun Iterable<Dec>.sum(): Dec {
    var acc = Dec.ZERO
    for (it in this) acc += it
    return acc
}
