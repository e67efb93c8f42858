/*
 * Default routes implementation that only delegates to the screens' own factories: the status
 * fragment comes from its create method and is swapped into the container, and the registry
 * activity builds its own Intent.
 */
package br.com.daldadex.iti.positiveregistrationconsent.routes

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.positiveregistrationconsent.ui.initialFlow.PositiveCreditRegistryStatusFragment
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry.PositiveCreditRegistryActivity

public class PositiveRegistrationConsentRoutesImpl : PositiveRegistrationConsentRoutes {
    override fun showStatusFragment(
        fm: FragmentManager,
        containerId: Int,
        documentType: String,
        enabled: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        val fragment = PositiveCreditRegistryStatusFragment.create(documentType, enabled, callback)
        // replace removes any fragment already in containerId before adding this one; commit is
        // asynchronous, so the fragment is not yet attached when this returns, and it throws
        // IllegalStateException if the host has already saved its state.
        fm.beginTransaction().replace(containerId, fragment).commit()
    }

    override fun createCreditRegistryIntent(
        context: Context,
        documentType: String,
        callback: ((ConsentResult<ConsentSuccess>) -> Unit)?
    ): Intent {
        // The callback is handed to the activity factory unchanged.
        return PositiveCreditRegistryActivity.createIntent(context, documentType, callback)
    }
}
