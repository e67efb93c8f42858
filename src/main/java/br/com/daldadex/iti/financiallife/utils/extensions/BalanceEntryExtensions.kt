package br.com.daldadex.iti.financiallife.utils.extensions

import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryBaseItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryDefaultItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryErrorItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryHiddenItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryNewItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryStaleItemBO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryBaseItemVO

/**
 * The screen's list of the balance entries, in their order: an up-to-date account is told whether
 * a newly connected one follows it; entries with no list item (messages, empty) are left out.
 */
fun toBalanceEntryVOList(entries: List<BalanceEntryBaseItemBO>): List<BalanceEntryBaseItemVO> =
    entries.mapIndexedNotNull { index, entry ->
        when (entry) {
            is BalanceEntryDefaultItemBO ->
                entry.toValueObject(nextNewItem = entries.getOrNull(index + 1) is BalanceEntryNewItemBO)
            is BalanceEntryErrorItemBO -> entry.toErrorItemVO()
            is BalanceEntryHiddenItemBO -> entry.toVO()
            is BalanceEntryNewItemBO -> entry.toVo()
            is BalanceEntryStaleItemBO -> entry.toVo(balanceHidden = false)
            else -> null
        }
    }
