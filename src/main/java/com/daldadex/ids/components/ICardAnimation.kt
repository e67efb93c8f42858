/*
 * Nests a functional interface, so a lambda can supply its invalidate method.
 */
package com.daldadex.ids.components

interface ICardAnimation {
    fun interface AnimationCallback {
        fun invalidate()
    }
}
