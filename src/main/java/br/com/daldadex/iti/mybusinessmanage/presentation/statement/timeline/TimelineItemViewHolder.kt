/*
 * Binds one statement timeline entry into a list row. It fills the text views from the item and
 * joins the same facts into one spoken description on the foreground layout. It then wires either
 * a swipe-to-reveal touch handler or a plain click handler. The actions list behind the foreground
 * gets a new ChargeActionAdapter on every bind. The swipe handler is built only once that list has
 * a measured width, and a one-shot layout listener waits for it otherwise. On large screens a
 * swipe icon toggles the same reveal with a click, and create inflates the row and wraps it in
 * this holder.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.extensions.toHomeDate
import br.com.daldadex.iti.mybusinessmanage.data.extensions.toItemDateTime
import br.com.daldadex.iti.mybusinessmanage.data.extensions.toShortDate
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeType
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.resetTranslationX
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.scrollLimitOf
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.setActionsEnabled
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.translateX
import br.com.daldadex.iti.mybusinessmanage.presentation.help.OnSwipeListener
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargeActionAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.describe
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isLargeScreen
import br.com.daldadex.iti.sdk.itiktxcore.extensions.refreshAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setInteractive
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.showIf
import com.elrerix.ititextviewicon.ItiTextViewIcon

class TimelineItemViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    private val itiTvIcon: ItiTextViewIcon = view.findViewById(R.id.itiTvIcon)
    private val paymentStatusText: AppCompatTextView = view.findViewById(R.id.tvPaymentStatus)
    private val paymentDescriptionText: AppCompatTextView = view.findViewById(R.id.tvPaymentDescription)
    private val paymentValueText: AppCompatTextView = view.findViewById(R.id.tvPaymentValue)
    private val paymentTypeText: AppCompatTextView = view.findViewById(R.id.tvPaymentType)
    private val paymentOccurrenceText: AppCompatTextView = view.findViewById(R.id.tvPaymentOccurrence)
    private val transactionStatusText: AppCompatTextView = view.findViewById(R.id.tvTransactionStatus)
    private val notSaleText: AppCompatTextView = view.findViewById(R.id.tvNotSale)
    private val foregroundLayout: ConstraintLayout = view.findViewById(R.id.cl_foreground)
    private val swipeIconLayout: ConstraintLayout = view.findViewById(R.id.iti_tv_icon_swipe)
    private val actionsRecyclerView: RecyclerView = view.findViewById(R.id.rv_action_items)

    /**
     * Builds a new OnSwipeListener on each call and reads the actions list width and scroll limit
     * at that moment. Before layout the width is 0, so bind invokes this only after the list is
     * laid out.
     */
    private val swipeListener: (() -> Unit) -> OnSwipeListener = { functionSwipe ->
        object : OnSwipeListener(
            itemView.context,
            actionsRecyclerView.width,
            actionsRecyclerView.scrollLimitOf()
        ) {
            // A click detected by the swipe listener runs the lambda handed to the factory.
            override fun performClick() = functionSwipe.invoke()
        }
    }

    fun bind(
        item: StatementTimelineItemVO,
        isCharge: Boolean,
        actionCallback: (StatementTimelineItemVO) -> Unit = {},
        isWithoutTransaction: Boolean,
        setCurrentItem: (Int) -> Unit = {},
        listenerTrackerOption: () -> Unit = {}
    ) {
        // Kept as a lambda so the deferred layout callback and the last line of bind re-check it.
        // A row slides only when it is a charge and has at least one action, so a sale with
        // actions does not slide.
        val isSliding = { isCharge and item.actions.isNotEmpty() }
        val icon = item.icon
        val paymentDescription = item.title
        val paymentValue = item.value
        val paymentType = item.paymentType
        val paymentStatus = item.paymentStatus
        val transactionStatus = item.transactionStatus
        val occurrenceDate = item.paymentOccurrence
        // Collects spoken pieces in this order: transaction status or a generic label, title,
        // value, type, payment status, then date.
        val descriptionAcs = StringBuilder()

        itiTvIcon.text = icon
        // Recycled holders may have been left swiped open, so each bind starts with the row
        // closed.
        foregroundLayout.translationX = 0f

        val transactionStatusResult = transactionStatus
        // With no usable transaction status, the visible label is hidden and a generic charge or
        // sale phrase is spoken in its place.
        if (transactionStatusResult.isNullOrBlank()) {
            val message = if (isCharge) {
                itemView.resources.getString(R.string.my_business_manage_statement_timeline_list_item_charge_acs)
            } else {
                itemView.resources.getString(R.string.my_business_manage_statement_timeline_list_item_sale_acs)
            }
            descriptionAcs.appendAccessibilityText(message)
            transactionStatusText.hide()
        } else {
            descriptionAcs.appendAccessibilityText(transactionStatusResult.formatText().toString())
            transactionStatusText.showIf(transactionStatusResult.isNotBlank())
            transactionStatusText.text = transactionStatusResult.formatText()
        }

        // A null title becomes an empty string, so the row still binds.
        paymentDescriptionText.text = paymentDescription.orEmpty().formatText()
        descriptionAcs.appendAccessibilityText(paymentDescription.orEmpty().toAccessibleText())
        paymentValueText.text = paymentValue.formatText()
        descriptionAcs.appendAccessibilityText(paymentValue.formatText().toString())
        paymentTypeText.text = paymentType.formatText()
        descriptionAcs.appendAccessibilityText(paymentType.formatText().toString())

        val paymentStatusValue = paymentStatus
        if (paymentStatusValue != null) {
            descriptionAcs.appendAccessibilityText(paymentStatusValue.formatText().toString())
            // The uppercased title, not the item type, is compared with the PIX enum name. A title
            // of "Pix" sends the status to notSaleText and hides paymentStatusText; any other
            // title does the reverse.
            val upperType = paymentDescription?.uppercase()
            if (upperType == StatementTimelineItemVO.Type.PIX.name) {
                notSaleText.bindOptionalText(paymentStatusValue)
                paymentStatusText.hide()
            } else {
                paymentStatusText.bindOptionalText(paymentStatusValue)
                notSaleText.hide()
            }
        } else {
            // Without a payment status, neither status view is shown.
            paymentStatusText.hide()
            notSaleText.hide()
        }

        // Rows without a transaction show and speak the home date format. Other rows show a short
        // date but speak the full item date-time.
        if (isWithoutTransaction) {
            paymentOccurrenceText.text = occurrenceDate.toHomeDate()
            val occurrenceDateText =
                foregroundLayout.resources.getString(R.string.my_business_manage_statement_timeline_list_item_sale_type_acs,
                    occurrenceDate.toHomeDate())
            descriptionAcs.appendAccessibilityText(occurrenceDateText)
        } else {
            paymentOccurrenceText.text = occurrenceDate.toShortDate()
            val occurrenceDateText =
                foregroundLayout.resources.getString(R.string.my_business_manage_statement_timeline_list_item_date_time_acs,
                    occurrenceDate.toItemDateTime())
            descriptionAcs.appendAccessibilityText(occurrenceDateText)
        }

        // The builder is a CharSequence, so its joined text becomes the description directly.
        foregroundLayout.contentDescription = descriptionAcs
        foregroundLayout.refreshAccessibility()

        // The position is read when the adapter's callback fires, not at bind time, so it follows
        // later moves of the row.
        setupRecyclerView(item) { setCurrentItem.invoke(bindingAdapterPosition) }

        // The swipe listener needs the laid-out width of the actions list
        if (ViewCompat.isLaidOut(actionsRecyclerView) && !actionsRecyclerView.isLayoutRequested) {
            // A sliding row gets a swipe handler whose click selects the row, reports the item and
            // marks the foreground pressed. Otherwise the touch listener is cleared so a swipe
            // handler from an earlier binding cannot linger, and a plain click reports the item.
            if (isSliding()) {
                foregroundLayout.setOnTouchListener(swipeListener.invoke {
                    setCurrentItem.invoke(bindingAdapterPosition)
                    actionCallback.invoke(item)
                    foregroundLayout.isPressed = true
                })
            } else {
                foregroundLayout.setOnTouchListener(null)
                foregroundLayout.setOnClickListener { actionCallback.invoke(item) }
            }
        } else {
            // The width is not known yet, so the same choice is made after the actions list's next
            // layout pass.
            actionsRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the callback runs only once; otherwise each rebind would
                    // leave another listener attached and replace handlers on every later layout.
                    view.removeOnLayoutChangeListener(this)
                    if (isSliding()) {
                        foregroundLayout.setOnTouchListener(swipeListener.invoke {
                            setCurrentItem.invoke(bindingAdapterPosition)
                            actionCallback.invoke(item)
                            foregroundLayout.isPressed = true
                        })
                    } else {
                        foregroundLayout.setOnTouchListener(null)
                        foregroundLayout.setOnClickListener { actionCallback.invoke(item) }
                    }
                }
            })
        }

        // Large screens also get a clickable icon that opens and closes the actions without a
        // swipe.
        if (itemView.context.isLargeScreen()) {
            swipeIconLayout.refreshAccessibility()
            swipeIconLayout.setOnClickListener {
                listenerTrackerOption()
                // An x of 0 means the row is closed. Opening enables the actions and slides the
                // foreground left by the list width, for example by 240 px for a 240 px list.
                // Closing disables them and resets the slide. The description then switches
                // between "show" and "hide" wording.
                if (foregroundLayout.x == 0f) {
                    actionsRecyclerView.setActionsEnabled(true)
                    foregroundLayout.translateX(-actionsRecyclerView.width.toFloat())
                    swipeIconLayout.contentDescription =
                        swipeIconLayout.describe(R.string.my_business_manage_hide_more_actions)
                } else {
                    actionsRecyclerView.setActionsEnabled(false)
                    foregroundLayout.resetTranslationX()
                    swipeIconLayout.contentDescription =
                        swipeIconLayout.describe(R.string.my_business_manage_show_more_actions)
                }
            }
        }
        // The icon is interactive only for rows that can slide.
        swipeIconLayout.setInteractive(isSliding())
    }

    private fun setupRecyclerView(
        vo: StatementTimelineItemVO,
        onActionPerformedByChargeDeletedWithError: () -> Unit
    ) {
        // Only a PIX item maps to the PIX charge type; every other type is treated as LINK.
        val chargeType = if (vo.type == StatementTimelineItemVO.Type.PIX) {
            ChargeType.PIX.name
        } else {
            ChargeType.LINK.name
        }
        // A missing transaction id is passed on as an empty string.
        actionsRecyclerView.adapter = ChargeActionAdapter(
            vo.actions,
            vo.transactionId ?: "",
            chargeType,
            { onActionPerformedByChargeDeletedWithError() }
        )
    }

    /**
     * Skips empty text so no stray separator is added. The first piece goes in as is, and each
     * later piece is wrapped by the concatenate format string. For example, "Charge" is added raw,
     * then the value is appended through that format.
     */
    private fun StringBuilder.appendAccessibilityText(text: String) = apply {
        if (text.isNotEmpty()) {
            append(
                if (isNotEmpty()) itemView.resources.getString(
                    R.string.my_business_manage_concatenate_strings_acs,
                    text
                ) else text
            )
        }
    }

    /**
     * Visibility follows blankness, but the text is set either way, so a hidden view still holds
     * the latest value.
     */
    private fun AppCompatTextView.bindOptionalText(value: String) {
        showIf(value.isNotBlank())
        text = value.formatText()
    }

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): TimelineItemViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.my_business_manage_view_statements_timeline_item,
                    parent,
                    false,
                )
                .let(::TimelineItemViewHolder)
    }
}
