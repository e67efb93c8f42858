/*
 * Callable back action that navigates the held fragment back; showLightTitleBar uses it as its
 * default onBack.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import androidx.fragment.app.Fragment

internal class LightTitleBarBackAction(private val fragment: Fragment) : () -> Unit {
    override operator fun invoke() {
        this.onBackClicked()
    }

    fun onBackClicked() {
        fragment.navigateBack()
    }
}
