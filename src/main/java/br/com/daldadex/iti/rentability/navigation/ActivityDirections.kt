/*
 * Activity extension functions that open other screens. Home, FAQ and add-money go through
 * ItiNavigation by string route key. The hub and simulator screens are started directly with an
 * explicit Intent.
 */
package br.com.daldadex.iti.rentability.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.rentability.presentation.features.hub.HubRentabilityActivity
import br.com.daldadex.iti.rentability.presentation.features.simulator.RentabilitySimulatorActivity
import br.com.daldadex.iti.routes.data.AttendanceFaqParams
import br.com.daldadex.iti.sdk.navigation.ItiNavigation

fun Activity.navigateToHome() {
    ItiNavigation.navigate(this, "HOME_MAIN")
}

fun Activity.openHubRentability() =
    Intent(this, HubRentabilityActivity::class.java).run(this::startActivity)

/**
 * The keyword travels as the title of AttendanceFaqParams, in a bundle keyed by the same string as
 * the route.
 */
fun Activity.openAttendanceFaq(faqKeyword: String) {
    ItiNavigation.navigate(
        this,
        "ATTENDANCE_FAQ",
        extras = bundleOf("ATTENDANCE_FAQ" to AttendanceFaqParams(title = faqKeyword))
    )
}

fun Activity.openAddMoneyMain() {
    ItiNavigation.navigate(this, "ADD_MONEY_MAIN")
}

fun Activity.openRentabilitySimulator() =
    Intent(
        this.applicationContext,
        RentabilitySimulatorActivity::class.java
    ).run(this::startActivity)
