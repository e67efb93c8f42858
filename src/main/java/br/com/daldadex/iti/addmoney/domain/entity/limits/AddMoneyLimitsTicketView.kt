/*
 * Renders a limits ticket for bank-slip top-ups by inflating its layout into itself and filling it
 * from the view data passed to setValuesTicket. Every call first writes the explanation text from
 * the amount, then branches on the data subtype. The available case fills counts, plural texts,
 * screen-reader descriptions and the discrete progress bar. The month-fully-used case hides the
 * within-limit group and rewires constraints inside the ticket container. Any other subtype gets
 * only the explanation.
 */
package br.com.daldadex.iti.addmoney.domain.entity.limits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toQuantityString
import com.elrerix.icon.ItiIcon

class AddMoneyLimitsTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup is lazy, so it resolves on first access, after init has inflated the layout. The
     * close icon is public so code outside this view can reach it.
     */
    val ivClose by lazy { findViewById<ItiIcon>(R.id.ivCloseAddMoney) }
    private val tvCardBankslipExplanation by lazy { findViewById<TextView>(R.id.tvCardBankslipExplanationAddMoney) }
    private val tvCardBankslipTitle by lazy { findViewById<TextView>(R.id.tvCardBankslipTitleAddMoney) }
    private val tvCardBankslipSubtitle by lazy { findViewById<TextView>(R.id.tvCardBankslipSubtitleAddMoney) }
    private val tvTicketsPeerDay by lazy { findViewById<TextView>(R.id.tvTicketsPeerDayAddMoney) }
    private val tvBankSlipAvailable by lazy { findViewById<TextView>(R.id.tvBankSlipAvailableAddMoney) }
    private val tvBankSlipUnavailableValue by lazy { findViewById<TextView>(R.id.tvBankSlipUnavailableValueAddMoney) }
    private val clTicketAvailable by lazy { findViewById<ConstraintLayout>(R.id.clTicketAvailableAddMoney) }
    private val clLimitUse by lazy { findViewById<ConstraintLayout>(R.id.clLimitUseAddMoney) }
    private val sbCardBankslip by lazy { findViewById<AddMoneyDiscreteProgressBar>(R.id.sbCardBankslipAddMoney) }
    private val groupWithinMonthlyLimit by lazy { findViewById<Group>(R.id.groupWithinMonthlyLimitAddMoney) }
    private val clTicket by lazy { findViewById<ConstraintLayout>(R.id.clTicketAddMoney) }
    private val cardBankSlipSeparator by lazy { findViewById<View>(R.id.cardBankSlipSeparatorAddMoney) }

    /**
     * With attachToRoot set to true, the layout's children are added directly under this view, so
     * the findViewById lookups above search this view's own children.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_limits_bankslip_layout_addmoney, this, true)
    }

    /**
     * The explanation is written before the branch, so both ticket states show the amount.
     */
    fun setValuesTicket(data : AddMoneyLimitsBankSlipViewData) {
        updateBankSlipExplanation(amountValue = data.amount)

        when (data) {
            is AddMoneyLimitsBankSlipMonthFullyUsedData -> showMonthFullyUsedLayout()
            is AddMoneyLimitsBankSlipAvailableData -> bindAvailableData(data)
        }
    }

    private fun updateBankSlipExplanation(amountValue: Double) {
        tvCardBankslipExplanation.text = String.format(
            context.getString(R.string.limits_bankslip_info_message_format),
            amountValue.toFormattedValue()
        )
    }

    private fun bindAvailableData(data: AddMoneyLimitsBankSlipAvailableData) {
        tvCardBankslipTitle.setupAccessibility(true)
        tvCardBankslipTitle.requestAccessibilityFocus()

        tvCardBankslipTitle.text = tvCardBankslipTitle.context.getString(R.string.limit_recharge_title)

        // The title shows only when unavailable is non-negative and below total. For example,
        // total 5 and unavailable 2 is VISIBLE, while total 5 and unavailable 5 is GONE.
        tvCardBankslipTitle.visibility = if (
            data.unavailableQuantity >= 0 &&
            data.totalQuantity > data.unavailableQuantity
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The singular string and the plurals resource are passed separately, so the wording
        // follows availableQuantity.
        tvCardBankslipSubtitle.text = data.availableQuantity.toQuantityString(
            context = tvCardBankslipSubtitle.context,
            singularResourceID = R.string.description_new_ticket,
            pluralResourceID = R.plurals.tickets
        )

        // setTextSize(float) takes scaled pixels. The padding values are raw pixels, and
        // setLineSpacing adds 1.8 and multiplies by 1.4.
        tvCardBankslipSubtitle.apply {
            textSize = 18F
            setPadding(60,0,60,0)
            setLineSpacing(1.8f, 1.4f)
        }

        tvTicketsPeerDay.text = data.totalQuantity.toQuantityString(
            context = context,
            singularResourceID = R.string.ticket_peer_day_unavailable,
            pluralResourceID = R.plurals.ticket_peer_day_available
        )

        tvBankSlipAvailable.text = data.availableQuantity.toString()

        tvBankSlipUnavailableValue.text = data.unavailableQuantity.toString()

        // These descriptions give screen readers the counts for the containers, because the digits
        // in the text views alone carry no label.
        clTicketAvailable.contentDescription = data.availableQuantity.toQuantityString(
            context = context,
            singularResourceID = R.string.ticket_available_zero,
            pluralResourceID = R.plurals.ticket_available
        )

        clLimitUse.contentDescription = data.unavailableQuantity.toQuantityString(
            context = context,
            singularResourceID = R.string.ticket_unavailable_zero,
            pluralResourceID = R.plurals.ticket_unavailable
        )

        // The bar shows availableQuantity steps out of totalQuantity.
        sbCardBankslip.setTotal(data.totalQuantity)
        sbCardBankslip.setProgress(data.availableQuantity)
    }

    /**
     * bindAvailableData never restores the group visibility, the title or these constraints, so
     * they stay on this instance once applied.
     */
    private fun showMonthFullyUsedLayout() {
        groupWithinMonthlyLimit.visibility = View.GONE

        tvCardBankslipTitle.text = null
        tvCardBankslipSubtitle.text = context.getString(R.string.limits_bankslip_title_month_fully_used)

        // Moves the explanation to the bottom of the ticket and pins the title above the separator
        ConstraintSet().apply {
            // Cloning copies the current constraints of clTicket's children, so only the anchors
            // changed below differ when the set is applied.
            clone(clTicket)

            clear(tvCardBankslipExplanation.id, ConstraintSet.TOP)
            // The margin of 60 here, and on the separator, is in pixels.
            connect(tvCardBankslipExplanation.id, ConstraintSet.BOTTOM, clTicket.id, ConstraintSet.BOTTOM, 60)

            clear(cardBankSlipSeparator.id, ConstraintSet.TOP)
            connect(cardBankSlipSeparator.id, ConstraintSet.BOTTOM, tvCardBankslipExplanation.id, ConstraintSet.TOP, 60)

            // The old horizontal and top anchors are cleared first, so the title ends up centred
            // between the container top and the separator.
            clear(tvCardBankslipTitle.id, ConstraintSet.START)
            clear(tvCardBankslipTitle.id, ConstraintSet.END)
            clear(tvCardBankslipTitle.id, ConstraintSet.TOP)
            connect(tvCardBankslipTitle.id, ConstraintSet.START, clTicket.id, ConstraintSet.START)
            connect(tvCardBankslipTitle.id, ConstraintSet.END, clTicket.id, ConstraintSet.END)
            connect(tvCardBankslipTitle.id, ConstraintSet.TOP, clTicket.id, ConstraintSet.TOP)
            connect(tvCardBankslipTitle.id, ConstraintSet.BOTTOM, cardBankSlipSeparator.id, ConstraintSet.TOP)
            // applyTo writes the edited constraints back onto clTicket's children.
            applyTo(clTicket)
        }
    }

    companion object
}
