/*
 * Renders one entry of a suggestion list as a clickable card. The card holds a column with three
 * parts: a row with the product name and quantity, a line giving the restock reason, stock and
 * weekly use, and, when a price is known, the last price with its date, source and any other
 * prices. The outer invoke works out change flags, remembers a click action and passes an inner
 * three-argument lambda as the card's content. That lambda builds the column and row layout nodes
 * step by step and emits the texts. Both levels skip their work when the composer reports that
 * nothing relevant changed.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Suggestion
import app.obtetix.android.data.brDate
import app.obtetix.android.data.brl
import app.obtetix.android.data.qty

import unnamed.Alignments
import unnamed.Arrangements
import unnamed.Cards
import unnamed.CollectionUtils
import unnamed.ColumnLayout
import unnamed.ColumnScope
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.ComposerConstants
import unnamed.ComposerImpl
import unnamed.EmptyModifier
import unnamed.FontWeight
import unnamed.FourArgFunction
import unnamed.ItemScope
import unnamed.ModifierMaterializer
import unnamed.NoArgFunction
import unnamed.NodeFactories
import unnamed.NodeSetters
import unnamed.OneArgFunction
import unnamed.Padding
import unnamed.RowLayout
import unnamed.SharedModifier
import unnamed.Texts
import unnamed.ThreeArgFunction
import unnamed.Typography
import unnamed.TypographyLocals
import unnamed.UnitValue
import unnamed.Updater
import unnamed.WeightModifier

/**
 * Holds the whole suggestion list and the product callback; each call picks its entry by the index
 * the list passes in.
 */
