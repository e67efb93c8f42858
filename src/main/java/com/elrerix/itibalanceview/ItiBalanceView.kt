/*
 * Renders a balance amount that the user can hide behind a bar or reveal with an eye icon,
 * announcing each change for accessibility. Construction inflates the layout, reads XML attributes
 * and sets up the toggle, in that order. Both the icon click and the public showBalance and
 * hideBalance calls swap which of the amount and the hide bar is shown, then set the icon glyph
 * and description to match. setBalance formats the amount in the pt-BR currency style and builds a
 * matching spoken description.
 */
package com.elrerix.itibalanceview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.itibalanceview.R
import com.elrerix.core.extensions.hideView
import com.elrerix.core.extensions.removeAllWhiteSpaces
import com.elrerix.core.extensions.resolveColor
import com.elrerix.core.extensions.resolveDrawable
import com.elrerix.core.extensions.showView
import com.elrerix.core.extensions.useStyledAttributes
import com.elrerix.icon.ItiIcon
import com.elrerix.itibalanceview.interfaces.ItiBalanceViewClicks
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs

class ItiBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setListener is called, so earlier clicks still toggle the view but notify
     * nobody.
     */
    private var listener: ItiBalanceViewClicks? = null
    /**
     * These lazy lookups only work after the layout has been inflated into this view, which init
     * does before anything reads them.
     */
    private val balanceValue: TextView by lazy { findViewById<TextView>(R.id.balanceValue) }
    private val balanceHideLine: View by lazy { findViewById<View>(R.id.balanceHideLine) }
    private val balanceHideLineContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.balanceHideLineContainer) }
    private val balanceVisibilityButton: ItiIcon by lazy { findViewById<ItiIcon>(R.id.balanceVisibilityButton) }

    /**
     * These are the default accessibility strings; initStyledAttributes replaces any of them that
     * the XML sets.
     */
    private var hideFeedback: String = context.getString(R.string.acs_balance_hidden)
    private var showFeedback: String = context.getString(R.string.acs_balance_visible)
    private var hideDescription: String = context.getString(R.string.acs_hide_balance)
    private var showDescription: String = context.getString(R.string.acs_show_balance)

    init {
        // Has to run first, because the calls after it resolve the lazy child views.
        ConstraintLayout.inflate(context, R.layout.itimalia_balance_view, this)

        initStyledAttributes(attrs)
        setupVisibilityButton()
        setupHideLineDescription()
    }

    private fun initStyledAttributes(attrs: AttributeSet?) {

        context.useStyledAttributes(attrs, R.styleable.ItiBalanceView) {
            getString(R.styleable.ItiBalanceView_show_visibility_accessibility_string)?.let { showDescription = it }
            getString(R.styleable.ItiBalanceView_hide_visibility_accessibility_string)?.let { hideDescription = it }
            getString(R.styleable.ItiBalanceView_show_visibility_feedback_accessibility_string)?.let { showFeedback = it }
            getString(R.styleable.ItiBalanceView_hide_visibility_feedback_accessibility_string)?.let { hideFeedback = it }
            // Defaults to true, which shows the button; setting it to false removes it with GONE.
            getBoolean(R.styleable.ItiBalanceView_hide_visibility_button, true).run {
                balanceVisibilityButton.visibility = if (this) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupVisibilityButton() {
        balanceVisibilityButton.setAppearance(
            balanceVisibilityButton.resources.getString(R.string.itimalia_icon_eye_close),
            false,
            R.dimen.iti_ts_xl,
            R.color.itimalia_white
        )
        balanceVisibilityButton.setOnClickListener {
            // The toggle goes by whether the amount is INVISIBLE, not by a stored flag. The
            // listener gets true right after hiding and false right after revealing.
            if (balanceValue.visibility == View.INVISIBLE) {
                showAndAnnounce()
                listener?.onBalanceVisibilityChanged(false)
            } else {
                hideAndAnnounce()
                listener?.onBalanceVisibilityChanged(true)
            }
        }
        // The start state assumes the amount is shown, so the button is described as the hide
        // action.
        balanceVisibilityButton.contentDescription = hideDescription
    }

    private fun showAndAnnounce() {
        showBalance()
        announceForAccessibility(showFeedback)
    }

    fun setListener(itiBalanceViewClicks: ItiBalanceViewClicks) {
        this.listener = itiBalanceViewClicks
    }

    private fun hideAndAnnounce() {
        hideBalance()
        announceForAccessibility(hideFeedback)
    }

    /**
     * Public calls here neither announce the change nor notify the listener; only clicks do both.
     */
    fun hideBalance() {
        balanceValue.hideView()
        balanceHideLineContainer.showView()
        setHiddenIcon()
    }

    /**
     * While hidden, the icon shows the open eye and is described as the show action.
     */
    private fun setHiddenIcon() {
        balanceVisibilityButton.text = balanceVisibilityButton.context.getString(R.string.itimalia_icon_eye_open)
        balanceVisibilityButton.contentDescription = showDescription
    }

    fun showBalance() {
        balanceValue.showView()
        balanceHideLineContainer.hideView()
        setVisibleIcon()
    }

    private fun setVisibleIcon() {
        balanceVisibilityButton.text = balanceVisibilityButton.context.getString(R.string.itimalia_icon_eye_close)
        balanceVisibilityButton.contentDescription = hideDescription
    }

    private fun setupHideLineDescription() {
        balanceHideLineContainer.contentDescription = context.getString(R.string.acs_balance_hidden)
    }

    /**
     * The visible text keeps the sign, while the description is built separately so that screen
     * readers hear a negative amount as a phrase.
     */
    fun setBalance(balance: Double) {
        balanceValue.text = formatBalance(balance)
        setBalanceDescription(balance)
    }

    private fun setBalanceDescription(balance: Double) {
        // For -10.5, the description formats 10.5 and passes the result into the
        // acs_negative_balance string.
        val description = formatBalance(abs(balance))
        balanceValue.contentDescription = if (balance < 0) {
            context.getString(R.string.acs_negative_balance, description)
        } else {
            description
        }
    }

    private fun formatBalance(balance: Double): String {
        // A new pt-BR formatter is built on every call, so it uses a comma for decimals and a dot
        // for grouping; 1234.5 gives "1.234,50".
        val formatter = DecimalFormat.getCurrencyInstance(Locale("pt", "br")) as DecimalFormat
        // The currency symbol is added by the format string resource instead
        val decimalFormatSymbols = formatter.decimalFormatSymbols
        decimalFormatSymbols.currencySymbol = ""
        formatter.decimalFormatSymbols = decimalFormatSymbols

        // Removing the whitespace strips any gap left where the emptied currency symbol was.
        return context.getString(R.string.currency_symbol_format, formatter.format(balance).removeAllWhiteSpaces())
    }

    fun setBalanceColor(@ColorRes color: Int) {
        val resolvedColor = resolveColor(this, color)
        balanceValue.setTextColor(resolvedColor)
        // The hide bar always gets the same drawable, whatever color is passed.
        balanceHideLine.background = resolveDrawable(this, R.drawable.dark_balance_hide_bar)
        balanceVisibilityButton.setTextColor(resolvedColor)
    }

    fun setBalanceTextSize(@DimenRes textSize: Int) {
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        balanceValue.setTextSize(COMPLEX_UNIT_PX, resources.getDimension(textSize))
    }
}
