/*
 * Configures the sheet in onViewCreated from Int string-resource ids in its arguments, after
 * onCreate has set the layout and made the sheet non-cancelable. The listener lives only in a
 * field and is not put in any saved state. After the fragment is recreated it is null until
 * setListener runs again, and a click then only dismisses.
 */
package com.daldadex.iti.features.onboarding.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import javax.inject.Inject

/**
 * The onboarding's error sheet: a title, a description and one button, each a string resource given in the
 * arguments (0 keeps the sheet's default text). The button closes the sheet and tells the listener.
 */
class OnboardErrorDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var tracker: OnboardingTracker

    private var listener: OnboardErrorDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_error)
        // Back presses and outside taps do not close it, so the button is the way out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become an empty Bundle, whose getInt gives 0 for every key, so all
        // three texts keep the layout's defaults.
        val args = arguments ?: Bundle()
        args.getInt(KEY_HEADER_TITLE).takeIf { it != 0 }?.let {
            view.findViewById<TextView>(R.id.tvDialogErrorTitle).text = getString(it)
        }
        args.getInt(KEY_DESCRIPTION).takeIf { it != 0 }?.let {
            view.findViewById<TextView>(R.id.tvDialogErrorSubtitle).text = getString(it)
        }
        val button = view.findViewById<Button>(R.id.btnErrorDialog)
        args.getInt(KEY_BUTTON_PRIMARY_TEXT).takeIf { it != 0 }?.let { button.text = getString(it) }
        button.setOnClickListener {
            // Dismisses first, then notifies; a null listener is skipped by the safe call.
            dismiss()
            listener?.onPrimaryButtonClick()
        }
    }

    fun setListener(listener: OnboardErrorDialogListener) {
        this.listener = listener
    }

    interface OnboardErrorDialogListener {
        fun onPrimaryButtonClick()
    }

    /**
     * Keys under which callers put Int string-resource ids in the arguments.
     */
    companion object {
        const val KEY_DESCRIPTION = "description"
        const val KEY_BUTTON_PRIMARY_TEXT = "buttonPrimaryText"
        const val KEY_HEADER_TITLE = "headerTitle"
    }
}
