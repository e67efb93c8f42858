package br.com.daldadex.it.sdkinitializer.features.portability

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateActivity
import br.com.daldadex.iti.portability.presentation.feature.introduction.SalaryPortabilityIntroductionActivity
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The app's screens the salary portability opens: the attendance FAQ under the title its screens hand in (its
 * FAQ link's name), its own introduction and create flow, the home, and (the "direction" button of the
 * revision) the portability hub, through the app's router.
 */
class SalaryPortabilityExternalRoutesImpl(private val router: ModularizationRouter) : SalaryPortabilityExternalRoutes {

    override fun openRequest(context: Context, requestId: String) {
        context.startActivity(router.openAttendanceFaq(context, requestId))
    }

    override fun openIntroduction(context: Context) {
        context.startActivity(Intent(context, SalaryPortabilityIntroductionActivity::class.java))
    }

    override fun openCreate(context: Context) {
        context.startActivity(Intent(context, SalaryPortabilityCreateActivity::class.java))
    }

    override fun exitToHome(context: Context) {
        context.startActivity(router.homeIntent(context))
    }

    override fun openDirection(context: Context) {
        context.startActivity(router.openPortability(context))
    }
}
