package br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckNewJourneyToggles @Inject constructor() {

    private var toggleNames: List<String> = listOf()

    fun setToggles(toggles: List<String>) {
        toggleNames = toggles
    }

    // A toggle counts as off when its name is not in the list.
    fun isToggleOff(name: String): Boolean = !toggleNames.contains(name)
}
