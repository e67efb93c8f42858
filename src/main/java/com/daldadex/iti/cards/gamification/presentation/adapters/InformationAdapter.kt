/*
 * Shows a fixed list of strings in a RecyclerView, one row per string, each row set through
 * formatText. onCreateViewHolder and onBindViewHolder hand off to the extension helpers
 * inflateHolder and bindHolder. The list is only read here, so the row count comes straight from
 * it.
 */
package com.daldadex.iti.cards.gamification.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.cards.gamification.core.extension.formatText
import com.daldadex.iti.cards.gamification.databinding.ItemGamificationLimitInformationBinding

internal class InformationAdapter(
    private val informations: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = informations.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        parent.inflateHolder(viewType)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) =
        (holder as InformationViewHolder).bindHolder(position)

    fun ViewGroup.inflateHolder(
        viewType: Int
    ) = InformationViewHolder(
        binding = ItemGamificationLimitInformationBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            false
        )
    )

    fun InformationViewHolder.bindHolder(position: Int) {
        // The position indexes the constructor list directly, so it must be below
        // informations.size.
        this.setInformation(
            information = informations[position]
        )
    }

    internal class InformationViewHolder(
        private val binding: ItemGamificationLimitInformationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setInformation(information: String) {
            binding.text.text = information.formatText()
        }
    }
}
