/*
 * Binds a fixed list of title and description pairs to rows of item_creditcard_texts_information.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.TextsInformationViewData

/** The static texts of a category (FAQ, know more): each question with its answer under it. */
class TextsInformationAdapter(
    private val items: List<TextsInformationViewData>
) : RecyclerView.Adapter<TextsInformationAdapter.ViewHolder>() {

    /**
     * Rows are inflated without attaching to the parent, because the RecyclerView adds them
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_creditcard_texts_information, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    /**
     * The count follows the list given at construction, which this adapter never replaces.
     */
    override fun getItemCount() = items.size

    /**
     * The two text views are found once when the holder is created and reused on every bind, so
     * binding only sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.tvTextsInformationTitle)
        private val description = view.findViewById<TextView>(R.id.tvTextsInformationDescription)

        fun bind(item: TextsInformationViewData) {
            title.text = item.title
            description.text = item.description
        }
    }
}
