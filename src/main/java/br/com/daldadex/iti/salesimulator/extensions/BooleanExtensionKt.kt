/*
 * Maps a Boolean to VISIBLE or GONE, and toGoneVisibility inverts that mapping.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.view.View

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

fun Boolean.toGoneVisibility() = if (this) View.GONE else View.VISIBLE
