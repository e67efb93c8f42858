/*
 * Shows the positive registry opt-out screen and connects its close button, cancel button and
 * terms link to view-model tracking calls and to navigation on the host activity. The views are
 * looked up in onViewCreated before any bind helper runs, because the helpers read the lateinit
 * fields. Tapping the terms link sets termsOpened and swaps the terms fragment into the container
 * on the back stack. When the user comes back, onResume moves accessibility focus back to the link
 * once and clears the flag.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseFragment
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryTerms.PositiveRegistryTermsFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.core.extensions.restoreFocus
import com.elrerix.core.extensions.setAccessibilityButton

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that allows the user to opt out from the Positive Registry consent.
 */
class PositiveRegistryOptoutFragment : BaseFragment(R.layout.prc_positive_registry_optout_fragment),
    PositiveRegistrationConsentKoinComponent {
    /**
     * Koin's viewModel delegate creates the view model lazily on first access, here the
     * trackScreen call in onViewCreated.
     */
    private val viewModel: PositiveRegistryOptoutViewModel by viewModel()
    private lateinit var headingText: TextView
    private lateinit var closeButton: ButtonIcon
    private lateinit var cancelButton: AppCompatButton
    private lateinit var termsLink: View
    private lateinit var termsLinkTextView: AppCompatTextView
    /**
     * Set only just before the terms screen is pushed. It lives on the fragment instance, which
     * survives while its view is on the back stack, so onResume can tell a return from terms apart
     * from any other resume.
     */
    private var termsOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lateinit view must be assigned before the helper calls below, or they throw
        // UninitializedPropertyAccessException.
        closeButton = view.findViewById(R.id.closeButton)
        cancelButton = view.findViewById(R.id.cancelButton)
        termsLink = view.findViewById(R.id.termsLink)
        termsLinkTextView = view.findViewById(R.id.tvLinkText)
        headingText = view.findViewById(R.id.tvPositiveCancelHeading)
        // Popping the terms screen rebuilds this view, so this runs again and the screen is
        // tracked once more.
        viewModel.trackScreen()
        bindCloseButton()
        setTermsLinkText()
        setupTermsLink()
        bindCancelButton()
        setHeadingAccessibility()
    }

    override fun onResume() {
        super.onResume()
        if (termsOpened) {
            // Returns focus to the link that opened the terms, then clears the flag so later
            // resumes leave focus alone.
            restoreFocus(termsLink)
            termsOpened = false
        }
    }

    private fun setHeadingAccessibility() {
        headingText.setAccessibilityHeading()
    }

    private fun setTermsLinkText() {
        // If the fragment has no context, the text is set to null.
        termsLinkTextView.text = context?.getString(R.string.prc_cancel_link)
    }

    private fun bindCancelButton() {
        cancelButton.setOnClickListener(::onCancelClick)
    }

    /**
     * If the host is any other activity, the cast yields null and only the tracking call runs.
     */
    private fun onCancelClick(view: View) {
        viewModel.trackCloseAction()
        (activity as? PositiveRegistryOptoutActivity)?.startConsent()
    }

    private fun setupTermsLink() {
        termsLink.setAccessibilityButton()
        // Matches the visible link text so screen readers read the same words.
        termsLink.contentDescription = context?.getString(R.string.prc_cancel_link)
        termsLink.setOnClickListener(::onTermsLinkClick)
    }

    private fun onTermsLinkClick(view: View) {
        viewModel.trackTermsTap()
        showTermsScreen()
    }

    private fun bindCloseButton() {
        closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        viewModel.trackCancelTap()
        // Finishes the whole host activity instead of popping a fragment.
        activity?.finish()
    }

    private fun showTermsScreen() {
        // With no activity the flag stays false and nothing is shown.
        activity?.let { activity ->
            this@PositiveRegistryOptoutFragment.termsOpened = true
            // replace plus addToBackStack lets Back bring this screen back.
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.positiveRegistryCancelContainer,
                    PositiveRegistryTermsFragment.newInstance(true)
                )
                .addToBackStack("terms")
                .commit()
        }
    }

    companion object {
        /**
         * Obtains a new instance of Positive Registry Optout screen.
         */
        fun newInstance(): PositiveRegistryOptoutFragment = PositiveRegistryOptoutFragment()
    }

}
