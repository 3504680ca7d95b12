/*
 * Builds the app's home screen from two backend calls, the dashboard summary and the nutrition
 * totals, which are held in remembered Compose state. A local load() fills that state both when
 * the screen first appears and on each pull-to-refresh, and its loading flag drives the refresh
 * spinner. The lazy list starts with a greeting and date, then an Anvisa alert card, a row of
 * count tiles, optional spending and nutrition cards, and the expired, expiring and low-stock
 * lists. Card taps pass route strings to onNavigate, while item rows pass an id to onOpen.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Dashboard
import app.obtetix.android.data.LowStock
import app.obtetix.android.data.Nutrition
import app.obtetix.android.data.brl
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.thousands
import app.obtetix.android.data.userMessage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.TrendingDown
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.outlined.EventBusy
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Screen state lives in remember, so it survives recomposition but starts empty each time the
 * screen enters composition. Until the first dashboard result arrives, only the greeting header is
 * drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    container: AppContainer,
    onNavigate: (String) -> Unit,
    onOpen: (String) -> Unit = {},
) {
    // Null until a dashboard load succeeds, and it keeps the last good value if a later refresh
    // fails.
    var data by remember { mutableStateOf<Dashboard?>(null) }
    // Null until a nutrition load succeeds; while null, the nutrition card is left out of the
    // list.
    var nutrition by remember { mutableStateOf<Nutrition?>(null) }
    // A user-facing message from the last failed dashboard call, shown in the header item.
    var error by remember { mutableStateOf<String?>(null) }
    // Also the isRefreshing value of PullToRefreshBox, so the spinner shows for as long as load()
    // runs.
    var loading by remember { mutableStateOf(false) }
    // Scope tied to this composition, so a refresh started here is cancelled when the screen
    // leaves.
    val scope = rememberCoroutineScope()
    // Current user from the session flow, used only for the greeting name. It may be null, and the
    // greeting then has no name.
    val me by container.session.me.collectAsState()

    // A failed dashboard load shows an error; nutrition failures are ignored.
    suspend fun load() {
        // Set before either request so the spinner covers both calls, which run one after the
        // other.
        loading = true
        // safe wraps the call in a result object, so a failure reaches onFailure instead of
        // crashing the screen.
        safe { container.api.dashboard() }
            .onSuccess {
                data = it
                // A successful refresh clears any earlier error message.
                error = null
            }
            .onFailure { error = it.userMessage() }
        // Nutrition is requested only after the dashboard call has finished, whether that call
        // succeeded or failed.
        safe { container.api.nutrition() }.onSuccess { nutrition = it }
        // Reached after both calls finish, so the spinner stops only once the whole refresh is
        // done.
        loading = false
    }
    // The Unit key runs the first load once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { load() }

    PullToRefreshBox(
        isRefreshing = loading,
        onRefresh = { scope.launch { load() } },
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                // The device's local hour picks the greeting. For example, hour 12 gives "Boa
                // tarde", hour 4 falls to else and gives "Boa noite", and hour 5 gives "Bom dia".
                val hour = LocalTime.now().hour
                val greeting = when (hour) {
                    in 5..11 -> "Bom dia"
                    in 12..17 -> "Boa tarde"
                    else -> "Boa noite"
                }
                // First name, falling back to the username.
                val name = me?.name?.substringBefore(' ')?.takeUnless { it.isBlank() } ?: me?.username
                Text(
                    greeting + (name?.let { ", $it" } ?: ""),
                    style = MaterialTheme.typography.headlineSmall,
                )
                // Formats today's date with Brazilian Portuguese month and weekday names.
                // replaceFirstChar capitalises the first letter of the weekday.
                val date = LocalDate.now().format(
                    DateTimeFormatter.ofPattern(
                        "EEEE, d 'de' MMMM",
                        Locale.forLanguageTag("pt-BR"),
                    ),
                ).replaceFirstChar { it.uppercase() }
                Text(
                    date,
                    Modifier.padding(bottom = 14.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The error sits in the header item so it is still visible when data is null and
                // the early return below cuts off the rest of the list.
                ErrorText(error)
            }
            // Without dashboard data, nothing below the header is added, including the nutrition
            // card even if nutrition has loaded.
            val d = data ?: return@LazyColumn
            item {
                // Any pending Anvisa count above zero turns the card red-tinted and changes its
                // wording. Either way, the card opens the "anvisa" route.
                val alert = d.anvisaPending > 0
                val colors = if (alert) {
                    CardDefaults.cardColors(containerColor = Danger.copy(alpha = 0.12f))
                } else {
                    CardDefaults.cardColors()
                }
                Card(
                    onClick = { onNavigate("anvisa") },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    colors = colors,
                ) {
                    Text(
                        if (alert) {
                            "\u26a0\ufe0f Alerta da Anvisa: ${d.anvisaPending} produto(s) do estoque em medidas sanitárias. Toque para conferir."
                        } else {
                            "\ud83d\udee1\ufe0f Alertas da Anvisa: nada no estoque. Toque para procurar um produto."
                        },
                        Modifier.padding(12.dp),
                        color = if (alert) Danger else Color.Unspecified,
                        fontWeight = if (alert) FontWeight.SemiBold else null,
                    )
                }
            }
            // The four tiles share the row equally through weight(1f). Each tile's number is the
            // size of the matching list, except Produtos, which uses the total count.
            item {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // highlight keeps this tile tinted even when totalProducts is zero.
                    Stat(
                        "Produtos",
                        d.totalProducts,
                        Brand,
                        Icons.Outlined.Inventory2,
                        Modifier.weight(1f),
                        highlight = true,
                        onClick = { onNavigate("products") },
                    )
                    Stat(
                        "Vencidos",
                        d.expired.size,
                        Danger,
                        Icons.Outlined.EventBusy,
                        Modifier.weight(1f),
                        onClick = { onNavigate("batches/vencidos") },
                    )
                    Stat(
                        "Vencendo",
                        d.expiring.size,
                        Warn,
                        Icons.Outlined.Schedule,
                        Modifier.weight(1f),
                        onClick = { onNavigate("batches/vencendo") },
                    )
                    Stat(
                        "Baixo",
                        d.lowStock.size,
                        Info,
                        Icons.AutoMirrored.Outlined.TrendingDown,
                        Modifier.weight(1f),
                        onClick = { onNavigate("products-low") },
                    )
                }
            }
            // The spending block is added when there is a month total or at least one unpriced
            // batch. A null unpriced count is treated as zero.
            if (d.monthSpent != null || (d.unpriced ?: 0) > 0) {
                item {
                    Card(
                        onClick = { onNavigate("spending") },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    ) {
                        Row(
                            Modifier.padding(14.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // The month total is formatted as currency by brl and is shown only
                            // when non-null.
                            d.monthSpent?.let {
                                Autonomy(
                                    Icons.Outlined.Payments,
                                    Ok,
                                    Modifier.weight(1f),
                                    brl(it),
                                    "gastos este mês",
                                )
                            }
                            // Rising prices appear only for a positive count. After the
                            // comparison, the compiler smart-casts rising to non-null for
                            // toString.
                            if ((d.rising ?: 0) > 0) {
                                Autonomy(
                                    Icons.AutoMirrored.Outlined.TrendingUp,
                                    Warn,
                                    Modifier.weight(1f),
                                    d.rising.toString(),
                                    "preço(s) em alta",
                                )
                            }
                        }
                    }
                    // The unpriced notice is a separate card inside the same list item, and it
                    // opens its own "unpriced" route.
                    if ((d.unpriced ?: 0) > 0) {
                        Card(
                            onClick = { onNavigate("unpriced") },
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            colors = CardDefaults.cardColors(containerColor = Info.copy(alpha = 0.12f)),
                        ) {
                            Text(
                                "\ud83c\udff7\ufe0f ${d.unpriced} lote(s) sem custo. Toque para preencher e deixar os gastos completos.",
                                Modifier.padding(12.dp),
                                color = Info,
                            )
                        }
                    }
                }
            }
            // The nutrition card appears only after a successful nutrition load. Both halves of
            // the card open the "nutrition" route.
            nutrition?.let { n ->
                item {
                    Card(
                        onClick = { onNavigate("nutrition") },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    ) {
                        Row(
                            Modifier.padding(14.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Days of autonomy when known, otherwise the raw stock totals.
                            Autonomy(
                                Icons.Outlined.Restaurant,
                                Brand,
                                Modifier.weight(1f),
                                n.autonomy.foodIdeal?.let { qty(it) + " dias" }
                                    ?: (thousands(n.totals.kcal) + " kcal"),
                                if (n.autonomy.foodIdeal != null) "de comida" else "em estoque",
                            )
                            // Water follows the same rule: days when waterIdeal is known,
                            // otherwise total liters with the label "de água em estoque".
                            Autonomy(
                                Icons.Outlined.WaterDrop,
                                Info,
                                Modifier.weight(1f),
                                n.autonomy.waterIdeal?.let { qty(it) + " dias" }
                                    ?: (qty(n.totals.liters) + " L"),
                                if (n.autonomy.waterIdeal != null) "de água" else "de água em estoque",
                            )
                        }
                    }
                }
            }
            // The expired section, title included, is left out when the list is empty. The
            // expiring and low-stock sections always show their titles.
            if (d.expired.isNotEmpty()) {
                item { SectionTitle("Vencidos — descartar", Danger) }
                // Keys are prefixed x, e and l so an id that appears in two lists still gets a
                // unique LazyColumn key.
                items(d.expired, key = { "x${it.id}" }) { BatchRow(it, onOpen) }
            }
            item {
                // The window length comes from the server's warningDays, so the title matches the
                // data behind the Vencendo tile.
                SectionTitle("Vencem nos próximos ${d.warningDays} dias")
            }
            // An empty expiring list gets a placeholder line, and the items call below then adds
            // nothing.
            if (d.expiring.isEmpty()) {
                item {
                    Text(
                        "Nada vencendo. 👍",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            items(d.expiring, key = { "e${it.id}" }) { BatchRow(it, onOpen) }
            item { SectionTitle("Abaixo do estoque mínimo") }
            if (d.lowStock.isEmpty()) {
                item {
                    Text(
                        "Tudo acima do mínimo.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // Each low-stock row opens its product through onOpen with the row's id.
            items(d.lowStock, key = { "l${it.id}" }) { LowStockRow(it, onOpen) }
        }
    }
}

/**
 * A tappable count tile. The tint is on when highlight is set or the count is above zero,
 * otherwise it uses neutral surface colours. For example, Vencidos with 0 is grey and with 3 is
 * red.
 */
