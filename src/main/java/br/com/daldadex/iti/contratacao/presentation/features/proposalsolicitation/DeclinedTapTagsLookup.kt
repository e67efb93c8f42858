/*
 * invoke places the rejected-tap tracker from ProposalAnalytics into the caller's ObjectRef,
 * replacing whatever that ref held before.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import br.com.daldadex.iti.contratacao.analytics.ProposalAnalytics
import kotlin.jvm.internal.Ref

internal class DeclinedTapTagsLookup(private val ref: Ref.ObjectRef<Any?>) : () -> Unit {
    override fun invoke() {
        storeAnalyticsTags()
    }

    fun storeAnalyticsTags() {
        ref.element = ProposalAnalytics.getRejectedTapTracker()
    }
}
