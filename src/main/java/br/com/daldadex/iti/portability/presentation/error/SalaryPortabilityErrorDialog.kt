/*
 * Build it with newInstance, which puts the error into arguments, and then call withActions to set
 * the callbacks. The callbacks are plain fields, not arguments, so a recreated instance holds the
 * empty defaults until withActions is called again. The layout is filled in onViewCreated.
 */
package br.com.daldadex.iti.portability.presentation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError

/**
 * Full-screen error of the salary portability flows: the primary button hands its action to the
 * caller (routed by [SalaryPortabilityErrorActionRouter]), the close button closes the flow.
 */
internal class SalaryPortabilityErrorDialog : DialogFragment() {

    /**
     * The default does nothing, so a click before withActions only dismisses the dialog.
     */
    private var onAction: (String) -> Unit = {}
    private var onClose: () -> Unit = {}

    /**
     * Returns this so it can be chained right after newInstance.
     */
    fun withActions(onAction: (String) -> Unit, onClose: () -> Unit): SalaryPortabilityErrorDialog {
        this.onAction = onAction
        this.onClose = onClose
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with this theme makes the dialog fill the screen with no window frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        // Back presses and outside touches do not dismiss it; only the two buttons do.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.salary_portability_dialog_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, the view stays as inflated and neither button gets a listener.
        val error = arguments?.getParcelable<SalaryPortabilityHandleError>(ERROR_MODEL) ?: return
        view.findViewById<AppCompatTextView>(R.id.salary_portability_dialogError_title).text = error.errorTitle
        view.findViewById<AppCompatTextView>(R.id.salary_portability_dialogError_description).text = error.errorDescription
        view.findViewById<AppCompatButton>(R.id.salary_portability_dialogError_primaryButton).apply {
            text = error.buttonPrimaryText
            setOnClickListener {
                dismiss()
                // A null action becomes "", which SalaryPortabilityErrorActionRouter.from maps to
                // RETRY because it matches neither "retry" nor "home".
                onAction(error.buttonPrimaryAction.orEmpty())
            }
        }
        view.findViewById<AppCompatButton>(R.id.salary_portability_dialogError_closeButton).apply {
            // GONE, unlike INVISIBLE, means the hidden button takes no layout space.
            visibility = if (error.errorShowBtnClose) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                onClose()
            }
        }
    }

    companion object {
        private const val ERROR_MODEL = "ERROR_MODEL"

        /**
         * The error travels in the arguments Bundle, so SalaryPortabilityHandleError has to be
         * Parcelable to go in through bundleOf.
         */
        fun newInstance(error: SalaryPortabilityHandleError) = SalaryPortabilityErrorDialog().apply {
            arguments = bundleOf(ERROR_MODEL to error)
        }
    }
}
