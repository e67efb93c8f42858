/*
 * Sets up the attendance feature. initialize starts its Koin context with the params and then
 * registers its routes. createInternalRoutes returns a new instance on each call.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.di.AttendanceKoinContext
import br.com.daldadex.iti.feature.routes.AttendanceInternalRoutes
import br.com.daldadex.iti.feature.routes.AttendanceRoutes

object AttendanceInitializer {
    fun initialize(params: AttendanceParams) {
        AttendanceKoinContext
            .start(params)
        AttendanceRoutes
            .register()
    }

    fun createInternalRoutes(): AttendanceInternalRoutes {
        return AttendanceInternalRoutes()
    }

}
