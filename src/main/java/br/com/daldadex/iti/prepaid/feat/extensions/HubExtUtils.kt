/*
 * Boolean predicates over prepaid card lists and the hub model; isWarningList builds on
 * allCardsHaveStatus, and info banners still count toward its two-entry minimum.
 */
package br.com.daldadex.iti.prepaid.feat.extensions

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidHubBO

internal fun List<PrepaidCardBO>.isWarningList(): Boolean {
    return size >= 2 && allCardsHaveStatus(PrepaidCardStatus.WARNING)
}

internal fun PrepaidHubBO.isHubUnavailable(): Boolean {
    // True whenever migrationStatus is null, and otherwise exactly when canOrderItiCard is set.
    return migrationStatus == null || canOrderItiCard
}

// Leading info banners are skipped before checking the remaining cards.
internal fun List<PrepaidCardBO>.allCardsHaveStatus(current: PrepaidCardStatus): Boolean {
    // An empty list, or one holding only banners, yields true because all() over nothing is true.
    return toList().dropWhile { it.type == PrepaidCardType.INFO_BANNER }.all { it.status == current }
}
