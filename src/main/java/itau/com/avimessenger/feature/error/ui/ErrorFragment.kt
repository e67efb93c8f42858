/*
 * Shows a full-screen error built from an ErrorViewState passed in the fragment arguments, and
 * closes the host activity when its button is pressed. newInstance stores the state and an
 * ignore-pageview flag in a Bundle. The state is read lazily once and then fills the image, title,
 * message and button, while the flag only decides whether the error is tracked. The host must
 * implement ToolbarListener, because onAttach stores it and onViewCreated uses it to set the
 * toolbar title.
 */
package itau.com.avimessenger.feature.error.ui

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
import itau.com.avimessenger.util.toAccessibilityHeaderType

class ErrorFragment : Fragment() {

    private lateinit var buttonError: Button
    private lateinit var imageError: ImageView
    private lateinit var messageError: TextView
    private lateinit var titleError: TextView
    /**
     * Read on first use, since arguments are only set after newInstance builds the fragment. It
     * stays null if the arguments or the entry are missing, and every init step then writes null
     * texts.
     */
    private val errorViewState: ErrorViewState? by lazy { readErrorViewState() }

    private fun readErrorViewState(): ErrorViewState? {
        return arguments?.getParcelable(
                ERROR_STATE
        )
    }

    private lateinit var toolbarListener: ToolbarListener

    companion object {
        private const val ERROR_STATE: String = "errorState"
        private const val SHOULD_IGNORE_PAGEVIEW: String = "SHOULD_IGNORE_PAGEVIEW"

        /**
         * The flag defaults to false, so a caller that omits it gets the error tracked when the
         * view is created.
         */
        fun newInstance(errorViewState: ErrorViewState, shouldIgnorePageview: Boolean = false): ErrorFragment {
            val errorFragment = ErrorFragment()
            Bundle().apply {
                this.putParcelable(ERROR_STATE, errorViewState)
                this.putBoolean(SHOULD_IGNORE_PAGEVIEW, shouldIgnorePageview)
                errorFragment.arguments = this
            }
            return errorFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.chat_empty, container, false)

    /**
     * Order matters here. toolbarListener is set in onAttach, which runs before this method, and
     * bindViews must run before the init steps that touch the views; trackError uses no views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        trackError()
        bindViews(view)
        initImage()
        initTitle()
        initMessage()
        initButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time, since setTitle would otherwise hit an uninitialized lateinit
        // later.
        toolbarListener = context as? ToolbarListener
                ?: throw NotImplementedError(getString(R.string.not_implemented_class, ToolbarListener::class.simpleName))
    }

    private fun setTitle() = toolbarListener.changeTitle(getString(R.string.avi_text_title_chat))
    private fun bindViews(view: View) {
        imageError = view.findViewById(R.id.chat_empty_image_view)
        titleError = view.findViewById(R.id.chat_empty_message_title)
        messageError = view.findViewById(R.id.chat_empty_message_subtitle)
        buttonError = view.findViewById(R.id.chat_empty_button_go_help)
    }

    private fun initImage() {
        imageError.contentDescription = errorViewState?.imageConfigError?.imageAccessibility?.let { getString(it) }
        // When ChatMessenger has an error listener, its image overrides the one named by the
        // state.
        val resourceImage = ChatMessenger.eventListenerError
        if (resourceImage == null) {
            // Builds a resource name such as "drawable/foo" from directoryImage "drawable" and
            // image "foo", and a null directory gives "/foo". getIdentifier returns 0 when no
            // resource matches, and the bundled fallback is shown instead.
            val id = imageError.context.resources.getIdentifier(
                    "${errorViewState?.imageConfigError?.directoryImage ?: ""}/${errorViewState?.imageConfigError?.image}",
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

    private fun initTitle() {
        titleError.text = errorViewState?.let { getText(it.titleError) }
        titleError.toAccessibilityHeaderType()
    }

    private fun initMessage() {
        messageError.text = errorViewState?.let { getText(it.messageError) }
        messageError.contentDescription = errorViewState?.let { getString(it.messageAccessibilityError) }
    }

    private fun initButton() {
        buttonError.text = errorViewState?.let { getText(it.textButtonError) }
        // The click is tracked only when a state exists, but the activity is finished either way.
        buttonError.setOnClickListener {
            trackClickButton()
            activity?.finish()
        }
    }

    private fun trackError() {
        this.errorViewState?.let {
            // Tracking is skipped when the state is null or when the caller set the ignore flag.
            if (!shouldIgnorePageView()) {
                AnalyticsUtil.trackError(it.analyticsPageError, it.eventAction)
            }
        }
    }

    private fun shouldIgnorePageView(): Boolean {
        // Missing arguments and a missing key both read as false.
        return arguments?.getBoolean(SHOULD_IGNORE_PAGEVIEW, false) ?: false
    }

    private fun trackClickButton() {
        errorViewState?.let {
            AnalyticsUtil.trackClick(it.analyticsPageError, it.analyticsButtonError)
        }
    }
}
