/*
 * Turns each line of a bundled contract text asset into one typed row for display.
 * getContractItems clears one shared list, feeds every line through addItem and returns that same
 * list, so a later call empties and refills a list an earlier caller still holds.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

import android.content.Context
import br.com.daldadex.iti.contratacao.utils.extensions.forEachAssetLine
import java.util.Locale

object ContractReader {

    private val itemTitlePattern = Regex("")

    private val secondSubItemPattern = Regex("")

    private val thirdSubItemPattern = Regex("")

    private val subItemPattern = Regex("")

    private val indentedSubItemPattern = Regex("")

    private val marginSubItemPattern = Regex("")

    private val contractItems = arrayListOf<ActTermsViewData>()

    fun getContractItems(context: Context): ArrayList<ActTermsViewData> {
        contractItems.clear()
        context.forEachAssetLine("pinpad_contract.txt") { line ->
            addItem(line)
        }
        return contractItems
    }

    private fun addItem(line: String) {
        // Checks run in this order and the first match wins, so a line fitting several rules takes
        // the earliest kind, with a paragraph as the fallback.
        val item = when {
            subItemPattern.containsMatchIn(line) -> ActTermsSubItemViewData(line, setMargin = true)
            isUpperCaseTitle(line) -> ActTermsTitleViewData(line)
            indentedSubItemPattern.containsMatchIn(line) -> ActTermsSubItemViewData(line)
            marginSubItemPattern.containsMatchIn(line) -> ActTermsSubItemViewData(line, setMargin = true)
            itemTitlePattern.containsMatchIn(line) -> ActTermsItemTitleViewData(line)
            secondSubItemPattern.containsMatchIn(line) -> ActTermsSubItemViewData(line)
            thirdSubItemPattern.containsMatchIn(line) -> ActTermsSubItemViewData(line, setMargin = true)
            else -> ActTermsParagraphViewData(line)
        }
        contractItems.add(item)
    }

    private fun isUpperCaseTitle(line: String) =
        (line.isEmpty() || line[0].isDigit()) || line == line.uppercase(Locale.ROOT)
}
