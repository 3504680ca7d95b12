/*
 * Exposes AlertBody as the composable that renders one alert's body.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.Composable
import app.obtetix.android.data.AnvisaAlert

@Composable
internal fun AlertBodyContent(alert: AnvisaAlert) = AlertBody(alert)
