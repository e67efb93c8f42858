/*
 * Provides Bundle, Map and JSONObject extension helpers for preparing analytics event parameters.
 * In filterDefaultEventParameters, checks run on the incoming bundle first. putPrimitiveType then
 * copies its supported values, with each key passed through filtroChavesAnalytics. Other helpers
 * flatten bundles into maps, rename keys, drop null values, filter primitive values recursively
 * and render bundles for logs. Log and exception messages come from decodeLiteral, which holds
 * StringDecryptor.lock while it uses that object's shared index and offset fields.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.extensions

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel.BaseSDKViewModel
import crypto.StringDecryptor
import org.json.JSONArray
import org.json.JSONObject

private var decryptKey: Long = -7836444074562442700L

/**
 * Appends "-" and the message to every String value, so "a" with message "x" becomes "a-x". The
 * bundle is rebuilt from toMutableMap, so keys holding null are lost.
 */
fun Bundle.incluiMensagemDebugNoBundle(mensagemDebug: String) {
    val mutableBundle = toMutableMap()
    val mapa = mutableBundle.mapValues {
        if (it.value is String) {
            it.value.toString() + "-" + mensagemDebug
        } else {
            it.value
        }
    }

    this.clear()
    this.putAll(bundleOf(*mapa.toList().toTypedArray()))
}
/**
 * Prints a clone of the bundle. For each key whose value is null or an array, it appends each
 * Bundle element of that key's parcelable array and removes the key from the clone, so the key is
 * not printed twice. On an exception the error is logged and the partial text is still returned.
 */
