/*
 * Binds a ConcessionItemInformativeTag into a status tag plus a line of text, choosing the tag's
 * look from the item's AchievementStatusType. bind sets the texts and the content description, and
 * one of three private style helpers restyles the shared tag view; each helper also writes the tag
 * text again. Non-matching objects leave the views as they were.
 */
package com.daldadex.iti.cards.concession.presentation.adapter.viewholder

import android.util.TypedValue
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.BaseViewHolder
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionInformativeTagBinding
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemInformativeTag

class InformationConcessionInformativeTagViewHolder(
    private val binding: ItemGamificationConcessionInformativeTagBinding,
) : BaseViewHolder(binding) {

    override fun bind(viewObject: Any) {
        val itemInformativeTagView = viewObject as? ConcessionItemInformativeTag
        itemInformativeTagView?.let { viewTagItem ->
            with(binding) {
                tag.text = viewTagItem.informativeTag.textStatus
                // SUCCESS and FAILED each get a drawable and a theme color; every other status
                // falls through to the filled type.
                when(viewTagItem.statusType) {
                    AchievementStatusType.SUCCESS -> applySuccessStyle(viewTagItem.informativeTag.textStatus)
                    AchievementStatusType.FAILED -> applyFailedStyle(viewTagItem.informativeTag.textStatus)
                    else ->                          applyFilledStyle(viewTagItem.informativeTag.textStatus)
                }
                text.text = viewTagItem.textStatus
                // Screen readers get the tag and the text joined, so tag "Done" with text "Goal
                // met" is read as "Done. Goal met".
                container.contentDescription = "${viewTagItem.informativeTag.textStatus}. ${viewTagItem.textStatus}"
            }
        }
    }

    private fun applySuccessStyle(text: String) {
        binding.tag.setBackgroundResource(R.drawable.ids_informative_tag_success)
        val typedValue = TypedValue()
        // With resolveRefs true the attribute is followed to its final value, so typedValue.data
        // holds the color that setTextColor then applies.
        itemView.context.theme.resolveAttribute(R.attr.ids_color_feedback_success, typedValue, true)
        binding.tag.setTextColor(typedValue.data)
        binding.tag.text = text
        binding.tag.setIdsStyle(R.style.Ids_InformativeTag_Default_Filled_Success)
    }

    private fun applyFailedStyle(text: String) {
        binding.tag.setBackgroundResource(R.drawable.ids_informative_tag_failed)
        val typedValue = TypedValue()
        itemView.context.theme.resolveAttribute(R.attr.ids_color_feedback_error, typedValue, true)
        binding.tag.setTextColor(typedValue.data)
        binding.tag.text = text
    }

    private fun applyFilledStyle(text: String) {
        binding.tag.setBackgroundType(IdsInformativeTag.InformativeTagType.FILLED)
        binding.tag.text = text
    }
}
