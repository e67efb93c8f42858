/*
 * Observes LiveData for a LifecycleOwner in four variants (general values, success values,
 * failures and loading flags). Each forwards non-null values to a callback through a private
 * invoke helper that skips null. All of them read and rewrite the file-level counters flowIndex
 * and flowState modulo 128, so these counters are shared by every observer in the process.
 */
package br.com.daldadex.iti.communicationconsent.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import crypto.StringDecryptor

private var stringKey: Long = 9121008941311600698L
private var flowState: Int = 0
private var flowIndex: Int = 1

// XORs every char after the first four with the key and returns the decoded tail
private fun decrypt(n: Int, array: CharArray): String {
    synchronized(StringDecryptor.lock) {
        val chars: CharArray = StringDecryptor.decodeChars(stringKey, array, n)
        StringDecryptor.index = 4
        while (StringDecryptor.index < chars.size) {
            StringDecryptor.offset = StringDecryptor.index - 4
            chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor chars[StringDecryptor.index % 4].code.toLong() xor StringDecryptor.offset.toLong() * stringKey).toInt().toChar()
            StringDecryptor.index++
        }
        return String(chars, 4, chars.size - 4)
    }
}

/**
 * A null emission never reaches function, so callbacks can take a non-null T.
 */
private fun <T : Any> invokeValue(function: (T) -> Unit, o1: T?) {
    val index: Int = flowIndex + 59
    flowState = index % 128
    if (o1 != null) {
        function(o1)
    }
    val index2: Int = flowIndex + 83
    flowState = index2 % 128
    if (index2 % 2 != 0) {
        (null as String).toCharArray()
    }
}

/**
 * observe returns Unit, so apply runs once at registration, not on each emission; with flowIndex 1
 * it sets flowState to 104.
 */
fun <T : Any, L : LiveData<T>> LifecycleOwner.observeCC(liveData: L, callback: (T) -> Unit) = liveData.observe(
    this
) { value ->
    flowIndex = (flowState + 45) % 128
    invokeValue(callback, value)
    flowIndex = (flowState + 121) % 128
}.apply {
    val index3: Int = flowIndex + 103
    flowState = index3 % 128
}

/**
 * Same registration as observeCC, but values go through invokeSuccess; the apply block runs once,
 * when the observer is added.
 */
fun <T : Any, L : LiveData<T>> LifecycleOwner.successCC(liveData: L, callback: (T) -> Unit) = liveData.observe(this) { value ->
    val index: Int = flowIndex + 37
    flowState = index % 128
    invokeSuccess(callback, value)
    if (index % 2 != 0) {
        (null as String).toCharArray()
    }
    val index2: Int = flowIndex + 59
    flowState = index2 % 128
    if (index2 % 2 != 0) {
        57 / 0
    }
}.apply {
    val index4: Int = flowState + 51
    flowIndex = index4 % 128
    if (index4 % 2 == 0) {
        (null as String).toCharArray()
    }
}

/**
 * Calls function only for non-null o1; the counter updates run whether or not it was called.
 */
private fun <T : Any> invokeSuccess(function: (T) -> Unit, o1: T?) {
    val index = flowIndex + 117
    flowState = index % 128
    if (o1 != null) {
        function(o1)
    }
    val index2: Int = flowIndex + 75
    flowState = index2 % 128
}

/**
 * The lambda parameter is typed ConsentFailure? because LiveData can hold null; invokeFailure
 * drops that case.
 */
fun <L : LiveData<ConsentFailure>> LifecycleOwner.failureCC(liveData: L, callback: (ConsentFailure) -> Unit) = liveData.observe(this) { value: ConsentFailure? ->
    val index: Int = flowIndex + 19
    flowState = index % 128
    invokeFailure(callback, value)
    if (index % 2 != 0) {
        (null as String).toCharArray()
    }
}.apply {
        val index: Int = flowIndex + 9
    flowState = index % 128
    if (index % 2 != 0) {
        (null as String).toCharArray()
    }
}

/**
 * Forwards only non-null failures, so a cleared failure LiveData triggers no callback.
 */
private fun <T : Any> invokeFailure(function: (T) -> Unit, o1: T?) {
    val index: Int = flowIndex + 93
    flowState = index % 128
    if (o1 != null) {
        function(o1)
    }
    val index2: Int = flowIndex + 77
    flowState = index2 % 128
    if (index2 % 2 != 0) {
        (null as String).toCharArray()
    }
}

/**
 * Boolean values arrive boxed and nullable; invokeLoading forwards only true or false, never null.
 */
fun <L : LiveData<Boolean>> LifecycleOwner.loadingCC(liveData: L, callback: (Boolean) -> Unit) = liveData.observe(this) { value: Boolean? ->
    flowIndex = (flowState + 45) % 128
    invokeLoading(callback, value)
    val index2: Int = flowIndex + 21
    flowState = index2 % 128
    if (index2 % 2 != 0) {
        (null as String).toCharArray()
    }
}.apply {
    val index: Int = flowState + 109
    flowIndex = index % 128
    if (index % 2 == 0) {
        (null as String).toCharArray()
    }
}

/**
 * Unlike the other helpers, this one derives flowIndex from flowState; with flowState 0 it sets
 * flowIndex to 27.
 */
private fun <T : Any> invokeLoading(function: (T) -> Unit, o1: T?) {
    val index: Int = flowState + 27
    flowIndex = index % 128
    if (o1 != null) {
        function(o1)
    }
    if (index % 2 == 0) {
        97 / 0
    }
    val index2: Int = flowState + 81
    flowIndex = index2 % 128
}
