/*
 * Bundles the parts of a financial-management response, each of them nullable: a view name,
 * feature toggles, balance, error and banner. toFinancialManagementAllVO maps each present part to
 * its VO and leaves null parts null. hasPfm00003Error checks the error's code against one enum
 * entry.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.enum_.CardAccountErrorEnum
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialManagementAllVO

class FinancialManagementAllBO(
    val view: String?,
    val configs: FinancialManagementFeatureToggleBO?,
    private val balance: AggregateBalanceBO?,
    private val error: AggregateErrorBO?,
    private val banner: BannerBO?
) {

    /**
     * The argument order differs from this constructor: view moves from first to last, after
     * banner.
     */
    fun toFinancialManagementAllVO(): FinancialManagementAllVO {
        return FinancialManagementAllVO(
            configs?.toFinancialManagementFeatureToggleVO(),
            balance?.toAggregateBalanceVO(),
            error?.toAggregateErrorVO(),
            banner?.toVo(),
            view
        )
    }

    fun hasPfm00003Error(): Boolean {
        // A missing error or error code becomes an empty string before the lookup, so the result
        // for that case depends on what fromCode returns for it.
        return CardAccountErrorEnum.fromCode(error?.errorCode.orEmpty()) ==
            CardAccountErrorEnum.PFM00003
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinancialManagementAllBO) return false

        if (view != other.view) return false
        if (configs != other.configs) return false
        if (balance != other.balance) return false
        if (error != other.error) return false
        if (banner != other.banner) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 before the multiply-by-31 step, so objects with the same
        // parts null still hash equally.
        var result = view?.hashCode() ?: 0
        result = 31 * result + (configs?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (banner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FinancialManagementAllBO(view=$view" +
                ", configs=$configs" +
                ", balance=$balance" +
                ", error=$error" +
                ", banner=$banner)"
    }
}
