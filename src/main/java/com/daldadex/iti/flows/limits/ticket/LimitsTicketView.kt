/*
 * Fills a bank-slip limits card built from an inflated layout, using a LimitsBankSlipViewData.
 * setValuesTicket first writes the monthly-maximum explanation and then branches on the data's
 * subtype. Available data fills counters, plural texts, screen-reader descriptions and a discrete
 * progress bar. Fully-used-month data hides a view group and rewires constraints inside the inner
 * ticket layout. Child views are looked up lazily by id, so each lookup runs after init has
 * inflated the layout.
 */
package com.daldadex.iti.flows.limits.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import br.com.daldadex.iti.sdk.customviews.progressbar.DiscreteProgressBar
import com.daldadex.iti.core.extensions.clearAccessibility
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.pluralString
import com.daldadex.iti.core.extensions.setAccessibilityRole
import com.daldadex.iti.flows.limits.model.LimitsBankSlipAvailableData
import com.daldadex.iti.flows.limits.model.LimitsBankSlipMonthFullyUsedData
import com.daldadex.iti.flows.limits.model.LimitsBankSlipViewData
import com.daldadex.iti.limits.R

/**
 * JvmOverloads generates the constructor overloads Android needs to create the view from code or
 * from XML with attributes.
 */
class LimitsTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Unlike the other lookups it is public, so code outside this class can reach the close icon.
     */
    val ivClose: ImageView by lazy { findViewById<ImageView>(R.id.ivClose) }
    private val tvCardBankslipExplanation: TextView by lazy { findViewById<TextView>(R.id.tvCardBankslipExplanation) }
    private val tvCardBankslipTitle: TextView by lazy { findViewById<TextView>(R.id.tvCardBankslipTitle) }
    private val tvCardBankslipSubtitle: TextView by lazy { findViewById<TextView>(R.id.tvCardBankslipSubtitle) }
    private val tvTicketsPeerDay: TextView by lazy { findViewById<TextView>(R.id.tvTicketsPeerDay) }
    private val tvBankSlipAvailable: TextView by lazy { findViewById<TextView>(R.id.tvBankSlipAvailable) }
    private val tvBankSlipUnavailableValue: TextView by lazy { findViewById<TextView>(R.id.tvBankSlipUnavailableValue) }
    private val clTicketAvailable: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.clTicketAvailable) }
    private val clLimitUse: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.clLimitUse) }
    private val sbCardBankslip: DiscreteProgressBar by lazy { findViewById<DiscreteProgressBar>(R.id.sbCardBankslip) }
    private val groupWithinMonthlyLimit: Group by lazy { findViewById<Group>(R.id.groupWithinMonthlyLimit) }
    private val clTicket: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.clTicket) }
    private val cardBankSlipSeparator: View by lazy { findViewById<View>(R.id.cardBankSlipSeparator) }

    /**
     * The explanation is written for every input. Data matching neither branch gets only that
     * text.
     */
    fun setValuesTicket(data: LimitsBankSlipViewData) {
        setBankSlipInfoMessage(data.maxAmountPeerMonth)
        when (data) {
            is LimitsBankSlipMonthFullyUsedData -> {
                bindFullyUsedMonth()
            }
            is LimitsBankSlipAvailableData -> {
                bindAvailableTickets(data)
            }
        }
    }

    /**
     * attachToRoot true adds the layout's children directly under this view, which is what the
     * findViewById lookups search.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_limits_bankslip_layout,
            this as ViewGroup,
            true
        )
    }

    /**
     * The resource string is used as a format pattern, and its placeholder receives the amount
     * already formatted by formatCurrency.
     */
    private fun setBankSlipInfoMessage(maxAmountPeerMonth: Double) {
        tvCardBankslipExplanation.text =
            context.getString(R.string.limits_bankslip_info_message_format)
                .format(maxAmountPeerMonth.formatCurrency())
    }

    private fun bindAvailableTickets(data: LimitsBankSlipAvailableData) {
        tvCardBankslipTitle.setAccessibilityRole(true)
        tvCardBankslipTitle.clearAccessibility()
        tvCardBankslipTitle.text = tvCardBankslipTitle.context.getString(R.string.limit_recharge_title)
        // The title shows only while daily use lies in 0 until the daily maximum. With a maximum
        // of 5, use 3 shows it, while use 5 or use -1 hides it.
        tvCardBankslipTitle.isVisible = data.bankSlipPeerDayUse.let { it >= 0 && it < data.maxBankSlipsPeerDay }

        tvCardBankslipSubtitle.text = pluralString(
            value = data.availableBankSlips,
            context = tvCardBankslipSubtitle.context,
            singularId = R.string.description_new_ticket,
            pluralId = R.plurals.tickets
        )

        // setTextSize(float) takes sp, setPadding takes raw pixels, and setLineSpacing takes extra
        // pixels first and then a multiplier.
        tvCardBankslipSubtitle.textSize = 18f
        tvCardBankslipSubtitle.setPadding(60, 0, 60, 0)
        tvCardBankslipSubtitle.setLineSpacing(1.8f, 1.4f)
        tvTicketsPeerDay.text = pluralString(
            value = data.maxBankSlipsPeerDay,
            context = context,
            singularId = R.string.ticket_peer_day_unavailable,
            pluralId = R.plurals.ticket_peer_day_available
        )
        // The text fields show bare counts, while the container content descriptions below carry
        // the pluralised phrasing for accessibility.
        tvBankSlipAvailable.text = data.availableBankSlips.toString()
        tvBankSlipUnavailableValue.text = data.bankSlipPeerDayUse.toString()
        clTicketAvailable.contentDescription = pluralString(
            value = data.availableBankSlips,
            context = context,
            singularId = R.string.ticket_available_zero,
            pluralId = R.plurals.ticket_available
        )
        clLimitUse.contentDescription = pluralString(
            value = data.bankSlipPeerDayUse,
            context = context,
            singularId = R.string.ticket_unavailable_zero,
            pluralId = R.plurals.ticket_unavailable
        )
        // The bar's total is the daily maximum and its progress is the available count, for
        // example progress 2 against total 5.
        sbCardBankslip.setTotal(data.maxBankSlipsPeerDay)
        sbCardBankslip.setProgress(data.availableBankSlips)
    }

    private fun bindFullyUsedMonth() {
        // Hiding a Group hides every view it references. The title text is also cleared.
        groupWithinMonthlyLimit.isVisible = false
        tvCardBankslipTitle.text = null
        tvCardBankslipSubtitle.text = context.getString(R.string.limits_bankslip_title_month_fully_used)


        // Pin the explanation to the bottom of the ticket and stretch the title above the separator
        ConstraintSet().run {
            // clone copies clTicket's current constraints, so only the sides changed below differ
            // when applyTo writes them back. The 60 margins are pixels.
            clone(clTicket)
            clear(tvCardBankslipExplanation.id, ConstraintSet.TOP)
            connect(tvCardBankslipExplanation.id, ConstraintSet.BOTTOM, clTicket.id, ConstraintSet.BOTTOM, 60)
            clear(cardBankSlipSeparator.id, ConstraintSet.TOP)
            connect(cardBankSlipSeparator.id, ConstraintSet.BOTTOM, tvCardBankslipExplanation.id, ConstraintSet.TOP, 60)

            // The title's old start, end and top anchors are removed before the new ones are
            // connected.
            clear(tvCardBankslipTitle.id, ConstraintSet.START)
            clear(tvCardBankslipTitle.id, ConstraintSet.END)
            clear(tvCardBankslipTitle.id, ConstraintSet.TOP)

            // Anchored to the ticket's sides and top and to the separator's top, the title is
            // centred in the space above the separator.
            connect(tvCardBankslipTitle.id, ConstraintSet.START, clTicket.id, ConstraintSet.START)
            connect(tvCardBankslipTitle.id, ConstraintSet.END, clTicket.id, ConstraintSet.END)
            connect(tvCardBankslipTitle.id, ConstraintSet.TOP, clTicket.id, ConstraintSet.TOP)
            connect(tvCardBankslipTitle.id, ConstraintSet.BOTTOM, cardBankSlipSeparator.id, ConstraintSet.TOP)

            applyTo(clTicket)
        }

    }

    companion object
}
