/*
 * Holds a warning link's non-null title and href, copied unchanged into WarningDeeplinkVO when
 * WarningBO.toVO runs.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.WarningDeeplinkVO

data class WarningDeeplinkBO(
    val title: String,
    val href: String
) {
    fun toVO(): WarningDeeplinkVO {
        return WarningDeeplinkVO(
            title = this.title,
            href = this.href
        )
    }
}
