/*
 * Supplies custom operations keyed by name; the returned map is always empty.
 */
package com.daldadex.ids.serverdriven.contracts.register

import br.com.zup.beagle.android.operation.Operation

internal object RegisteredOperations {

    fun registerOperations(): Map<String, Operation> = emptyMap()
}
