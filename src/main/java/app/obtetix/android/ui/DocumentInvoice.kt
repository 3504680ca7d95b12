package app.obtetix.android.ui

import android.content.Context

// Builds the part for the picked invoice.
internal suspend fun documentInvoice(context: Context, invoice: PickedInvoice) =
    invoicePart(context, invoice)
