/*
 * Shows a loan contract card on the home screen: a loading state, a summary of paid versus total
 * value, and an overdue section when the contract is late. Callers pass a Model to bind, and its
 * ViewState picks one of three paths. The summary is built into an
 * AfterSalesContractOverviewView.Model and handed to the child overview view. The overdue section
 * is shown only when the data reports overdue and carries overdue details, which go to
 * AfterSalesOverDueView along with the two click callbacks.
 */
package br.com.daldadex.iti.feature.customviews.cardsHome.cardContract

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.feature.customviews.cardsHome.overdue.AfterSalesOverDueView
import br.com.daldadex.iti.feature.customviews.utils.ViewState
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.CardContractVO
import br.com.daldadex.iti.loanAftersales.R

class AfterSalesCardContractView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    // The lazy lookups are first resolved on a later call, after init has inflated the layout that
    // contains these ids.
    private val contractOverView by lazy { findViewById<AfterSalesContractOverviewView>(R.id.contractOverView) }
    private val overdueGroup: Group by lazy { findViewById(R.id.overdueGroup) }
    private val overDueView: AfterSalesOverDueView by lazy { findViewById(R.id.overDueView) }

    init {
        // Inflating must happen before configureCard and before any bind, since the lazy child
        // views are looked up in this layout.
        inflate(context, R.layout.after_sales_view_card_contract_overview, this)
        configureCard()
    }

    private fun configureCard() {
        radius = context.resources.getDimension(R.dimen.after_sales_size_16)
        elevation = context.resources.getDimension(R.dimen.card_elevation)
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun bind(model: Model) {
        // Any other ViewState value leaves the card exactly as it was.
        when (model.viewState) {
            ViewState.LOADING -> showLoading()
            ViewState.VISIBLE -> showContent(model)
            ViewState.GONE -> visibility = View.GONE
            else -> {
            }
        }
    }

    private fun showLoading() {
        visibility = View.VISIBLE
        contractOverView.bind(AfterSalesContractOverviewView.Model(viewState = ViewState.LOADING))
        // Loading hides the overdue section so details from an earlier bind are not shown next to
        // the shimmer.
        overdueGroup.visibility = View.GONE
    }

    private fun showContent(model: Model) {
        visibility = View.VISIBLE
        updateOverview(model)
        // Null data or a false overdue flag both take the else branch and hide the overdue
        // section.
        if (model.data?.getOverdue() == true) {
            updateOverdue(model)
        } else {
            overdueGroup.visibility = View.GONE
        }
    }

    private fun updateOverview(model: Model) {
        contractOverView.bind(buildOverviewModel(model))
    }

    private fun updateOverdue(model: Model) {
        // When the overdue details are null, nothing is bound and the group's visibility is left
        // unchanged.
        model.data?.contractOverDueVO?.let {
            overDueView.bind(
                AfterSalesOverDueView.Model(
                    it,
                    model.onPayOverDueClick,
                    model.onOpenHelpClick
                )
            )
            overdueGroup.visibility = View.VISIBLE
        }
    }

    private fun buildOverviewModel(model: Model): AfterSalesContractOverviewView.Model {
        val title: String
        val status: AfterSalesContractOverviewView.CardStatus
        val viewState = ViewState.VISIBLE

        // The same test as in showContent, so the title and status always agree with whether the
        // overdue section is shown; null data counts as up to date.
        if (model.data?.getOverdue() == true) {
            title = context.getString(R.string.after_sales_contract_overdue_title)
            status = AfterSalesContractOverviewView.CardStatus.OVERDUE
        } else {
            title = context.getString(R.string.after_sales_contract_up_to_date_title)
            status = AfterSalesContractOverviewView.CardStatus.UP_TO_DATE
        }

        // With null data both amounts stay null, and the overview then leaves its progress bar
        // values as they were.
        val paymentCurrent = model.data?.paidValue
        val paymentTotal = model.data?.totalValue

        return AfterSalesContractOverviewView.Model(viewState, title, paymentCurrent, paymentTotal, status)
    }

    // Both callbacks are passed only to the overdue view; data may be null, which gives an
    // up-to-date card with no amounts.
    class Model(
        val viewState: ViewState,
        val data: CardContractVO? = null,
        val onPayOverDueClick: (() -> Unit)? = null,
        val onOpenHelpClick: (() -> Unit)? = null
    )
}
