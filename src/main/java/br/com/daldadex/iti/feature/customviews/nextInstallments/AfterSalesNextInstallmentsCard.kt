/*
 * Renders a card showing how many installments come next, a preview list of up to three of them,
 * and a "see all" action, all driven by a Model passed to bind. The init block inflates the
 * layout, styles the card and marks the accessibility roles. Each bind builds a new list adapter
 * and then branches on viewState: loading shows a shimmer and a gray "see all", visible fills the
 * text, list and button, and gone hides the card. "See all" clicks go to the listener from
 * setListener, and list item clicks go to the lambda in the model.
 */
package br.com.daldadex.iti.feature.customviews.nextInstallments

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.utils.ViewState
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.NextInstallmentVO
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.facebook.shimmer.ShimmerFrameLayout

class AfterSalesNextInstallmentsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Read only when the button is tapped, so setListener may be called before or after bind; a
     * tap with no listener does nothing.
     */
    private var listener: NextInstallmentsCardListener? = null
    /**
     * These lookups resolve on first access, which must come after the inflate in init; before
     * that the ids are not in the hierarchy.
     */
    private val tvTitleNextInstallments: TextView by lazy { findViewById(R.id.tvTitleNextInstallments) }
    private val tvNextInstallmentsAmount: TextView by lazy { findViewById(R.id.tvNextInstallmentsAmount) }
    private val seeAllNextInstallmentsButtonGroup: Group by lazy { findViewById(R.id.seeAllNextInstallmentsButtonGroup) }
    private val rvNextInstallmentList: RecyclerView by lazy { findViewById(R.id.rvNextInstallmentList) }
    private val seeAllNextInstallmentsButton: ConstraintLayout by lazy { findViewById(R.id.seeAllNextInstallmentsButton) }
    private val tvSeeAllNextInstallmentsButton: TextView by lazy { findViewById(R.id.tvSeeAllNextInstallmentsButton) }
    private val iconSeeAllNextInstallmentsButton: ImageView by lazy { findViewById(R.id.iconSeeAllNextInstallmentsButton) }
    private val nextInstallmentsAmountShimmer: ShimmerFrameLayout by lazy { findViewById(R.id.nextInstallmentsAmountShimmer) }

    private var adapter: AfterSalesNextInstallmentsAdapter? = null

    init {
        // Must run before setupAccessibility, which is the first code to touch the lazy views.
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_next_installments_card, this, true)
        applyCardStyle()
        setupAccessibility()
    }

    private fun applyCardStyle() {
        radius = context.resources.getDimension(R.dimen.after_sales_size_16)
        elevation = context.resources.getDimension(R.dimen.card_elevation)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Only the card container is marked not important; its title, amount and button stay
        // reachable individually.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun setupAccessibility() {
        tvTitleNextInstallments.setAccessibilityHeading()
        seeAllNextInstallmentsButton.setAccessibilityButton()
    }

    /**
     * Binds the model to the card, handling loading and visibility states.
     *
     * @param model The model containing the data.
     */
    fun bind(model: Model) {
        // A new adapter is made on every bind, including for GONE, so item clicks always call the
        // latest model's lambda.
        initAdapter(model)
        when (model.viewState) {
            ViewState.LOADING -> showLoading()
            ViewState.VISIBLE -> showContent(model)
            // Only hides the card; the amount text and list are left as they were.
            ViewState.GONE -> visibility = GONE
        }
    }

    private fun initAdapter(model: Model) {
        adapter = AfterSalesNextInstallmentsAdapter(context) { model.onListItemClickListener?.invoke(it) }
        rvNextInstallmentList.adapter = adapter
    }

    private fun showLoading() {
        setLoadingVisible(true)
        adapter?.setItems(null, 0)
        showDisabledSeeAll()
    }

    private fun showContent(model: Model) {
        // A zero count hides the card even when viewState is VISIBLE.
        if (model.nextInstallmentsAmount == 0) {
            visibility = GONE
            return
        }
        // showLoading never changes the card's own visibility, so this is the only path that shows
        // it again after a GONE bind.
        visibility = VISIBLE
        bindAmountText(model)
        bindInstallmentList(model)
        bindSeeAllButton(model)
    }

    private fun bindAmountText(model: Model) {
        // The count both picks the plural form and fills its placeholder, e.g. 5 selects the form
        // for 5 and formats 5 into it.
        val quantityString = context.resources.getQuantityString(
            R.plurals.after_sales_installments_amount,
            model.nextInstallmentsAmount,
            model.nextInstallmentsAmount
        )
        setLoadingVisible(false)
        tvNextInstallmentsAmount.text = quantityString
        tvNextInstallmentsAmount.contentDescription = quantityString
    }

    private fun setLoadingVisible(loading: Boolean) {
        nextInstallmentsAmountShimmer.visibility = if (loading) VISIBLE else GONE
        tvNextInstallmentsAmount.visibility = if (!loading) VISIBLE else GONE
    }

    private fun bindInstallmentList(model: Model) {
        // A null or empty list skips setItems, so the newly built adapter gets no items from this
        // bind.
        if (model.nextInstallmentList?.size ?: 0 > 0) {
            model.nextInstallmentList?.let { list ->
                // Only the first three installments are previewed on the card
                val adapterList = AfterSalesNextInstallmentsAdapter.Model.fromVOs(list.take(3))
                // The overall installment total is passed alongside the three previewed rows.
                adapter?.setItems(adapterList, model.totalInstallments)
            }
        }
    }

    private fun bindSeeAllButton(model: Model) {
        // Compares the reported count, not the list size, with the three-row preview; e.g. 4 shows
        // the enabled button, while 3 hides the whole group.
        if (model.nextInstallmentsAmount > 3) {
            showEnabledSeeAll()
            seeAllNextInstallmentsButton.setOnClickListener {
                listener?.onSeeAllClick()
            }
            seeAllNextInstallmentsButton.contentDescription = getStringFromRes(R.string.after_sales_payment_see_all)
        } else {
            seeAllNextInstallmentsButtonGroup.visibility = GONE
        }
    }

    /**
     * Used while loading: the button stays visible but gray, with a description announcing it as
     * disabled.
     */
    private fun showDisabledSeeAll() {
        seeAllNextInstallmentsButtonGroup.visibility = VISIBLE
        val disabledColor = ContextCompat.getColor(context, R.color.after_sales_gray_dark_929292)
        tvSeeAllNextInstallmentsButton.setTextColor(disabledColor)
        ImageViewCompat.setImageTintList(iconSeeAllNextInstallmentsButton, ColorStateList.valueOf(disabledColor))
        seeAllNextInstallmentsButton.contentDescription = getStringFromRes(R.string.after_sales_acs_see_all_button_disabled)
    }

    private fun showEnabledSeeAll() {
        seeAllNextInstallmentsButtonGroup.visibility = VISIBLE
        val enabledColor = ContextCompat.getColor(context, R.color.after_sales_pink_FF4B8D)
        tvSeeAllNextInstallmentsButton.setTextColor(enabledColor)
        ImageViewCompat.setImageTintList(iconSeeAllNextInstallmentsButton, ColorStateList.valueOf(enabledColor))
    }

    /**
     * Sets the listener for the card's actions.
     *
     * @param listener The listener to set.
     */
    fun setListener(listener: NextInstallmentsCardListener) {
        this.listener = listener
    }

    /**
     * State for one bind; count and list default to zero and null, which with VISIBLE hides the
     * card.
     */
    data class Model(
        val viewState: ViewState,
        val totalInstallments: Int = 0,
        val nextInstallmentsAmount: Int = 0,
        val nextInstallmentList: List<NextInstallmentVO>? = null,
        val onListItemClickListener: ((AfterSalesNextInstallmentsAdapter.Model) -> Unit)? = null,
    )

    /**
     * Receives only the "see all" tap; item taps go through Model.onListItemClickListener instead.
     */
    interface NextInstallmentsCardListener {
        /**
         * Called when the "See All" button is clicked.
         */
        fun onSeeAllClick()
    }
}
