package br.com.daldadex.it.sdkinitializer.features.collateral

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.addmoney.presentation.introduction.AddMoneyIntroductionActivity
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The app's screens the collateral opens: adding money (its add-money buttons), a link in the browser, the
 * card the user asks for (the credit card's home) and, leaving the card preview, the home.
 */
class CollateralExternalRoutesImpl(private val router: ModularizationRouter) : CollateralExternalRoutes {

    override fun buildIntent(context: Context): Intent = Intent(context, AddMoneyIntroductionActivity::class.java)

    override fun openLink(context: Context, link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun launchExternal(context: Context) {
        context.startActivity(router.getHubIntent(false, true))
    }

    override fun buildExternalIntent(context: Context): Intent = router.homeIntent(context)
}
