package app.obtetix.android.data

import app.obtetix.domain.BatchData
import app.obtetix.domain.Inventory
import unnamed.JsonNullValue
import unnamed.RecordFields
import unnamed.TextValue
import unnamed.Upload

class LocalEstoqueApi : EstoqueApi {

    /**
     * Merges [fields] onto the stored batch. A null `invoice_file` drops the invoice and releases its
     * file; a changed location is transferred before the data update.
     */
    override suspend fun updateBatch(id: String, fields: RecordFields): Batch {
        canEdit()
        // Decode the patched payload onto the current batch; omitted keys keep their value.
        val current = getInv().batch(id) ?: notFound()
        val baseline = Inventory.encode(BatchData.serializer(), current.data)
        // invoice_file is kept out of the merge, so a non-null value here never changes the
        // invoice. Clearing it also clears invoice_name and releases the file below.
        val patched = merge(baseline, RecordFields(fields.filterKeys { it != "invoice_file" }))
        var updated = Inventory.JSON.decodeFromJsonElement(BatchData.serializer(), patched)
        val value = fields["invoice_file"]
        // Only an explicit JSON null clears the invoice. A batch without one has nothing to
        // release.
        if (value is JsonNullValue && current.data.invoice_file != null) {
            updated = updated.copy(invoice_file = null, invoice_name = null)
        }
        // A changed location is transferred before the data update.
        if (updated.location != current.data.location) {
            getInv().transfer(id, updated.location)
        }
        val view = getInv().updateBatch(id) { updated }
        // Released only once updateBatch returns, so a failed update keeps the invoice intact.
        if (updated.invoice_file == null) files().remove(current.data.invoice_file)
        val paths = paths()
        return dto(view, paths).also { written() }
    }

    /** Update: a photo swaps the image (the old one is released only after the save lands). */
    override suspend fun updateProduct(id: String, fields: Map<String, TextValue>, photo: Upload?): Product {
        canEdit()
        val scalarOverrides = fields.mapValues { (name, value) -> coerce(name, text(value)) }
        val scalars = patchProduct(id, RecordFields(scalarOverrides))
        if (photo == null) return scalars
        // The new file is stored before the save. If the save throws, the product still points at
        // the old file, which is not yet removed.
        val ref = addFile(photo)
        // Read after patchProduct so the old photo reflects the product as it now stands.
        val old = getInv().product(id)?.data?.photo_file
        val view = getInv().product(id) ?: notFound()
        val saved = dto(getInv().saveProduct(id, view.data.copy(photo_file = ref)), categoryNames())
        files().remove(old)
        return saved.also { written() }
    }

    override suspend fun updateRecord(kind: String, id: String, fields: RecordFields) =
        saveRecord(kind, id, fields)

    /** Swaps the batch's invoice file; the old file is released after the update. */
    override suspend fun uploadInvoice(id: String, file: Upload): Batch {
        canEdit()
        val old = (getInv().batch(id) ?: notFound()).data.invoice_file
        val ref = addFile(file)
        val view = getInv().updateBatch(id) { it.copy(invoice_file = ref) }
        val paths = paths()
        return dto(view, paths).also {
            // Released only once updateBatch returns. A failed update leaves the old invoice
            // referenced and intact.
            files().remove(old)
            written()
        }
    }
}
