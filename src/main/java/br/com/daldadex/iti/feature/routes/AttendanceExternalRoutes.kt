package br.com.daldadex.iti.feature.routes

import android.content.Intent
import br.com.daldadex.iti.feature.ui.router.RouterData

/** The host's screens the attendance feature opens: its error screen and its fallback screen. */
interface AttendanceExternalRoutes {
    fun createRouterInstance(data: RouterData): Intent
    fun createIntent(): Intent
    fun getRequestCode(): Int
    fun getResultCodeInvalidSession(): Int
}
