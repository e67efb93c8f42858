/*
 * Turns backend calls into RxJava Singles that run on the io scheduler and deliver on the Android
 * main thread, logging any error before it reaches the subscriber. fromBackend and
 * fromBackendSingle share errorHandler, which runs logError and then the optional callback.
 * logError gets its log tag from decodeString. decodeString reads the module-level tables and
 * offsets and writes its progress into DecodeState3, so all of that work happens while holding
 * DecodeState3.lock.
 */
package br.com.daldadex.iti.feature.data.repository

import android.text.TextUtils
import android.util.Log
import crypto.DecodeState3
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * These are inputs to decodeString. byteKeyTable is used whenever it is non-null; otherwise
 * shortKeyTable must be set.
 */
private var shortKeyTable: ShortArray? = null
private var charOffset: Int = 1647989884
private var byteKeyTable: ByteArray? = byteArrayOf(6, 102, -84, -85, 80, -79, -80, -77, 89, 89, -108, -64, 73, 97, -82)
private var indexBase: Int = 1126779595
private var lengthBias: Int = 9

/**
 * The callback runs only on error, after logging. Because errorHandler comes after observeOn, the
 * callback runs on the main thread.
 */
fun <T> fromBackend(finally: (() -> Unit)? = null,
                    backendCall: () -> T): Single<T> {
    return createSingle(backendCall).errorHandler(finally)
}

fun <T> createSingle(backendCall: () -> T): Single<T> {
    return Single.fromCallable {
        backendCall.invoke()
    }.schedulersApply()
}

fun <T> Single<T>.schedulersApply(): Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(uiScheduler())
}

/**
 * doOnError only observes, so the throwable still reaches the subscriber after logging and the
 * callback.
 */
private fun <T> Single<T>.errorHandler(doOnError: (() -> Unit)?): Single<T> {
    return this.doOnError { backendException -> backendException.logError().also { doOnError?.invoke() } }
}

private fun Throwable.logError() {
    Log.e(decodeString((TextUtils.getCapsMode("", 0, 0) - 9).toShort(), -11 - TextUtils.indexOf("", '0'),
            TextUtils.indexOf("", '0') - 1647989811, TextUtils.indexOf("", '0') - 1126779594,
            (TextUtils.indexOf("", "") - 88).toByte()).intern(),
            "Erro na Request: $message", this)
}

fun uiScheduler(): Scheduler {
    return AndroidSchedulers.mainThread()
}

/**
 * backendCall runs right away on the calling thread. Only the subscription to the Single it
 * returns moves to io.
 */
fun <T> fromBackendSingle(finally: (() -> Unit)? = null,
                          backendCall: () -> Single<T>): Single<T> {
    return backendCall().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).errorHandler(finally)
}

// Rebuilds an obfuscated string constant from the key tables above
private fun decodeString(keyShort: Short, seedInt: Int, keyInt: Int, neededByte: Int, keyByte: Byte): String =
        synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            // A sum of -1 means the length is not passed in but read from the table at indexBase +
            // neededByte.
            var length = seedInt + lengthBias
            val isNeedByte = length == -1
            if (isNeedByte) {
                if (byteKeyTable != null) {
                    length = (byteKeyTable!![indexBase + neededByte] + lengthBias).toByte().toInt()
                } else {
                    length = (shortKeyTable!![indexBase + neededByte] + lengthBias).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // Entries are read downward from this index, and the extra 1 skips the slot that
                // held the length. For example, with length 3 the loop reads base+2 and then
                // base+1, where base = indexBase + neededByte.
                DecodeState3.index = length + neededByte - 2 + indexBase + (if (isNeedByte) 1 else 0)
                DecodeState3.xorKey = keyByte
                DecodeState3.currentChar = (keyInt + charOffset).toChar()
                builder.append(DecodeState3.currentChar)
                DecodeState3.previousChar = DecodeState3.currentChar
                DecodeState3.position = 1

                while (DecodeState3.position < length) {
                    if (byteKeyTable != null) {
                        val read = byteKeyTable!![DecodeState3.index--]
                        // Each new char is the previous char plus the table entry shifted by
                        // keyShort, cut to the table's width and xored with keyByte.
                        DecodeState3.currentChar = (DecodeState3.previousChar.toInt() + ((read + keyShort).toByte().toInt() xor DecodeState3.xorKey.toInt())).toChar()
                    } else {
                        val read = shortKeyTable!![DecodeState3.index--]
                        DecodeState3.currentChar = (DecodeState3.previousChar.toInt() + ((read + keyShort).toShort().toInt() xor DecodeState3.xorKey.toInt())).toChar()
                    }
                    builder.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.position++
                }
            }
            builder.toString()
        }
