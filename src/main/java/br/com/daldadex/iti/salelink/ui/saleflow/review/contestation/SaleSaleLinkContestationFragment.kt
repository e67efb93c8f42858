/*
 * Displays a contestation information screen whose only exits both go back. The back-press
 * callback and the "understand" button each log their analytics action through performAction and
 * then call navigateBackOrFinish. Koin injects the analytics tags and the external routes, and the
 * header uses both. The page state also comes from the analytics tag.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review.contestation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.review.contestation.SaleLinkContestationAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeadingAccessibility
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject

class SaleSaleLinkContestationFragment :
    BaseComponentCoreFragment(R.layout.fragment_sale_link_contestation),
    SaleLinkKoinComponent {

    private val analyticsTag: SaleLinkContestationAnalyticsTag by inject()
    private val routes: SaleLinkExternalRoutes by inject()

    private lateinit var tvTitle: TextView
    private lateinit var headerView: ItiHeaderView

    private lateinit var btnUnderstand: ItiButton

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because the setup steps below read the lateinit views, and reading
        // them unassigned throws.
        bindViews(view)
        setPageState(analyticsTag.pageState)
        // Marks the title as a heading, so accessibility services announce it as one.
        setupTitleAccessibility()
        setupBackPressed()
        setupScreenAnalytics()
    }

    private fun bindViews(view: View) {
        headerView = view.findViewById(R.id.headerView)
        tvTitle = view.findViewById(R.id.tvTitle)
        btnUnderstand = view.findViewById(R.id.btnUnderstand)
    }

    private fun setupTitleAccessibility() {
        tvTitle.setHeadingAccessibility()
    }

    private fun setupBackPressed() {
        // The leftIcon action is logged before leaving, so a system back press is recorded the
        // same way as the header's back icon.
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
    }

    private fun setupScreenAnalytics() {
        // The header is configured with the same analytics tag and the injected routes. The button
        // is wired afterwards, inside this same step.
        showHeader(analyticsTag = analyticsTag, customRoutes = routes)
        setupUnderstandButton()
    }

    private fun setupUnderstandButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnUnderstand) {
            // The action is logged before navigating, so it is sent while the fragment is still
            // shown.
            performAction(analyticsTag.understandButton)
            navigateBackOrFinish()
        }
    }
}
