/*
 * Shows the completion screen passed in the fragment's arguments: an illustration resolved from
 * the screen's icon, the title, description and changed texts, and three buttons. Each button
 * opens its link through the external router and then finishes the activity, and back finishes it
 * as well. `rootView` is set in `onViewCreated` before any lookup, and `tvTitle` is found lazily
 * from it, so neither may be read before the view exists.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.CompletionButtonBO
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.utils.resolveThemeDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.image.IdsIllustrationView

/**
 * The end of an adjustment: shows the completion screen the server gave; each of its buttons opens its link and
 * leaves the flow.
 */
class AdjustLimitSuccessFragment : LimitsFragment(R.layout.fragment_limits_adjust_success), LimitsComponent {

    private val args: AdjustLimitSuccessFragmentArgs by navArgs()

    private lateinit var rootView: View

    /**
     * Looked up on first use, which must come after `onViewCreated` has assigned `rootView`.
     */
    private val tvTitle by lazy { rootView.findViewById<IdsText>(R.id.tvLimitsSuccessTitle) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before `showCompletionScreen`, which looks up every view through
        // `rootView` and `tvTitle`.
        rootView = view
        showCompletionScreen()
    }

    override fun onFocusRequested() {
        tvTitle.requestAccessibilityFocus()
    }

    private fun showCompletionScreen() = with(args.completionScreen) {
        rootView.findViewById<IdsIllustrationView>(R.id.iiLimitsSuccess)
            .setImageDrawable(context?.resolveThemeDrawable(icon, R.attr.ids_illustration_spoticon_day))
        tvTitle.text = title
        rootView.findViewById<IdsText>(R.id.tvLimitsSuccessDescription).text = description
        rootView.findViewById<IdsText>(R.id.tvLimitsSuccessChanged).text = changed
        // The buttons come from `first`, `second` and `third`, so three button views are filled,
        // one per layout id.
        val buttons = buttons
        setupButton(R.id.btnLimitsSuccessFirst, buttons.first)
        setupButton(R.id.btnLimitsSuccessSecond, buttons.second)
        setupButton(R.id.btnLimitsSuccessThird, buttons.third)
    }

    private fun setupButton(id: Int, button: CompletionButtonBO) {
        val view = rootView.findViewById<IdsMainButton>(id)
        view.text = button.title
        InstrumentationCallbacks.setOnClickListenerCalled(view) { leaveFlow(button) }
    }

    private fun leaveFlow(button: CompletionButtonBO) {
        // The link is opened first and the activity is finished after, so the adjust flow does not
        // remain once the linked destination opens.
        router.openExternal(requireContext(), button.deeplink.deeplink)
        requireActivity().finish()
    }

    /**
     * The adjustment is done, so back leaves the flow too.
     */
    override fun handleBack() {
        requireActivity().finish()
    }
}
