/*
 * Shows the unexpected-error screen, which offers only a close action and no retry. On view
 * creation it applies configureScreen to the host activity, records the screen view, and then
 * wires the close icon's click and accessibility. Closing records its event and finishes the host
 * activity through handleBack. The class is open, so subclasses inherit this flow.
 */
package br.com.daldadex.iti.limits.presentation.error

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.extensions.configureScreen
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import com.daldadex.ids.components.IdsIcon
import com.elrerix.core.extensions.configureAccessibility
import org.koin.android.ext.android.inject

open class ErrorUnexpectedFragment : LimitsFragment(R.layout.fragment_error_unexpected),
	LimitsComponent {

	private lateinit var rootView: View

	private val btnCloseRight by lazy {
		rootView.findViewById<IdsIcon>(R.id.btn_error_unexpected_close)
	}

	private val tracker: LimitsTracker by inject()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		activity?.configureScreen()

		// Must be assigned before setupCloseClick and setupAccessibility, since the lazy close
		// icon looks itself up in rootView on first access.
		rootView = view

		tracker.trackUnexpectedErrorScreen()

		setupCloseClick()
		setupAccessibility()
	}

	private fun setupCloseClick() {
		btnCloseRight?.setOnClickListener {
			tracker.trackUnexpectedErrorClose()
			handleBack()
		}
	}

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
