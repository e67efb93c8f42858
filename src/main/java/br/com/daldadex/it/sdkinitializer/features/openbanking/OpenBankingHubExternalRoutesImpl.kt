package br.com.daldadex.it.sdkinitializer.features.openbanking

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity

/**
 * The open banking hub's way out. Its intro's button opens the user consent (sharing data); a card's link opens
 * the screen the manifest names for it (an action) or the app's deep link. The primary route is the consent
 * creation, the secondary one its management (the user consent screens' actions in the manifest).
 */
class OpenBankingHubExternalRoutesImpl(private val router: ModularizationRouter) : OpenBankingHubExternalRoutes {

    override fun navigate(context: Context) =
        context.startActivity(Intent(context, OpenBankingUserConsentActivity::class.java))

    override fun open(context: Context, data: String) = context.startActivity(
        if (data.contains("://")) router.getDeeplinkIntent(context, data) else Intent(data).setPackage(context.packageName)
    )

    override fun isPrimaryRoute(data: String): Boolean = data == CREATE_CONSENT

    override fun isSecondaryRoute(data: String): Boolean = data == MANAGE_CONSENT

    private companion object {
        const val CREATE_CONSENT = "br.com.daldadex.iti.createconsent.open"
        const val MANAGE_CONSENT = "br.com.daldadex.iti.manageconsent.open"
    }
}
