package br.com.daldadex.iti.prepaid.extension

import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/** The backend's error code for a card held for fraud verification. */
private const val FRAUD_VERIFICATION_ERROR = "FRAUD_VERIFICATION_ERROR"

fun String?.isFraudError(): Boolean = this == FRAUD_VERIFICATION_ERROR

/** Paints the status bar; light icons are asked for over a dark colour. */
fun Window.setStatusBarColor(@ColorInt color: Int, lightStatusBar: Boolean) {
    statusBarColor = color
    WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = lightStatusBar
}
