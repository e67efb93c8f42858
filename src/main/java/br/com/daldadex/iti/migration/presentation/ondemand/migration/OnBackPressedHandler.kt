/*
 * Back-press callback that is enabled from creation and runs the optional onBack action; when
 * onBack is null, it consumes the press and does nothing.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import androidx.activity.OnBackPressedCallback

class OnBackPressedHandler internal constructor(
    private val onBack: (() -> Unit)?
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        onBack?.invoke()
    }
}
