package br.com.daldadex.it.sdkinitializer.features.coach

import android.app.Activity
import br.com.daldadex.iti.coach.routes.CoachExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/** The coach's way back into the app: its home, through the app's router. */
class CoachExternalRoutesImpl(
    private val router: ModularizationRouter
) : CoachExternalRoutes {

    override fun goToHome(activity: Activity) {
        activity.startActivity(router.homeIntent(activity))
    }
}
