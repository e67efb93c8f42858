/*
 * Shows an informational bottom sheet whose title, message, button label and flags are read from
 * argument keys in onCreate and bound to views in onViewCreated. When the cash-machine flag is
 * set, two step views replace the message text; otherwise the message is shown. A screen view is
 * tracked through InitCustomViews.analytics only when both the section and page names are present,
 * and the confirm button just dismisses.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleIf

class InfoDialog : BaseBottomSheetDialogFragment() {

    private var sectionName: String? = null
    private var infoPageName: String? = null
    private var showCashMachineInfo: Boolean = false
    private var title: String = ""
    private var message: String = ""
    private var buttonText: String = ""
    private var showButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_info)

        // A missing title or message becomes an empty string, and a missing label falls back to
        // the got_it string.
        title = arguments?.getString("TitleKey").orEmpty()
        message = arguments?.getString("MessageKey").orEmpty()
        buttonText = arguments?.getString("MessageButton") ?: getString(R.string.got_it)
        showCashMachineInfo = arguments?.getBoolean("ShowCashMachineInfo") ?: false
        // Bundle.getBoolean returns false for an absent key, so when arguments exist without
        // ShowButton the result is false; the true fallback applies only when arguments is null.
        showButton = arguments?.getBoolean("ShowButton") ?: true
        sectionName = arguments?.getString(SectionName)
        infoPageName = arguments?.getString(InfoPageName)

        // Because this is in onCreate, the screen view is tracked again whenever the fragment is
        // created, including after recreation.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvInfoTitle).text = title

        bindMessage()
        requireView().findViewById<Button>(R.id.btInfoMessageConfirm)
            .apply {
                visibility = if (showButton) View.VISIBLE else View.GONE
                text = buttonText
                setOnClickListener(::onConfirmClick)
            }

        // Runs last, so focus lands on a title that already holds its text.
        setupTitleAccessibility()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun onDialogDismissed() {

    }

    private fun setupTitleAccessibility() {
        requireView().findViewById<View>(R.id.tvInfoTitle).setAccessibilityHeading()
        requireView().findViewById<View>(R.id.tvInfoTitle).requestAccessibilityFocus()
    }

    private fun bindMessage() {
        when (showCashMachineInfo) {
            // Always passes true here, which shows both steps and hides the message view. In the
            // other branch the step views keep their layout visibility.
            true -> applyStepsVisibility(showCashMachineInfo)
            else -> requireView().findViewById<TextView>(R.id.tvInfoMessage).text = message
        }
    }

    private fun applyStepsVisibility(visibility: Boolean) {
        requireView().findViewById<View>(R.id.firstStep).visibleIf(visibility)
        requireView().findViewById<View>(R.id.secondStep).visibleIf(visibility)
        requireView().findViewById<View>(R.id.tvInfoMessage).visibleIf(visibility.not())
    }

    private fun trackScreenView() {
        if (sectionName != null && infoPageName != null) {
            // The !! is needed because smart casts don't apply to mutable properties; the check
            // just above guarantees both values are non-null.
            InitCustomViews.analytics.trackScreen(sectionName!!, infoPageName!!)
        }
    }

    companion object {
        private const val SectionName: String = "SectionName"
        private const val InfoPageName: String = "InfoPageName"
    }
}
