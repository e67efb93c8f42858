/*
 * Wraps a blocking backend call in a Single that runs the call on the IO scheduler and delivers
 * its result or error on the Android main thread.
 */
package br.com.daldadex.iti.prepaid.data

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

object DataUtil {

    fun <T> toSingle(backendCall: () -> T): Single<T> {
        return fromInterruptibleCallable(Callable { backendCall() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
