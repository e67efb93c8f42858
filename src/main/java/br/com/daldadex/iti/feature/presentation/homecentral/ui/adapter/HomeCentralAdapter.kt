/*
 * Binds the hub home's content list into rows inflated from one layout. updateItems replaces the
 * whole list and redraws every row. Each bound row's click goes to the single OnClickBodyCentral
 * given at construction.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.presentation.homecentral.model.ContentHomeCentralUI
import br.com.daldadex.iti.feature.presentation.homecentral.ui.adapter.contract.OnClickBodyCentral
import br.com.daldadex.iti.openbankinghub.R
import com.elrerix.icon.ItiIcon

/** The hub home's contents; a click hands the content's type and its deep link (else its value) on. */
class HomeCentralAdapter(private val listener: OnClickBodyCentral) :
    RecyclerView.Adapter<HomeCentralAdapter.ContentViewHolder>() {

    private var items: List<ContentHomeCentralUI> = emptyList()

    /**
     * Stores the given list itself, so changes to it show only after another call redraws the
     * rows.
     */
    fun updateItems(items: List<ContentHomeCentralUI>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.oph_item_home_central_content, parent, false)
    )

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ItiIcon = view.findViewById(R.id.iiContentIcon)
        private val title: AppCompatTextView = view.findViewById(R.id.tvContentTitle)
        private val description: AppCompatTextView = view.findViewById(R.id.tvContentDescription)

        fun bind(content: ContentHomeCentralUI) {
            icon.text = content.icon
            title.text = content.title
            description.text = content.description
            // The click is set again on each bind because rows are recycled for other contents. A
            // non-null deep link is sent instead of the value.
            itemView.setOnClickListener { listener.onClick(content.type, content.deeplink ?: content.value) }
        }
    }
}
