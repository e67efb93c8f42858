/*
 * Shows an error screen after an API load fails, with retry and close buttons. onViewCreated wires
 * both buttons. Retry navigates to the bank-slip loading screen, and close records a click and
 * triggers the host activity's back handling.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.errorapiloading

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.extensions.findNavigationController
import br.com.daldadex.iti.reinsertionaftersales.extensions.navigateTo
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonRole
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton

class ApiErrorLoadingFragment :
    BaseReinsertionAfterSalesCoreFragment(R.layout.fragment_api_error_loading) {
    /**
     * The lookup goes through the fragment's view and caches its first result. A null view at that
     * moment leaves the button null, and its listener is then never set.
     */
    private val idsMainButtonTryAgain: IdsMainButton? by lazy {
        view?.findViewById(R.id.ids_main_button_api_error_loading_try_again)
    }

    private val idsIconButtonClose: IdsIconButton? by lazy {
        view?.findViewById(R.id.ids_icon_button_api_error_loading_close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
    }

    // region Listeners Setup
    private fun setupListeners() {
        setupTryAgainButton()
        setupCloseButton()
    }

    private fun setupTryAgainButton() {
        idsMainButtonTryAgain?.setOnClickListener { view ->
            onTryAgainClick(view)
        }
    }

    private fun onTryAgainClick(view: View) {
        // Retry runs the navigation action into the bank-slip loading fragment, so the load is
        // repeated by re-entering that screen.
        findNavigationController().navigateTo(
            R.id.action_apiErrorLoadingFragment_to_getBankSlipLoadingFragment
        )
    }

    private fun setupCloseButton() {
        idsIconButtonClose?.run {
            setButtonRole()

            setOnClickListener { view ->
                onCloseClick(view)
            }
        }
    }

    private fun onCloseClick(view: View) {
        // The click is tracked under the backButton id, so close is reported as a back-button tap.
        trackClick(R.id.backButton)
        // When the fragment is detached, activity is null and the tap has no effect.
        activity?.onBackPressed()
    }
    // endregion
}
