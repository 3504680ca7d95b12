package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.domain.Credit
import app.obtetix.domain.Credits

/** Sobre: the app, its author, the version (a tap checks for an update) and the credits. */
@Composable
fun AboutScreen(container: AppContainer) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("Obtetix", style = MaterialTheme.typography.headlineSmall)
                    Text(Credits.ABOUT, style = MaterialTheme.typography.bodyMedium)
                    if (Credits.AUTHOR.isNotBlank()) {
                        Text("Criado por ${Credits.AUTHOR}", fontWeight = FontWeight.SemiBold)
                    }
                    AppVersion(container)
                    Text(
                        "Toque na versão para procurar atualização.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        item { CreditCard("Dados e conteúdo", Credits.DATA) }
        item { CreditCard("Software livre usado", Credits.SOFTWARE) }
    }
}

/** One card of credits: the title, then each credit's name and its use, with the licence when there is one. */
@Composable
internal fun CreditCard(title: String, credits: List<Credit>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            credits.forEach { credit ->
                Column {
                    Text(credit.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
                    Text(
                        credit.use + if (credit.license.isNotBlank()) " · licença: ${credit.license}" else "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
