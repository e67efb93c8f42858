/*
 * Creates the interruptible Single and passes it through the RxJavaPlugins assembly hook, so any
 * installed hook applies.
 */
package br.com.daldadex.iti.prepaid.data

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Callable

internal fun <T> fromInterruptibleCallable(callable: Callable<out T>): Single<T> {
    return RxJavaPlugins.onAssembly(SingleFromInterruptibleCallable(callable))
}
