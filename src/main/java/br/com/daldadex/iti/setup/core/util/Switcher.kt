package br.com.daldadex.iti.setup.core.util

/** Alternates between two values: each toggle() answers the next one, starting with [first]. */
class Switcher<T>(private val first: T, private val second: T) {
    private var onFirst = false

    fun toggle(): T {
        onFirst = !onFirst
        return if (onFirst) first else second
    }
}
