package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.TextsInformationViewData

/** The questions and answers of the FAQ and know-more screens, one row each. */
class TextsInformationAdapter(private val texts: List<TextsInformationViewData>) :
    RecyclerView.Adapter<TextsInformationAdapter.TextViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder =
        TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_texts_information, parent, false))

    override fun getItemCount(): Int = texts.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) = holder.bind(texts[position])

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(text: TextsInformationViewData) {
            itemView.findViewById<TextView>(R.id.tvTextsInformationTitle).text = text.title
            itemView.findViewById<TextView>(R.id.tvTextsInformationDescription).text = text.description
        }
    }
}
