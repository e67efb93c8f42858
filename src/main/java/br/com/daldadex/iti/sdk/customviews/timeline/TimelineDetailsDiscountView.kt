package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R

/**
 * The details of a discount (plainest form: the first commit lacks this view): the header lines
 * (date, title, client, value, discounted value, discount message, status, description), the info
 * lines added to it, the card and avatar lines its listener binds, and the receipt, help and split
 * buttons, which call its listener.
 */
class TimelineDetailsDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: TimelineDetailsListener? = null

    init {
        orientation = VERTICAL
    }

    private fun line(): TextView = TextView(context).also { addView(it) }
    private fun button(text: String, onClick: () -> Unit): Button = Button(context).also {
        it.text = text
        it.visibility = View.GONE
        it.setOnClickListener { onClick() }
        addView(it)
    }

    val date: TextView = line()
    val title: TextView = line()
    val clientName: TextView = line()
    val avatar: TextView = line()
    val value: TextView = line()
    val discountedValue: TextView = line()
    val discountMessage: TextView = line()
    val status: TextView = line()
    val description: TextView = line()
    val cardInfo: TextView = line()
    val info: LinearLayout = LinearLayout(context).also { it.orientation = VERTICAL; addView(it) }
    val receiptButton: Button = button(context.getString(R.string.receipt)) { listener?.onReceiptClicked() }
    val helpButton: Button = button(context.getString(R.string.help)) { listener?.openHelpInfo() }
    val splitButton: Button = button(context.getString(R.string.timeline_details_split)) { listener?.onDivideClicked() }

    fun setListener(listener: TimelineDetailsListener) {
        this.listener = listener
    }

    fun setDate(date: String) { this.date.text = date }
    fun setTitle(title: String) { this.title.text = title }
    fun setClientName(clientName: String) { this.clientName.text = clientName }
    fun setValue(value: String) { this.value.text = value }
    fun setDiscountedValue(discountedValue: String) { this.discountedValue.text = discountedValue }
    fun setStatus(status: String) { this.status.text = status }
    fun setDescription(description: String) { this.description.text = description }

    /** The discount's message, with its first and second lines under it (empty ones left out). */
    fun setDiscountMessage(message: String, primaryMessage: String, secondaryMessage: String) {
        discountMessage.text = listOf(message, primaryMessage, secondaryMessage).filter { it.isNotEmpty() }.joinToString("\n")
    }

    fun setHasAvatar(hasAvatar: Boolean) {
        avatar.visibility = if (hasAvatar) View.VISIBLE else View.GONE
        if (hasAvatar) listener?.bindAvatar()
    }

    fun setHasReceipt(hasReceipt: Boolean) { receiptButton.visibility = if (hasReceipt) View.VISIBLE else View.GONE }
    fun setHasHelpButton(hasHelpButton: Boolean) { helpButton.visibility = if (hasHelpButton) View.VISIBLE else View.GONE }
    fun setHasSplit(hasSplit: Boolean) { splitButton.visibility = if (hasSplit) View.VISIBLE else View.GONE }

    /** The view has no phone line: nothing to hide. */
    fun setHasNoPhone() = Unit

    fun addInfo(text: String) {
        if (text.isNotEmpty()) info.addView(TextView(context).also { it.text = text })
    }

    fun setHasCreditCardInfo(hasCreditCardInfo: Boolean) {
        cardInfo.visibility = if (hasCreditCardInfo) View.VISIBLE else View.GONE
        if (hasCreditCardInfo) listener?.bindCreditCardInfo()
    }

    /** The card line: its name, brand and last digits, then the installments, amounts and due date. */
    fun setCreditCardInfo(
        cardName: String,
        brandIcon: Int?,
        brand: String,
        lastDigits: String,
        isInternational: Boolean,
        isVirtual: Boolean,
        installments: Int?,
        amount: Double,
        fee: Double,
        iof: Double,
        totalAmount: Double,
        dueDate: String,
        merchantName: String,
        paymentType: String
    ) {
        cardInfo.text = listOf(cardName, brand, lastDigits, merchantName, paymentType, dueDate)
            .filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** The avatar line: the name, or the initials when there is no name. */
    fun setClientAvatarWithIcons(name: String?, imageUrl: String?, initials: String?, icon: String?, badgeIcon: Int?) {
        avatar.text = name?.takeIf { it.isNotEmpty() } ?: initials.orEmpty()
    }

    interface TimelineDetailsListener {
        fun bindCreditCardInfo()
        fun bindAvatar()
        fun openHelpInfo()
        fun onDivideClicked()
        fun onReceiptClicked()
    }
}
