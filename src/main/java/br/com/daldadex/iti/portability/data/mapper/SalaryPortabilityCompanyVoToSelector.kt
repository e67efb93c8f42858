/*
 * Maps companies to selector rows on Dispatchers.Default, with the company name as label and the
 * CNPJ as code; no row is marked checked and the input order is kept.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import com.daldadex.ids.components.selectorList.IdsSelectorList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun List<SalaryPortabilityCompanyV0>.toSelectorItemData(): List<IdsSelectorList.SelectorItemData> =
    withContext(Dispatchers.Default) {
        this@toSelectorItemData
            .map {
                IdsSelectorList.SelectorItemData(label = it.companyName, code = it.cnpj)
            }
    }
