/*
 * Shows a list of strings as RecyclerView rows, inflating one row layout per view holder and
 * writing each string into that row's title view on bind.
 */
package br.com.daldadex.iti.portability.presentation.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R

class BottomSheetListAdapter(
    private val itemList: List<String>
) : RecyclerView.Adapter<BottomSheetListAdapter.BottomSheetListViewHolder>() {

    inner class BottomSheetListViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val titleView: AppCompatTextView =
                itemView.findViewById(R.id.textView_title) as AppCompatTextView

        fun setTitle(title: String?) {
            // A null title leaves the text from an earlier bind in place on a recycled row.
            title?.let { titleView.text = it }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetListViewHolder {
        // Passing false leaves the row unattached, because RecyclerView adds it to the parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_salary_portability_contestation_list, parent, false)
        return BottomSheetListViewHolder(view)
    }

    override fun onBindViewHolder(holder: BottomSheetListViewHolder, position: Int) {
        // Position runs up to getItemCount minus one, which is the size of this same list.
        holder.setTitle(itemList.filterNotNull()[position])
    }

    override fun getItemCount(): Int = itemList.count()
}
