/*
 * Draws the contract summary inside the card: a shimmer while loading, or a title, a coloured
 * marker and a progress bar of paid versus total amount. bind switches on the model's ViewState.
 * Loading shows the shimmer and hides the content group. Visible hides the shimmer, shows the
 * group and styles everything from CardStatus. UP_TO_DATE uses the pink text style and the plain
 * border drawable, while OVERDUE uses the red style and the alert drawable. Gone hides the whole
 * view. The accessibility description is refreshed after each content render.
 */
package br.com.daldadex.iti.feature.customviews.cardsHome.cardContract

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import br.com.daldadex.iti.feature.customviews.utils.ViewState
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDescription
import com.elrerix.core.extensions.dimen
import com.elrerix.progressbar.view.ProgressbarSlimView

class AfterSalesContractOverviewView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    // The lazy lookups depend on init having inflated the layout first, because that layout holds
    // these ids.
    private val viewContractOverviewShimmer: LinearLayout by lazy { findViewById(R.id.viewContractOverviewShimmer) }
    private val defaultViewGroup: Group by lazy { findViewById(R.id.defaultViewGroup) }
    private val title: TextView by lazy { findViewById(R.id.overview_title) }
    private val marker: View by lazy { findViewById(R.id.titleMarker) }
    private val progressbarSlimView: ProgressbarSlimView by lazy { findViewById(R.id.overview_progress) }

    init {
        inflate(context, R.layout.after_sales_view_contract_overview, this)
        // The view replaces any layout params the parent might set, filling the width and wrapping
        // its height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun bind(model: Model) {
        // Loading and visible only toggle the shimmer and the content group. They never set this
        // view's own visibility, so after a GONE bind it stays hidden. Any other ViewState does
        // nothing.
        when (model.viewState) {
            ViewState.LOADING -> showLoading()
            ViewState.VISIBLE -> showContent(model)
            ViewState.GONE -> visibility = View.GONE
            else -> {
            }
        }
    }

    private fun showLoading() {
        viewContractOverviewShimmer.visibility = View.VISIBLE
        defaultViewGroup.visibility = View.GONE
    }

    private fun showContent(model: Model) {
        viewContractOverviewShimmer.visibility = View.GONE
        defaultViewGroup.visibility = View.VISIBLE

        with(model) {
            when (status) {
                CardStatus.UP_TO_DATE -> {
                    renderOverview(
                        title, paymentCurrent, paymentTotal, ContextCompat.getDrawable(context, R.drawable.after_sales_cardnotice_ic_rect_border),
                        R.style.AfterSalesTextBoldPink
                    )
                }
                CardStatus.OVERDUE -> {
                    renderOverview(
                        title, paymentCurrent, paymentTotal, ContextCompat.getDrawable(context, R.drawable.after_sales_cardnotice_ic_rect_border_alert),
                        R.style.AfterSalesTextBoldRed
                    )
                }
                // A null status skips rendering, so the title, marker and progress bar keep their
                // earlier values while still becoming visible.
                null -> {
                }
            }
        }
        // This runs after rendering, so the description is set from the newly rendered title; it
        // also runs when status is null.
        applyAccessibility()
    }

    private fun renderOverview(title: String?, current: Double?, total: Double?, drawable: Drawable?, appTheme: Int) {
        // A null title clears the text rather than keeping the old one.
        this.title.text = title ?: ""
        TextViewCompat.setTextAppearance(this.title, appTheme)
        marker.background = drawable

        // Each amount is passed both as a number and as a monetary string for display, for example
        // 1500.0 with its formatted text. A null amount leaves that bar value unchanged.
        total?.let { progressbarSlimView.setMaxAmount(it, it.formatValueToMonetary()) }
        current?.let { progressbarSlimView.setSpentAmount(it, it.formatValueToMonetary()) }
        // The spent-value label inside the progress bar is looked up by id, and its size is set in
        // pixels from the dimension resource, overriding the size set by the bar.
        progressbarSlimView.findViewById<TextView>(R.id.progressbar_slim_spent_value)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, this.dimen(R.dimen.iti_ts_m))
    }

    private fun applyAccessibility() {
        title.setAccessibilityDescription()
    }

    // Only viewState is needed; the loading model sent by the card sets nothing else.
    class Model(
        val viewState: ViewState,
        val title: String? = null,
        val paymentCurrent: Double? = null,
        val paymentTotal: Double? = null,
        val status: CardStatus? = null
    )

    // Picks both the text style and the marker drawable in showContent.
    enum class CardStatus {
        UP_TO_DATE,
        OVERDUE
    }
}
