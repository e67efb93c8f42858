/*
 * Binds each question-answer pair in items to a row that shows the question, and a tap hands the
 * pair and the row's current position to the listener.
 */
package com.daldadex.iti.features.prepaid.presentation.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.prepaid.R

/** The FAQ questions, one a row; a tapped row hands its question and answer to the listener. */
class PrepaidCardFaqRecyclerViewAdapter(
    private val context: Context,
    private val listener: PrepaidCardFaqListener
) : RecyclerView.Adapter<PrepaidCardFaqRecyclerViewAdapter.FaqViewHolder>() {

    /**
     * Callers fill this public list directly. The adapter sends no change notice of its own, so
     * whoever changes the list must notify the adapter.
     */
    val items = mutableListOf<Pair<String, String>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FaqViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prepaid_card_faq, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        // Only first (the question) is shown, while second (the answer) is passed along to the
        // listener.
        holder.question.text = item.first
        // The pair is captured at bind time, but the position is read at click time. If the row
        // has meanwhile left the adapter, that position can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { listener.openFaqDetails(item, holder.adapterPosition) }
    }

    class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.tvFaqQuestion)
    }
}
