package com.daldadex.iti.core.base

import android.app.Dialog
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Turns a blocking API call into a Single: the call runs when the Single is subscribed, on the
 * subscriber's scheduler, and its exception becomes the Single's error. With readTimeout the call
 * fails with a TimeoutException when no answer arrives within [READ_TIMEOUT_SECONDS].
 */
object TetrisInterceptor {

    const val READ_TIMEOUT_SECONDS = 30L

    fun <T> intercept(readTimeout: Boolean = false, call: () -> T): Single<T> =
        Single.fromCallable(call).let { if (readTimeout) it.timeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS) else it }

    /** A call that already answers with a Single (Retrofit's Rx adapter) is deferred to subscription. */
    @JvmName("interceptSingle")
    fun <T> intercept(call: () -> Single<T>): Single<T> = Single.defer(call)

    /**
     * A progress dialog shown while a call runs passes through here. It is handed back as it stands:
     * the screen that made it shows and cancels it.
     */
    fun <T : Dialog> intercept(dialog: T): T = dialog

    fun <T> execute(call: () -> T): Single<T> = intercept(call = call)

    fun <T> getApi(call: () -> T): Single<T> = intercept(call = call)

    fun <T> simpleCall(call: () -> T): Single<T> = intercept(call = call)
}
