/*
 * Builds a card that warns about a negative account balance. It inflates its layout once in init,
 * and initWarningNegativeBalance fills it from the first entry of a WarningVO. That method sets
 * the title, description, institution alias, last-update date, logo and balance. It also wires the
 * close and Pix buttons to the supplied listeners and tracker, sets accessibility descriptions
 * from the texts it just wrote, and tracks the shown state. After setup, onWarningToggled shows or
 * hides the balance.
 */
package br.com.daldadex.iti.financiallife.ui.components.warningview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.WarningNegativeBalance as WarningNegativeBalanceAnalytics
import br.com.daldadex.iti.financiallife.domain.interfaces.AccountVisualizationListeners
import br.com.daldadex.iti.financiallife.domain.interfaces.WarningViewActions
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.financiallife.utils.extensions.applyCardStyle
import br.com.daldadex.iti.financiallife.utils.extensions.describeBalance
import br.com.daldadex.iti.financiallife.utils.extensions.formatDate
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityDefaults
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessibilityText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebounceClick

import com.daldadex.ids.components.extension.setContentLabel
import com.elrerix.core.extensions.setAccessibilityProperties
import com.elrerix.itibalanceview.ItiBalanceView
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import com.elrerix.ititextviewicon.ItiTextViewIcon

class WarningNegativeBalance @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs), WarningViewActions {

    /**
     * Each view is looked up on first use and then cached. Every use happens after init has added
     * the inflated layout, so the lookups find their views inside it.
     */
    private val negativeBalanceTitle by lazy { findViewById<TextView>(R.id.fl_negative_balance_title) }
    private val btnWarningClose by lazy { findViewById<ItiTextViewIcon>(R.id.fl_btn_warning_close) }
    private val negativeBalanceDescription by lazy { findViewById<TextView>(R.id.fl_negative_balance_description) }
    private val flInstitutionAlias by lazy { findViewById<TextView>(R.id.fl_institution_alias) }
    private val flBalanceUpdateDate by lazy { findViewById<TextView>(R.id.fl_balance_update_date) }
    private val flInstitutionBalanceView by lazy { findViewById<ItiBalanceView>(R.id.fl_institution_balance_view) }
    private val flInstitutionLogo by lazy { findViewById<ItiLogoTypeInstitutions>(R.id.fl_institution_logo) }
    private val llAccountAccessibility by lazy { findViewById<LinearLayout>(R.id.fl_ll_update_label_for_accessibility) }
    private val pixButton by lazy { findViewById<Button>(R.id.fl_negative_balance_pix) }

    private var listeners: AccountVisualizationListeners? = null
    private var tracker: ItauAnalytics? = null

    init {
        applyCardStyle()
        // The layout is inflated without being attached to this card, then added as its child.
        LayoutInflater.from(context).inflate(R.layout.fl_component_warning_negative_balance, this, false).also {
            addView(it)
        }
    }

    /**
     * Fills the card from warningVO. entries must hold at least one item, because every field
     * below reads entries[0] and an empty list throws.
     */
    fun initWarningNegativeBalance(
        warningVO: WarningVO,
        listeners: AccountVisualizationListeners?,
        tracker: ItauAnalytics,
        isBalanceVisible: Boolean
    ) {
        this.listeners = listeners
        this.tracker = tracker

        negativeBalanceTitle.text = warningVO.title
        negativeBalanceTitle.applyAccessibilityDefaults()
        negativeBalanceDescription.text = warningVO.description
        // Uses aliasDefault when it is not empty and falls back to alias otherwise. The Pix button
        // description below checks the two in the reverse order.
        flInstitutionAlias.text = warningVO.entries[0].settings.aliasDefault.takeIf { it.isNotEmpty() } ?: warningVO.entries[0].settings.alias
        flBalanceUpdateDate.text = warningVO.entries[0].lastUpdate.formatDate(context)

        flInstitutionLogo.setupLogoInstitutions(
            ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId(
                warningVO.entries[0].financialInstitution.internalId
            )
        )

        flInstitutionBalanceView.apply {
            setBalance(warningVO.entries[0].amount)
            setBalanceColor(R.color.fl_c_dark_gray)
            // The starting visibility comes from the caller, and later changes arrive through
            // onWarningToggled.
            if (isBalanceVisible) showBalance() else hideBalance()
        }

        btnWarningClose.setDebounceClick {
            // When referenceIds is set, the listener is asked to show those messages; when it is
            // null, only the close event is tracked. This handler does not remove the card itself.
            warningVO.referenceIds?.let { messageEntryVO -> listeners?.showMessages(messageEntryVO) }
            tracker.track(WarningNegativeBalanceAnalytics.closeAction)
        }

        pixButton.apply {
            // The Pix button uses the proposed Pix amount, not the negative balance, both for its
            // spoken label and as the amount passed to showNegativeBalance.
            setContentLabel(describeBalance(warningVO.entries[0].pix.proposedAmount))
            setDebounceClick {
                listeners?.showNegativeBalance(
                    warningVO.pixNegativeBalance,
                    warningVO.entries[0].pix.proposedAmount
                )
                tracker.track(WarningNegativeBalanceAnalytics.makePixAction)
            }
            contentDescription = getAccessibilityText(
                R.string.fl_negative_balance_button_for_accessibility,
                warningVO.entries[0].settings.alias.ifEmpty { warningVO.entries[0].settings.aliasDefault }
            )
        }

        // This must run after the alias and date texts are set above, because the descriptions are
        // built from the current text of those TextViews.
        updateAccessibilityDescriptions(warningVO.entries[0].amount)
        tracker.track(WarningNegativeBalanceAnalytics.state)
    }

    // Hides the balance when not visible, otherwise shows it
    private fun applyBalanceVisibility(visible: Boolean) = with(flInstitutionBalanceView) {
        (if (visible) null else this)?.hideBalance() ?: showBalance()
    }

    /**
     * Gives the account row one spoken summary of alias and balance, and gives the date field a
     * description that wraps its formatted text.
     */
    private fun updateAccessibilityDescriptions(balance: Double) = with(context) {
        llAccountAccessibility.contentDescription = getString(
            R.string.fl_warning_negative_balance_value_accessible,
            flInstitutionAlias.text,
            this@WarningNegativeBalance.describeBalance(balance)
        )
        // Announce the close icon as a button
        btnWarningClose.setAccessibilityProperties(
            className = "android.widget.Button",
            roleDescription = getString(R.string.fl_acs_close_button)
        )
        flBalanceUpdateDate.contentDescription = getString(
            R.string.fl_warning_negative_balance_date_accessible,
            flBalanceUpdateDate.text
        )
    }

    /**
     * WarningView.updateBalanceVisibility calls this when the host toggles the balance display.
     */
    override fun onWarningToggled(visible: Boolean) = applyBalanceVisibility(visible)
}
