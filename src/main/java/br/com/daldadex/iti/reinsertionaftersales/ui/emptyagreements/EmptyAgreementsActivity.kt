/*
 * Shows the empty-agreements screen: onCreate sets a white status bar, fills the title and
 * subtitle, wires the header icons and marks two texts as headings. The four views are looked up
 * lazily, so findViewById runs on first use inside those helpers, after super.onCreate has run.
 * The routes and tracker come from Koin injection.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.emptyagreements

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.extensions.fromHtml
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject

class EmptyAgreementsActivity : BaseReinsertionAfterSalesCoreActivity(R.layout.activity_empty_agreements) {

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.header_view_empty_agreements_or_debts)
    }

    private val headerTitleTextView: TextView by lazy {
        findViewById(R.id.title_text_view)
    }

    private val screenTitle: TextView by lazy {
        findViewById(R.id.text_view_empty_agreements_or_debts_title)
    }

    private val screenSubtitle: TextView by lazy {
        findViewById(R.id.text_view_empty_agreements_or_debts_subtitle)
    }

    private val externalRoutes: ReinsertionAfterSalesExternalRoutes by inject()

    private val tracker: ReinsertionAfterSalesTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.iti_c_white)

        // populateTexts also sends the no-agreements tracking event, so the event fires on every
        // onCreate, including when the activity is recreated.
        populateTexts()
        configHeaderButtons()
        configAccessibility()
    }

    private fun configHeaderButtons() {
        headerView.setOnIconLeftClickListener {
            // The left icon behaves like the system back button, closing this screen by the
            // default back handling.
            onBackPressed()
        }

        headerView.setOnIconRightClickListener {
            // The right icon does not simply finish this activity; it starts whatever intent the
            // external routes build for going back.
            startActivity(externalRoutes.createBackIntent(this))
        }
    }

    private fun configAccessibility() {
        headerTitleTextView.setHeading()
        // Both the header title and the screen title are flagged as headings, so the page has two
        // heading points.
        screenTitle.setHeading()
    }

    private fun populateTexts() {
        tracker.trackNoAgreements()

        // The string resources hold markup, which fromHtml turns into styled text before it is
        // shown.
        screenTitle.text = getString(R.string.activity_empty_agreements_screen_title).fromHtml()
        screenSubtitle.text = getString(R.string.activity_empty_agreements_screen_subtitle).fromHtml()
    }
}
