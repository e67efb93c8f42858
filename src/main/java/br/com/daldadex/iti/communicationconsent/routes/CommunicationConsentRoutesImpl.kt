/*
 * Shows the preferences screen by replacing any fragment in the given container with a new
 * CommunicationPreferencesFragment built from isInitialFlow and showHeader. commit() only
 * schedules the transaction, so the fragment is not yet attached when this method returns.
 */
package br.com.daldadex.iti.communicationconsent.routes

import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.communicationconsent.ui.initialFlow.CommunicationPreferencesFragment

class CommunicationConsentRoutesImpl : CommunicationConsentRoutes {
    override fun showPreferences(
        fragmentManager: FragmentManager,
        isInitialFlow: Boolean,
        showHeader: Boolean,
        container: Int
    ) {
        fragmentManager
            .beginTransaction()
            .replace(
                container,
                CommunicationPreferencesFragment.newInstance(
                    isInitialFlow = isInitialFlow,
                    showHeader = showHeader
                )
            )
            .commit()
    }
}
