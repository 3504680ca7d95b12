/*
 * Renders one list row for a nutrition group, with its label and its daily kcal and water ranges,
 * and, when the nutrition data is editable, minus and plus buttons around a people count. The
 * count shown comes from the shared edits map when it holds an entry for the group's id, otherwise
 * from the group's saved people value. The buttons write new counts back into that map under the
 * same id. Both buttons are disabled while the shared saving flag is true.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.Nutrition
import app.obtetix.android.data.NutritionGroupRef
import app.obtetix.android.data.qty

/** One row per group, with counters for the number of people when the nutrition data is editable. */
class NutritionGroupRow(
    private val items: List<NutritionGroupRef>,
    private val edits: MutableMap<Long, Int>,
    private val nutrition: Nutrition,
    private val saving: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ref = items[index]
        // A pending edit takes precedence over the saved count: with 3 saved and 5 stored in edits
        // for this id, the row shows 5.
        val people = edits[ref.id] ?: ref.people
        Row(modifier = Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // Read-only rows put the saved count before the label, as in "4 × label". Editable
                // rows show the count beside the buttons instead.
                Text(if (nutrition.canEdit) ref.label else "${ref.people} × ${ref.label}", fontWeight = FontWeight.Medium)
                Text(
                    "${ref.kcalMin}–${ref.kcalIdeal} kcal/dia · " +
                        "${qty(ref.waterMin)}–${qty(ref.waterIdeal)} L/dia",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (nutrition.canEdit) {
                // The button is disabled at 0, so a tap here never stores a negative count.
                IconButton(onClick = { edits[ref.id] = people - 1 }, enabled = people > 0 && !saving.value) {
                    Icon(Icons.Filled.Remove, contentDescription = "Uma pessoa a menos")
                }
                Text(
                    people.toString(),
                    style = MaterialTheme.typography.titleMedium,
                    // Highlighted while the count differs from the saved one
                    color = if (people != ref.people) Brand else MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.width(40.dp),
                    textAlign = TextAlign.Center,
                )
                // The upper bound is 50: from 49, one tap stores 50 and the button then disables.
                IconButton(onClick = { edits[ref.id] = people + 1 }, enabled = people < 50 && !saving.value) {
                    Icon(Icons.Filled.Add, contentDescription = "Uma pessoa a mais")
                }
            }
        }
        // The divider follows each row, outside the Row itself.
        HorizontalDivider()
    }
}
