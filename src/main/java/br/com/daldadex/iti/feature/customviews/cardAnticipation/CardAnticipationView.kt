/*
 * A card with a title and two toggle buttons that choose between the last and the next
 * installments. A button click only reports the chosen status to the listener and speaks it aloud.
 * The buttons change their look only when the owner calls setButtonStatus, which keeps the current
 * status. The layout must be inflated before any button lookup, because the lookups are lazy and
 * keep whatever the first lookup finds.
 */
package br.com.daldadex.iti.feature.customviews.cardAnticipation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.feature.customviews.utils.describeView
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupTextAccessibility
import com.elrerix.core.extensions.applyTextStyle
import com.elrerix.itibutton.ItiButton

class CardAnticipationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Each lookup first runs in bindClickListeners or setupAccessibility, after the inflate in
     * init has added the children.
     */
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val lastInstallmentsButton by lazy { findViewById<ItiButton>(R.id.btnLastInstallments) }
    private val nextInstallmentsButton by lazy { findViewById<ItiButton>(R.id.btnNextInstallments) }

    init {
        // Passing true attaches the inflated layout to this card, so findViewById on this view can
        // find the title and buttons.
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_card_anticipation, this, true)

        applyCardStyle()
        bindClickListeners()
        setupAccessibility()
    }

    private fun applyCardStyle() {
        radius = context.resources.getDimension(R.dimen.card_radius)
        elevation = context.resources.getDimension(R.dimen.card_elevation)
    }

    /**
     * Clicks do not restyle either button. With no listener set, a click only makes the
     * announcement.
     */
    private fun bindClickListeners() {
        lastInstallmentsButton.setOnClickListener {
            listener?.onButtonStatusChanged(ButtonStatus.LAST_SELECTED)
            announceForAccessibility(context.getString(R.string.after_sales_acs_selected_button_anticipation, lastInstallmentsButton.text))
        }
        nextInstallmentsButton.setOnClickListener {
            listener?.onButtonStatusChanged(ButtonStatus.NEXT_SELECTED)
            announceForAccessibility(context.getString(R.string.after_sales_acs_selected_button_anticipation, nextInstallmentsButton.text))
        }
    }

    private fun unselectButtons() {
        lastInstallmentsButton.styleUnselected()
        nextInstallmentsButton.styleUnselected()
    }

    private fun selectLastButton() {
        lastInstallmentsButton.styleSelected()
        nextInstallmentsButton.styleUnselected()
    }

    private fun selectNextButton() {
        nextInstallmentsButton.styleSelected()
        lastInstallmentsButton.styleUnselected()
    }

    /**
     * Passing the state word and the button text to describeView keeps what accessibility reads in
     * step with the style shown.
     */
    private fun ItiButton.styleSelected() {
        applyTextStyle(R.style.AfterSalesItimalia_Button_Toggle_Selected)
        setBackgroundResource(R.drawable.after_sales_background_button_toggle_selected)
        describeView(this@CardAnticipationView.context.getString(R.string.after_sales_acs_selected), text.toString())
    }

    private fun ItiButton.styleUnselected() {
        applyTextStyle(R.style.AfterSalesItimalia_Button_Toggle_Unselected)
        setBackgroundResource(R.drawable.after_sales_background_button_toggle_unselected)
        describeView(this@CardAnticipationView.context.getString(R.string.after_sales_acs_unselect), text.toString())
    }

    private fun setupAccessibility() {
        title.setupTextAccessibility()
        lastInstallmentsButton.setupButtonAccessibility()
        nextInstallmentsButton.setupButtonAccessibility()
    }

    fun setListener(listener: CardAnticipationListener) {
        this.listener = listener
    }

    /**
     * A repeated status returns early. For example, calling LAST_SELECTED twice restyles only
     * once. The first call always applies, because the stored status starts as null.
     */
    fun setButtonStatus(buttonStatus: ButtonStatus) {
        if (buttonStatus == this.buttonStatus) return
        this.buttonStatus = buttonStatus
        when (buttonStatus) {
            // While loading, both buttons look unselected.
            ButtonStatus.LOADING -> unselectButtons()
            ButtonStatus.LAST_SELECTED -> selectLastButton()
            ButtonStatus.NEXT_SELECTED -> selectNextButton()
        }
    }

    private var listener: CardAnticipationListener? = null
    /**
     * This stays null until the first setButtonStatus call, so until then this class has applied
     * neither style.
     */
    private var buttonStatus: ButtonStatus? = null

    interface CardAnticipationListener {
        fun onButtonStatusChanged(status: ButtonStatus)
    }

    enum class ButtonStatus { LOADING, LAST_SELECTED, NEXT_SELECTED }

}
