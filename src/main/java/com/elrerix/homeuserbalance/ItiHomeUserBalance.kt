/*
 * A balance card view: a ConstraintLayout that inflates its own layout and switches between a
 * loading shimmer, a shown amount, a masked amount, a disabled message and a retry prompt.
 * initWith stores the formatted balance, the callbacks and the starting hidden flag, and
 * showBalance then renders that stored state. Each state change goes through setupUIComponents,
 * which sets which child views show and then recomputes the balance text's maximum width. A click
 * on the eye icon runs toggleAction and then flips stateHidden. showBalance reads balanceValue, so
 * initWith must run first or the balance text is empty.
 */
package com.elrerix.homeuserbalance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.homeuserbalance.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.contentDescription
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.invisible
import com.elrerix.core.extensions.isVisible
import com.elrerix.core.extensions.setTextStyle
import com.elrerix.core.extensions.visible
import com.elrerix.icon.ItiIcon
import com.elrerix.itimoneyinputlayout.formatValueToMonetary

class ItiHomeUserBalance @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups run on first use, which comes after init has inflated the layout that holds
     * these ids.
     */
    private val tvBalanceTitle by lazy {
        findViewById<TextView>(R.id.tvBalanceTitle)
    }

    private val accessIcon by lazy {
        findViewById<ItiIcon>(R.id.tvAccessIcon)
    }

    private val userBalance by lazy {
        findViewById<TextView>(R.id.tvUserBalance)
    }

    private val balanceIcon by lazy {
        findViewById<ItiIcon>(R.id.balanceIcon)
    }

    private val whiteLine by lazy {
        findViewById<View>(R.id.vWhiteLineBalance)
    }

    private val shimmerLoading by lazy {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_loading)
    }

    /**
     * True means the amount is masked. initWith sets it, and each eye-icon click inverts it.
     */
    private var stateHidden: Boolean = false
    private var toggleAction: () -> Unit = {}
    private var buttonAction: () -> Unit = {}
    /**
     * Holds the monetary text built by initWith. It stays empty until initWith runs.
     */
    private var balanceValue: String = ""

    init {
        inflate(context, R.layout.itimalia_home_user_balance, this)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is read only after super.onMeasure has set it, because width can still be
        // 0 before the first layout.
        refreshMaxWidth(measuredWidth)
    }

    /**
     * Caps the text width so it does not run under the icons. For example, if the width is 360 px,
     * the touch area is 48 px and both icons are visible, maxWidth becomes 264; with only the
     * balance icon it becomes 312.
     */
    private fun TextView.configureMaxWidth(maxWidth: Int) {
        // Each visible icon takes one touch area out of the available width
        val balanceIconWidth = if (balanceIcon.isVisible()) {
            resources.getDimensionPixelSize(R.dimen.button_touch_area_default_size)
        } else {
            0
        }
        val accessIconWidth = if (accessIcon.isVisible()) {
            resources.getDimensionPixelSize(R.dimen.button_touch_area_default_size)
        } else {
            0
        }
        this.maxWidth = maxWidth - balanceIconWidth - accessIconWidth
    }

    /**
     * Only stores state and shows the access icon. Nothing becomes visible until showBalance or
     * another show call runs.
     */
    fun initWith(
        balance: Double,
        defaultHidden: Boolean = false,
        toggleAction: () -> Unit = {},
        buttonAction: () -> Unit = {}
    ) {
        this.toggleAction = toggleAction
        this.buttonAction = buttonAction
        balanceValue = balance.formatValueToMonetary()
        stateHidden = defaultHidden
        initIconAccess(action = buttonAction)
    }

    /**
     * Shows the shimmer and hides the balance text, white line and balance icon, but the access
     * icon stays bound to the given action.
     */
    fun showLoading(action: () -> Unit = {}) {
        initIconAccess(action = action)
        setupUIComponents(BalanceViewState.LOADING)
    }

    /**
     * changeBalanceState first sets the text and an eye-close icon. manageBalance then replaces
     * the icon and visibility according to stateHidden. Here shouldRemoveCurrency only chooses the
     * regular white text style.
     */
    fun showBalance() {
        balanceValue.apply {
            changeBalanceState(
                balanceText = this,
                iconText = context.getString(R.string.itimalia_icon_eye_close),
                iconDescription = context.getString(R.string.user_balance_visible),
                action = {
                    toggleAction()
                    flipStateValue()
                },
                shouldRemoveCurrency = true
            )
        }
        manageBalance()
    }

    /**
     * The balance icon gets a no-op click listener, so in this state tapping the alert icon does
     * nothing.
     */
    fun showBalanceOff(action: () -> Unit = {}) {
        initIconAccess(action = action)
        changeBalanceState(
            balanceText = context.getString(R.string.user_balance_disabled_message),
            iconText = context.getString(R.string.itimalia_icon_alert),
            iconDescription = context.getString(R.string.user_balance_disabled_message),
            action = { },
            shouldRemoveCurrency = false
        )
        setupUIComponents(BalanceViewState.OFF)
    }

    /**
     * The balance icon runs retryAction and the access icon runs buttonAction. The stored
     * buttonAction field is left unchanged.
     */
    fun showRetry(
        iconColor: Int = R.color.iti_c_red,
        retryAction: () -> Unit = {},
        buttonAction: () -> Unit = {}
    ) {
        initIconAccess(action = buttonAction)
        changeBalanceState(
            balanceText = context.getString(R.string.user_balance_error_message),
            iconText = context.getString(R.string.itimalia_icon_reload),
            iconDescription = context.getString(R.string.user_balance_try_again),
            action = {
                retryAction()
            },
            shouldRemoveCurrency = false,
            iconColor = iconColor
        )
        setupUIComponents(BalanceViewState.RETRY)
    }

    fun hideAccessIcon() {
        accessIcon.invisible()
        // The width is recomputed because the icons' visibility feeds configureMaxWidth.
        refreshMaxWidth()
    }

    fun setTitle(title: String) {
        tvBalanceTitle.text = title
        // The title is passed as both description and label for accessibility.
        tvBalanceTitle.contentDescription(description = title, label = title)
    }

    /**
     *  Shows the access icon and binds its click action and accessibility description.
     */
    fun initIconAccess(
        actionDescription: String = context.getString(R.string.user_balance_icon_button_acs_default),
        action: () -> Unit = {}
    ) {
        // Each call replaces the previous click listener and always resets the arrow icon's
        // appearance.
        accessIcon.apply {
            visible()

            setOnClickListener {
                action()
            }

            // Giving the icon the Button class name makes accessibility services present it as a
            // button.
            contentDescription(
                description = actionDescription,
                className = "android.widget.Button",
                label = actionDescription
            )

            setAppearance(
                iconRes = R.string.itimalia_icon_arrow_right_fill,
                isBold = false,
                size = R.dimen.icon_timeline_access,
                colorRes = R.color.itimalia_white_off
            )
        }
    }

    //region Controllers
    private fun changeBalanceState(
        balanceText: String,
        iconText: String,
        iconDescription: String,
        action: () -> Unit,
        shouldRemoveCurrency: Boolean,
        @ColorRes iconColor: Int = R.color.itimalia_white_off
    ) {
        // The text style depends on the flag: the balance style for amounts and the small field
        // style for messages.
        userBalance.apply {

            if (shouldRemoveCurrency) {
                setTextStyle(R.style.userhomebalance_regular_text_white)
            } else {
                setTextStyle(R.style.Itimalia_TextField_Text_Small_Regular_White)
            }

            text = balanceText

            // The balance icon is configured inside userBalance.apply, but the receiver here is
            // the balanceIcon field. The last call for a given state decides its listener and
            // description.
            balanceIcon.apply {
                setOnClickListener { action() }
                contentDescription = iconDescription
                setAppearance(
                    iconRes = iconText,
                    size = R.dimen.icon_hide_balance,
                    colorRes = iconColor
                )
            }
        }
    }

    private fun flipStateValue() {
        // The flip comes before manageBalance so the redraw reflects the new value.
        stateHidden = !stateHidden
        manageBalance()
    }

    /**
     * When the amount is shown, the balance text carries the amount as its description. When it is
     * masked, the text view is hidden and the white line carries the hidden announcement instead,
     * so screen readers never read the amount.
     */
    private fun manageBalance() {
        when (stateHidden) {
            false -> {
                announceForAccessibility(context.getString(R.string.acs_announce_balance_visible))
                balanceIcon.text = context.getString(R.string.itimalia_icon_eye_close)
                balanceIcon.contentDescription = context.getString(R.string.user_balance_visible)

                setupUIComponents(BalanceViewState.VISIBLE)

                userBalance.apply {
                    contentDescription(description = balanceValue)
                }

                return
            }
            true -> {
                announceForAccessibility(context.getString(R.string.acs_announce_balance_hidden))
                balanceIcon.text = context.getString(R.string.itimalia_icon_eye_open)
                balanceIcon.contentDescription = context.getString(R.string.user_balance_hidden)

                setupUIComponents(BalanceViewState.HIDDEN)

                whiteLine.apply {
                    contentDescription(description = context.getString(R.string.acs_announce_balance_hidden))
                }
            }
        }
    }
    //endregion

    private fun setupUIComponents(state: BalanceViewState) {
        // VISIBLE, OFF and RETRY share one layout because they differ only in text and icon, which
        // changeBalanceState has already set.
        when (state) {
            BalanceViewState.LOADING -> {
                shimmerLoading.visible()
                userBalance.gone()
                whiteLine.gone()
                balanceIcon.gone()
            }
            BalanceViewState.HIDDEN -> {
                shimmerLoading.gone()
                // The amount text is made invisible rather than gone while the white line stands
                // in for it.
                userBalance.invisible()
                whiteLine.visible()
                balanceIcon.visible()
            }
            BalanceViewState.VISIBLE,
            BalanceViewState.OFF,
            BalanceViewState.RETRY -> {
                shimmerLoading.gone()
                userBalance.visible()
                whiteLine.gone()
                balanceIcon.visible()
            }
        }
        // The width is recomputed after every visibility change, since the balance icon may have
        // appeared or vanished.
        refreshMaxWidth()
    }

    /**
     * By default this uses the last laid-out width, while onMeasure passes the fresh measured
     * width.
     */
    private fun refreshMaxWidth(width: Int = this.width) {
        userBalance.configureMaxWidth(width)
    }

    /**
     * These are the display modes that setupUIComponents maps onto child visibility.
     */
    private enum class BalanceViewState {
        LOADING, VISIBLE, HIDDEN, OFF, RETRY
    }
}
