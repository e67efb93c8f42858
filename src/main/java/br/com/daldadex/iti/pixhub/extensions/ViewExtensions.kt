/*
 * Short form for making any view visible.
 */
package br.com.daldadex.iti.pixhub.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}
