/*
 * Turns backend calls into RxJava Singles that run on the io scheduler and deliver on the Android
 * main thread. callBackend is for blocking calls and callBackendSingle is for calls that already
 * return a Single. Both end in handleErrors, which logs the failure and then runs the optional
 * onError callback. logError builds its tag with decodeString, which reads the key fields assigned
 * in the init block.
 */
package br.com.daldadex.iti.feature.data

import android.util.Log
import android.view.KeyEvent
import android.view.ViewConfiguration

import crypto.CipherState

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object AfterSalesDataUtils {

    /**
     * These three fields are XORed into every char that decodeString produces, and
     * initDecoderState assigns them when the object is initialised.
     */
    private var cipherCharKey: Char = '\u0000'
    private var cipherIntKey: Int = 0
    private var cipherLongKey: Long = 0L

    init {
        initDecoderState()
    }

    private fun ioScheduler(): Scheduler = Schedulers.io()
    private fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    private fun initDecoderState() {
        cipherIntKey = 0
        cipherCharKey = '\u0000'
        cipherLongKey = 4408328320039747686L
    }

    /**
     * backendCall is not run here: fromCallable defers it until subscription, and it runs again
     * for each new subscriber.
     */
    fun <T> callBackend(onError: (() -> Unit)? = null, backendCall: () -> T): Single<T> {
        return toSingleSafely(backendCall).handleErrors(onError)
    }

    /**
     * Unlike callBackend, backendCall runs at once on the calling thread to build the Single, and
     * only the subscription moves to io.
     */
    fun <T> callBackendSingle(onError: (() -> Unit)? = null, backendCall: () -> Single<T>): Single<T> {
        return backendCall()
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .handleErrors(onError)
    }

    private fun <T> Single<T>.handleErrors(onError: (() -> Unit)?): Single<T> {
        // doOnError only observes, so the error still reaches the subscriber after logging and
        // onError. Because it is attached after observeOn, the callback runs on the main thread.
        return doOnError { notifyError(onError, it) }
    }

    private fun notifyError(onError: (() -> Unit)?, backendException: Throwable) {
        logError(backendException)

        if (onError != null) {
            onError()
        }
    }

    private fun <T> Single<T>.applySchedulers(): Single<T> {
        return this.subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
    }

    private fun logError(e: Throwable) {
        Log.e(
            decodeString(
                (14033 - KeyEvent.normalizeMetaState(0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                -1767587221 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ).intern(),
            "Erro na Request: ${e.message}",
            e
        )
    }

    private fun <T> toSingleSafely(backendCall: () -> T): Single<T> {
        return Single.fromCallable { backendCall() }.applySchedulers()
    }

    // Decodes an obfuscated string constant using the shared cipher state.
    private fun decodeString(
        seed: Char,
        keyChars: CharArray,
        stateChars: CharArray,
        data: CharArray,
        offset: Int
    ): String {
        // The lock is needed because index and current live in the shared CipherState, so
        // concurrent decodes would overwrite each other's position.
        synchronized(CipherState.lock) {
            // Cloning leaves the caller's arrays untouched, since the loop overwrites key and
            // state slots.
            val key = keyChars.clone()
            val state = stateChars.clone()
            key[0] = (seed.code xor key[0].code).toChar()
            state[2] = (state[2].code + offset).toChar()
            val length = data.size
            val result = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                // key and state act as four-slot rings. For index i the loop reads state[(i+2)%4]
                // and writes slot (i+3)%4, so i = 5 reads key[1] and state[3], then writes key[0]
                // and state[0].
                val nextIndex = (CipherState.index + 2) % 4
                val lastIndex = (CipherState.index + 3) % 4
                CipherState.current =
                    ((key[CipherState.index % 4].code * 32718 + state[nextIndex].code) % 65535).toChar()
                state[lastIndex] = ((key[lastIndex].code * 32718 + state[nextIndex].code) / 65535).toChar()
                key[lastIndex] = CipherState.current
                result[CipherState.index] = (key[lastIndex].code.toLong()
                        xor data[CipherState.index].code.toLong()
                        xor cipherLongKey
                        xor cipherIntKey.toLong()
                        xor cipherCharKey.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            return String(result)
        }
    }

}
