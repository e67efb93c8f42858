/*
 * Shows the connection-error screen from fragment_error_connection. When the view is created it
 * records the screen view through the injected tracker, applies configureScreen to the host
 * activity, then wires the buttons and the close icon's accessibility. Close records its event and
 * finishes the whole host activity through handleBack. Try again records its event and calls
 * navigateUp. Both button fields look themselves up in rootView on first access, so onViewCreated
 * must assign rootView before any setup step reads them.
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

class ErrorConnectionFragment : LimitsFragment(R.layout.fragment_error_connection),
    LimitsComponent {

    /**
     * Assigned only in onViewCreated. Reading a lazy button before that throws, because this
     * lateinit is still unset.
     */
    private lateinit var rootView: View

    private val btnTryAgain by lazy {
        rootView.findViewById<IdsMainButton>(R.id.btn_error_connection_try_again)
    }

    private val btnCloseRight by lazy {
        rootView.findViewById<IdsIcon>(R.id.btn_error_connection_close)
    }

    private val tracker: LimitsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        tracker.trackConnectionErrorScreen()

        activity?.configureScreen()

        setupClickListeners()
        setupAccessibility()
    }

    private fun setupClickListeners() {
        btnCloseRight.setOnClickListener {
            tracker.trackConnectionErrorClose()
            handleBack()
        }

        btnTryAgain.setOnClickListener {
            tracker.trackConnectionErrorTryAgain()
            navigateUp()
        }
    }

    /**
     * Leaving this screen ends the host activity rather than a single step, and the close icon
     * reuses this same path.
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
