/*
 * Turns a bank list into selector rows on Dispatchers.Default, marking the bank whose code equals
 * selectedValue as checked and moving it to the top, then narrowing the rows by an optional search
 * query.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.presentation.extensions.toSearchText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalizeText
import com.daldadex.ids.components.selectorList.IdsSelectorList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * A selectedValue that matches no bankCode leaves every row unchecked, and because
 * sortedByDescending is stable the order stays as given.
 */
suspend fun List<SalaryPortabilityBankListItemV0>.toSelectorItemDataList(
    selectedValue: String,
    query: String?
): List<IdsSelectorList.SelectorItemData> = withContext(Dispatchers.Default) {
    val list = this@toSelectorItemDataList
        .map {
            IdsSelectorList.SelectorItemData(
                checked = it.bankCode == selectedValue,
                label = it.bankName,
                code = it.bankCode
            )
        }
        // Selected bank comes first
        .sortedByDescending { it.code == selectedValue }

    // A null or empty query returns the full sorted list, and filtering keeps that order, so the
    // selected bank stays first whenever it matches.
    val retorno = if (query.isNullOrEmpty()) {
        list
    } else {
        val searchText = query.normalizeText().lowercase(Locale.getDefault())
        list.filter {
            val itemValue = it.label.lowercase(Locale.getDefault()).normalizeText().toSearchText()
            // A row passes when its processed label contains the processed query, or its code
            // contains the raw query; query "34" keeps code "341". A null code counts as no match.
            itemValue.contains(searchText) || it.code?.contains(query) ?: false
        }
    }

    retorno
}