fun Bundle.toStringLog(): String {
    val dados = StringBuilder()
    var backupBundle: Bundle? = clone() as Bundle
    try {
        for (key in keySet()) {

            if (get(key) == null || get(key) is Array<*>) {
                getParcelableArray(key)?.let {
                    for (i in 0 until it.size) {
                        if (it[i] is Bundle) {
                            dados.append("," + it[i].toString())
                        }
                    }
                    backupBundle?.remove(key)
                }


            }

        }
    } catch (e: Exception) {
        AnalyticsLog.e(decodeLiteral(TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern(), e, LogSource.SDK_ANALYTICS)
    }
    return backupBundle.toString() + dados
}

/**
 * Only String, Int, Long, Double and Bundle values are copied, so a Float or Boolean value is
 * skipped silently.
 */
fun Bundle.putPrimitiveType(bundleValues: Bundle) {
    bundleValues.keySet().forEach { key ->
        when (val value = bundleValues[key]) {
            is String -> this.putString(key.filtroChavesAnalytics(), value)

            is Int -> this.putInt(key.filtroChavesAnalytics(), value)
            is Long -> this.putLong(key.filtroChavesAnalytics(), value)
            is Double -> {this.putDouble(key.filtroChavesAnalytics(), value)

            }
            is Bundle -> this.putBundle(key.filtroChavesAnalytics(), value)

        }
    }

}


/**
 * The three checks run on bundleValues before anything is copied, so the copy sees their result.
 */
fun Bundle.filterDefaultEventParameters(bundleValues: Bundle) {
    BaseSDKViewModel().run { bundleValues.checkPIIData() }
    BaseSDKViewModel().run { bundleValues.filterScreenName() }
    BaseSDKViewModel().run { bundleValues.verificaCaracteresEspeciaiseMinusculo() }

    putPrimitiveType(bundleValues)
}

/**
 * Removes from this bundle each key whose value is null in the given bundle.
 */
fun Bundle.removeValueNull(bundle: Bundle){
    bundle.keySet().forEach {
        if (bundle.get(it) == null) {
            remove(it)
        }
    }
}
/**
 * Returns the same instance so calls can be chained.
 */
fun Bundle.removeValueNull(): Bundle {
    // Copia as chaves para poder remover do Bundle durante a iteração
    val keys = keySet().toList().iterator()

    while(keys.hasNext()){
        val tempKey = keys.next()
        if ( get(tempKey) == null) {
            remove(tempKey)
        }
    }


    return this
}

/**
 * Null keys and null values are skipped, so the map holds only non-null entries.
 */
fun Bundle.toMutableMap(): MutableMap<String, Any> {
    val mutableMap = HashMap<String, Any>()

    keySet().forEach {
        it?.let { key ->
            get(key)?.let { value ->
                mutableMap[key] = value

            }
        }
    }

    return mutableMap
}
/**
 * Keys missing from keyMap keep their name. A null value or a value of any type outside the six
 * listed, such as a nested Bundle, throws IllegalArgumentException.
 */
fun Bundle.replaceKeys(keyMap: Map<String, String>): Bundle {
    val newBundle = Bundle()
    for (key in keySet()) {
        val newKey = keyMap[key] ?: key
        when (val value = get(key)) {
            is String -> newBundle.putString(newKey, value)
            is Int -> newBundle.putInt(newKey, value)
            is Float -> newBundle.putFloat(newKey, value)
            is Double -> newBundle.putDouble(newKey, value)
            is Long -> newBundle.putLong(newKey, value)
            is Boolean -> newBundle.putBoolean(newKey, value)
            else -> throw IllegalArgumentException(decodeLiteral(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern())
        }
    }
    return newBundle
}

/**
 * Each map entry becomes one key/value pair for bundleOf.
 */
fun<T : Any> Map<String, T>.toBundle() = bundleOf(*this.toList().toTypedArray())

/**
 * Nested objects become maps, arrays become lists and JSONObject.NULL becomes null. The final cast
 * is unchecked, so values are not guaranteed to be strings at runtime.
 */
fun JSONObject.toMap(): Map<String, String?> {
    val map = mutableMapOf<String,Any?>()

    keys().asSequence().filterIsInstance<String>().forEach {
        map[it] = when (val value = get(it)) {
            is JSONObject -> value.toMap()
            is JSONArray -> {
                // Array elements are keyed "0", "1" and so on, then passed through toMap, so
                // objects inside the array are converted too.
                val dicionario = mutableMapOf<String, Any?>()
                for (i in 0 until value.length()) {
                    dicionario[i.toString()] = value.get(i)
                }
                JSONObject(dicionario).toMap().values.toList()
            }
            JSONObject.NULL -> null
            else -> value
        }
    }

    @Suppress("UNCHECKED_CAST")
    return map as Map<String, String?>
}


/**
 * Booleans count as non-primitive here, so deepLinearFilter never passes them to the predicate.
 */
fun Bundle.isPrimitiveValue(key: String): Boolean {
    return when(get(key)) {
        is String -> true
        is Int -> true
        is Long -> true
        is Float -> true
        is Double -> true
        else -> false
    }
}
/**
 * Hands the key-set iterator to the action so it can drop the current key during the loop.
 */
fun Bundle.forEachIndexed(action: (String, Any?, MutableIterator<String>)-> Unit) {
    val iterator = keySet().iterator()
    while (iterator.hasNext()) {
        val key = iterator.next()
        action(key, this.get(key), iterator)
    }
}

/**
 * Percorre o Bundle recursivamente, removendo os valores primitivos para os quais o predicate retorna true
 */
fun Bundle.deepLinearFilter(predicate: (key: String, value: String) -> Boolean) {
    forEachIndexed { key, value, iterator ->
        if (isPrimitiveValue(key)) {


            // The predicate sees the value as text, so an Int 5 arrives as "5".
            if (predicate(key, value.toString())) {





                iterator.remove()
            }

        } else {
            when (value) {
                is Bundle -> {
                    // Nested bundles, and bundles inside ArrayList values, are filtered with the
                    // same predicate; other values stay as they are.
                    value.deepLinearFilter { keyDeep, valueDeep -> predicate(keyDeep, valueDeep) }

                }
                is ArrayList<*> -> value.forEach {
                    (it as? Bundle)?.deepLinearFilter { keyDeep, valueDeep -> predicate(keyDeep, valueDeep) }

                }
            }
        }
    }
}

// Decifra as strings cifradas do SDK
private fun decodeLiteral(size: Int, size2: CharArray): String {
    // Runs under the lock because index and offset are shared. After decryptBlock, each char from
    // the fifth onward is XORed with one of the first four chars and with decryptKey times its
    // offset. Those first four chars are then dropped from the result.
    synchronized(StringDecryptor.lock) {
        val decoded = StringDecryptor.decryptBlock(decryptKey,size2, size)
        StringDecryptor.index = 4
        while (StringDecryptor.index < decoded.size) {
            StringDecryptor.offset = StringDecryptor.index - 4
            decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code xor (decryptKey * StringDecryptor.offset).toInt()).toChar()
            StringDecryptor.index++
        }
        return String(decoded, 4, decoded.size - 4)
    }
}
