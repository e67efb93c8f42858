/*
 * A callback type that is invoked like a function taking one Int.
 */
package com.daldadex.ids.components.animation

interface OnUpdate : (Int) -> Unit
