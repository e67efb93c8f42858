/*
 * Shows a list of description strings in a RecyclerView, one row per string, each inflated from
 * the same item layout. The overrides hand off to inflateHolder and bindItem, which can also be
 * called directly. ItemViewHolder then puts each string into a localized template before showing
 * it.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFormattedString

class ChargebackDefendItemAdapter(
    private val items: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return inflateHolder(parent, viewType)
    }

    /**
     * viewType is ignored, so every row gets the same layout. Passing false lets the RecyclerView
     * attach the view itself, not the inflater.
     */
    fun inflateHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.my_business_chargeback_view_defend_item,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns holders from inflateHolder,
        // which are ItemViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bindDescription(items[position])
    }

    override fun getItemCount(): Int = items.size

        
/**
 * Declared inner, so each holder keeps a reference to its adapter instance.
 */
inner class ItemViewHolder(
    private val rootView: View
) : RecyclerView.ViewHolder(rootView) {

    private val descriptionView = rootView.findViewById<AppCompatTextView>(R.id.tv_description)

    fun bindDescription(description: String?) {
        // The safe call skips binding when the layout has no tv_description view, leaving that
        // row's text unset.
        descriptionView?.apply {
            // A null description leads to null being passed as the template's argument.
            text = itemView.getFormattedString(
                R.string.my_business_chargeback_point_description_defend_contestation,
                description?.formatText()
            )
        }
    }
}
}
