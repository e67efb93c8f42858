/*
 * Shows installment choices as a list of cards, highlights one of them as selected and reports the
 * tapped choice to a listener. Items arrive through setItems. Each row is built by
 * createItemViewHolder and filled by InstallmentViewHolder.bind. The bind step reads the shared
 * selectedPosition and the constructor's positionSelected to decide which card is highlighted. A
 * tap updates selectedPosition, redraws the affected rows and then calls the listener.
 */
package br.com.daldadex.it.features.installment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.toInstallmentText
import br.com.daldadex.iti.sdk.customviews.installment.InstallmentVO
import com.daldadex.iti.core.extensions.configureAccessibility
import com.daldadex.iti.core.extensions.getDrawableCompat
import com.daldadex.iti.core.extensions.toCurrency

class InstallmentOptionsAdapter(private val listener: InstallmentAdapterListener, private val positionSelected: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Must be set through setItems before the RecyclerView asks for the count or binds rows,
     * because reading a lateinit property earlier throws.
     */
    private lateinit var items: List<InstallmentVO>

    /**
     * Index of the row the user tapped. It stays null until the first tap, and that is what keeps
     * the initial highlight in place.
     */
    private var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only source of holders, and viewType
        // is ignored, so every row uses one layout.
        bindItem(holder as InstallmentViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Java callers call this as setItemList. Replacing the list redraws every row.
     */
    @JvmName("setItemList") fun setItems(list: List<InstallmentVO>) {
        items = list
        notifyDataSetChanged()
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_installment_option, parent, false)
        return InstallmentViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    fun bindItem(holder: InstallmentViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * The installment count serves as the id, so two options with the same quantity share an id.
     */
    override fun getItemId(position: Int): Long = items[position].quantity.toLong()

    inner class InstallmentViewHolder(private val cardView: View) :
        RecyclerView.ViewHolder(cardView) {

        fun bind(vo: InstallmentVO, position: Int) {
            with(cardView) {
                // The initially selected option (1-based) counts as selected until the user picks one
                val isfirstItem = (positionSelected - 1 == position && selectedPosition == null)
                // Example: with positionSelected 3, row 2 is highlighted while selectedPosition is
                // null. Once the user taps row 0, only row 0 matches.
                val isSelected = (selectedPosition == position) || isfirstItem
                when (isSelected) {
                    true -> {
                        background = getDrawableCompat(context, R.drawable.background_item_installment)
                        // The spoken description puts the selected label first. The plural form is
                        // chosen by quantity, and it gets the quantity, the per-installment amount
                        // and the total amount as arguments.
                        contentDescription = "${context.getString(R.string.selected)} ${context.resources.getQuantityString(
                            R.plurals.acs_installment_list,
                            vo.quantity,
                            vo.quantity,
                            vo.subAmount.toCurrency(),
                            vo.totalAmount.toCurrency()
                        )}"
                    }
                    false -> {
                        background = getDrawableCompat(context, R.drawable.background_card_white)
                        contentDescription = context.resources.getQuantityString(
                            R.plurals.acs_installment_list,
                            vo.quantity,
                            vo.quantity,
                            vo.subAmount.toCurrency(),
                            vo.totalAmount.toCurrency()
                        )
                    }
                }
                configureAccessibility()
                findViewById<TextView>(R.id.tvInstallmentQuantity).text =
                    toInstallmentText(InstallmentPayment(vo.quantity, vo.subAmount), false)
                findViewById<TextView>(R.id.tvTotalValue).text = context.resources.getQuantityString(
                    R.plurals.total_value_installment_list,
                    vo.quantity,
                    vo.totalAmount.toCurrency()
                )

                // The click handler captures the position from this bind, and each later rebind
                // sets a fresh handler.
                setOnClickListener {
                    onItemClicked(position, vo)
                }
            }
        }

        private fun onItemClicked(position: Int, vo: InstallmentVO) {
            selectedPosition = position
            // Redraws the tapped row and the initial row, so the initial highlight goes away after
            // the first tap.
            notifyItemChanged(position)
            notifyItemChanged(positionSelected - 1)
            // The listener is called only after both rows are scheduled for redraw.
            listener.onInstallmentSelected(vo)
        }
    }

    interface InstallmentAdapterListener {
        fun onInstallmentSelected(vo: InstallmentVO)
    }
}
