/*
 * Sets getValidBinMutable to a new StateLoading on each call, and can be passed wherever a
 * no-argument function is expected.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.sdk.itiktxcore.StateLoading

internal class ValidCardNumberLoadingAction(val viewModel: RegisterCardViewModel): Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.getValidBinMutable().value = StateLoading()
    }
}
