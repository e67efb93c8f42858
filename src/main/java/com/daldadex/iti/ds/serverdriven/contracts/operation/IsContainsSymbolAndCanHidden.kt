package com.daldadex.iti.ds.serverdriven.contracts.operation

import br.com.zup.beagle.android.operation.Operation
import com.daldadex.ids.serverdriven.contracts.operations.IdsOperation

/**
 * Smallest number of parameters the operation expects.
 */
private const val MINIMUM_PARAMS = 3

const val OPERATION_NAME = "containsSymbolAndCanHidden"

/**
 * "@{containsSymbolAndCanHidden(text, symbol, canHidden)}": true when the text holds the symbol
 * and may be hidden; false with fewer parameters.
 */
@IdsOperation(OPERATION_NAME)
class IsContainsSymbolAndCanHidden : Operation {
    override fun execute(vararg params: Any?): Any {
        if (params.size < MINIMUM_PARAMS) return false
        val text = params[0]?.toString().orEmpty()
        val symbol = params[1]?.toString().orEmpty()
        val canHidden = params[2]?.toString().toBoolean()
        return canHidden && symbol.isNotEmpty() && text.contains(symbol)
    }
}
