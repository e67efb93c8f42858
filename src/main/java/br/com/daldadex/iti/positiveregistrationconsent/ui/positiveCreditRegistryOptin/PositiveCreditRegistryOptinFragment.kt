/*
 * Shows the opt-in screen for positive-registry authorization. onViewCreated binds the views,
 * records the screen view and wires the header, terms link, authorize button and heading
 * accessibility. The terms link replaces this fragment with PositiveRegistryTermsFragment on the
 * back stack and raises returningFromTerms. onResume reads that flag to move focus back to the
 * link. Authorize hands control to the host activity.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistryOptin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseFragment
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry.PositiveCreditRegistry
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryTerms.PositiveRegistryTermsFragment
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.core.extensions.restoreFocus
import com.elrerix.core.extensions.setAccessibilityLink
import org.koin.androidx.viewmodel.ext.android.viewModel

class PositiveCreditRegistryOptinFragment : BaseFragment(R.layout.prc_positive_credit_registry_optin_fragment), PositiveRegistrationConsentKoinComponent {

    private val viewModel: PositiveCreditRegistryOptinViewModel by viewModel()
    private lateinit var headerView: HeaderSimpleView
    private lateinit var authorizeButton: AppCompatButton
    private lateinit var termsLink: View
    private lateinit var headingText: TextView
    /**
     * Raised in showTerms and consumed once in onResume.
     */
    private var returningFromTerms = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit views must be bound here, before the setup calls that use them.
        headerView = view.findViewById(R.id.headerPositiveRegistry)
        authorizeButton = view.findViewById(R.id.authorizeButton)
        termsLink = view.findViewById(R.id.termsLink)
        headingText = view.findViewById(R.id.tvHeading)

        // Because replace with addToBackStack destroys this view and recreates it on pop, this
        // also runs again after returning from the terms screen.
        viewModel.trackViewed()
        initHeader()
        setupTermsLink()
        setupAuthorizeButton()
        setupHeadingAccessibility()
    }

    override fun onResume() {
        super.onResume()
        // Gives focus back to the terms link after returning from the terms screen
        if (returningFromTerms) {
            termsLink.restoreFocus()
            returningFromTerms = false
        }
    }

    private fun setupHeadingAccessibility() {
        headingText.setAccessibilityHeading()
    }

    private fun setupAuthorizeButton() {
        authorizeButton.setOnClickListener {
            // Tracks first, then calls display() on the host. The cast requires the activity to be
            // a PositiveCreditRegistry.
            viewModel.trackAuthorize()
            (activity as PositiveCreditRegistry).display()
        }
    }

    private fun setupTermsLink() {
        termsLink.setAccessibilityLink()
        // Gives screen readers a description from a string resource instead of the link's visible
        // content.
        termsLink.contentDescription = getString(R.string.prc_auth_link)

        termsLink.setOnClickListener {
            viewModel.trackViewTerms()
            showTerms()
        }
    }

    private fun initHeader() {
        headerView.configure {
            headerTitle = getString(R.string.prc_positive_registry)
        }
    }

    private fun showTerms() {
        // If the fragment is detached, nothing happens and the flag stays unset.
        activity?.let {
            // Set before the commit so the flag is already true when onResume runs after the back
            // stack pops.
            returningFromTerms = true
            it.supportFragmentManager.beginTransaction()
                .replace(R.id.positiveRegistryContainer, PositiveRegistryTermsFragment.newInstance())
                .addToBackStack("terms")
                .commit()
        }
    }
}
