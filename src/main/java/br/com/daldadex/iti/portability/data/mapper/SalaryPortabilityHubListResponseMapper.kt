/*
 * Builds the hub screen model from a hub response. The item list passes through toHubItemList,
 * each item through toHubItemVO, and each item's history through toHubStatusList and
 * toHubStatusVO. Null strings become emptyString() and null lists become empty lists.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.hub.SalaryPortabilityHubDTO
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubItemVO
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubListVO
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubStatusV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * A null items list gives an empty hubData instead of failing.
 */
fun SalaryPortabilityHubDTO.toHubListVO(): SalaryPortabilityHubListVO {
    return SalaryPortabilityHubListVO(
        hubData = toHubItemList(this.items.orEmpty())
    )
}

fun toHubItemList(res: List<SalaryPortabilityHubDTO.Success>): List<SalaryPortabilityHubItemVO> {
    return res.map { toHubItemVO(it) }
}

/**
 * Only the first button is used. hasButton is true when buttons is non-null and non-empty, and the
 * text and action come from its first entry, so with two buttons the second one is dropped.
 */
fun toHubItemVO(res: SalaryPortabilityHubDTO.Success): SalaryPortabilityHubItemVO {
    return SalaryPortabilityHubItemVO(
        bankName = res.bankName ?: emptyString(),
        cnpj = res.cnpj ?: emptyString(),
        portabilityRequestId = res.portabilityRequestId ?: emptyString(),
        corporate = res.corporate ?: emptyString(),
        statusV0 = toHubStatusList(res.historic),
        hasButton = res.buttons.isNullOrEmpty().not(),
        buttonText = res.buttons?.firstOrNull()?.buttonText ?: emptyString(),
        buttonAction = res.buttons?.firstOrNull()?.buttonAction ?: emptyString()
    )
}

fun toHubStatusList(list: List<SalaryPortabilityHubDTO.Historic>?): List<SalaryPortabilityHubStatusV0> {
    return list?.map { toHubStatusVO(it) } ?: emptyList()
}

/**
 * The history entry's counter feeds status, and each field defaults to emptyString().
 */
fun toHubStatusVO(res: SalaryPortabilityHubDTO.Historic): SalaryPortabilityHubStatusV0 {
    return SalaryPortabilityHubStatusV0(
        title = res.title ?: emptyString(),
        description = res.description ?: emptyString(),
        status = res.counter ?: emptyString(),
        date = res.date ?: emptyString()
    )
}
