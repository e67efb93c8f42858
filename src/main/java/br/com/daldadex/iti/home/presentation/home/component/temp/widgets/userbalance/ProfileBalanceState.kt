/*
 * Names the loading, reload and off-balance states of the profile balance, marked for Beagle JSON.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.userbalance

import br.com.zup.beagle.android.widget.core.BeagleJson

@BeagleJson
enum class ProfileBalanceState {
    LOADING,
    RELOAD,
    OFFBALANCE
}
