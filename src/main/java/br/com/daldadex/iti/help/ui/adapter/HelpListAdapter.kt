/*
 * Binds each Help to a row that shows its title; the list and the subject title are fixed at
 * construction. On a tap, onFaqClick gets the FAQ's title first, and then HelpListDetailActivity
 * starts with the whole Help under "HELP_ITEMS_DATA" and the subject title under
 * "HELP_ITEM_TITLE", so those keys must match what the detail screen reads.
 */
package br.com.daldadex.iti.help.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.help.R
import br.com.daldadex.iti.help.domain.Help
import br.com.daldadex.iti.help.ui.HelpListDetailActivity

/** The FAQs of one subject; a tapped FAQ opens its detail under the subject's title. */
class HelpListAdapter(
    private val items: List<Help>,
    private val subjectTitle: String,
    private val onFaqClick: (String) -> Unit
) : RecyclerView.Adapter<HelpListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvHelpListItemTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_list_help, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val help = items[position]
        holder.title.text = help.title
        // The listener is set again on every bind, so a recycled row's tap always uses the item
        // bound last.
        holder.itemView.setOnClickListener { view ->
            onFaqClick(help.title)
            view.context.startActivity(
                Intent(view.context, HelpListDetailActivity::class.java)
                    .putExtra("HELP_ITEMS_DATA", help)
                    .putExtra("HELP_ITEM_TITLE", subjectTitle)
            )
        }
    }

    override fun getItemCount(): Int = items.size
}
