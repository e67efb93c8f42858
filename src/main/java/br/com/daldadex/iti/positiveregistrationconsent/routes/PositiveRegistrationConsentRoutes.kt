/*
 * Contract for opening the module's two screens: a status fragment placed into a container the
 * caller owns, and an Intent for the credit registry flow. Both take a nullable callback for
 * reporting results back.
 */
package br.com.daldadex.iti.positiveregistrationconsent.routes

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

public interface PositiveRegistrationConsentRoutes {
    public fun showStatusFragment(
        fm: FragmentManager,
        containerId: Int,
        documentType: String,
        enabled: Boolean,
        callback: ((Boolean) -> Unit)?
    )

    /**
     * The caller starts the returned Intent itself; the callback receives a ConsentResult carrying
     * ConsentSuccess.
     */
    public fun createCreditRegistryIntent(
        context: Context,
        documentType: String,
        callback: ((ConsentResult<ConsentSuccess>) -> Unit)?
    ): Intent
}
