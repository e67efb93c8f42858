/*
 * Shows a card banner that lists the accounts in a warning, with buttons to show or hide their
 * balances. The layout is inflated in init, before any lazy view lookup, and the first lookup
 * happens in bind. bind stores the listener and analytics tracker, fills the title, description
 * and list, and wires both buttons. A tap turns every entry into a display request for the
 * listener and logs an analytics action. Analytics events are chosen by how many entries the
 * warning holds: one, two or many.
 */
package br.com.daldadex.iti.financiallife.ui.components.warningview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.BannerItauAdobeTracker
import br.com.daldadex.iti.financiallife.domain.enum_.AccountVisualizationActionEnum
import br.com.daldadex.iti.financiallife.domain.enum_.AccountVisualizationOriginEnum
import br.com.daldadex.iti.financiallife.domain.interfaces.AccountVisualizationListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.financiallife.ui.adapters.AlertAccountBannerAdapter
import br.com.daldadex.iti.financiallife.utils.extensions.applyCardStyle
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus

class WarningImportAccount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * Views are looked up lazily, so the first access must come after init has added the inflated
     * layout, or findViewById would not find them.
     */
    private val accountAlertTitle: TextView by lazy {
        findViewById(R.id.fl_account_alert_banner_title)
    }

    private val accountAlertDescription: TextView by lazy {
        findViewById(R.id.fl_account_alert_banner_description)
    }

    private val accountAlertBannerRecyclerView: RecyclerView by lazy {
        findViewById(R.id.fl_account_alert_banner)
    }

    private val accountShowButton: Button by lazy {
        findViewById(R.id.fl_item_account_btn_show)
    }

    private val accountHiddenButton: Button by lazy {
        findViewById(R.id.fl_item_account_btn_hidden)
    }

    private val warningAlertAdapter: AlertAccountBannerAdapter by lazy {
        AlertAccountBannerAdapter()
    }

    /**
     * Both stay null until bind, and the safe calls below then skip the listener callback and all
     * tracking.
     */
    private var listeners: AccountVisualizationListeners? = null
    private var itauAnalytics: ItauAnalytics? = null

    init {
        applyCardStyle()
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes one
        // child of this card.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.fl_component_account_alert_banner, this, false)
        addView(view)
    }

    /**
     * Can be called again to rebind. Each call replaces the listener, tracker, adapter data and
     * click handlers, and logs the entry-count event again. The handlers capture this warningVO's
     * entries, so a tap acts on the list bound last.
     */
    fun bind(warningVO: WarningVO, listeners: AccountVisualizationListeners?, tracker: ItauAnalytics) {
        this.listeners = listeners
        this.itauAnalytics = tracker
        setupRecyclerView()
        accountAlertTitle.text = warningVO.title
        accountAlertDescription.text = warningVO.description
        warningAlertAdapter.setMessageEntries(warningVO.entries)
        accountShowButton.setOnClickListener {
            dispatchEntries(warningVO.entries, display = true)
            trackVisibilityChange(warningVO.entries.size, display = true)
        }
        accountHiddenButton.setOnClickListener {
            dispatchEntries(warningVO.entries, display = false)
            trackVisibilityChange(warningVO.entries.size, display = false)
        }
        trackEntryCount(warningVO.entries.size)
        announceTitle()
    }

    private fun setupRecyclerView() {
        with(accountAlertBannerRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // With no item animator, list updates appear without change animations.
            itemAnimator = null
            isNestedScrollingEnabled = true
            adapter = warningAlertAdapter
        }
    }

    private fun dispatchEntries(entries: List<MessageEntryVO>, display: Boolean) {
        val actionEnum = if (display) {
            AccountVisualizationActionEnum.DISPLAY
        } else {
            AccountVisualizationActionEnum.HIDE
        }
        // Builds one request per entry, all with the same action and the BANNER_PERMISSION origin,
        // sent as enum names. For example, a hide tap over two entries yields two requests with
        // action "HIDE".
        val displays = entries.map { entry ->
            BalanceEntryDisplayVO(
                financialInstitutionExternalId = entry.financialInstitution.externalId,
                accountId = entry.accountId,
                action = actionEnum.name,
                origin = AccountVisualizationOriginEnum.BANNER_PERMISSION.name
            )
        }
        listeners?.showBalanceEntries(displays)
    }

    private fun trackEntryCount(size: Int) {
        // Any size other than one or two, including zero, falls to the many-accounts event. Three
        // entries and zero entries both log bannerManyAccountsState.
        when (size) {
            1 ->
                itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.bannerOneAccountState())
            2 ->
                itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.bannerTwoAccountsState())
            else ->
                itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.bannerManyAccountsState())
        }
    }

    private fun trackVisibilityChange(size: Int, display: Boolean) {
        // Uses the same one, two or many buckets as trackEntryCount, then picks the show or hide
        // action within that bucket.
        when (size) {
            1 ->
                if (display) itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.showOneAccountAction())
                else itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.hideOneAccountAction())
            2 ->
                if (display) itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.showTwoAccountsAction())
                else itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.hideTwoAccountsAction())
            else ->
                if (display) itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.showManyAccountsAction())
                else itauAnalytics?.track(BannerItauAdobeTracker.creatorStateB.hideManyAccountsAction())
        }
    }

    private fun announceTitle() {
        // Moves accessibility focus to the title after binding, so a screen reader starts from the
        // banner's heading.
        accountAlertTitle?.requestAccessibilityFocus()
    }
}
