/*
 * Shows an error screen whose title, message, image and optional main button and cause text all
 * come from the fragment arguments, and reports the screen view to analytics. The offer status
 * goes into the shared view model, which is then told to send its result: once when the view is
 * created and again on close, unless the "toSendImediatly" flag is set. The main button either
 * hands control back through a fragment result and pops the back stack, or ends the flow like the
 * close button. Closing sends the result first, then finishes the hosting activity.
 */
package br.com.daldadex.iti.recallfaces.presentation.base

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.analytics.ErrorTracker
import br.com.daldadex.iti.recallfaces.domain.entity.OfferStatus
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getIconName
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RecallFacesErrorFragment :
    BaseInjectFragment(R.layout.recallfaces_fragment_error) {

    /**
     * Activity-scoped view model, so the status set here is seen by the rest of the flow's
     * fragments.
     */
    private val viewModel by sharedViewModel<RecallFacesViewModel>()

    private lateinit var image: ImageView
    private lateinit var titleText: IdsText
    private lateinit var messageText: IdsText
    private lateinit var errorCause: IdsText
    private lateinit var closeButton: IdsIconButton
    private lateinit var mainButton: IdsMainButton
    private lateinit var tagPageName: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument holds a string resource id, not text; "ErroInesperado" is used only when
        // there are no arguments at all.
        tagPageName = arguments?.let {
            getString(it.getInt("screenNameTag"))
        } ?: "ErroInesperado"
        analytics.track(ErrorTracker.screen(tagPageName))

        // The page name must be set before the click listeners can run, because trackClick drops
        // events while it is uninitialized.
        bindViews(view = view)
        sendIfRequested()
    }

    private fun bindViews(view: View) {
        // Without arguments only the close button is wired, and the main button stays in its
        // layout state.
        arguments?.let { bundle ->
            titleText = view.findViewById(R.id.recall_faces_error_title)
            titleText.setText(bundle.getInt("titleText"))

            messageText = view.findViewById(R.id.recall_faces_error_message)
            messageText.setText(bundle.getInt("messageText"))

            image = view.findViewById(R.id.recall_faces_error_image)
            image.setImageResource(bundle.getInt("imageRes"))

            if (bundle.containsKey("buttonText")) {
                mainButton = view.findViewById(R.id.recall_faces_error_button)
                mainButton.setText(bundle.getInt("buttonText"))
                mainButton.visibility = View.VISIBLE

                // A missing key reads as 0, which this treats as "no icon".
                val iconButton: Int = bundle.getInt("iconButton")
                mainButton.setIcon(
                    if (iconButton == 0) {
                        null
                    } else {
                        context?.getIconName(iconButton)
                    }
                )
                // Read once at bind time, so the click uses the value the arguments held when the
                // view was built.
                val hasCallback = bundle.getBoolean("hasCallback")
                InstrumentationCallbacks.setOnClickListenerCalled(mainButton) {
                    onMainButtonClick(hasCallback)
                }
            }

            if (bundle.containsKey("errorCause")) {
                errorCause = view.findViewById(R.id.recall_faces_error_cause)
                errorCause.text = bundle.getString("errorCause")
            }
        }

        closeButton = view.findViewById(R.id.recall_faces_close)
        // Moves accessibility focus to the close button when the screen opens.
        closeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        InstrumentationCallbacks.setOnClickListenerCalled(closeButton) {
            close()
        }
    }

    private fun onMainButtonClick(callback: Boolean) {
        arguments?.let { bundle ->
            trackClick(getString(bundle.getInt("mainButtonTag")))
        }

        if (callback) {
            // An empty bundle under this key only signals the click; the listener that receives it
            // is registered elsewhere.
            setFragmentResult(
                "performClickMainButton",
                bundleOf()
            )
            findNavController().popBackStack()
        } else {
            close()
        }
    }

    private fun close() {
        // The status is pushed to the view model before the activity finishes, so sending happens
        // while it is still alive.
        sendIfRequested()
        finishFlow()
    }

    // The result is sent here only when it was not flagged to be sent immediately
    private fun sendIfRequested() {
        val sendLiveness = arguments?.getBoolean("toSendImediatly") ?: false
        if (!sendLiveness) {
            sendResultStatus()
        }
    }

    private fun sendResultStatus() {
        // If arguments exist but lack the key, getInt returns 0, so the ERROR_ON_OFFER default
        // applies only when arguments are null.
        val statusValue = arguments?.getInt(
            "statusErrorEnum"
        ) ?: OfferStatus.ERROR_ON_OFFER.value
        val status = OfferStatus.fromValue(statusValue)
        viewModel.setOfferStatus(status)
        viewModel.sendResult()
    }

    private fun finishFlow() {
        trackClick("BotaoFechar")
        requireActivity().finish()
    }

    private fun trackClick(trackId: String) {
        // Silently skips tracking if a click arrives before onViewCreated set the page name.
        if (!::tagPageName.isInitialized) return
        analytics.track(
            ErrorTracker.click(trackId, tagPageName)
        )
    }

    companion object
}
