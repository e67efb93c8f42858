/*
 * Supplies the custom Beagle operations as a name-keyed map for registration.
 */
package com.daldadex.iti.ds.serverdriven.contracts.register

import br.com.zup.beagle.android.operation.Operation
import com.daldadex.ids.serverdriven.extensions.toOperationMap
import com.daldadex.iti.ds.serverdriven.contracts.operation.IsContainsSymbolAndCanHidden

object Operations {
    /**
     * Holds a single IsContainsSymbolAndCanHidden instance, which toOperationMap turns into the
     * map.
     */
    fun register(): Map<String, Operation> = listOf(
        IsContainsSymbolAndCanHidden()
    ).toOperationMap()
}
