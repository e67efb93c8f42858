/*
 * Holds a close-enabled flag and a lag time in seconds, both copied unchanged into
 * WarningSettingsVO when WarningBO.toVO runs.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.WarningSettingsVO

data class WarningSettingsBO(val closeEnabled: Boolean, val lagTimeSeconds: Int) {
    fun toVO(): WarningSettingsVO {
        return WarningSettingsVO(
            closeEnabled = this.closeEnabled,
            lagTimeSeconds = this.lagTimeSeconds
        )
    }
}
