/*
 * Holds a warning's data and converts it to WarningVO, handing the settings, the deeplink and each
 * entry to their own toVO methods. Nullable text fields and referenceIds pass through unchanged,
 * null included.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO

data class WarningBO(
    val discriminator: String?,
    val referenceIds: List<String>?,
    val title: String?,
    val description: String?,
    val settings: WarningSettingsBO,
    val deeplink: WarningDeeplinkBO,
    val entryDiscriminator: String?,
    val entries: List<MessageEntryBO>
) {
    fun toVO(): WarningVO {
        return WarningVO(
            discriminator = this.discriminator,
            referenceIds = this.referenceIds,
            title = this.title,
            description = this.description,
            settings = this.settings.toVO(),
            deeplink = this.deeplink.toVO(),
            entryDiscriminator = this.entryDiscriminator,
            entries = this.toEntryVOList()
        )
    }

    /**
     * Converts entries in their original order, one VO per entry, so an empty list gives an empty
     * list.
     */
    private fun toEntryVOList(): List<MessageEntryVO> {
        return this.entries.map {
            it.toVO()
        }
    }
}
