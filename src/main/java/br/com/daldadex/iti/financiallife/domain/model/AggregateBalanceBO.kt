/*
 * Holds an aggregate balance result and converts it into its view-object form: entries go through
 * a shared list converter, the total is copied as is, error and banner convert only when present,
 * and both warning lists map element by element.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.AggregateBalanceVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.financiallife.utils.extensions.toBalanceEntryVOList

data class AggregateBalanceBO(
    val entries: List<BalanceEntryBaseItemBO>,
    val totalAmount: Double,
    val error: AggregateErrorBO?,
    val banner: BannerBO?,
    val warnings: List<WarningBO>?,
    val warningModals: List<WarningBO>?
) {
    fun toAggregateBalanceVO(): AggregateBalanceVO {
        return AggregateBalanceVO(
            entries = toBalanceEntryVOList(entries = this.entries),
            totalAmount = totalAmount,
            error = error?.toAggregateErrorVO(),
            banner = banner?.toVo(),
            warnings = mapWarnings(),
            warningModals = mapWarningModals()
        )
    }
    /**
     * A null list yields null rather than an empty list, and an empty list yields an empty list;
     * the same holds for the modal list below.
     */
    private fun mapWarnings(): List<WarningVO>? {
        return warnings?.map { it.toVO() }
    }
    private fun mapWarningModals(): List<WarningVO>? {
        return warningModals?.map { it.toVO() }
    }
}
