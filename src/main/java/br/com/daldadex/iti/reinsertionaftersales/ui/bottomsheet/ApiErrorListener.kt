/*
 * Single-method callback that RenegotiationApiErrorDialog invokes when its fragment is destroyed.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.bottomsheet

interface ApiErrorListener {
    fun onDismiss()
}
