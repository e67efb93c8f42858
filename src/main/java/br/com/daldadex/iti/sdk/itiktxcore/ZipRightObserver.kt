/*
 * Mirrors the left observer by recording each value in the shared right reference, then triggering
 * the emitter.
 */
package br.com.daldadex.iti.sdk.itiktxcore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

internal class ZipRightObserver<T>(val right: Ref.ObjectRef<Any?>, val emitter: ZipLiveDataEmitter) : Observer<T> {
    override fun onChanged(o: T) {
        right.element = o
        emitter()
    }
}
