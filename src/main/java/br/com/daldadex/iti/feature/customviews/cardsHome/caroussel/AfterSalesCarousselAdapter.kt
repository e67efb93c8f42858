/*
 * Feeds a RecyclerView carousel whose whole content depends on one ViewState fixed at
 * construction: LOADING shows shimmer placeholders, VISIBLE shows one card per item, and GONE
 * shows nothing. The item count, the view type and the binding all switch on that same state, so
 * each holder that is created matches the cast made when it is bound. The Context is captured when
 * holders are created and reused by the bind helpers to resolve strings and dimensions. Tapping a
 * card runs the onClick of the item at that card's position.
 */
package br.com.daldadex.iti.feature.customviews.cardsHome.caroussel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesTextViewIcon
import br.com.daldadex.iti.feature.customviews.utils.ViewState
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility

internal class AfterSalesCarousselAdapter(
    private val items: List<AfterSalesCarouselItemModel>,
    private val viewState: ViewState
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read by the bind helpers, so binding relies on a holder having
     * been created first, which RecyclerView does before it binds.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        // Maps each view type code to a layout and holder. VISIBLE and GONE share the card layout,
        // while LOADING and any unknown code get the shimmer layout.
        return when (viewType) {
            CarousselViewType.VISIBLE.value -> {
                val listItemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.after_sales_view_caroussel_item,
                        parent,
                        false
                    )
                CarousselViewHolder(listItemView)
            }
            CarousselViewType.LOADING.value -> {
                val loadingListItemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.after_sales_view_carousel_item_shimmer,
                        parent,
                        false
                    )
                CarousselLoadingViewHolder(loadingListItemView)
            }
            CarousselViewType.GONE.value -> {
                val goneListItemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.after_sales_view_caroussel_item,
                        parent,
                        false
                    )
                CarousselViewHolder(goneListItemView)
            }
            else -> {
                val loadingListItemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.after_sales_view_carousel_item_shimmer,
                        parent,
                        false
                    )
                CarousselLoadingViewHolder(loadingListItemView)
            }
        }
    }

    // While loading, three shimmer placeholders are shown
    override fun getItemCount(): Int = when (viewState) {
        ViewState.LOADING -> 3
        ViewState.VISIBLE -> items.size
        ViewState.GONE -> 0
    }

    /**
     * Every position gets the same type, because the result depends only on the state and not on
     * the position.
     */
    override fun getItemViewType(position: Int): Int = when (viewState) {
        ViewState.LOADING -> CarousselViewType.LOADING.value
        ViewState.VISIBLE -> CarousselViewType.VISIBLE.value
        ViewState.GONE -> CarousselViewType.GONE.value
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because viewState is a val, so getItemViewType returned the matching type
        // when this holder was created.
        when (viewState) {
            ViewState.LOADING -> bindLoading(holder as CarousselLoadingViewHolder)
            ViewState.VISIBLE -> bindVisible(holder as CarousselViewHolder, position)
            ViewState.GONE -> holder.itemView.visibility = View.GONE
        }
    }

    private fun bindVisible(holder: CarousselViewHolder, position: Int) {
        // The position always falls within items, since in the VISIBLE state the count is
        // items.size.
        items[position].let {
            holder.itemView.visibility = View.VISIBLE
            // The holder's views are looked up as nullable, so if the layout lacks an id, that
            // field is simply skipped.
            holder.icon?.text = context.getString(it.iconTextRes)
            holder.title?.text = context.getString(it.titleRes)
            holder.itemView.configureAccessibility()
            // Screen readers describe the card by its title text.
            holder.itemView.contentDescription = context.getString(it.titleRes)
            // Inside this lambda, it is the clicked View rather than the item. The position
            // captured at bind time selects which item's callback runs.
            holder.card?.setOnClickListener {
                onItemClicked(position, it)
            }
            holder.card?.elevation = context.resources.getDimension(R.dimen.card_elevation)
        }
    }

    private fun bindLoading(holder: CarousselLoadingViewHolder) {
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.contentDescription =
            context.getString(R.string.after_sales_acessibility_loading_card_caroussel)
        holder.itemView.configureAccessibility()
    }

    /**
     * The view argument is not used; only the item's onClick callback is invoked.
     */
    private fun onItemClicked(position: Int, view: View) {
        items[position].onClick.invoke()
    }

    class CarousselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AfterSalesTextViewIcon? = view.findViewById(R.id.carousselIcon)
        val title: TextView? = view.findViewById(R.id.carousselTitle)
        val card: CardView? = view.findViewById(R.id.carousselCard)
    }

    class CarousselLoadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    /**
     * Integer codes returned by getItemViewType and matched in onCreateViewHolder, so each value
     * must stay distinct.
     */
    enum class CarousselViewType(val value: Int) {
        VISIBLE(0),
        LOADING(1),
        GONE(2)
    }
}
