/*
 * Holds the display data for one payment-method card on the credentials screen and turns it into a
 * design-system card selector item. Title, subtitle and tag label become the item's title,
 * secondary title and description. Selection and enabled state pass straight through, and the
 * avatar gets the holder type plus a background color taken from the current theme.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import android.content.Context

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsViewEvent

import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.cardSelectorList.IdsCardSelectorList
import com.daldadex.ids.components.extension.getAttrColor
import com.daldadex.ids.components.selectorList.CardHolderAvatarData

data class PaymentMethodCardModel (
    private val title: String = "",
    private val subtitle: String = "",
    private val tagLabel: String = "",
    override var isSelected: Boolean = false,
    override val isEnabled: Boolean = false,
    private val cardHolderType: IdsCardHolderAvatar.CardHolderType = IdsCardHolderAvatar.CardHolderType.Placeholder,
    override val continueButtonLabel: String = "",
    private val clickEvent: CredentialsViewEvent? = null,
    override val mustSchedule: Boolean = false,
    val isRegistered: Boolean = false
) : PaymentMethodModel() {

    // Clickable only when enabled and no click event is attached.
    override val isClickable: Boolean = isEnabled && clickEvent == null

    fun getTitle(): String = title

    fun getSubtitle(): String = subtitle

    fun getTagLabel(): String = tagLabel

    /**
     * The Context is needed only to resolve the avatar's background color from a theme attribute.
     */
    override fun toCardSelectorItem(context: Context): IdsCardSelectorList.CardSelectorItemData {
        return IdsCardSelectorList.CardSelectorItemData(
            isSelected = isSelected,
            title = title,
            secondaryTitle = subtitle,
            description = tagLabel,
            enabled = isEnabled,
            avatar = CardHolderAvatarData(
                holderType = cardHolderType,
                backgroundColor =
                context.getAttrColor(R.attr.ids_color_bg_variant_01_opacity_medium)
            ),
        )
    }
}
