/*
 * Adapter for a fixed list of CustomActionListViewData rows, each inflated from
 * CustomActionListItemBinding and filled by CustomActionListViewHolder. Each bind also resets the
 * row background, sets an accessibility description and button role, and attaches a click listener
 * that reports the item and position to onClick and then asks the RecyclerView to rebind that row.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.CustomActionListItemBinding
import com.daldadex.ids.components.extension.applyAccessibility

class CustomActionListAdapter(
    private val dataItem: List<CustomActionListViewData>,
    private val iconResource: String? = null,
    private val onClick: (item: CustomActionListViewData, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CustomActionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomActionListViewHolder(binding)
    }

    override fun getItemCount(): Int = dataItem.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates CustomActionListViewHolder, so any other holder type
        // fails fast with TypeCastException.
        if (holder !is CustomActionListViewHolder) {
            throw TypeCastException("unexpected holder received")
        }
        holder.bind(dataItem[position])

        holder.itemView.background = AppCompatResources.getDrawable(holder.itemView.context, R.drawable.custom_list_hover_background)

        bindAccessibility(holder, position)

        // The listener keeps the position from bind time; after onClick, notifyItemChanged passes
        // the item as payload, which makes the RecyclerView rebind the row.
        holder.itemView.setOnClickListener {
            onClick(dataItem[position], position)
            notifyItemChanged(position, dataItem[position])
        }
    }

    private fun bindAccessibility(
        holder: CustomActionListViewHolder,
        position: Int
    ) {
        val item = dataItem[position]
        holder.itemView.contentDescription = buildContentDescription(item)
        // Announce the row as a button to accessibility services
        holder.itemView.applyAccessibility(className = "android.widget.Button")
    }

    /**
     * A null subText becomes empty, so label "Boleto" with no subtext is read as "Boleto, ".
     */
    private fun buildContentDescription(item: CustomActionListViewData): String =
        "${item.label}, ${item.subText.orEmpty()}"
}
