/*
 * Registers AttendanceContactActivity with the shared navigation under the route name
 * ATTENDANCE_CONTACTS when registerAttendanceRoute is called.
 */
package br.com.daldadex.iti.contacts.routes

import br.com.daldadex.iti.contacts.ui.AttendanceContactActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route

object ContactsRoutes {

    fun registerAttendanceRoute() {
        ItiNavigation.registerRoute(
            Route("ATTENDANCE_CONTACTS", AttendanceContactActivity::class)
        )
    }
}
