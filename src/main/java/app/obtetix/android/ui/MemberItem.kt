/*
 * Adds one card per Member to a lazy list and takes display names from a shared State map keyed by
 * userId. Because names.value is read during composition, cards recompose when that map is
 * replaced.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.net.Member

internal fun LazyListScope.memberItems(
    members: List<Member>,
    names: State<Map<String, String>>,
) {
    items(members) { member ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) {
                // Falls back to the e-mail address when no name is known for this member;
                // the e-mail is repeated below only when a name was found.
                val name = names.value[member.userId]
                Text(
                    "${name ?: member.email}${if (member.me) " (você)" else ""}",
                    fontWeight = FontWeight.Medium,
                )
                // The second line joins its parts with " · ". With a known name it reads e-mail ·
                // role; otherwise it shows only the role. Roles missing from ROLE_LABELS show
                // their raw value.
                Text(
                    listOfNotNull(
                        member.email.takeIf { names.value[member.userId] != null },
                        ROLE_LABELS[member.role] ?: member.role,
                    ).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
