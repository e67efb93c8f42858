/*
 * Describes a balance payment option and turns it into a card selector row. The row is enabled
 * only when the subtitle is blank. Its description swaps between the balance text and a
 * hidden-balance text. A bank icon from the brand becomes the avatar when one can be loaded.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import br.com.daldadex.iti.paymentcheckout.presentation.common.BrandModel
import com.daldadex.ids.components.cardSelectorList.IdsCardSelectorList
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.selectorList.BrandAvatarData
import com.daldadex.ids.components.selectorList.IAvatarData

data class PaymentMethodItiBalanceModel(
    val title: String = "",
    val subtitle: String = "",
    val tagLabel: String = "",
    override var isSelected: Boolean = false,
    val hiddenBalanceSubtitle: String = "",
    override val continueButtonLabel: String = "",
    val isBalanceVisible: Boolean = false,
    override val mustSchedule: Boolean = false,
    val brandModel: BrandModel = BrandModel.NONE,
    val description: String = ""
) : PaymentMethodModel() {

    /**
     * A non-blank subtitle disables the option. For example, subtitle "x" gives false, and
     * subtitle "" gives true.
     */
    override val isEnabled: Boolean
        get() = subtitle.isBlank()

    override fun toCardSelectorItem(context: Context): IdsCardSelectorList.CardSelectorItemData {
        // The mutable selection and the derived enabled flag are read once, so the built row uses
        // one consistent pair.
        val isSelected = isSelected
        val isEnabled = isEnabled
        // Shows the balance description only when the balance is visible
        val description = if (isBalanceVisible) description else hiddenBalanceSubtitle

        // The avatar stays null if there is no bank type, no drawable or no bitmap.
        var avatar: IAvatarData? = null
        val bankType = brandModel.bankType
        if (bankType != null) {
            AppCompatResources.getDrawable(context, bankType.bankIcon)
                ?.toBitmap()
                ?.let { bitmap ->
                    avatar = BrandAvatarData(bitmap)
                }
        }

        // The subtitle fills secondaryTitle. This is the same text whose presence disables the
        // row.
        return IdsCardSelectorList.CardSelectorItemData(
            isSelected = isSelected,
            title = title,
            description = description,
            secondaryTitle = subtitle,
            tagText = tagLabel,
            avatar = avatar,
            enabled = isEnabled
        )
    }
}
