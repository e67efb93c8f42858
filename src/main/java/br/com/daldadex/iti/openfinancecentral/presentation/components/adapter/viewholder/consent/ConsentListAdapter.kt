/*
 * Shows a fixed list of consent entries in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and the ViewHolder looks up its four views once. onBindViewHolder then fills those views
 * from the entry at the given position. Tapping a row passes that entry's consent ID to the
 * callback given at construction.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent.ConsentVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue

class ConsentListAdapter(
    private val listItems: List<ConsentVO>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ConsentListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.opfc_consent_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first row hides its divider, so dividers appear only between rows; with three
        // entries, rows 1 and 2 show one and row 0 does not.
        holder.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.recurrenceType.text = listItems[position].type
        holder.recurrenceName.text = listItems[position].name
        // A null amount skips formatting and sets null text on the value view.
        holder.recurrenceValue.text = listItems[position].amount?.toFormattedValue()
        holder.itemView.setOnClickListener {
            // A missing consent ID is sent as an empty string, so the callback never receives
            // null.
            onItemClick.invoke(
                listItems[position].consentId.orEmpty()
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val divider: View = view.findViewById(R.id.view_item_divider)
        val recurrenceType: TextView = view.findViewById(R.id.tv_recurrence_type)
        val recurrenceName: TextView = view.findViewById(R.id.tv_recurrence_name)
        val recurrenceValue: TextView = view.findViewById(R.id.tv_recurrence_value)
    }
}
