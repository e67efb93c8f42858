/*
 * Small helpers for the server-driven layer: turning class lists into Java classes, indexing
 * operations by annotation id, changing word case and parsing colors leniently. The case helpers
 * take their separator from decodeString, which holds a shared lock while it runs.
 */
package com.daldadex.ids.serverdriven.extensions

import android.graphics.Color
import br.com.zup.beagle.android.operation.Operation
import com.daldadex.ids.serverdriven.contracts.operations.IdsOperation
import crypto.CipherState3
import kotlin.reflect.KClass

private const val STRING_KEY = -7133129586772334642L

/**
 * Maps each KClass to its Java Class and casts it to T, keeping list order.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> List<KClass<*>>.toClassList(): List<T> = map { it.java as T }

/**
 * Keys each operation by the id on its IdsOperation annotation. Operations without the annotation
 * are dropped, and when two share an id, toMap keeps the last one.
 */
internal fun Collection<Operation>.toOperationMap(): Map<String, Operation> =
    mapNotNull { operation ->
        operation::class.annotations.firstOrNull { it is IdsOperation }
            ?.let { (it as IdsOperation).id }
            ?.let { operationId -> operationId to operation }
    }.toMap()

internal fun String.capitalizeWords(): String =
    split(decodeString(61757, charArrayOf()).intern()).joinToString(decodeString(61757, charArrayOf()).intern()) { word ->
        word.lowercase().replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase() else char.toString()
        }
    }

/**
 * Uses the same per-word capitalization as capitalizeWords, but joins the words with no separator.
 */
internal fun String.toCamelCase(): String =
    split(decodeString(20011, charArrayOf()).intern()).joinToString("") { word ->
        word.lowercase().replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase() else char.toString()
        }
    }

@Suppress("SwallowedException")
internal fun String.parseColorOrDefault(defaultValue: Int? = null): Int? = try {
    Color.parseColor(this)
} catch (exception: IllegalArgumentException) {
    defaultValue
}

// Decodes an obfuscated string literal using the shared cipher state.
private fun decodeString(seed: Int, chars: CharArray): String =
    synchronized(CipherState3.lock) {
        // Seed and index are stored in the shared CipherState3 object, so the lock keeps
        // concurrent calls from overwriting each other's loop state.
        CipherState3.seed = seed
        val decoded = CharArray(chars.size)
        CipherState3.index = 0
        while (CipherState3.index < chars.size) {
            decoded[CipherState3.index] =
                ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.seed)).toLong() xor STRING_KEY)
                    .toInt().toChar()
            CipherState3.index++
        }
        String(decoded)
    }
