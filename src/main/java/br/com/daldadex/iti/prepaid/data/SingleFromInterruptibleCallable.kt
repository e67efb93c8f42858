/*
 * Provides a Single that runs a Callable on subscription and emits its non-null result, while
 * tolerating interruption. Once the subscriber disposes, the result or error is dropped:
 * interruption errors after disposal are silently swallowed, and other late errors go to the
 * global RxJava error handler.
 */
package br.com.daldadex.iti.prepaid.data

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins
import java.io.InterruptedIOException
import java.util.concurrent.Callable

internal class SingleFromInterruptibleCallable<T>(
    private val callable: Callable<out T>
) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        // Disposing this handle is the only signal that the subscriber has gone; it is checked
        // before the call, after a failure and before success.
        val disposable = Disposables.empty()
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) {
            return
        }

        val value: T
        try {
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value")
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            if (!disposable.isDisposed) {
                observer.onError(throwable)
            } else if (!throwable.isInterruptedException()) {
                // Interruptions after disposal are expected and not reported
                RxJavaPlugins.onError(throwable)
            }
            return
        }

        if (!disposable.isDisposed) {
            observer.onSuccess(value)
        }
    }

    // Looks through the whole cause chain for an interruption
    private fun Throwable?.isInterruptedException(): Boolean {
        val current = this ?: return false
        return current is InterruptedException ||
                current is InterruptedIOException ||
                current.cause.isInterruptedException()
    }
}
