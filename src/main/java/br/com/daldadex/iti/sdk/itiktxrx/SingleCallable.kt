package br.com.daldadex.iti.sdk.itiktxrx

import io.reactivex.Single

/** Runs the call when the Single is subscribed, emitting its result or its error. */
fun <T> (() -> T).singleCallable(): Single<T> = Single.fromCallable(this)
