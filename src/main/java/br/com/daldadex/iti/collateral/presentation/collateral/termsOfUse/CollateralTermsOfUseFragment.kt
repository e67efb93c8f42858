/*
 * Shows the terms-of-use screen. When the view is created, it colours the status bar, fetches
 * analytics, wires the header's back button and the system back press, and then tracks the screen
 * view. Both back paths track the back action and navigate up.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.termsOfUse

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralTermsOfUseAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralBaseFragment
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import com.daldadex.iti.core.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.analytics.core.itauAnalyticsOf
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

internal class CollateralTermsOfUseFragment :
    CollateralBaseFragment(R.layout.fragment_collateral_terms_of_use),
    CollateralComponent {

    private var header: IdsNavigationHeader? = null
    /**
     * Stays null when the activity yields no analytics, and then every track call is skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { setStatusBarColor(it, R.color.itimalia_blue_light) }

        activity?.itauAnalyticsOf()?.let { analytics = it }

        bindHeader(view)
        setupBackClick()
        setupOnBackPressed()

        analytics?.track(CollateralTermsOfUseAnalytics.getTermsState())
    }

    /**
     * Only caches the header and returns the same view. If the id is missing from the layout,
     * header stays null and setupBackClick does nothing.
     */
    private fun bindHeader(view: View): View {
        header = view.findViewById(R.id.header_collateral_terms_of_use)
        return view
    }

    private fun setupBackClick() {
        header?.setOnBackClick {
            analytics?.track(CollateralTermsOfUseAnalytics.getBackAction())
            findNavController().navigateUp()
        }
    }

    private fun setupOnBackPressed() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                val navigated = findNavController().navigateUp()
                analytics?.track(CollateralTermsOfUseAnalytics.getBackAction())
                // When there is nothing to pop, the callback disables itself so the dispatcher
                // passes the press to the next handler instead of calling this one again, then
                // enables itself again for later presses.
                if (!navigated) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
    }

}
