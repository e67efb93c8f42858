package br.com.daldadex.iti.feature.routes

import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route

/** The routes other features open attendance by; ATTENDANCE_FAQ is the FAQ search. */
object AttendanceRoutes {
    fun register() {
        ItiNavigation.registerRoute(Route("ATTENDANCE_FAQ", AttendanceSearchFaqActivity::class))
    }
}
