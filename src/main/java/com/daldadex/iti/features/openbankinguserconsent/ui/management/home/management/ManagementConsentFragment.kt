/*
 * Shows the consent-management screen: a ViewPager2 with two tabs, received and sent shared data,
 * linked to a TabLayout. Tab titles and pages come from one ordered map. Both the system back
 * action and the on-screen back view clear consent through the view model and then finish the host
 * activity. onCreate registers the back callback. onViewCreated binds the views before building
 * the pager, because the tab setup passes the bound back view to the received page. onDestroyView
 * undoes the pager wiring.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.accessibilityHeading
import com.daldadex.iti.core.extensions.accessibilityOff
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingManagementAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataFragment

import javax.inject.Inject

import androidx.core.os.bundleOf

class ManagementConsentFragment :
    BaseCoreFragment(R.layout.fragment_consent_management),
    OpenBankingManagementAnalytics {

    @Inject
    lateinit var viewModel: ManagementConsentViewModel

    private lateinit var vwpContainer: ViewPager2
    private lateinit var tabsManagements: TabLayout
    private lateinit var tabMediator: TabLayoutMediator
    private lateinit var tvBack: TextViewIcon

    /**
     * Built on first access, because getString needs the fragment attached. The same two page
     * instances are kept for the fragment's lifetime. The linked map keeps insertion order, so
     * position 0 is the received tab and position 1 is the sent tab.
     */
    private val sections: Map<String, Fragment> by lazy {
        linkedMapOf<String, Fragment>(
            getString(R.string.management_received_tab) to ReceivedSharedDataFragment().apply {
                arguments = bundleOf()
            },
            getString(R.string.management_sent_tab) to SentSharedDataFragment().apply {
                arguments = bundleOf()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.clearConsent()
                    requireActivity().finish()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupViewPager()
        setupBackButton()
        trackScreenView()
    }

    private fun bindViews(view: View) {
        // Title and help views are optional, so they are set up only if the layout has them. The
        // pager, tabs and back view are required.
        view.findViewById<TextView>(R.id.tvManagementTitle)?.let { setupTitle(it) }
        view.findViewById<TextView>(R.id.tvHelp)?.let { setupHelpLink(it) }
        vwpContainer = view.findViewById(R.id.viewPagerConsentment)
        tabsManagements = view.findViewById(R.id.tabLayoutManagement)
        tvBack = view.findViewById(R.id.tvBack)
    }

    private fun setupBackButton() {
        tvBack.accessibilityOff()
        tvBack.focusAccessibility()
        tvBack.setOnClickListener {
            viewModel.clearConsent()
            requireActivity().finish()
        }
    }

    private fun setupHelpLink(tvHelp: TextView) {
        tvHelp.accessibilityOff()
        tvHelp.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_managementHomeFragment_to_openBankingHowWorksFragment)
        )
    }

    private fun setupTitle(tvTitle: TextView) {
        tvTitle.accessibilityHeading()
    }

    private fun setupViewPager() {
        // The adapter is tied to the view lifecycle rather than the fragment lifecycle, matching
        // the teardown in onDestroyView.
        vwpContainer.adapter = ManagementConsentViewPagerAdapter(
            childFragmentManager,
            sections,
            viewLifecycleOwner.lifecycle
        )
        // Runs once per tab position. It looks up title and page by index in the ordered map. Only
        // the received page gets the back view, because the safe cast skips the sent page.
        tabMediator = TabLayoutMediator(tabsManagements, vwpContainer, true, { tab, position ->
            tab.text = sections.keys.elementAt(position)
            val fragment = sections.values.elementAt(position)
            (fragment as? ReceivedSharedDataFragment)?.setBackButton(tvBack)
        })
        tabMediator.attach()
    }

    override fun onDestroyView() {
        // Detaching first stops the mediator from updating tabs while the pager adapter is cleared
        // and the view goes away.
        tabMediator.detach()
        vwpContainer.adapter = null
        super.onDestroyView()
    }

}
