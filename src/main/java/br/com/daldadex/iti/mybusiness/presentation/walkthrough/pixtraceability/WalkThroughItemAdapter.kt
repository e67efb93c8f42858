/*
 * Shows a list of benefit rows in a RecyclerView, one row per BenefitsItemVO in the given list.
 * Each row is inflated from the benefits item layout. Binding puts the item's icon resource into
 * the icon view's text, and puts its title resource, parsed as HTML, into both the title text and
 * the title's content description.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough.pixtraceability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.BenefitsItemVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveText
import com.elrerix.ititextviewicon.ItiTextViewIcon

class WalkThroughItemAdapter(
    private val benefits: List<BenefitsItemVO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return benefits.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_view_benefits_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder builds an ItemViewHolder for every viewType.
        bindItem(holder as ItemViewHolder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        // position comes from RecyclerView and lies between 0 and benefits.size minus 1, since
        // getItemCount returns the list size.
        val item = benefits[position]

        holder.bindIcon(item.iconResId)
        holder.bindTitle(item.titleResId)
        holder.bindContentDescription(item.titleResId)
    }

    inner class ItemViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {

        private val rowView = rowView

        /**
         * Either lookup gives null if the layout lacks the id, and the bind methods then skip that
         * view through ?.
         */
        private val iconView = itemView.findViewById<ItiTextViewIcon>(R.id.icErrorIcon)
        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.tvTitle)

        fun bindIcon(resIcon: Int) {
            iconView?.text = rowView.resolveText(resIcon)
        }

        fun bindTitle(title: Int) {
            titleView?.text = rowView.resolveText(title).fromHtmlModeCompact()
        }

        fun bindContentDescription(description: Int) {
            // The title and the content description come from the same resource, so screen readers
            // hear the parsed title text.
            titleView?.contentDescription = rowView.resolveText(description).fromHtmlModeCompact()
        }
    }
}
