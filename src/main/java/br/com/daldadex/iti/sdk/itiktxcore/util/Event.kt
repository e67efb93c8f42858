package br.com.daldadex.iti.sdk.itiktxcore.util

/** A value observed once: after the first read it is handled and reads give null. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
