/*
 * Stores each left-source value in a shared reference, then asks the emitter to try pairing it
 * with the latest right value.
 */
package br.com.daldadex.iti.sdk.itiktxcore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

internal class ZipLeftObserver<T>(private val left: Ref.ObjectRef<Any?>, private val emitter: ZipLiveDataEmitter) : Observer<T> {
    override fun onChanged(o: T) {
        left.element = o
        emitter()
    }

}
