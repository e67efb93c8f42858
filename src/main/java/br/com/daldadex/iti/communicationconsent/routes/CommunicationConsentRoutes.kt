package br.com.daldadex.iti.communicationconsent.routes

import androidx.fragment.app.FragmentManager

interface CommunicationConsentRoutes {
    /**
     * @param fragmentManager caller can decide to use parentFragmentManager or child Fragment Manager
     * @param container id of the view that receives the fragment
     */
    fun showPreferences(
        fragmentManager: FragmentManager,
        isInitialFlow: Boolean,
        showHeader: Boolean,
        container: Int,
    )
}
