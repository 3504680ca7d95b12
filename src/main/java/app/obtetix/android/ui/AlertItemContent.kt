package app.obtetix.android.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AnvisaAlert

// Row content for one alert of the lazy list.
fun AlertItemContent(items: List<Any?>): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val alert = items[index] as AnvisaAlert
        Card(Modifier.padding(vertical = 4.dp)) { AlertBodyContent(alert) }
}
