package app.obtetix.sync

/**
 * Um hybrid logical clock: cada stamp e "wall-contador-no", com o wall em 13 digitos e o contador
 * em base 36 com 4 digitos, para que a ordem das strings siga a ordem dos stamps.
 * [tick] emite o proximo stamp; [observe] incorpora um stamp de outro clock.
 */
class Hlc(private val node: String, private val now: () -> Long) {
    private var wall = 0L // maior wall ja visto ou emitido
    private var counter = 0 // desempata stamps com o mesmo wall

    init {
        // The node must be non-empty and pass the '-' check, because '-' separates the three parts
        // of a stamp.
        require(node.isNotEmpty() && '-' !in node)
    }

    private fun format(): String {
        // Fixed widths keep string order equal to stamp order; wall 1700000000000 with counter 36
        // gives "1700000000000-0010-node". The counter stays ordered only below 36^4 = 1,679,616.
        return wall.toString().padStart(13, '0') + "-" + counter.toString(36).padStart(4, '0') + "-" + node
    }

    /**
     * Incorpora um stamp de outro clock, para que o proximo [tick] nunca emita um stamp
     * menor do que os ja vistos. Stamps que nao se leem sao ignorados.
     */
    fun observe(stamp: String) {
        val (remoteWall, remoteCounter) = parse(stamp) ?: return
        val physicalNow = now()
        // Physical time ahead of both clocks resets the counter; otherwise the larger wall wins
        // and the counter moves past every counter already seen for that wall.
        if (physicalNow > wall && physicalNow > remoteWall) {
            wall = physicalNow
            counter = 0
        } else if (remoteWall > wall) {
            wall = remoteWall
            counter = remoteCounter + 1
        } else if (remoteWall == wall) {
            counter = maxOf(counter, remoteCounter) + 1
        } else {
            counter += 1
        }
    }

    /** Emite o proximo stamp, estritamente maior do que todos os que este clock ja viu ou emitiu. */
    fun tick(): String {
        val physicalNow = now()
        if (physicalNow > wall) {
            wall = physicalNow
            counter = 0
        } else {
            // The clock did not advance, so only the counter makes this stamp larger than the last
            // one.
            counter += 1
        }
        return format()
    }

    companion object {
        /** O par (wall, contador) de um stamp, ou `null` se ele nao se le. */
        fun parse(stamp: String): Pair<Long, Int>? {
            val parts = stamp.split('-')
            // A stamp is accepted only with three parts whose wall and base-36 counter both parse.
            if (parts.size != 3) return null
            val w = parts[0].toLongOrNull() ?: return null
            val c = parts[1].toIntOrNull(36) ?: return null
            return w to c
        }
    }
}
