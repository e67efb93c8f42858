/*
 * Shorthands that set a View's visibility to GONE or VISIBLE, or turn its enabled state off or on.
 */
package br.com.daldadex.sdk.android.imagecapture.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.disable() {
    this.isEnabled = false
}

fun View.enable() {
    this.isEnabled = true
}
