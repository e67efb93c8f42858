package br.com.daldadex.it.sdkinitializer.features.accreditation

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutesImpl
import br.com.daldadex.iti.salepix.routes.SalePixRoutesImpl
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.wayout.modularization.ModularizationSource
import com.daldadex.iti.features.wayout.modularization.WayOutRedirectActivity

/**
 * Where the accreditation leaves to: the app's home, the way-out capture (its accreditation source), the pix
 * charge and payment link sales, and the help. The business home, the accredited merchant's flow, the proposal
 * and the feature after a disabled-feature error have no screen of their own in the app: they open the home.
 */
class AccreditationExternalRoutesImpl(private val router: ModularizationRouter) : AccreditationExternalRoutes {

    override fun navigateToHome(activity: Activity) = home(activity)

    override fun navigateToBusinessHome(activity: Activity) = home(activity)

    override fun navigateBack(activity: Activity) = activity.finish()

    override fun exitAccreditation(activity: Activity) = activity.finish()

    override fun startWayOutAccreditation(activity: Activity) = activity.startActivity(
        Intent(activity, WayOutRedirectActivity::class.java).putExtra(MODULARIZATION_SOURCE, ModularizationSource.ACCREDITATION)
    )

    override fun navigateToProposal(activity: Activity) = home(activity)

    override fun navigateToAccreditedFlow(activity: Activity) = home(activity)

    override fun navigateToPixCharge(activity: Activity) = SalePixRoutesImpl().startSalePixFlow(activity, 0)

    override fun navigateToCommonQuestions(activity: Activity) = activity.startActivity(router.helpIntent(activity))

    override fun navigateToPaymentLink(activity: Activity) = SaleLinkRoutesImpl().startSaleLinkFlow(activity, 0)

    override fun navigateToFeature(activity: Activity) = home(activity)

    private fun home(activity: Activity) = activity.startActivity(router.homeIntent(activity))

    private companion object {
        /** The extra WayOutRedirectActivity reads its source from. */
        const val MODULARIZATION_SOURCE = "MODULARIZATION_SOURCE"
    }
}
