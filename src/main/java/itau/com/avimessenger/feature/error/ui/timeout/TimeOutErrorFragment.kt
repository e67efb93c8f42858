/*
 * Shows a timeout error screen from an ErrorViewState stored in the arguments, reports it to
 * analytics and crash reporting, and finishes the host activity when the button is pressed.
 * newInstance packs the state into a Bundle, and the lazy property reads it back once.
 * onViewCreated then passes the non-null state to each init and tracking step. The host must
 * implement ToolbarListener, which is used to set the toolbar title and to move accessibility
 * focus to its back button.
 */
package itau.com.avimessenger.feature.error.ui.timeout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.feature.error.viewstate.ErrorViewState
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportEvents
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportUtils
import itau.com.avimessenger.util.toAccessibilityHeaderType

class TimeOutErrorFragment : Fragment() {

    private lateinit var buttonError: Button
    private lateinit var imageError: ImageView
    private lateinit var messageError: TextView
    private lateinit var titleError: TextView
    /**
     * Read lazily because arguments exist only after newInstance. The safe cast yields null when
     * the entry is missing or holds a different Parcelable.
     */
    private val errorViewState: ErrorViewState? by lazy { readErrorViewState() }

    private fun readErrorViewState(): ErrorViewState? {
        return arguments?.getParcelable(ERROR_STATE) as? ErrorViewState
    }

    private lateinit var toolbarListener: ToolbarListener

    companion object {
        private const val ERROR_STATE = "errorState"

        fun newInstance(errorViewState: ErrorViewState): TimeOutErrorFragment {
            val timeOutErrorFragment = TimeOutErrorFragment()
            Bundle().apply {
                this.putParcelable(ERROR_STATE, errorViewState)
                timeOutErrorFragment.arguments = this
            }
            return timeOutErrorFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_time_out_error, container, false)

    /**
     * setTitle and setAccessibility depend on toolbarListener from onAttach, and bindViews must
     * run before the init steps that write to the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        bindViews(view)
        this.setAccessibility()
        // With no state, nothing is tracked and the views keep their layout content. This fragment
        // also sets no click listener on the button in that case.
        errorViewState?.let {
            trackError(it)
            initImage(it)
            initTitle(it)
            initMessage(it)
            initButton(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement the listener, since later calls would
        // otherwise hit an uninitialized lateinit.
        toolbarListener = context as? ToolbarListener
                ?: throw NotImplementedError(getString(R.string.not_implemented_class, ToolbarListener::class.simpleName))
    }

    private fun setTitle() = toolbarListener.changeTitle(getString(R.string.avi_text_title_chat))
    private fun bindViews(view: View) {
        imageError = view.findViewById(R.id.time_out_error_fragment_messenger_image)
        titleError = view.findViewById(R.id.time_out_error_fragment_messenger_title)
        messageError = view.findViewById(R.id.time_out_error_fragment_messenger_message)
        buttonError = view.findViewById(R.id.time_out_error_fragment_messenger_button)
    }

    private fun initImage(data: ErrorViewState) {
        imageError.contentDescription = getText(data.imageConfigError.imageAccessibility)
        // When ChatMessenger has an error listener, its image replaces the one named by the state.
        val resourceImage = ChatMessenger.eventListenerError
        if (resourceImage == null) {
            // Joins the directory and image names, so "drawable" and "foo" give "drawable/foo".
            // getIdentifier returns 0 when nothing matches, and the bundled fallback is used.
            val id = imageError.context.resources.getIdentifier(
                    "${data.imageConfigError.directoryImage}/${data.imageConfigError.image}",
                    null, imageError.context.packageName)
            imageError.setImageResource(
                    if (id != 0) {
                        id
                    } else {
                        R.mipmap.ilustra_farol
                    })
        } else {
            imageError.setImageResource(resourceImage.getErrorImage())
        }
    }

    private fun initTitle(data: ErrorViewState) {
        titleError.text = getText(data.titleError)
        titleError.toAccessibilityHeaderType()
    }

    private fun initMessage(data: ErrorViewState) {
        messageError.text = getText(data.messageError)
        messageError.contentDescription = getString(data.messageAccessibilityError)
    }

    private fun initButton(data: ErrorViewState) {
        buttonError.text = getText(data.textButtonError)
        buttonError.setOnClickListener {
            trackClickButton(data)
            activity?.finish()
        }
    }

    private fun trackError(data: ErrorViewState) {
        // Unlike ErrorFragment, there is no flag to skip this, so every shown state is tracked and
        // a timeout event is also sent to crash reporting.
        AnalyticsUtil.trackError(data.analyticsPageError, data.eventAction)
        CrashlyticsReportUtils.reportCrashlyticsEvent(CrashlyticsReportEvents.timeoutEventCrashlytics)
    }

    private fun trackClickButton(data: ErrorViewState) {
        // Reports the click with the state's page and button analytics values just before the
        // activity is finished.
        AnalyticsUtil.trackClick(data.analyticsPageError, data.analyticsButtonError)
    }

    private fun setAccessibility() {
        // Moves accessibility focus to the toolbar back button. It runs before the state is
        // applied, whether or not a state exists.
        toolbarListener.focusAccessibilityButtonBack()
    }

}