@Composable
private fun Stat(
    label: String,
    value: Int,
    color: Color,
    icon: ImageVector,
    modifier: Modifier,
    highlight: Boolean = false,
    onClick: () -> Unit,
) {
    // Tinted when highlighted or when there is something to count.
    val active = highlight || value > 0
    // The colour is applied at 0.14 alpha so the tile background stays light while the icon and
    // number use the full colour.
    val background = if (active) {
        color.copy(alpha = 0.14f)
    } else {
        MaterialTheme.colorScheme.surfaceContainerHigh
    }
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = background),
    ) {
        Column(Modifier.padding(horizontal = 10.dp, vertical = 12.dp)) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (active) color else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                value.toString(),
                color = if (active) color else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
private fun Autonomy(icon: ImageVector, tint: Color, modifier: Modifier, value: String, label: String) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circle background is the tint at 0.16 alpha, and the icon is padded by 8dp inside
        // it.
        Surface(shape = CircleShape, color = tint.copy(alpha = 0.16f)) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.padding(8.dp).size(20.dp),
                tint = tint,
            )
        }
        Column(Modifier.padding(start = 10.dp)) {
            Text(
                value,
                color = tint,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** Produto abaixo do mínimo: nome e estoque contra o mínimo; abre o produto. */
@Composable
private fun LowStockRow(stock: LowStock, onOpen: (String) -> Unit) {
    // remember keyed on onOpen and stock keeps the same click lambda across recompositions, and
    // replaces it when either of them changes.
    Card(
        onClick = remember(onOpen, stock) { { onOpen(stock.id) } },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(stock.name, fontWeight = FontWeight.SemiBold)
            // Reads like "2 de mínimo 5 un" for stock 2, minimum 5 and unit "un". Both numbers go
            // through qty, and the whole line is drawn in the danger colour.
            Text(qty(stock.stock) + " de mínimo " + qty(stock.minStock) + " " + stock.unit, color = Danger)
        }
    }
}
