package app.obtetix.sync;

import java.util.List;

import unnamed.aa4;
import unnamed.d93;
import unnamed.fm1;
import unnamed.ha4;
import unnamed.kb1;
import unnamed.ow0;
import unnamed.wp2;

/**
 * Um hybrid logical clock: cada stamp e "wall-contador-no", com o wall em 13 digitos e o contador
 * em base 36 com 4 digitos, para que a ordem das strings siga a ordem dos stamps.
 * {@link #tick()} emite o proximo stamp; {@link #observe(String)} incorpora um stamp de outro clock.
 */
public final class Hlc
{
    public static final Companion Companion = new Companion(null);

    private final String node;
    private final fm1 now;
    private long wall; // maior wall ja visto ou emitido
    private int counter; // desempata stamps com o mesmo wall


    public Hlc(String node, fm1 now)
    {
        node.getClass();
        now.getClass();
        this.node = node;
        this.now = now;
        // The node must be non-empty and pass the '-' check, because '-' separates the three parts
        // of a stamp.
        if (!(node.length() > 0 && !aa4.T(node, '-')))
        {
            kb1.p("Failed requirement.");
            throw null;
        }
    }

    private String format()
    {
        // Fixed widths keep string order equal to stamp order; wall 1700000000000 with counter 36
        // gives "1700000000000-0010-node". The counter stays ordered only below 36^4 = 1,679,616.
        String mb = aa4.h0(13, String.valueOf(wall));
        int cb = counter;
        wp2.d(36);
        String cb2 = Integer.toString(cb, 36);
        cb2.getClass();
        String cb3 = aa4.h0(4, cb2);
        return mb + "-" + cb3 + "-" + node;
    }

    /**
     * Incorpora um stamp de outro clock, para que o proximo {@link #tick()} nunca emita um stamp
     * menor do que os ja vistos. Stamps que nao se leem sao ignorados.
     */
    public void observe(String stamp)
    {
        stamp.getClass();
        d93 parsed = Companion.parse(stamp);
        if (parsed == null)
            return;
        long remoteWall = ((Number) parsed.s).longValue(); int remoteCounter = ((Number) parsed.W).intValue();
        long physicalNow = ((Number) now.invoke()).longValue();
        // Physical time ahead of both clocks resets the counter; otherwise the larger wall wins
        // and the counter moves past every counter already seen for that wall.
        if (physicalNow > wall && physicalNow > remoteWall)
        {
            wall = physicalNow;
            counter = 0;
        }
        else if (remoteWall > wall)
        {
            wall = remoteWall;
            counter = remoteCounter + 1;
        }
        else if (remoteWall == wall)
        {
            this.counter = Math.max(this.counter, remoteCounter) + 1;
        }
        else
        {
            this.counter += 1;
        }
    }

    /** Emite o proximo stamp, estritamente maior do que todos os que este clock ja viu ou emitiu. */
    public String tick()
    {
        long physicalNow = ((Number) now.invoke()).longValue();
        if (physicalNow > wall)
        {
            wall = physicalNow;
            counter = 0;
        }
        else
        {
            // The clock did not advance, so only the counter makes this stamp larger than the last
            // one.
            counter += 1;
        }
        return format();
    }

    public static final class Companion
    {
        public Companion(ow0 marker)
        {
            this();
        }

        private Companion()
        {
        }

        /** O par (wall, contador) de um stamp, ou {@code null} se ele nao se le. */
        public d93 parse(String stamp)
        {
            stamp.getClass();
            List parts = aa4.n0(stamp, new char[]{'-'}, 2);
            // A stamp is accepted only with three parts whose wall and base-36 counter both parse.
            if (parts.size() == 3)
            {
                Long w = ha4.Q((String) parts.get(0));
                if (w != null)
                {
                    Integer c = ha4.P(36, (String) parts.get(1));
                    if (c != null)
                    {
                        return new d93(w, c);
                    }
                }
            }
            return null;
        }
    }
}
