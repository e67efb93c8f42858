/*
 * Shows a fixed list of strings, one inflated row per string; the list cannot be changed after
 * construction.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.IdsText

/** The bullet items of a financing explanation section, one text each. */
class FinancingExplainAdapter(private val items: List<String>) :
    RecyclerView.Adapter<FinancingExplainAdapter.ItemViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(text: String) {
            // Looks the text view up on every bind instead of keeping it in the holder.
            itemView.findViewById<IdsText>(R.id.tvFinancingExplainItem).text = text
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent only supplies the
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_financing_explain_item, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
