/*
 * Creates an AutoClearedValue tied to this fragment, for use with by delegation.
 */
@file:JvmName("AutoClearedValueKt")

package itau.com.avimessenger.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
