/*
 * Reacts to a combined Boolean flow: a true emission makes the activity show its content and fill
 * its address texts, and false does nothing.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import kotlinx.coroutines.flow.FlowCollector

internal class CombinedStatusCollector(private val activity: MenuAccountCardActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            with(activity) {
                accessShowContent()
                accessAddressTexts()
            }
        }
    }
}
