/*
 * Shows a full-screen error of the consent flow as a dialog fragment. newInstance stores the error
 * arguments in the bundle and keeps the listener in a field. onViewCreated reads the error back
 * and fills the title, the description and three buttons. Each button click and the back press
 * first dismiss the dialog and then notify the listener.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.error

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.feature.data.remote.model.error.ActionTypeError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonActionError
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.ErrorFragmentNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OpenBankingErrorListener

/**
 * Full-screen error of the consent flow: shows the error's title, description and buttons, and
 * hands each button's action (close or retry) and the back press to its listener.
 */
class OpenBankingErrorFragment : DialogFragment() {

    /**
     * Held only in this field, not in the arguments; while it is null, the button and back
     * callbacks do nothing.
     */
    private var listener: OpenBankingErrorListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style with a light, no-action-bar Material theme makes the dialog fill the
        // screen like a page.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
    }

    /**
     * A custom Dialog with the fragment's theme, so back can be intercepted.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // Dismisses first, then tells the listener, so the dialog is gone before the
                // listener reacts.
                dismiss()
                listener?.onBackPressed()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.obuc_fragment_open_banking_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments lack the error or it has no customData, the layout is shown with its
        // own default texts and buttons.
        val error = requireArguments().getParcelable<ErrorFragmentNavArgs>(getString(R.string.navigation_component_args_error))?.customData
            ?: return
        view.findViewById<TextView>(R.id.tvErrorTitle).text = error.title
        view.findViewById<TextView>(R.id.tvErrorDescription).text = error.description
        bindButton(view.findViewById(R.id.btErrorPrincipal), error.primaryButton)
        bindButton(view.findViewById(R.id.btErrorAlternative), error.secondaryButton)
        bindButton(view.findViewById(R.id.btErrorClose), error.closeAction)
    }

    private fun bindButton(button: Button, action: OpenBankingHubButtonActionError?) {
        // A missing action hides its button entirely.
        if (action == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        // An empty title keeps the text defined in the layout.
        if (action.buttonTitle.isNotEmpty()) button.text = action.buttonTitle
        button.setOnClickListener {
            dismiss()
            // RETRY and CLOSE map to the listener's retry and close callbacks.
            when (action.buttonAction) {
                ActionTypeError.RETRY -> listener?.onRetryAction()
                ActionTypeError.CLOSE -> listener?.onCloseAction()
            }
        }
    }

    companion object {
        fun newInstance(context: Context, args: ErrorFragmentNavArgs, listener: OpenBankingErrorListener) =
            OpenBankingErrorFragment().apply {
                this.listener = listener
                // The bundle key comes from the same string resource that onViewCreated reads.
                arguments = bundleOf(context.getString(R.string.navigation_component_args_error) to args)
            }
    }
}
