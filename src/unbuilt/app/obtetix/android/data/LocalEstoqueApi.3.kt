/*
 * Implements EstoqueApi for Anvisa alert validation, the app version check and batch lookup,
 * reading from account settings and from what getAnv() and getInv() return. anvisa builds one
 * overview and fills in a single view: name matches when q is non-blank, product hits when product
 * is set, otherwise the pending and reviewed lists. anvisaReview stores a decision and then reads
 * the hits again, so the review call must come first.
 */
package app.obtetix.android.data

import app.obtetix.domain.AnvisaHit

import java.io.IOException

import kotlinx.coroutines.withContext
import unnamed.cn3
import unnamed.dx0
import unnamed.h33
import unnamed.w62
import unnamed.xq
import unnamed.xp3

class LocalEstoqueApi(
    private val acc: AccountManager,
    private val http: () -> h33,
    private val server: () -> String,
    private val json: w62,
) : EstoqueApi {

    // ---- Validação Anvisa --------------------------------------------------------

    override suspend fun anvisa(
        q: String?,
        product: String?,
    ): AnvisaOverview {
        val meta = acc.anvisaInfo
        val overview = AnvisaOverview(
            source = meta?.source.orEmpty(),
            importedAt = meta?.importedAt,
            totalAlerts = getAnv().size,
            canEdit = acc.role != "leitura",
        )
        // With no alerts loaded, only the header fields come back, even when q or product is set.
        if (getAnv().size == 0) return overview
        // Busca por nome: devolve só os alertas encontrados.
        if (q != null && !q.isBlank()) {
            // The query is cut to 80 characters before searching. A blank q falls through to the
            // other views.
            return overview.copy(
                matches = getAnv().search(q.take(80)).map { dto(it) },
            )
        }
        val hits = getAnv().hits()
        // Só os hits de um produto.
        if (product != null) {
            return overview.copy(productMatches = hits.filter { it.product.id == product }.map { dto(it) })
        }
        val productById = getInv().products(true).associateBy { it.id }
        val hitKeys = hits.map { it.product.id to it.alert.id }.toSet()
        // Revisões cujo par produto+alerta não está mais entre os hits atuais; o hit é
        // reconstituído quando alerta e produto ainda existem.
        val reopened = getAnv().reviewed().filter { it.product to it.alert !in hitKeys }.mapNotNull { r ->
            val alert = getAnv().alert(r.alert) ?: return@mapNotNull null
            val prod = productById[r.product] ?: return@mapNotNull null
            // A rebuilt hit gets "nome" as its match type and keeps the stored review's lots,
            // status, reviewer and time.
            dto(AnvisaHit(prod, alert, "nome", r.lots, r.status, r.by, r.at))
        }
        val pending = hits.filter { it.status == "pendente" }.map { dto(it) }
        // Reviewed hits and reopened reviews are merged, sorted newest first by at, and capped at
        // 50. Pending hits have no cap.
        val reviewed = (hits.filter { it.status != "pendente" }.map { dto(it) } + reopened)
            .sortedByDescending { it.at }
            .take(50)
        return overview.copy(pending = pending, reviewed = reviewed)
    }

    override suspend fun anvisaReview(
        reviewKey: String,
        decision: String,
    ): AnvisaMatch {
        canEdit()
        // A chave tem a forma "produto:alerta".
        val parts = reviewKey.split(':')
        val product = parts[0]
        // A key with no colon, or with a non-numeric alert part, ends in notFound(). The product
        // part is used as it is, even when empty.
        val alert = parts.getOrNull(1)?.toLongOrNull() ?: notFound()
        val hit = getAnv().hits().firstOrNull { it.product.id == product && it.alert.id == alert }
        // Os lotes do hit atual seguem com a revisão.
        getAnv().review(
            product,
            alert,
            decision,
            hit?.lots.orEmpty(),
        )
        written()
        // Prefers the hit as read again after the review. If it is gone, the earlier hit is
        // returned with the new status; with neither, notFound().
        return dto(
            getAnv().hits().firstOrNull { it.product.id == product && it.alert.id == alert }
                ?: hit?.copy(status = decision)
                ?: notFound()
        )
    }

    override suspend fun appVersion(): AppVersionInfo = withContext(dx0.X) {
        // trimEnd keeps a server value that ends in "/" from producing a double slash before
        // "api".
        val url = server().trimEnd('/') + "/api/v1/app/version/"
        val request = xp3(xq(12.toByte()).also { it.y(url) })
        val res = cn3(http(), request, false).e()
        res.use {
            // When the k0 check fails, an IOException is thrown. use closes the response on both
            // paths.
            if (!it.k0) throw IOException("Servidor respondeu ${it.Y}")
            json.b(it.b0.h(), AppVersionInfo.serializer())
        }
    }

    override suspend fun batch(key: String): Batch {
        // An unknown key ends in notFound() before paths() is called.
        val view = getInv().batch(key) ?: notFound()
        return dto(view, paths())
    }

}
