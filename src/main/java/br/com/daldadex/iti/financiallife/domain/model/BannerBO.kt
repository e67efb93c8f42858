/*
 * Holds an optional banner item and maps it to a BannerVO, with equality and hash based only on
 * that item.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.BannerVO

class BannerBO(
    private val item: BannerItemBO?
) {

    /**
     * A null item yields a BannerVO whose item is null.
     */
    fun toVo() = BannerVO(
        item = item?.toVo()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerBO) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BannerBO(static=$item)"
    }
}
