package com.daldadex.ids.components.animation

/**
 * This marker interface has no members, so implementers provide nothing.
 */
internal interface IValueAnimatorExpandable
