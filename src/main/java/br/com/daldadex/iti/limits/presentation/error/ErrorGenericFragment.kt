/*
 * Shows the generic-error screen from fragment_error_generic and mirrors the connection-error flow
 * with its own layout ids and tracker events. On view creation it records the screen view, applies
 * configureScreen to the host activity, and wires the close icon, the try again button and the
 * close icon's accessibility. Close records its event and finishes the host activity via
 * handleBack. Try again records its event and calls navigateUp.
 */
package br.com.daldadex.iti.limits.presentation.error

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.extensions.configureScreen
import br.com.daldadex.iti.limits.extensions.navigateUp
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.core.extensions.configureAccessibility
import org.koin.android.ext.android.inject

class ErrorGenericFragment : LimitsFragment(R.layout.fragment_error_generic),
    LimitsComponent {

    /**
     * Holds the created view for the lazy lookups below. It must be set before setupClickListeners
     * or setupAccessibility run, or reading it throws.
     */
    private lateinit var rootView: View

    private val btnTryAgain by lazy {
        rootView.findViewById<IdsMainButton>(R.id.btn_error_generic_try_again)
    }

    private val btnCloseRight by lazy {
        rootView.findViewById<IdsIcon>(R.id.btn_error_generic_close)
    }

    private val tracker: LimitsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        tracker.trackGenericErrorScreen()

        activity?.configureScreen()

        setupClickListeners()
        setupAccessibility()
    }

    private fun setupClickListeners() {
        btnCloseRight.setOnClickListener {
            tracker.trackGenericErrorClose()
            handleBack()
        }

        btnTryAgain.setOnClickListener {
            tracker.trackGenericErrorTryAgain()
            navigateUp()
        }
    }

    /**
     * Finishes the host activity, so closing or backing out of this screen leaves the whole
     * activity.
     */
    override fun handleBack() {
        requireActivity().finish()
    }

    private fun setupAccessibility() {
        btnCloseRight.configureAccessibility(
            className = "android.widget.Button",
            closeBtnContentDeafultDesc = getString(R.string.limit_close_literal)
        )
    }

}
