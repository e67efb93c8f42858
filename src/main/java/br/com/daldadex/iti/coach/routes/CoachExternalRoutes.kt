package br.com.daldadex.iti.coach.routes

import android.app.Activity

/**
 * The routes out of the coach that the app implements.
 */
interface CoachExternalRoutes {
    fun goToHome(activity: Activity)
}
