package br.com.daldadex.iti.contratacao.navigation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams

/**
 * Reopens the screen a journey stopped at (the class name the screen stored as the last screen);
 * with none stored, the journey starts at its offer.
 */
fun Context.navigateToScreenForJourney(flow: AccreditationNavigationMainParams.Flow, screen: String) {
    if (screen.isNotBlank()) {
        startActivity(Intent().setClassName(this, screen))
        return
    }
    when (flow) {
        AccreditationNavigationMainParams.Flow.LINK -> navigateToTopAndLinkOfferActivity(isLinkPaymentCalledRouter = true)
        AccreditationNavigationMainParams.Flow.TAP_ON_PHONE -> navigateToTapOnPhone()
        AccreditationNavigationMainParams.Flow.LINK_MACHINE -> navigateToMachineOfferActivity()
        AccreditationNavigationMainParams.Flow.WEB -> navigateToResumePayment()
    }
}

/** An accredited merchant's journey is one more machine: back to its last screen, or to the machine offer. */
fun Context.recoverAccreditedJourney(lastScreen: String) =
    navigateToScreenForJourney(AccreditationNavigationMainParams.Flow.LINK_MACHINE, lastScreen)
