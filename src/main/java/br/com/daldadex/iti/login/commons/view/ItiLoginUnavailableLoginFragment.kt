/*
 * Shows a screen telling the user that login is unavailable and records a page view when the
 * screen is created. The close icon logs a close event and passes control to the activity's back
 * dispatcher. The notice button shows a loading state, logs an event and calls the session's
 * sendNotice callback. When that callback completes, the button becomes a confirmation that can no
 * longer be clicked.
 */
package br.com.daldadex.iti.login.commons.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.daldadex.iti.login.ItiLoginSession
import br.com.daldadex.iti.login.R
import br.com.daldadex.iti.login.commons.analytics.ItiLoginAnalyticsConfiguration

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

class ItiLoginUnavailableLoginFragment: Fragment() {

    private lateinit var sendNoticeButton: IdsMainButton
    private lateinit var navigationHeader: IdsNavigationHeader
    /**
     * Fixed at true; changing it to false hides the notice button.
     */
    private val sendNoticeButtonEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.itau_iti_login_fragment_unavailable_login, container, false)

        ItiLoginAnalyticsConfiguration.trackPageView(requireActivity())

        sendNoticeButton = view.findViewById<IdsMainButton>(R.id.sendNoticeButton)
        navigationHeader = view.findViewById<IdsNavigationHeader>(R.id.navigationHeader)

        navigationHeader.setSecondIconClick {v ->
            ItiLoginAnalyticsConfiguration.trackCloseEvents()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        if (!sendNoticeButtonEnabled) {
            sendNoticeButton.visibility = View.GONE
        }

        sendNoticeButton.setOnClickListener {
            sendNoticeButton.isLoading = true

            ItiLoginAnalyticsConfiguration.trackNoticeEvents()
            ItiLoginSession.callbacks.sendNotice() {
                sendNoticeButton.isLoading = false
                sendNoticeButton.background = resources.getDrawable(R.drawable.itau_iti_login_button_accepted)
                sendNoticeButton.setText(R.string.itau_iti_login_you_will_be_notified)
                sendNoticeButton.setIcon(R.string.itau_iti_login_confirmation_icon)
                sendNoticeButton.isClickable = false
            }

            // Runs as soon as sendNotice returns. isClickable is false here only if the completion
            // callback has already run synchronously; otherwise focus and content description stay
            // unchanged.
            if (!sendNoticeButton.isClickable) {
                sendNoticeButton.requestFocus()
                sendNoticeButton.contentDescription = resources.getString(R.string.itau_iti_login_you_will_be_notified)
            }
        }

        return view
    }
}
