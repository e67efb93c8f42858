/*
 * Shows the empty-debts screen. onCreate sets the status bar color, then fills the texts and
 * tracks a no-offers event only when the launching intent carries one exact extra value. It then
 * wires the header icons to back and FAQ navigation and makes the two title views accessible. The
 * "talk with us" button gets its listener only inside populateTexts, so it stays inert unless that
 * extra matched. Every forward navigation goes through navigateTo.
 */
package br.com.daldadex.iti.reinsertion.ui.emptydebts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.contacts.ContactsRenegotiationActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.reinsertion.util.extensions.toDisplayText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject

class EmptyDebtsActivity : BaseReinsertionCoreActivity(R.layout.activity_empty_debts) {

    private val headerView: ItiHeaderView by lazy { findViewById(R.id.header_view_empty_agreements_or_debts) }
    private val headerTitleTextView: TextView by lazy { findViewById(R.id.title_text_view) }
    private val screenTitle: TextView by lazy { findViewById(R.id.text_view_empty_agreements_or_debts_title) }
    private val screenSubtitle: TextView by lazy { findViewById(R.id.text_view_empty_agreements_or_debts_subtitle) }
    private val screenDescription: TextView by lazy { findViewById(R.id.text_view_empty_agreements_or_debts_description) }
    private val talkWithUsButton: Button by lazy { findViewById(R.id.button_empty_agreements_or_debts_talk_with_us) }

    /**
     * Read once from the launching intent on first access; null when the extra was not supplied.
     */
    private val emptyAgreementsOrDebtsResponse: String? by lazy {
        intent.getStringExtra(EXTRA_EMPTY_AGREEMENTS_OR_DEBTS)
    }

    /**
     * Resolved by Koin on first use, so the tracker must be registered in the Koin graph before
     * any tracking call runs.
     */
    private val reinsertionTracker by inject<ReinsertionTracker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.iti_c_white)

        handleResponseExtra()
        configHeaderButtons()
        configureAccessibility()
    }

    private fun handleResponseExtra() {
        // An exact, case-sensitive match is required. Null or any other value leaves the layout's
        // default texts and sends no tracking event.
        if (emptyAgreementsOrDebtsResponse == "RenegotiationHomeActivity") {
            reinsertionTracker.noOffers()
            populateTexts()
        }
    }

    private fun configHeaderButtons() {
        headerView.apply {
            setOnIconLeftClickListener {
                onBackPressed()
            }
            // The false flag is passed unchanged to openScreen, or dropped if the plain
            // startActivity fallback runs.
            setOnIconRightClickListener {
                navigateTo(FaqLoadingActivity::class.java, false)
            }
        }
    }

    private fun configureAccessibility() {
        headerTitleTextView.makeAccessible()
        screenTitle.makeAccessible()
    }

    private fun populateTexts() {
        headerView.setTitle(getString(R.string.activity_empty_debts_header_title))
        screenTitle.text = getString(R.string.activity_empty_debts_screen_title).toDisplayText()
        screenSubtitle.text = getString(R.string.activity_empty_debts_screen_subtitle).toDisplayText()
        screenDescription.text = getString(R.string.activity_empty_debts_screen_description).toDisplayText()
        setupTalkWithUsButton()
    }

    private fun setupTalkWithUsButton() {
        talkWithUsButton.setOnClickListener {
            // Tracks the tap before leaving the screen, so the event is sent even if navigation
            // fails.
            reinsertionTracker.noOffersTalkToPerson()
            navigateTo(ContactsRenegotiationActivity::class.java, false)
        }
    }

    // Opens the screen through the reinsertion base activities when possible, else with a plain startActivity.
    private fun navigateTo(activityClass: Class<*>, flag: Boolean) {
        val context: Context = this
        val intent = Intent(context, activityClass)
        intent.putPairs()
        // Each let block returns Unit, so handled is non-null exactly when one of the casts
        // succeeded. The loading-activity cast is tried before the core-activity cast.
        val handled = (context as? BaseReinsertionLoadingActivity<*>)?.let {
            it.openScreen(intent, flag)
            Unit
        } ?: (context as? BaseReinsertionCoreActivity)?.let {
            it.openScreen(intent, flag)
            Unit
        }
        // Reached only when neither base type matches; the flag is then ignored.
        if (handled == null) {
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Key that callers must use to put the response string that handleResponseExtra compares.
         */
        const val EXTRA_EMPTY_AGREEMENTS_OR_DEBTS = "emptyAgreementsOrDebtsExtra"
    }
}
