/*
 * Shows the introductory screen for the first income report visit and records a screen view with
 * analytics when it is created. After super.onCreate, the screen styles the close icon, attaches
 * accessibility to the title and wires the two buttons. The close icon goes back. The first button
 * opens the income report FAQ through the injected routes. The second button only finishes this
 * screen. The views are looked up lazily, so each one is found the first time it is used.
 */
package br.com.daldadex.iti.incomereport.ui.incomereport

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.incomereport.di.IncomeReportKoinComponent
import br.com.daldadex.iti.incomereport.navigation.IncomeReportRoutes
import br.com.daldadex.iti.incomereport.tracker.IncomeReportTracker
import br.com.daldadex.iti.incomereport.ui.faq.FaqRoutes
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.attachAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorOf
import com.elrerix.icon.ItiIcon
import org.koin.android.ext.android.inject

internal class FirstAccessIncomeReportActivity : BaseComponentCoreActivity(R.layout.activity_first_access_income_report),
    IncomeReportKoinComponent {

    private val itauAnalytics: ItauAnalytics by lazy { getAnalytics(this) as ItauAnalytics }
    private val onExit: IncomeReportRoutes by inject()
    private val faqRoutes: FaqRoutes by inject()

    private val iconClose: ItiIcon by lazy { findViewById(R.id.iconClose) }
    private val tvTitleIRFirstAccess: TextView by lazy { findViewById(R.id.tvTitleIRFirstAccess) }
    private val btKnowIRFirstAccess: Button by lazy { findViewById(R.id.btKnowIRFirstAccess) }
    private val btConsultFirstAccess: Button by lazy { findViewById(R.id.btConsultFirstAccess) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupIconAndTitle()

        itauAnalytics.trackScreen(
            IncomeReportTracker.FIRST_ACCESS.analytics
        )
    }

    private fun setupIconAndTitle() {
        iconClose.apply {
            // Draws the close glyph from a string resource at the icon text size, in white, and
            // passes false for the second option.
            setAppearance(getString(R.string.icon_close), false, R.dimen.icon_size_text, colorOf(R.color.iti_c_white))
            setOnClickListener { onBackPressed() }
        }

        tvTitleIRFirstAccess.attachAccessibility()
        redirectToLogin()
        setupConsultClick()
    }

    private fun redirectToLogin() {
        btKnowIRFirstAccess.setOnClickListener {
            // Hands this activity and the FAQ route from faqRoutes to the routes object, which
            // performs the navigation.
            onExit.openFaq(this, faqRoutes.getIncomeReportFaq())
        }
    }

    private fun setupConsultClick() {
        btConsultFirstAccess.setOnClickListener {
            // Finishing returns to the screen that launched this one. When that is
            // IncomeReportActivity, its onResume runs again and repeats its routing.
            finish()
        }
    }
}
