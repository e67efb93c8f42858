/*
 * Binds one statement timeline entry into a RecyclerView row and decides how the row reacts to
 * touch. `bind` copies the fields of a `StatementTimelineItemVO` into text views and builds a
 * single spoken description on the foreground. It installs a nested action list, then attaches
 * either a swipe listener, when actions exist, or a plain click listener. The swipe listener
 * depends on the action list's measured width, so it is attached only after that list has been
 * laid out. With a screen reader on, the swipe container instead toggles the actions by clicking.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.extensions.formatDate
import br.com.daldadex.iti.mybusiness.data.extensions.formatDateTime
import br.com.daldadex.iti.mybusiness.data.extensions.formatHome
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.mybusiness.domain.extensions.replaceInstallmentsToAccessibility
import br.com.daldadex.iti.mybusiness.presentation.chargedelete.ChargeType
import br.com.daldadex.iti.mybusiness.presentation.extensions.animateTranslationX
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.mybusiness.presentation.extensions.swipeDistance
import br.com.daldadex.iti.mybusiness.presentation.extensions.translateX
import br.com.daldadex.iti.mybusinessmanage.presentation.help.OnSwipeListener
import br.com.daldadex.iti.mybusiness.presentation.statement.charges.ChargeActionAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isVoiceOverOn
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeNotAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showOrHide
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.visibleIf
import com.elrerix.ititextviewicon.ItiTextViewIcon
import java.util.Locale

/**
 * Views are looked up once per holder; the `!!` makes a layout missing any of these ids fail when
 * the holder is constructed rather than later during binding.
 */
class TimelineItemViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val iconView = rootView.findViewById<ItiTextViewIcon>(R.id.itiTvIcon)!!
    private val paymentStatus = rootView.findViewById<AppCompatTextView>(R.id.tvPaymentStatus)!!
    private val paymentDescription = rootView.findViewById<AppCompatTextView>(R.id.tvPaymentDescription)!!
    private val paymentValue = rootView.findViewById<AppCompatTextView>(R.id.tvPaymentValue)!!
    private val paymentType = rootView.findViewById<AppCompatTextView>(R.id.tvPaymentType)!!
    private val paymentOccurrence = rootView.findViewById<AppCompatTextView>(R.id.tvPaymentOccurrence)!!
    private val transactionStatus = rootView.findViewById<AppCompatTextView>(R.id.tvTransactionStatus)!!
    private val notSale = rootView.findViewById<AppCompatTextView>(R.id.tvNotSale)!!
    private val foreground = rootView.findViewById<ConstraintLayout>(R.id.cl_foreground)!!
    private val swipeContainer = rootView.findViewById<ConstraintLayout>(R.id.iti_tv_icon_swipe)!!
    private val actionsRecycler = rootView.findViewById<RecyclerView>(R.id.rv_action_items)!!
    /**
     * Factory rather than a single listener: each call builds a new OnSwipeListener and reads
     * `actionsRecycler.width` and `swipeDistance` at that moment, so calling it before the action
     * list is laid out would capture a width of 0.
     */
    private val swipeListener = { onClick: () -> Unit ->
        object : OnSwipeListener(rootView.context, actionsRecycler.width, actionsRecycler.swipeDistance) {
            override fun performClick() {
                onClick()
            }
        }
    }

    /**
     * Holders are recycled, so every call must undo state left by the previous item: the
     * foreground offset, its touch listener and the action adapter are all reset here; the
     * callback parameters default to no-ops.
     */
    fun bind(
        item: StatementTimelineItemVO,
        hasActions: Boolean,
        actionCallback: ((StatementTimelineItemVO) -> Unit) = { _ -> },
        useHomeDate: Boolean = false,
        setCurrentItem: (bindingAdapterPosition: Int) -> Unit = { _ -> },
        listenerTrackerOption: () -> Unit = {}
    ) {
        // A lambda, so the check is re-evaluated where it is used, including inside the deferred
        // layout callback below.
        val shouldShowActions = { hasActions && item.itemActions.isNotEmpty()  }
        // Positional destructuring uses the component order of `StatementTimelineItemVO`;
        // reordering that class's constructor properties would silently assign the wrong values
        // here.
        val (icon, description, value, paymentType, statusText, transactionText, occurrence) = item
        // Collects every spoken fragment in display order; `appendDescription` skips empty
        // fragments and joins the rest.
        val paymentStatusAccessibility = StringBuilder()
        iconView.text = icon
        // A recycled row may still be swiped open from its previous item, so the foreground is
        // moved back to rest.
        foreground.translationX = 0f

        // Without transaction text, a generic title is spoken instead: the charge wording when the
        // list has actions, otherwise the sale wording, and the status view is hidden.
        if (transactionText.isNullOrBlank()) {
            val titleTrackingResource = if (hasActions) {
                rootView.resources.getString(R.string.my_business_statement_timeline_list_item_charge_acs)
            } else {
                rootView.resources.getString(R.string.my_business_statement_timeline_list_item_sale_acs)
            }
            paymentStatusAccessibility.appendDescription(titleTrackingResource)
            transactionStatus.gone()
        } else {
            // Spoken text uses the compact HTML conversion flattened to a plain string, while the
            // visible text below keeps the legacy conversion's spans.
            val transactionTitle = transactionText.fromHtmlModeCompact().toString()
            paymentStatusAccessibility.appendDescription(transactionTitle)
            transactionStatus.visibleIf(transactionText.isNotBlank())
            transactionStatus.text = transactionText.fromHtmlModeLegacy()

        }

        paymentDescription.text = description.orEmpty().fromHtmlModeLegacy()
        paymentStatusAccessibility.appendDescription(description.orEmpty().fromHtmlModeCompact().replaceInstallmentsToAccessibility())

        paymentValue.text = value.orEmpty().fromHtmlModeLegacy()
        paymentStatusAccessibility.appendDescription(value.orEmpty().fromHtmlModeCompact().toString())

        this.paymentType.text = paymentType.orEmpty().fromHtmlModeLegacy()
        paymentStatusAccessibility.appendDescription(paymentType.orEmpty().fromHtmlModeCompact().toString())

        if (statusText != null) {
            paymentStatusAccessibility.appendDescription(statusText.fromHtmlModeCompact().toString())
            // Case-insensitive match against the enum name, so a description of "pix" becomes
            // "PIX" and matches, and the status goes to `notSale` instead of `paymentStatus`.
            if (description.orEmpty().uppercase(Locale.ROOT) == StatementTimelineItemVO.Type.PIX.name) {
                setTextOrHide(notSale, statusText)
            } else {
                setTextOrHide(paymentStatus, statusText)
            }
        } else {
            paymentStatus.gone()
        }

        // The home variant shows and speaks `formatHome`; otherwise the row shows only the date
        // but speaks the fuller date and time.
        if (useHomeDate) {
            paymentOccurrence.text = occurrence.formatHome()
            val typeSaleMessage = foreground.resources.getString(R.string.my_business_statement_timeline_list_item_sale_type_acs, occurrence.formatHome())
            paymentStatusAccessibility.appendDescription(typeSaleMessage)
        } else {
            paymentOccurrence.text = occurrence.formatDate()
            val occurrenceDateTimeMessage = foreground.resources.getString(R.string.my_business_statement_timeline_list_item_date_time_acs, occurrence.formatDateTime())
            paymentStatusAccessibility.appendDescription(occurrenceDateTimeMessage)
        }

        // Assigned after all fragments are appended, so the description holds the full joined
        // text.
        foreground.contentDescription = paymentStatusAccessibility
        foreground.makeNotAccessible()

        // The position is read when an action fires, not at bind time, because
        // `bindingAdapterPosition` can change after binding.
        setupRecyclerView(item) { setCurrentItem(bindingAdapterPosition) }

        // Drops the previous item's swipe listener so a row without actions does not keep the old
        // one.
        foreground.setOnTouchListener(null)
        // The swipe listener needs the actions list width, so wait for its layout when needed
        if (ViewCompat.isLaidOut(actionsRecycler) && !actionsRecycler.isLayoutRequested) {
            if (shouldShowActions()) {
                foreground.setOnTouchListener(
                    swipeListener {
                        setCurrentItem(bindingAdapterPosition)
                        actionCallback(item)
                        foreground.isPressed = true
                    }
                )
            } else {
                // No swipe behaviour here; a tap on the foreground simply reports the item.
                InstrumentationCallbacks.setOnClickListenerCalled(foreground) { actionCallback(item) }
            }
        } else {
            // The listener removes itself on its first call, so it runs once per bind instead of
            // on every later re-layout of the action list.
            actionsRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    view.removeOnLayoutChangeListener(this)
                    if (shouldShowActions()) {
                        foreground.setOnTouchListener(
                            swipeListener {
                                setCurrentItem(bindingAdapterPosition)
                                actionCallback(item)
                                foreground.isPressed = true
                            }
                        )
                    } else {
                        InstrumentationCallbacks.setOnClickListenerCalled(foreground) {
                            actionCallback(item)
                        }
                    }
                }
            })
        }

        // Screen reader path: clicking the container opens the actions when the foreground sits at
        // x 0, shifting it left by the action list's width, and otherwise hides them and animates
        // back, updating the spoken label each time.
        if (rootView.context.isVoiceOverOn()) {
            swipeContainer.makeNotAccessible()
            InstrumentationCallbacks.setOnClickListenerCalled(swipeContainer) {
                listenerTrackerOption()
                if (foreground.x == 0f) {
                    actionsRecycler.setVisible(true)
                    foreground.translateX(-actionsRecycler.width.toFloat())
                    swipeContainer.contentDescription = swipeContainer.getString(R.string.my_business_hide_more_actions)
                } else {
                    actionsRecycler.setVisible(false)
                    foreground.animateTranslationX()
                    swipeContainer.contentDescription = swipeContainer.getString(R.string.my_business_show_more_actions)
                }
            }
        }
        // The container is shown only when the list has actions and the item carries at least one
        // action.
        swipeContainer.showOrHide(shouldShowActions())
    }

    private fun setupRecyclerView(item: StatementTimelineItemVO, function: () -> Unit) {
        // Types other than PIX become LINK; the adapter receives the enum's name, for example
        // "PIX", and a null `saleId` is passed as an empty string.
        val chargeType = if (item.type == StatementTimelineItemVO.Type.PIX) ChargeType.PIX else ChargeType.LINK
        actionsRecycler.adapter = ChargeActionAdapter(
            item.itemActions,
            item.saleId.orEmpty(),
            chargeType.name
        ) { function() }
    }

    /**
     * An empty fragment adds nothing and the first fragment is appended as is; each later one
     * passes through the concatenate resource with the text as its argument. For "Sale" then
     * "R$10", the result is "Sale" followed by that resource formatted with "R$10".
     */
    private fun StringBuilder.appendDescription(text: String): StringBuilder {
        val insertedText = if (text.isNotEmpty()) {
            if (isNotEmpty()) {
                rootView.resources.getString(R.string.my_business_concatenate_strings_acs, text)
            } else {
                text
            }
        } else {
            ""
        }
        return append(insertedText)
    }

    /**
     * Visibility depends on blankness, but the text is set either way, so a blank status is still
     * assigned to the hidden view.
     */
    private fun setTextOrHide(view: AppCompatTextView, text: String) {
        view.visibleIf(text.isNotBlank())
        view.text = text.fromHtmlModeLegacy()
    }

    companion object {
        /**
         * Inflates with `attachToRoot` false because the RecyclerView attaches the row itself,
         * while `parent` still supplies the layout parameters.
         */
        fun create(parent: ViewGroup): TimelineItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.my_business_view_statements_timeline_item, parent, false)
            return TimelineItemViewHolder(view)
        }
    }
}
