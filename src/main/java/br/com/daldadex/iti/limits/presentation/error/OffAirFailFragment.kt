/*
 * Shows the off-air failure screen as a plain Fragment, not a LimitsFragment, so there is no
 * rootView and no handleBack override. Its single close icon records its event and finishes the
 * host activity directly. On view creation it applies configureScreen to the activity, records the
 * screen view, and then wires the click and accessibility.
 */
package br.com.daldadex.iti.limits.presentation.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.extensions.configureScreen
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import com.daldadex.ids.components.IdsIcon
import com.elrerix.core.extensions.configureAccessibility
import org.koin.android.ext.android.inject

class OffAirFailFragment : Fragment(R.layout.fragment_off_air_fail),
    LimitsComponent {

    /**
     * Looks the icon up through the fragment's view, so it would be null if first read before a
     * view exists, and the ?. calls below would then do nothing. It is first read inside
     * onViewCreated, where view already returns the inflated layout.
     */
    private val btnCloseRight: IdsIcon? by lazy {
        view?.findViewById(R.id.btnCloseRight)
    }

    private val tracker: LimitsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.configureScreen()
        tracker.trackOffAirFailScreen()

        setupCloseClick()
        setupAccessibility()
    }

    private fun setupCloseClick() {
        btnCloseRight?.setOnClickListener {
            tracker.trackOffAirFailClose()
            requireActivity().finish()
        }
    }

    private fun setupAccessibility() {
        btnCloseRight?.configureAccessibility(
            className = "android.widget.Button",
            closeBtnContentDeafultDesc = getString(R.string.limit_close_literal)
        )
    }

}
