/*
 * Runs backend calls as RxJava Singles that do their work on the io scheduler and deliver on the
 * Android main thread. executeBackendCall wraps a blocking call through createSingle, while
 * executeAsyncBackendCall takes a Single built by the caller. Both attach handleError after the
 * thread switch, so logging and the optional callback run on the main thread. doOnError only
 * observes, so the error still reaches the subscriber.
 */
package br.com.daldadex.iti.feature.utils

import android.media.AudioTrack
import android.text.TextUtils
import android.util.Log
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.iti.sdk.itiktxcore.CoreKtx
import br.com.daldadex.iti.sdk.itiktxcore.crashlytics.BreadCrumb
import br.com.daldadex.sdk.android.core.exception.BackendException
import crypto.DecodeState3
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object LoanOriginationDataUtil {

    private var cipherBytes: ByteArray? = null
    private var lengthShift = 0
    private var indexShift = 0
    private var cipherShorts: ShortArray? = null
    private var charShift = 0

    init {
        loadCipherTable()
    }

    /**
     * Nothing runs until subscription. The call then executes on an io thread, and any exception
     * it throws becomes the Single's error.
     */
    fun <T> executeBackendCall(
        breadCrumb: BreadCrumb? = null,
        handleErrorMessage: (() -> Unit)? = null,
        backendCall: () -> T,
    ) = createSingle(backendCall)
        .doOnError { handleError(breadCrumb, handleErrorMessage, it) }

    /**
     * backendCall is invoked at once on the calling thread, so only the work inside the returned
     * Single moves to the io scheduler.
     */
    fun <T> executeAsyncBackendCall(
        breadCrumb: BreadCrumb? = null,
        handleErrorMessage: (() -> Unit)? = null,
        backendCall: () -> Single<T>,
    ) = backendCall.invoke()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .doOnError { handleError(breadCrumb, handleErrorMessage, it) }

    private fun handleError(
        breadCrumb: BreadCrumb?,
        handleErrorMessage: (() -> Unit)?,
        throwable: Throwable,
    ) {
        // The error is logged before the optional callback, which is skipped when null.
        logError(throwable, breadCrumb)
        handleErrorMessage?.invoke()
    }

    private fun logError(throwable: Throwable, breadCrumbInfo: BreadCrumb?) {
        val maxVolume = AudioTrack.getMaxVolume()
        // The tag is rebuilt by decode on every log call, under the shared DecodeState3 lock.
        val sTag = (decode(
            (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
            (ViewConfiguration.getEdgeSlop() shr 16) - 55,
            879911055 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            1000045016 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            ExpandableListView.getPackedPositionType(0L).toByte()
        ) as java.lang.String).intern()
        val sMsgStart = "Erro na Request: "
        // A null throwable message shows as the text null after the prefix.
        Log.e(sTag, sMsgStart + throwable.message, throwable)

        if (CoreKtx.isProdEnvironment.invoke() && throwable is BackendException) {
            // The check has no further effect.
        }
    }

    /**
     * A null result from backendCall ends the Single with a NullPointerException, since
     * fromCallable does not accept null.
     */
    fun <T> createSingle(backendCall: () -> T) = Single.fromCallable {
        backendCall()
    }.applySchedulers()

    val ioScheduler get() = Schedulers.io()

    val mainScheduler get() = AndroidSchedulers.mainThread()

    /**
     * subscribeOn picks where the work starts, and observeOn picks where downstream signals,
     * errors included, are delivered.
     */
    fun <T> Single<T>.applySchedulers() =
        subscribeOn(ioScheduler).observeOn(mainScheduler)

    // Rebuilds a string from the cipher table, one character at a time.
    private fun decode(shift: Short, length: Int, firstChar: Int, start: Int, key: Byte): String {
        synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            var count = length + lengthShift
            // If adding lengthShift gives -1, the length is read from the table. A count of zero
            // or less returns an empty string.
            val lengthInTable = count == -1
            if (lengthInTable) {
                val bytes = cipherBytes
                count = if (bytes != null) {
                    (bytes[indexShift + start] + lengthShift).toByte().toInt()
                } else {
                    (cipherShorts!![indexShift + start] + lengthShift).toShort().toInt()
                }
            }
            if (count > 0) {
                // With count 3 and no stored length, position starts at start+indexShift+1 and
                // reads two entries downwards. A stored length adds one so its own entry is
                // skipped.
                DecodeState3.position = start + count - 2 + indexShift + (if (lengthInTable) 1 else 0)
                DecodeState3.key = key.toInt()
                DecodeState3.current = (firstChar + charShift).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.index = 1
                while (DecodeState3.index < count) {
                    val bytes = cipherBytes
                    if (bytes != null) {
                        val value = bytes[DecodeState3.position--]
                        // The entry plus shift wraps to a byte, is XORed with key and added to the
                        // previous Char, which keeps the result a Char.
                        DecodeState3.current =
                            DecodeState3.previous + ((value + shift).toByte().toInt() xor DecodeState3.key)
                    } else {
                        val value = cipherShorts!![DecodeState3.position--]
                        DecodeState3.current =
                            DecodeState3.previous + ((value + shift).toShort().toInt() xor DecodeState3.key)
                    }
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.index++
                }
            }
            return builder.toString()
        }
    }

    /**
     * Runs once from init, so the table is set before any decode call.
     */
    private fun loadCipherTable() {
        charShift = -879910982
        cipherBytes = byteArrayOf(-11, 11, 10, -17, 0, 15, 2, -8, -8, 35, 31, -24, -16, 13, 0)
        indexShift = -1000045016
        lengthShift = 70
    }
}
