/*
 * Marker interface whose empty companion object can host extension functions.
 */
package com.daldadex.iti.features.wayout.capture

interface ViewState {
    companion object
}
