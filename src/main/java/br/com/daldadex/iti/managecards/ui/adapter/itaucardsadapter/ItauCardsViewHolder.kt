/*
 * Draws one credit card row with its nickname, masked last digits, brand icon on a white
 * plastic-card theme and a spoken description. It then styles the row as clickable or greyed out.
 * The row is clickable only when a click callback was given and listDisabled is false. A click
 * sends the bound card back to that callback through onCardClick.
 */
package br.com.daldadex.iti.managecards.ui.adapter.itaucardsadapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemItauCardListBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardResources
import com.elrerix.iticardthemeview.PlasticCardTheme

internal class ItauCardsViewHolder(
    private val binding: ManagecardsItemItauCardListBinding,
    private val context: Context,
    private val onItauCardListItemClick: ((ItauCreditCardDTO) -> Unit)?,
    private val listDisabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(creditCard: ItauCreditCardDTO) {
        // The card's brand string is mapped to a PlasticCardBrand, and the resulting resources
        // supply both the icon and its background.
        val plasticCardResources = PlasticCardResources(PlasticCardBrand.fromBrand(creditCard.cardBrand), PlasticCardTheme.WHITE)
        with(binding) {
            nicknameText.text = creditCard.cardName
            lastDigitsText.text = context.getString(R.string.managecards_card_last_digits_mask, creditCard.lastDigits)
            cardBrandIcon.setImageResource(plasticCardResources.brandIcon())
            cardBrandIcon.setBackgroundResource(plasticCardResources.background())
            // The button's description names the card by brand, name and last digits.
            button.setAccessibility(contentDescription = context.getString(R.string.managecards_acs_itau_cards_list_item, creditCard.cardBrand, creditCard.cardName, creditCard.lastDigits))
            // Copying the nullable callback into a local val lets it be checked once and then
            // passed on as non-null.
            val function = onItauCardListItemClick
            if (function != null && !listDisabled) styleEnabled(binding, function, creditCard) else styleDisabled(binding)
        }
    }

    /**
     * Greys out the add-card label and disables the button so it takes no clicks.
     */
    private fun styleDisabled(binding: ManagecardsItemItauCardListBinding) {
        binding.addCardText.apply {
            setTextColor(context.getColorCompat(R.color.grey_light_929292))
            background = ContextCompat.getDrawable(context,
                R.drawable.managecards_background_grey_light)
        }
        binding.button.isEnabled = false
    }

    private fun styleEnabled(
        binding: ManagecardsItemItauCardListBinding,
        function: (ItauCreditCardDTO) -> Unit,
        creditCard: ItauCreditCardDTO
    ) {
        // The green label marks the row as selectable.
        binding.addCardText.apply {
            setTextColor(context.getColorCompat(R.color.green_dark_0A6E3C))
            background = ContextCompat.getDrawable(context,
                R.drawable.managecards_background_green)
        }
        // The listener captures the card from this bind, so a reused holder reports the card it
        // now shows.
        binding.button.setOnClickListener { onCardClick(function, creditCard) }
    }

    private fun onCardClick(
        onItauCardListItemClick: (ItauCreditCardDTO) -> Unit,
        creditCard: ItauCreditCardDTO
    ) {
        onItauCardListItemClick(creditCard)
    }
}
