/*
 * Shows a list of strings as vertical rows, one row type only: onCreateViewHolder and
 * onBindViewHolder pass to the public create and bind helpers, which inflate user_info_data_item
 * and write each string into the row's tvItemName.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R

internal class UserInfoDataAdapter(private val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createInfoDataViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder this adapter returns comes from
        // createInfoDataViewHolder.
        bindInfoDataViewHolder(viewHolder as InfoDataViewHolder, position)
    }

    fun createInfoDataViewHolder(parent: ViewGroup, viewType: Int): InfoDataViewHolder {
        return InfoDataViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.user_info_data_item, parent, false)
        )
    }

    fun bindInfoDataViewHolder(infoDataViewHolder: InfoDataViewHolder, position: Int) {
        infoDataViewHolder.setItemName(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal inner class InfoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setItemName(name: String) {
            itemView.findViewById<AppCompatTextView>(R.id.tvItemName).apply {
                text = name
                // The content description repeats the text, so screen readers announce the same
                // name shown.
                contentDescription = name
            }
        }
    }
}
