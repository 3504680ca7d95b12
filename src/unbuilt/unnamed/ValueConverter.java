/*
 * Single-argument conversions chosen by kind, with one shared instance for each kind from 0 to 13.
 * Kinds 0, 2, 3 and 5 return their argument, 1 returns null, 10 returns the same m42 it received,
 * and 12 and 13 return dq4.a, 13 after drawing. Kinds 4, 6 and 7 build new values from their
 * argument, and 8, 9 and 11 return fixed values. Kinds 14 and above have no shared instance and
 * are reached only through the public constructor.
 */
package unnamed;

public final class ValueConverter extends hb2 implements hm1 {
    public static final ValueConverter IDENTITY = new ValueConverter(1, (byte) 0);
    public static final ValueConverter TO_NULL = new ValueConverter(1, (byte) 1);
    public static final ValueConverter BOOLEAN_KEEP = new ValueConverter(1, (byte) 2);
    public static final ValueConverter BOOLEAN_KEEP_ALT = new ValueConverter(1, (byte) 3);
    public static final ValueConverter COLOR_FROM_PACKED = new ValueConverter(1, (byte) 4);
    public static final ValueConverter IDENTITY_COPY = new ValueConverter(1, (byte) 5);
    public static final ValueConverter FLOAT_PAIR_FROM_LONG = new ValueConverter(1, (byte) 6);
    public static final ValueConverter LONG_FROM_FLOAT_PAIR = new ValueConverter(1, (byte) 7);
    public static final ValueConverter ZERO_PAD_SIZE = new ValueConverter(1, (byte) 8);
    public static final ValueConverter OFFSET_ZERO = new ValueConverter(1, (byte) 9);
    public static final ValueConverter OFFSET_RETURN = new ValueConverter(1, (byte) 10);
    public static final ValueConverter SWAP_NULL = new ValueConverter(1, (byte) 11);
    public static final ValueConverter STATE_RETURN = new ValueConverter(1, (byte) 12);
    public static final ValueConverter DRAW_CENTER = new ValueConverter(1, (byte) 13);
    public final byte kind;

    public ValueConverter(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return switch (kind) {
            case 0 -> arg;
            // The cast still runs, so an argument that is not a zg throws ClassCastException
            // before null is returned.
            case 1 -> { zg node = (zg) arg; yield null; }
            // Kinds 2 and 3 return the argument unchanged, but only after the Boolean cast has
            // passed.
            case 2 -> { Boolean b = (Boolean) arg; yield b; }
            case 3 -> { Boolean b = (Boolean) arg; yield b; }
            case 4 -> {
                bg0 color = (bg0) arg;
                // The packed color first goes through bg0.a with mg0.x. Then the four values read
                // from the result go to yh in the order c, g, f, d.
                long converted = bg0.a(color.a, mg0.x);
                yield new yh(
                        bg0.c(converted),
                        bg0.g(converted),
                        bg0.f(converted),
                        bg0.d(converted));
            }
            case 5 -> arg;
            case 6 -> {
                pm4 s = (pm4) arg;
                // The high 32 bits become the first float and the low 32 bits the second. For
                // example, 0x3F80000040000000 gives (1.0, 2.0).
                yield new wh(
                        Float.intBitsToFloat((int) (s.a >> 32)),
                        Float.intBitsToFloat((int) (s.a & 4294967295L)));
            }
            case 7 -> {
                wh o = (wh) arg;
                // Goes the other way from kind 6, packing the two floats again through ea3.d.
                yield new pm4(ea3.d(o.a, o.b));
            }
            case 8 -> { zm4 ts = (zm4) arg; yield
                    pn2.H(0f, 0f, null, 7);
            }
            case 9 -> { m42 pp = (m42) arg;
                long value = pp.a;
                // A new e42(0L) is returned whatever the argument is.
                yield
                    new e42(0L);
            }
            case 10 -> { m42 pp = (m42) arg;
                long packed = pp.a;
                yield pp;
            }
            case 11 -> { zm4 ts = (zm4) arg; yield
                    la1.d;
            }
            case 12 -> {
                h51 dc = (h51) arg;
                yield dq4.a;
            }
            case 13 -> {
                // Draws on the scope it is given with bg0.f and zero packed values.
                h51.E((h51) arg, bg0.f, 0L, 0L, 126);
                yield dq4.a;
            }
            // Keeps the low half and clears the high half
            case 14 -> { m42 pp = (m42) arg;
                long p = pp.a;
                int lo = (int) (p & 4294967295L);
                int result = 0;
                // Masking lo stops a negative low half from sign-extending. For example,
                // 0x0000000500000007 becomes 0x0000000000000007.
                long repacked = (long) result << 32 | (long) lo & 4294967295L;
                yield new m42(repacked);
            }
            // Keeps the high half and clears the low half
            case 15 -> { m42 pp = (m42) arg;
                long p = pp.a;
                int hi = (int) (p >> 32);
                int result = hi;
                // For example, 0x0000000500000007 becomes 0x0000000500000000.
                long repacked = (long) result << 32 | (long) 0 & 4294967295L;
                yield new m42(repacked);
            }
            // Does the same as kind 14.
            case 16 -> { m42 pp = (m42) arg;
                long p = pp.a;
                int lo = (int) (p & 4294967295L);
                int result = 0;
                long repacked = (long) result << 32 | (long) lo & 4294967295L;
                yield new m42(repacked);
            }
            // Does the same as kind 15 for kind 17 and for any other byte not listed above,
            // negative ones included.
            default -> { m42 pp = (m42) arg;
                long p = pp.a;
                int hi = (int) (p >> 32);
                int result = hi;
                long repacked = (long) result << 32 | (long) 0 & 4294967295L;
                yield new m42(repacked);
            }
        };
    }
}
