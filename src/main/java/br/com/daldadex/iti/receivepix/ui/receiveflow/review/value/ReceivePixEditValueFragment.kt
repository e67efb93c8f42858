/*
 * Shows a screen for editing the amount of a Pix receive request and returns the confirmed amount
 * to the previous screen. On view creation it records the page state, binds the value view,
 * installs a back handler and opens the header. Opening the header also sets up the money input,
 * prefilled from the navigation argument. Confirming the value logs an analytics action and
 * publishes a fragment result only if the text differs from the argument's stored text. In both
 * cases it then leaves the screen.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.review.value

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseValueAnalyticsTag
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.extensions.HeaderViewProperty
import br.com.daldadex.iti.receivepix.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.receivepix.extensions.applyAction
import br.com.daldadex.iti.receivepix.extensions.applyPageState
import br.com.daldadex.iti.receivepix.extensions.handleBackOrFinish
import br.com.daldadex.iti.receivepix.extensions.openHeaderScreen
import br.com.daldadex.iti.receivepix.extensions.setBackPressedCallback
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.receivepix.ui.customviews.labels.ReceivePixValue
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ReceivePixEditValueFragment :
    BaseComponentCoreFragment(R.layout.fragment_receive_pix_edit_value),
    ReceivePixKoinComponent {
    /**
     * The named qualifier picks the analytics tag set registered for the edit-value screen, which
     * supplies page state, back and confirm actions.
     */
    private val analyticsTag by inject<ReceivePixBaseValueAnalyticsTag>(named("ReceiveValueEditScreen"))
    private val externalRoutes by inject<ReceivePixExternalRoutes>()
    private val args: ReceivePixEditValueFragmentArgs by navArgs()

    /**
     * Assigned in bindValueView, which onViewCreated calls before setupHeader; setupEditTexts,
     * reached through setupHeader, would otherwise hit an uninitialized property.
     */
    private lateinit var svValue: ReceivePixValue

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyPageState(analyticsTag.screenState)
        bindValueView(view)
        setupBackPressed()
        setupHeader()
    }

    private fun bindValueView(view: View) {
        svValue = view.findViewById(R.id.svValue)
    }

    private fun setupBackPressed() {
        // Back presses log the left-icon action before leaving, so the analytics event is recorded
        // on every back exit.
        setBackPressedCallback {
            applyAction(analyticsTag.leftIconAction)
            handleBackOrFinish()
        }
    }

    private fun setupHeader() {
        openHeaderScreen(
            HeaderViewProperty(title = getString(R.string.receive_pix_value_page_title)),
            analyticsTag,
            externalRoutes,
        )
        // The input is configured here rather than in onViewCreated, so it depends on setupHeader
        // being called.
        setupEditTexts()
    }

    private fun setupEditTexts() {
        svValue.setupEdtValue(
            MoneyInputLayoutValueScreenProperty(
                defaultValue = args.receivePix.value,
                fragmentActivity = requireActivity(),
                analytics = analyticsTag,
            )
        )
        svValue.setNextPageButtonClickAction {
            applyAction(analyticsTag.tertiaryAction)
            onValueConfirmed(it)
        }
    }

    // Publishes the new value to the previous screen only when it actually changed.
    private fun onValueConfirmed(value: String) {
        // The new text is written back into the argument object, so a second confirmation of the
        // same text does not publish another result.
        if (args.receivePix.valueText != value) {
            args.receivePix.valueText = value
            // The listener on the previous screen reads the amount as a Double parsed from the
            // confirmed text under these request and result keys.
            setFragmentResult(
                "UPDATED_VALUE_REQUEST_KEY",
                bundleOf("UPDATED_VALUE_RESULT_KEY" to value.toDouble()),
            )
        }

        // The screen closes whether or not a result was sent.
        handleBackOrFinish()
    }

    companion object {
    }
}
