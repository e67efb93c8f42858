/*
 * Defines receipt content as an interface that splits its members into two kinds. The optional
 * texts, the additional info list, the icon id and two flags (cancelable and shareable) have
 * default bodies. The core texts, both account infos and four flags (enabled, visible, highlighted
 * and has additional info) are abstract, so every implementation must supply them. Methods that
 * take a Context need the caller to pass one; the rest take no arguments.
 */
package br.com.daldadex.it.model.presentation

import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO

/**
 * What a receipt shows of a transaction (the timeline's receipts implement it per item type).
 * Texts a receipt type doesn't have are empty; flags are off.
 */
interface Receipt {

    fun getHeading(): String = ""

    fun getSubheading(): String = ""

    fun getFooter(): String = ""

    fun getAdditionalInfo(): List<AdditionalInfoDTO> = emptyList()

    /**
     * Nullable and null by default, so callers must cope with a receipt that has no icon.
     */
    fun getIconResId(context: Context): Int? = null

    fun getStatusLabel(): String = ""

    fun getTimeLabel(): String = ""

    fun getCounterpartyLabel(): String = ""

    fun getTitle(): String

    fun getCaption(): String

    fun getCategory(): String

    fun getPlaceholder(): String

    fun getSecondaryText(): String

    fun isEnabled(): Boolean

    fun isVisible(): Boolean

    fun isCancelable(): Boolean = false

    fun isShareable(): Boolean = false

    fun getNote(): String

    fun getContentDescription(context: Context): String

    /**
     * Abstract and not derived from getAdditionalInfo, so an implementation sets the two
     * separately and nothing here keeps them consistent.
     */
    fun hasAdditionalInfo(): Boolean

    fun isHighlighted(): Boolean

    fun getAmountLabel(): String = ""

    fun getReceiptCode(): String = ""

    fun getPaymentMethod(): String = ""

    fun getBankName(): String

    fun getFormattedDate(): String

    fun getFormattedAmount(): String

    fun getPersonName(): String

    fun getCounterpartyDocument(): String

    fun getDescription(): String

    fun getKeyValue(): String = ""

    fun getOriginAccountInfo(context: Context): TimelineItemDetailsAccountInfo

    fun getDestinationAccountInfo(context: Context): TimelineItemDetailsAccountInfo
}
