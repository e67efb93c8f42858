/*
 * Renders one card row according to its CardStatus. bind sets the name, builds an accessibility
 * description and calls one styling method per status, then wires the row click to the callback.
 * Each styling method sets the visibility of both addTag and cardsLimitLabel, because holders are
 * recycled and a row may last have shown another status. All three styling paths take the avatar
 * type from resolveCardHolderType.
 */
package br.com.daldadex.iti.managecards.ui.adapter.cardsadapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemCreditCardLimitListBinding
import br.com.daldadex.iti.managecards.domain.model.CardItemVO
import br.com.daldadex.iti.managecards.domain.model.CardStatus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setContentDescription

import com.daldadex.ids.components.IdsCardHolderAvatar

class CardsViewHolder(
    private val binding: ManagecardsItemCreditCardLimitListBinding,
    private val context: Context,
    private val cardLimit: String,
    private val onCardListItemClick: (CardItemVO) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(creditCard: CardItemVO) {
        binding.apply {
            cardName.text = creditCard.cardName
            var description: String = creditCard.cardName
            // ADDED and ITI_CARD both go through styleAdded and keep the bare card name as their
            // description.
            when (creditCard.cardStatus) {
                CardStatus.AVAILABLE_TO_ADD -> {
                    description = "${creditCard.cardName} ${
                        context.getString(R.string.managecards_add_tag_card)
                    }"
                    styleAvailableToAdd(creditCard)
                }
                CardStatus.LIMIT_REACHED -> {
                    // The description reads the limit message with cardLimit filled in, then the
                    // card name, then the cannot-add text, matching what cardsLimitLabel and
                    // addTag show.
                    description =
                        "${context.getString(R.string.managecards_added_cards_limit_reached, cardLimit)} ${creditCard.cardName} ${
                            context.getString(R.string.managecards_cannot_add_card)
                        }"
                    styleLimitReached(creditCard)
                }
                CardStatus.ADDED -> styleAdded(creditCard)
                CardStatus.ITI_CARD -> styleAdded(creditCard)
            }

            // The role string names the platform Button class, so accessibility services announce
            // the row as a control, with the status-aware description built above.
            cardLayout.setContentDescription(
                role = "android.widget.Button",
                description = description
            )

            // The listener is set again on every bind, so a recycled row calls back with its
            // current item rather than an earlier one.
            cardLayout.setOnClickListener { onCardListItemClick(creditCard) }
        }
    }

    private fun styleAdded(vo: CardItemVO) {
        binding.apply {
            // Only ITI_CARD gets the transparent avatar background and the dark-surface medium
            // avatar style.
            if (vo.cardStatus == CardStatus.ITI_CARD) {
                cardHolder.setBackgroundColorProp(
                    color = ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
                cardHolder.setIdsStyle(
                    style = R.style.Ids_CardHolderAvatar_OnDark_Medium
                )
            }
            addTag.visibility = View.GONE
            cardsLimitLabel.visibility = View.GONE
            cardHolder.type = resolveCardHolderType(vo)
        }
    }

    /**
     * Shows the limit label with cardLimit formatted into its string, plus an error-styled tag
     * saying the card cannot be added.
     */
    private fun styleLimitReached(vo: CardItemVO) {
        binding.apply {
            cardsLimitLabel.text =
                context.getString(R.string.managecards_added_cards_limit_reached, cardLimit)
            cardsLimitLabel.visibility = View.VISIBLE
            addTag.visibility = View.VISIBLE
            addTag.text =
                context.getString(R.string.managecards_cannot_add_card)
            addTag.setIdsStyle(R.style.Ids_InformativeTag_Default_Outlined_Error)
            cardHolder.type = resolveCardHolderType(vo)
        }
    }

    /**
     * Shows a success-styled add tag and hides the limit label.
     */
    private fun styleAvailableToAdd(vo: CardItemVO) {
        binding.apply {
            addTag.text =
                context.getString(R.string.managecards_add_tag_card)
            addTag.setIdsStyle(R.style.Ids_InformativeTag_Default_Outlined_Success)
            addTag.visibility = View.VISIBLE
            cardsLimitLabel.visibility = View.GONE
            cardHolder.type = resolveCardHolderType(vo)
        }
    }

    // Matches the card brand to an avatar type by name, falling back to the placeholder
    private fun resolveCardHolderType(vo: CardItemVO): IdsCardHolderAvatar.CardHolderType {
        // Mastercard is checked first because its avatar constant is named Master rather than the
        // brand name. For example, "MasterCard" yields Master, and "VISA" picks a constant whose
        // name equals it ignoring case. Any brand with no such constant yields Placeholder.
        return if (!vo.cardBrand.equals("mastercard", true)) {
            IdsCardHolderAvatar.CardHolderType.values().firstOrNull() {
                it.name.equals(vo.cardBrand, true)
            } ?: IdsCardHolderAvatar.CardHolderType.Placeholder
        } else {
            IdsCardHolderAvatar.CardHolderType.Master
        }
    }

    companion object

}