class SuggestionItemContent(
    private val items: List<Suggestion>,
    private val onProduct: OneArgFunction,
) : FourArgFunction {
    fun invoke(scope: ItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 0x6 of changed are clear, the caller did not say whether scope changed, so the
        // composer is asked and 4 (changed) or 2 (same) is ORed in.
        if ((changed and 0x6) == 0) {
            flags = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
        }
        // Index gets the same treatment on bits 0x30, with 0x20 meaning changed and 0x10 meaning
        // the same.
        if ((changed and 0x30) == 0) {
            flags = flags or if ((composer as ComposerImpl).changedInt(index)) 0x20 else 0x10
        }
        val composerImpl = composer as ComposerImpl
        // If shouldExecute declines, skipToGroupEnd at the bottom keeps the earlier output
        // unchanged.
        if (composerImpl.shouldExecute(flags and 0x1, (flags and 0x93) != 0x92)) {
            // The index must lie within items; an index outside it throws here.
            val suggestion = items[index]
            composerImpl.startReplaceGroup(1833975427)
            val actionChanged = composerImpl.changed(onProduct) or composerImpl.changedInstance(suggestion)
            var action = composerImpl.rememberedValue()
            // The action is rebuilt when onProduct or the suggestion instance changed, or when
            // nothing has been remembered yet, so a click always reaches the current suggestion.
            if (actionChanged || action == ComposerConstants.empty) {
                action = SuggestionAction(onProduct, suggestion)
                composerImpl.updateRememberedValue(action)
            }
            // The card uses the remembered action as its click handler and gets 3 vertical
            // padding; its content is the remembered lambda below.
            Cards.card(
                action as NoArgFunction,
                Padding.paddingSymmetric(SharedModifier.INSTANCE, 0f, 3f, 1),
                false,
                null,
                null,
                null,
                ComposableLambdas.remember(1056362690, object : ThreeArgFunction {
                    fun invoke(column: ColumnScope, itemComposer: Composer, columnDimension: Int) {
                        val contentComposer = itemComposer as ComposerImpl
                        // The content is redrawn only when shouldExecute allows it; otherwise the
                        // group is skipped as a whole.
                        if (contentComposer.shouldExecute(columnDimension and 0x1, (columnDimension and 0x11) != 0x10)) {
                            // Column node: name/quantity row, restock reason and last known price
                            val modifier = EmptyModifier.INSTANCE
                            // The padded modifier applies only to the outer column; the row
                            // further down gets the bare modifier.
                            val paddedModifier = Padding.padding(modifier, 12.0f)
                            val columnPolicy = ColumnLayout.measurePolicy(
                                Arrangements.vertical,
                                Alignments.horizontalStart,
                                contentComposer,
                                0,
                            )
                            val columnHash = contentComposer.compoundKeyHash.hashCode()
                            val columnLocals = contentComposer.currentCompositionLocalMap()
                            val columnModifier = ModifierMaterializer.materialize(contentComposer, paddedModifier)
                            // The node is created when inserting and reused otherwise. Then the
                            // measure policy, locals and key hash are set, then flush, then the
                            // modifier. The row repeats exactly this order.
                            contentComposer.startReusableNode()
                            if (contentComposer.inserting) {
                                contentComposer.createNode(NodeFactories.layoutNode)
                            } else {
                                contentComposer.useNode()
                            }
                            Updater.set(contentComposer, NodeSetters.measurePolicy, columnPolicy)
                            Updater.set(contentComposer, NodeSetters.localMap, columnLocals)
                            Updater.set(contentComposer, NodeSetters.keyHash, columnHash)
                            Updater.flush(contentComposer)
                            Updater.set(contentComposer, NodeSetters.modifier, columnModifier)

                            // Row node: product name and quantity
                            val rowPolicy = RowLayout.measurePolicy(
                                Arrangements.horizontal,
                                Alignments.verticalTop,
                                contentComposer,
                                0,
                            )
                            val rowHash = contentComposer.compoundKeyHash.hashCode()
                            val rowLocals = contentComposer.currentCompositionLocalMap()
                            val rowModifier = ModifierMaterializer.materialize(contentComposer, modifier)
                            contentComposer.startReusableNode()
                            if (contentComposer.inserting) {
                                contentComposer.createNode(NodeFactories.layoutNode)
                            } else {
                                contentComposer.useNode()
                            }
                            Updater.set(contentComposer, NodeSetters.measurePolicy, rowPolicy)
                            Updater.set(contentComposer, NodeSetters.localMap, rowLocals)
                            Updater.set(contentComposer, NodeSetters.keyHash, rowHash)
                            Updater.flush(contentComposer)
                            Updater.set(contentComposer, NodeSetters.modifier, rowModifier)
                            // A weight of 1.0 lets the name take the row's spare width, so the
                            // quantity text sits after it at the row's end.
                            Texts.text(
                                suggestion.name, WeightModifier(1.0f, true), 0L, 0L, FontWeight.emphasis, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, contentComposer, 1572864, 0, 262076,
                            )
                            val quantityText = suggestion.quantity.qty()
                            Texts.text(
                                "$quantityText ${suggestion.unit}", null, 0L, 0L, FontWeight.emphasis, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, contentComposer, 1572864, 0, 262078,
                            )
                            // end(true) closes the row node, so the texts that follow belong to
                            // the column.
                            contentComposer.end(true)

                            // Urgent suggestions are marked with a warning sign and the rest with
                            // an hourglass; the same flag picks the text colour below.
                            val reasonPrefix = if (suggestion.urgent) "⚠ " else "⏳ "
                            val stockText = suggestion.stock.qty()
                            val basis = buildString {
                                append(reasonPrefix)
                                append(suggestion.reason)
                                append(" · tem ")
                                append(stockText)
                                // When weeklyUse is null the usage part is left out, so the line
                                // ends after the stock figure.
                                suggestion.weeklyUse?.let { consumption ->
                                    append(" · usa ~")
                                    append(consumption.qty())
                                    append("/semana")
                                }
                            }
                            val basisStyle = (contentComposer.consume(TypographyLocals.typography) as Typography).detailStyle
                            // Urgent entries use danger and the others use warn.
                            val nameColor = if (suggestion.urgent) danger else warn
                            Texts.text(
                                basis, null, nameColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                basisStyle, contentComposer, 0, 0, 131066,
                            )

                            val estimate = suggestion.price
                            // An empty replace group keeps the group structure in step when there
                            // is no price, since the price branch opens a group with a different
                            // key.
                            if (estimate == null) {
                                contentComposer.startReplaceGroup(311242129)
                                contentComposer.end(false)
                            } else {
                                contentComposer.startReplaceGroup(311242130)
                                // The parenthesis opened here is closed in the final text, before
                                // the others part: price em date (source) · outros: ...
                                val basePrice =
                                    "${estimate.price.brl()} em ${estimate.date.brDate()} (${estimate.source}"
                                var others = ""
                                // If others is empty, others stays "" and the line ends right
                                // after the source.
                                if (!suggestion.others.isEmpty()) {
                                    contentComposer.startReplaceGroup(1079944131)
                                    var transform = contentComposer.rememberedValue()
                                    // The label transform is a fixed object, so it is remembered
                                    // only on first use and never replaced.
                                    if (transform == ComposerConstants.empty) {
                                        transform = SuggestionPriceLabel
                                        contentComposer.updateRememberedValue(transform)
                                    }
                                    others = " · outros: " + CollectionUtils.joinToString(
                                        suggestion.others, null, null, null, transform as OneArgFunction, 31,
                                    )
                                } else {
                                    // The empty branch opens its own group with a different key,
                                    // so the end call right after closes a group on either path.
                                    contentComposer.startReplaceGroup(-881392218)
                                }
                                contentComposer.end(false)
                                Texts.text(
                                    "$basePrice)$others", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0,
                                    (contentComposer.consume(TypographyLocals.typography) as Typography).detailStyle,
                                    contentComposer, 0, 0, 131070,
                                )
                                // Closes the price group opened with key 311242130.
                                contentComposer.end(false)
                            }
                            // Closes the outer column node.
                            contentComposer.end(true)
                            // The return skips skipToGroupEnd, which runs only when the content
                            // was not executed.
                            return
                        }
                        contentComposer.skipToGroupEnd()
                    }

                    // Casts the untyped arguments and returns the unit instance the generic
                    // three-argument interface expects.
                    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                        return UnitValue.INSTANCE
                    }
                }, composerImpl),
                composerImpl,
                100663344,
                252,
            )
            // Closes the replace group opened before the action was remembered.
            composerImpl.end(false)
            return
        }
        composerImpl.skipToGroupEnd()
    }

    /**
     * Casts the untyped arguments (scope, index, composer, change flags) to their real types; a
     * wrong type throws a cast exception.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as ItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return UnitValue.INSTANCE
    }
}
