/*
 * A card of the sale's receipts that inflates its own layout and starts in the loading state. It
 * then switches between three panels that share the same views: a shimmer, a list of receivements,
 * or a try-again view. setupCard fills the title and icon and then either builds a list adapter or
 * falls back to the error panel. setLoading and setError only toggle visibility, and setupError
 * wires the retry. On each row, a tap on the information icon runs three callbacks in a fixed
 * order.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.receipts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.ReceivementItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showIf
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * The receipts card of a sale, in three states: loading shimmer, receivement list, or try-again.
 */
class CardReceivementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up lazily because property initializers run before the init block. An
     * eager findViewById here would run before inflate and fail on the non-null type. The first
     * lookup happens in setLoading, after the layout is inflated.
     */
    private val groupToggleShimmerTitle: Group by lazy { findViewById(R.id.group_toggle_shimmer_title) }
    private val itiIconCard: ItiTextViewIcon by lazy { findViewById(R.id.iti_icon_card_receivement) }
    private val titleCard: AppCompatTextView by lazy { findViewById(R.id.tv_title_card) }
    private val listReceivement: RecyclerView by lazy { findViewById(R.id.rv_list_receivement) }
    private val loadingShimmer: ShimmerFrameLayout by lazy { findViewById(R.id.sv_load_card_receivement) }
    private val tryAgainView: View by lazy { findViewById(R.id.view_try_again) }
    private val receivementLayout: ConstraintLayout by lazy { findViewById(R.id.constraintReceivement) }

    init {
        inflate(context, R.layout.my_business_card_receivement, this)
        // The card shows the shimmer from creation until setupCard or setError changes it.
        setLoading(true)
    }

    /** An empty list shows try-again instead of the list. */
    fun setupCard(data: SellingDetailReceivementVO, actionOpenTrigger: () -> Unit = {}, actionTrigger: () -> Unit = {}) {
        // This makes the card visible again after hideCard, so the same card can be reused for a
        // new sale.
        show()
        receivementLayout.show()
        titleCard.text = data.title
        itiIconCard.text = data.icon
        // Title and icon are already set at this point, so the try-again panel still sits under
        // the card's header text.
        if (data.receivements.isEmpty()) {
            setError(true)
            return
        }
        setLoading(false)
        // The adapter takes the callbacks in the order (actionTrigger, actionOpenTrigger), which
        // is the reverse of setupCard's parameters. A new adapter replaces the old one on each
        // call.
        listReceivement.adapter = ReceivementAdapter(data.receivements, actionTrigger, actionOpenTrigger)
    }

    /**
     * The title group and the list are shown exactly when not loading. The try-again view is
     * hidden in both cases, so setLoading(false) also clears an earlier error.
     */
    fun setLoading(isLoading: Boolean) {
        groupToggleShimmerTitle.showIf(!isLoading)
        listReceivement.showIf(!isLoading)
        loadingShimmer.showIf(isLoading)
        if (isLoading) loadingShimmer.startShimmer() else loadingShimmer.stopShimmer()
        tryAgainView.hide()
    }

    /** The list and try-again exclude each other; the shimmer is hidden either way. */
    fun setError(hasError: Boolean) {
        // This leaves the title group as it is. The shimmer is stopped as well as hidden, so its
        // animation does not keep running out of sight.
        receivementLayout.show()
        listReceivement.showIf(!hasError)
        tryAgainView.showIf(hasError)
        loadingShimmer.hide()
        loadingShimmer.stopShimmer()
    }

    /** Try-again fetches the card of [statementId] again and reports the retry. */
    fun setupError(statementId: String, fetch: (String) -> Unit, onRetry: () -> Unit) {
        // A later call replaces this listener. fetch runs before onRetry, and neither changes the
        // panels here, so the caller must move the card back to loading.
        tryAgainView.setOnClickListener {
            fetch(statementId)
            onRetry()
        }
    }

    /**
     * Only setupCard's show() makes the card visible again.
     */
    fun hideCard() = hide()

    /**
     * A fixed list with no diffing: the row count is the size of the list passed in.
     */
    private class ReceivementAdapter(
        private val items: List<ReceivementItemVO>,
        private val actionTrigger: () -> Unit,
        private val actionOpenTrigger: () -> Unit
    ) : RecyclerView.Adapter<ReceivementAdapter.ItemViewHolder>() {

        // The five views are looked up once per inflated row and reused on each bind.
        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ItiTextViewIcon = itemView.findViewById(R.id.iti_item_icon_receivement)
            val date: AppCompatTextView = itemView.findViewById(R.id.tv_item_date_receivement)
            val status: AppCompatTextView = itemView.findViewById(R.id.tv_item_status_receivement)
            val value: AppCompatTextView = itemView.findViewById(R.id.tv_item_value_receivement)
            val informationIcon: ItiTextViewIcon = itemView.findViewById(R.id.iti_item_icon_information)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_business_item_receivement, parent, false)
        )

        // Every bind resets all texts, the icon's visibility and the listener. Rows are recycled,
        // so skipping any of these would leave values from an earlier position.
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val vo = items[position]
            holder.icon.text = vo.icon
            holder.date.text = vo.date
            holder.status.text = vo.status
            holder.value.text = vo.value
            val information = vo.information
            // The icon is shown only for items with information, and its text is null otherwise.
            // The listener is still set, but a hidden view cannot be tapped.
            holder.informationIcon.showIf(information != null)
            holder.informationIcon.text = information?.icon
            // On a tap, actionOpenTrigger runs first, then the item's own action if it has one,
            // then the card's actionTrigger.
            holder.informationIcon.setOnClickListener {
                actionOpenTrigger()
                information?.actionTrigger?.invoke()
                actionTrigger()
            }
        }
    }
}
