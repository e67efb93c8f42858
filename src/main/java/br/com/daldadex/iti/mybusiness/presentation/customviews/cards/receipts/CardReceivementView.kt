/*
 * Shows a receipts card that moves between three visual states: a shimmer placeholder while
 * loading, a titled list of receipt items, and a try-again view. Construction inflates the layout
 * and enters the loading state. Callers then either pass data to setupCard, which fills the title
 * and icon and then shows the list or, when the list is empty, the try-again view, or call
 * setTryAgainVisible directly. setLoading and setTryAgainVisible both set the visibility of the
 * list, the shimmer and the try-again view, so the last call decides what shows.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.ReceivementItemVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityInfo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleIf

import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardReceivementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily so each findViewById runs on first use, which in init happens only after
     * inflate has added the layout.
     */
    private val groupToggleShimmerTitle: Group by lazy { findViewById(R.id.group_toggle_shimmer_title) }
    private val itiIconCard: ItiTextViewIcon by lazy { findViewById(R.id.iti_icon_card_receivement) }
    private val titleCard: AppCompatTextView by lazy { findViewById(R.id.tv_title_card) }
    private val listReceivement: RecyclerView by lazy { findViewById(R.id.rv_list_receivement) }
    private val loadingShimmer: ShimmerFrameLayout by lazy { findViewById(R.id.sv_load_card_receivement) }
    private val tryAgainView: View by lazy { findViewById(R.id.view_try_again) }
    private val receivementLayout: ConstraintLayout by lazy { findViewById(R.id.constraintReceivement) }
    /**
     * Assigned only when setupCard receives a non-empty list, and replaced by a new adapter on
     * every such call.
     */
    private lateinit var adapter: CardReceivementAdapter

    init {
        inflate(context, R.layout.my_business_card_receivement, this)
        loadingShimmer.startShimmer()
        // Starts hidden behind the placeholder: the title group and list are hidden, the shimmer
        // is shown and running, and the try-again view is hidden.
        setLoading(true)
        setupAccessibility()
    }

    fun setupCard(
        data: SellingDetailReceivementVO,
        actionOpenTrigger: () -> Unit = SetupCardOpenNoOp,
        actionTrigger: () -> Unit = SetupCardTriggerNoOp
    ) = with(receivementLayout) {
        show()
        // Announces through accessibility that loading has ended before the content is filled in.
        this@CardReceivementView.context.announceForAccessibility(R.string.my_business_accessibility_end_loading_receivement)
        with(titleCard) {
            text = data.title
            contentDescription = data.title
        }
        with(itiIconCard) {
            text = data.icon
            setTextColor(getColorCompat(R.color.iti_c_sec_pink))
        }
        // Both callbacks are stored on a fresh adapter; when the caller omits them, they fall back
        // to the no-op defaults.
        setupListReceivement(data.receivement, actionTrigger, actionOpenTrigger)
    }

    /**
     * True hides the title group and list and shows a running shimmer, and false does the reverse.
     * Either way the try-again view is hidden, so this also clears an earlier error state.
     */
    fun setLoading(isLoading: Boolean) {
        groupToggleShimmerTitle.visibleIf(!isLoading)
        listReceivement.visibleIf(!isLoading)
        with(loadingShimmer) {
            when (isLoading) {
                true -> startShimmer()
                false -> stopShimmer()
            }
        }
        loadingShimmer.visibleIf(isLoading)
        tryAgainView.hide()
    }

    /**
     * Swaps the list for the try-again view, or back when false. The shimmer is hidden and stopped
     * in both cases, while the title group keeps its current visibility.
     */
    fun setTryAgainVisible(shouldShow: Boolean) = with(receivementLayout) {
        show()
        listReceivement.visibleIf(!shouldShow)
        tryAgainView.visibleIf(shouldShow)
        loadingShimmer.hide()
        loadingShimmer.stopShimmer()
    }

    private fun setupListReceivement(
        receivement: List<ReceivementItemVO>,
        actionTrigger: () -> Unit,
        actionOpenTrigger: () -> Unit
    ) {
        // A list with zero items goes to setTryAgainVisible(true) instead of an empty list.
        when (receivement.isNotEmpty()) {
            true -> {
                // Reveals the title group and list and stops the shimmer before the adapter is
                // attached.
                setLoading(false)
                adapter = CardReceivementAdapter().apply {
                    this.actionTrigger = actionTrigger
                    this.actionOpenTrigger = actionOpenTrigger
                    submitList(receivement)
                }
                listReceivement.adapter = adapter
            }

            false -> setTryAgainVisible(true)
        }
    }

    /**
     * Gives the try-again view a spoken label and passes Button's class name to
     * setupAccessibilityInfo for that view.
     */
    private fun setupAccessibility() {
        titleCard.setAccessibilityTitle()
        tryAgainView.apply {
            contentDescription =
                this@apply.getString(R.string.my_business_try_again_accessibility_button)
            setupAccessibilityInfo(className = Button::class.java.name)
        }
    }
}
