/*
 * Defines shared color constants and builds a light and a dark Material 3 ColorScheme from them.
 * Each scheme slot takes either a constant or an inline color, so editing a constant changes every
 * slot that references it.
 */
package dev.fenleto.audit.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Light primary and also the dark scheme's surfaceVariant, so a change shows in both modes.
 */
val BrandPrimary = Color(0xFF334155)
/**
 * Besides light onPrimaryContainer, also feeds dark onPrimary, onSecondary and primaryContainer.
 */
val BrandPrimaryDark = Color(0xFF1E293B)
val BrandSecondary = Color(0xFF475569)
val BrandAccent = Color(0xFF64748B)

/**
 * These two feed only the light scheme, and the next two only the dark scheme.
 */
val SurfaceLight = Color(0xFFF8FAFC)
val SurfaceCard = Color(0xFFFFFFFF)
val SurfaceDark = Color(0xFF0F172A)
val SurfaceCardDark = Color(0xFF1E293B)

val TextPrimary = Color(0xFF0F172A)
val TextSecondary = Color(0xFF64748B)

/**
 * Light error only, because the dark scheme sets its own error color inline.
 */
val Danger = Color(0xFFDC2626)

/**
 * Slots not passed here keep lightColorScheme's defaults.
 */
val AuditLightColors: ColorScheme = lightColorScheme(
    primary = BrandPrimary,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE2E8F0),
    onPrimaryContainer = BrandPrimaryDark,
    secondary = BrandSecondary,
    onSecondary = Color.White,
    tertiary = BrandAccent,
    background = SurfaceLight,
    onBackground = TextPrimary,
    surface = SurfaceCard,
    onSurface = TextPrimary,
    surfaceVariant = Color(0xFFF1F5F9),
    onSurfaceVariant = TextSecondary,
    outline = Color(0xFFCBD5E1),
    error = Danger,
    onError = Color.White,
)

/**
 * The brand values are reused here, so editing them also changes this dark scheme.
 */
val AuditDarkColors: ColorScheme = darkColorScheme(
    primary = Color(0xFF94A3B8),
    onPrimary = BrandPrimaryDark,
    primaryContainer = BrandPrimaryDark,
    onPrimaryContainer = Color(0xFFE2E8F0),
    secondary = Color(0xFFCBD5E1),
    onSecondary = BrandPrimaryDark,
    tertiary = BrandAccent,
    background = SurfaceDark,
    onBackground = Color(0xFFE2E8F0),
    surface = SurfaceCardDark,
    onSurface = Color(0xFFE2E8F0),
    surfaceVariant = BrandPrimary,
    onSurfaceVariant = Color(0xFFCBD5E1),
    outline = BrandSecondary,
    error = Color(0xFFEF4444),
    onError = Color.White,
)
