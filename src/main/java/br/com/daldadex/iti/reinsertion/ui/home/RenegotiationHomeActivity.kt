/*
 * Shows the renegotiation home screen: a header, texts, an optional warning banner and a
 * three-card carousel, all built from a SectionsAndMessagesResponse read from the launching
 * intent. onCreate sets the static texts and accessibility once. onResume rebuilds the warning and
 * carousel, so data from a new intent shows up there. Each card holds a click lambda that records
 * a tracker event and opens the next screen: offers or empty debts, the agreements route, or the
 * FAQ loader.
 */
package br.com.daldadex.iti.reinsertion.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.renegotiationhome.RenegotiationHomeTracker
import br.com.daldadex.iti.reinsertion.domain.map.flattenFunds
import br.com.daldadex.iti.reinsertion.domain.model.enums.MessageType
import br.com.daldadex.iti.reinsertion.domain.model.enums.RenegotiationFlowType
import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.customviews.cardbuttoncarousel.CardButtonItem
import br.com.daldadex.iti.reinsertion.ui.customviews.cardbuttoncarousel.CardButtonModel
import br.com.daldadex.iti.reinsertion.ui.customviews.cardbuttoncarousel.ItiCardButtonCarousel
import br.com.daldadex.iti.reinsertion.ui.emptydebts.EmptyDebtsActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.reinsertion.util.extensions.toDisplayText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyStatusBarStyle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class RenegotiationHomeActivity : BaseReinsertionCoreActivity(
    R.layout.activity_renegotiation_home
) {

    /**
     * Views are looked up lazily on first access, so they must not be touched before the layout
     * given to the base constructor is set; onCreate uses them only after super.onCreate.
     */
    private val homeHeaderView by lazy { findViewById<ItiHeaderView>(R.id.renegotiation_home_header_view) }
    private val homeTitleTextView by lazy { findViewById<TextView>(R.id.renegotiation_home_title_text_view) }
    private val homeDescriptionTextView by lazy { findViewById<TextView>(R.id.renegotiation_home_description_text_view) }
    private val warningTextView by lazy { findViewById<TextView>(R.id.text_view_message_text_disclaimer) }
    private val warningViewLayout by lazy { findViewById<ConstraintLayout>(R.id.renegotiation_home_message_layout) }
    private val itiCardButtonCarousel by lazy { findViewById<ItiCardButtonCarousel>(R.id.renegotiation_home_carousel) }
    private val carouselTitleTextView by lazy { findViewById<TextView>(R.id.renegotiation_home_carousel_title_text_view) }

    /**
     * The tracker is injected with this activity as a construction parameter.
     */
    private val tracker: RenegotiationHomeTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this)
    }

    private val reinsertionRoutes: ReinsertionRoutes by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val reinsertionExternalRoutes: ReinsertionExternalRoutes by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * This is a getter and not a stored value, so every access reads the current intent again and
     * picks up an intent replaced in onNewIntent.
     */
    private val sectionsAndMessages get() = intent.getParcelableExtra<SectionsAndMessagesResponse>("sectionsAndMessagesExtra")
    /**
     * Sections are flattened into a single fund list; a missing response or missing sections gives
     * an empty list.
     */
    private val funds get() = sectionsAndMessages?.sections?.flattenFunds() ?: ArrayList<Fund>()
    private val messages get() = sectionsAndMessages?.messages ?: ArrayList()
    /**
     * totalDebts feeds the carousel amount and picks the plural or singular accessibility text.
     */
    private val offersCount get() = sectionsAndMessages?.totalDebts ?: 0
    /**
     * For example, 3 offers picks the plural string, while 1, 0 or a negative count picks the
     * singular one.
     */
    private val simulateContentDescription get() =
        when (offersCount){
            in 2..Int.MAX_VALUE -> R.string.activity_renegotiation_home_offers_content_description
            else -> R.string.activity_renegotiation_home_offer_content_description
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreen()
        initViews()
        setupAccessibility()
    }

    /**
     * The warning and carousel are rebuilt before super.onResume on every resume, not just the
     * first one.
     */
    override fun onResume() {
        refresh()
        super.onResume()
    }

    /**
     * Replacing the activity's intent here lets the refresh in the following onResume read the new
     * extras; a null intent keeps the old one.
     */
    override fun onNewIntent(newIntent: Intent?) {
        newIntent?.let {
            intent = it
        }
        super.onNewIntent(newIntent)
    }

    private fun initViews() {
        homeHeaderView.apply {
            setTitle(getString(R.string.reinsertion_follow_up_header_title_variant))
            setOnIconLeftClickListener { onBackPressed() }
        }
        homeTitleTextView.text = getString(R.string.activity_renegotiation_home_title)
        homeDescriptionTextView.text = getString(R.string.activity_renegotiation_home_description)
        applyStatusBarStyle(R.color.iti_c_white)
    }

    private fun setupAccessibility(){
        homeTitleTextView.setAccessibility()
        carouselTitleTextView.setAccessibility()
    }

    /**
     * The warning banner is refreshed first, then the carousel is rebuilt from scratch with new
     * card items and lambdas.
     */
    private fun refresh() {
        showWarningMessage()
        bindCarousel()
    }

    /**
     * Only the first debt-quantity message is shown; its title and description fill the warning
     * string template. Without such a message the whole layout is set to GONE, so it takes no
     * space.
     */
    private fun showWarningMessage() {
        findDebtQuantityMessage()?.let {
            warningViewLayout.visibility = View.VISIBLE
            warningTextView.text =
                getString(R.string.activity_home_with_renegotiation_warning, it.title, it.description).toDisplayText()
        } ?: run {
            warningViewLayout.visibility = View.GONE
        }
    }

    private fun bindCarousel() = itiCardButtonCarousel.setData(buildCarouselModel())

    /**
     * Matching is done on the enum's type value against each message's type field.
     */
    private fun findDebtQuantityMessage() = messages.firstOrNull { message -> message.type == MessageType.DEBT_QUANTITY_MESSAGE.type }

    /**
     * Card order is fixed: simulate, agreements, more info.
     */
    private fun buildCarouselModel(): CardButtonModel {
        val items = mutableListOf(buildSimulateItem(), buildAgreementItem(), buildMoreInfoItem())
        return CardButtonModel(items)
    }

    /**
     * Only this card carries an amount and a custom content description; the other two rely on
     * icon and subtitle.
     */
    private fun buildSimulateItem(): CardButtonItem {
        return CardButtonItem(
            amount = offersCount,
            contentDescription = getString(simulateContentDescription),
            iconRef = R.string.reinsertion_icon_arrows,
            subtitle = getString(R.string.activity_renegotiation_home_simulate_button),
            action = runOnClickDebtCard()
        )
    }

    private fun buildAgreementItem(): CardButtonItem {
        return CardButtonItem(
            iconRef = R.string.reinsertion_contracts_management_icon,
            subtitle = getString(R.string.activity_renegotiation_home_agreement_button),
            action = runOnClickAgreementCard()
        )
    }

    private fun buildMoreInfoItem(): CardButtonItem {
        return CardButtonItem(
            iconRef = R.string.icon_help,
            subtitle = getString(R.string.activity_renegotiation_home_more_info_button),
            action = runOnClickMoreInformationCard()
        )
    }

    /**
     * Each runOnClick method returns a lambda and does not run it, so building the carousel
     * neither navigates nor tracks. This one records the click before it navigates.
     */
    private fun runOnClickDebtCard() = {
        tracker.trackDebtCardClick()
        navigateToNextScreen()
    }

    /**
     * The agreements screen is started first and the click is tracked after that.
     */
    private fun runOnClickAgreementCard() = {
        startActivity(reinsertionExternalRoutes.buildIntent(this))
        tracker.trackAgreementCardClick()
    }

    /**
     * The FAQ loader intent gets no extra pairs.
     */
    private fun runOnClickMoreInformationCard() = {
        val context: Context = this
        val intent = Intent(context, FaqLoadingActivity::class.java)
        intent.putPairs()
        // Use the base activities' navigation when available, otherwise start the activity directly
        when (context) {
            is BaseReinsertionLoadingActivity<*> -> context.openScreen(intent, false)
            is BaseReinsertionCoreActivity -> context.openScreen(intent, false)
            else -> context.startActivity(intent)
        }
        tracker.trackMoreInfoClick()
    }

    /**
     * Offers open when the response exists and has either funds or messages. For example, a
     * response with no funds but one message still opens offers. A missing response always leads
     * to the empty-debts screen.
     */
    private fun navigateToNextScreen() {
        if (sectionsAndMessages != null && (funds.isNotEmpty() || messages.isNotEmpty())) {
            openOffers()
        } else {
            openEmptyDebts()
        }
    }

    private fun openOffers() {
        startActivity(reinsertionRoutes.getRenegotiationRoute(this, RenegotiationFlowType.OFFERS))
    }

    /**
     * The empty-debts screen receives this class's simple name under
     * "emptyAgreementsOrDebtsExtra"; the same base-activity dispatch as the FAQ card is used to
     * open it.
     */
    private fun openEmptyDebts() {
        val context: Context = this
        val intent = Intent(context, EmptyDebtsActivity::class.java)
        intent.putPairs("emptyAgreementsOrDebtsExtra" to javaClass.simpleName)
        when (context) {
            is BaseReinsertionLoadingActivity<*> -> context.openScreen(intent, false)
            is BaseReinsertionCoreActivity -> context.openScreen(intent, false)
            else -> context.startActivity(intent)
        }
    }
}
