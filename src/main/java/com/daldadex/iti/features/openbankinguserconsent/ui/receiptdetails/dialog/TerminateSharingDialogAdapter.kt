/*
 * Shows a fixed list of strings in a RecyclerView, one terminate_sharing_item row per string, in
 * list order. The item count is the list size, and each bind writes the string at that position
 * into the row's text view.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R

class TerminateSharingDialogAdapter(private val vantagesItems: List<String>) :
    RecyclerView.Adapter<TerminateSharingDialogAdapter.TerminateSharingDialogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TerminateSharingDialogViewHolder {
        return TerminateSharingDialogViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.terminate_sharing_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TerminateSharingDialogViewHolder, position: Int) =
        holder.bindVantage(vantagesItems[position])

    override fun getItemCount() = vantagesItems.size

    inner class TerminateSharingDialogViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Looks up the text view on every bind instead of caching it. Replacing the text means a
         * recycled row shows only its new item.
         */
        fun bindVantage(vantage: String) {
            itemView.findViewById<TextView>(R.id.tvVantage).text = vantage
        }
    }
}
