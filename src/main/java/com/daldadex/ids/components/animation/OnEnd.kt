/*
 * A callback type with no arguments that is invoked like a plain function.
 */
package com.daldadex.ids.components.animation

interface OnEnd : () -> Unit {}
