/*
 * Renders a chat-style charge status card by inflating a fixed layout and filling its title,
 * timestamp, message and a contact-initials badge. The constructor inflates the layout before any
 * child is looked up, and every child view is resolved lazily on first use. setTitle picks the
 * wording from ChatType and also writes a matching content description, where the amount goes
 * through toAccessibleAmount instead of being shown raw. The CONTACT_* branches call
 * bindContactName to restyle the card and fill the initials. setTimeDate and setMessageChat work
 * on their own and can be called in any order.
 */
package br.com.daldadex.iti.sdk.customviews.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradientFromResources
import br.com.daldadex.iti.sdk.itiktxcore.extensions.currencyBrazilianFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFirstName
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getInitials
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceOccurrences
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibleCurrency

class ChargeStatusChat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the layout's views become children of this view, which the
     * lazy findViewById lookups below depend on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_charge_status_chat, this, true)
    }

    /**
     * Each cast runs once, on first access; if the id is missing or has a different view type, the
     * cast throws then rather than at construction.
     */
    private val titleView: TextView by lazy { findViewById<View>(R.id.tvTitle) as TextView }
    private val timeDateView: TextView by lazy { findViewById<View>(R.id.tvTimeDate) as TextView }
    private val messageChatView: TextView by lazy { findViewById<View>(R.id.tvMessageChat) as TextView }
    private val contactInitialsView: TextView by lazy { findViewById<View>(R.id.tvContactInitials) as TextView }
    private val chatCardBackgroundView: FrameLayout by lazy { findViewById<View>(R.id.chatCardBackground) as FrameLayout }
    private val contactInitialsContainer: ConstraintLayout by lazy { findViewById<View>(R.id.viewContactInitials) as ConstraintLayout }

    /**
     * SENDER_* values only change the title, while CONTACT_* values also need a non-null
     * contactName and fill the initials badge.
     */
    enum class ChatType {
        SENDER_SENT, SENDER_PAID, SENDER_REFUSED, SENDER_SPLIT,
        CONTACT_SENT, CONTACT_PAID, CONTACT_REFUSED
    }

    /**
     * chargeValue is shown exactly as passed in the visible text, and is reformatted only for the
     * content description. Earlier text stays when a branch skips its writes.
     */
    fun setTitle(
        chatType: ChatType,
        chargeValue: String = "",
        receiverAmount: String? = null,
        contactName: String? = ""
    ) {
        when (chatType) {
            ChatType.SENDER_SENT -> {
                titleView.text = titleView.context.getString(R.string.chat_you_charged, chargeValue)
                titleView.contentDescription = titleView.context.getString(
                    R.string.chat_you_charged,
                    chargeValue.toAccessibleAmount()
                )
            }

            ChatType.SENDER_PAID -> {
                titleView.text = titleView.context.getString(R.string.chat_you_paid, chargeValue)
                titleView.contentDescription = titleView.context.getString(
                    R.string.chat_you_paid,
                    chargeValue.toAccessibleAmount()
                )
            }

            ChatType.SENDER_REFUSED -> {
                titleView.text = titleView.context.getString(R.string.chat_you_refused)
                titleView.contentDescription = titleView.context.getString(R.string.chat_you_refused)
            }

            ChatType.SENDER_SPLIT -> {
                // The visible text is replaced only when receiverAmount is present; otherwise the
                // earlier title text stays on screen.
                if (receiverAmount != null) {
                    titleView.text = titleView.context.getString(R.string.chat_split, chargeValue, receiverAmount)
                }

                titleView.contentDescription =
                    titleView.context.getString(R.string.chat_split, chargeValue.toAccessibleAmount(), receiverAmount)
            }

            ChatType.CONTACT_SENT -> {
                // A null contactName skips the whole branch, so neither the title nor the badge
                // changes. The default "" is non-null, so this branch still runs with an empty
                // name.
                contactName?.apply {
                    val contactFirstName = contactName.getFirstName()
                    titleView.text = titleView.context.getString(R.string.chat_contact_charged, contactFirstName, chargeValue)
                    titleView.contentDescription =
                        titleView.context.getString(
                            R.string.chat_contact_charged,
                            contactFirstName,
                            chargeValue.toAccessibleAmount()
                        )
                    // Binding happens only after the title is set, so a null name leaves the card
                    // background and badge untouched.
                    bindContactName(contactName)
                }
            }

            ChatType.CONTACT_PAID -> {
                contactName?.apply {
                    val contactFirstName = contactName.getFirstName()
                    titleView.text = titleView.context.getString(R.string.chat_contact_paid, contactFirstName, chargeValue)
                    titleView.contentDescription =
                        titleView.context.getString(
                            R.string.chat_contact_paid,
                            contactFirstName,
                            chargeValue.toAccessibleAmount()
                        )
                    bindContactName(contactName)
                }
            }

            ChatType.CONTACT_REFUSED -> {
                contactName?.apply {
                    val contactFirstName = contactName.getFirstName()
                    titleView.text = titleView.context.getString(R.string.chat_contact_refused, contactFirstName, chargeValue)
                    titleView.contentDescription =
                        titleView.context.getString(
                            R.string.chat_contact_refused,
                            contactFirstName,
                            chargeValue.toAccessibleAmount()
                        )
                    bindContactName(contactName)
                }
            }
        }
    }

    /**
     * Swaps the card background to the outlined drawable, writes the initials with a two-color
     * gradient from resources and calls show(true) on the initials container.
     */
    private fun bindContactName(contactName: String) {
        val initials = contactName.getInitials()
        chatCardBackgroundView.background =
            context.getDrawable(R.drawable.background_card_white_rounded_outlined)
        contactInitialsView.text = initials
        contactInitialsView.setTextGradientFromResources(
            contactInitialsView.context,
            R.color.california_start_EC7000,
            R.color.california_end_FF5592
        )
        contactInitialsContainer.show(true)
    }

    /**
     * The value is shown as given, with no date formatting.
     */
    fun setTimeDate(value: String) {
        timeDateView.text = value
        timeDateView.show(true)
    }

    /**
     * A null message, or one that is empty once every double quote is removed, changes nothing.
     * For example, "\"\"" is skipped, and "a \"b\"" shows as a b.
     */
    fun setMessageChat(chatText: String?) {
        chatText?.run {
            val chatMessage = this.replaceOccurrences("\"", "")
            if (chatMessage.isNotEmpty()) {
                messageChatView.text = chatMessage
                messageChatView.show(true)
            }
        }
    }

    // Formats the amount and turns it into a text suited for screen readers
    private fun String.toAccessibleAmount(): String {
        // The formatted amount is trimmed before toAccessibleCurrency converts it using this
        // view's context.
        return this.currencyBrazilianFormat().trim().toAccessibleCurrency(context)
    }
}
