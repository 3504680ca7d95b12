/*
 * Defines the app's single dark Material 3 theme: a fixed color scheme built from a few named
 * brand and status colors, a set of rounded corner shapes, and the default typography with heavier
 * weights on four styles. ObtetixTheme applies all three and wraps the content in a Surface, so
 * text defaults to the scheme's onBackground color. The named colors are public so screens can use
 * them directly, as CostCard does with Ok and Warn.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** App-wide colors, shapes and typography, shared by every call of ObtetixTheme. */
val Brand = Color(0xFFE8A33D)
/**
 * Used as the scheme's inversePrimary.
 */
val BrandDeep = Color(0xFFC9852A)
/**
 * The scheme's secondary color.
 */
val BrandLight = Color(0xFFF5C36F)
/**
 * The scheme's error color.
 */
val Danger = Color(0xFFE5604D)
val Info = Color(0xFF6EA8FE)
/**
 * The scheme's tertiary color; CostCard also draws a saved cost in it.
 */
val Ok = Color(0xFF5CC285)
/**
 * CostCard draws a lot's price alert text in it.
 */
val Warn = Color(0xFFF0B54A)

/**
 * Built only with darkColorScheme; ObtetixTheme applies no light scheme or dynamic color, so the
 * app looks the same in either system mode.
 */
private val Scheme = darkColorScheme(
    primary = Brand, onPrimary = Color(0xFF1A1405), primaryContainer = Color(0xFF4A3412),
    onPrimaryContainer = Color(0xFFFFDDB0), inversePrimary = BrandDeep,
    secondary = BrandLight, onSecondary = Color(0xFF1A1405), secondaryContainer = Color(0xFF3A2D18),
    onSecondaryContainer = Color(0xFFFFD79A),
    tertiary = Ok, onTertiary = Color(0xFF0B2615), tertiaryContainer = Color(0xFF1C3A28),
    onTertiaryContainer = Color(0xFFB8F0CC),
    background = Color(0xFF14161A), onBackground = Color(0xFFECEBE8),
    surface = Color(0xFF14161A), onSurface = Color(0xFFECEBE8),
    surfaceVariant = Color(0xFF262A31), onSurfaceVariant = Color(0xFF9AA0A8), surfaceTint = Brand,
    inverseSurface = Color(0xFFECEBE8), inverseOnSurface = Color(0xFF1C1F24),
    error = Danger, onError = Color(0xFF2B0C07), errorContainer = Color(0xFF4A1C15),
    onErrorContainer = Color(0xFFFFDAD3),
    outline = Color(0xFF454B54), outlineVariant = Color(0xFF2F343C), scrim = Color(0xFF000000),
    surfaceBright = Color(0xFF30353C), surfaceContainer = Color(0xFF1C1F24),
    surfaceContainerHigh = Color(0xFF22262C), surfaceContainerHighest = Color(0xFF2A2E35),
    surfaceContainerLow = Color(0xFF181B1F), surfaceContainerLowest = Color(0xFF0F1114),
    surfaceDim = Color(0xFF111316),
)

/** Five corner sizes from 6 to 26, in ascending order. */
private val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(6.dp), small = RoundedCornerShape(10.dp), medium = RoundedCornerShape(14.dp),
    large = RoundedCornerShape(18.dp), extraLarge = RoundedCornerShape(26.dp),
)

/** Four styles get a weight override; all the others stay as they are. */
private val AppTypography = Typography().let {
    // Starts from the default Material 3 Typography and changes only the weight, so each style
    // keeps its size and line height.
    it.copy(
        headlineSmall = it.headlineSmall.copy(fontWeight = FontWeight.Bold),
        titleLarge = it.titleLarge.copy(fontWeight = FontWeight.SemiBold),
        titleMedium = it.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        labelLarge = it.labelLarge.copy(fontWeight = FontWeight.SemiBold),
    )
}

/** The app's dark theme: the content is drawn on a surface of the scheme's background colors. */
@Composable
fun ObtetixTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = Scheme, shapes = AppShapes, typography = AppTypography) {
        // The Surface paints the background and sets the default content color, so any Text given
        // no color uses onBackground.
        Surface(color = Scheme.background, contentColor = Scheme.onBackground, content = content)
    }
}
