/*
 * Runs EstoqueImport twice against the offline inventory from testInventory, importing an export
 * held as a JSON string. The first run's report is compared field by field. After the second run
 * there must still be one product, one category and one movement of each of three types. A
 * document of another format is refused with IllegalArgumentException.
 */
package app.obtetix.domain

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ImportJvmTest {
    /**
     * The formato value matters: a document with a different one is refused at the end of the
     * test.
     */
    private val export = """
        {"formato": "estoque-exportacao", "versao": 1, "gerado_em": "2025-01-01T08:00:00-03:00",
         "categorias": [{"id": "c1", "name": "Grãos", "kind": "alimento"}],
         "produtos": [{"id": "p1", "name": "Feijão", "kind": "alimento", "category": "c1", "unit": "kg"}],
         "lotes": [{"id": "l1", "product": "p1", "initial_quantity": "10", "quantity": "7",
                    "purchase_date": "2024-12-01", "expiry_date": "2025-06-01"}],
         "movimentacoes": [{"id": "m1", "batch": "l1", "product": "p1", "type": "consumo",
                            "quantity": "-2", "user": "Bia", "at": "2024-12-05T10:00:00Z"}]}
    """

    @Test
    fun importsAnExportIdempotently() = runBlocking {
        val inv = testInventory()
        val import = EstoqueImport(inv, null)
        // The batch balance is 10 - 2 from the history, plus one adjustment of -1 to reach the exported 7.
        assertEquals(ImportReport(1, 0, 0, 1, 1, 1, 1, 0, 0, 0, emptyList()), import.run(export))
        import.run(export)
        val p = inv.products().single()
        assertEquals(listOf("Feijão", "Grãos", "7"), listOf(p.data.name, inv.categories().single().second.name, p.stock.toString()))
        // Sorting makes the check about which types exist rather than their order; exactly one of
        // each after two runs shows the second run added nothing.
        assertEquals(listOf("ajuste", "consumo", "entrada"), inv.movements(p.id).map { it.data.type }.sorted())
        assertThrows(IllegalArgumentException::class.java) { runBlocking { import.run("""{"formato": "outro"}""") } }
        // Ending the runBlocking block with Unit makes the test method return Unit, whatever the
        // last assertion returns.
        Unit
    }
}
