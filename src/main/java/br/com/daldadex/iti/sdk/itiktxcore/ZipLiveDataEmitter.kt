/*
 * Pairs the latest left and right values, kept in references shared with both zip observers, and
 * publishes them on a MediatorLiveData. After both sides are set, each change re-emits: left 1
 * gives nothing; right "a" gives (1,"a"); then left 2 gives (2,"a").
 */
package br.com.daldadex.iti.sdk.itiktxcore

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class ZipLiveDataEmitter(val left: Ref.ObjectRef<Any?>, val result: MediatorLiveData<Pair<Any, Any>>, val right: Ref.ObjectRef<Any?>) : Function0<Unit> {
    private fun emitPair() {
        val leftValue = left.element
        val rightValue = right.element

        // Emit only once both sources have produced a value
        if (leftValue != null && rightValue != null) {
            result.value = Pair(leftValue, rightValue)
        }
    }

    override fun invoke() {
        emitPair()
    }

}
