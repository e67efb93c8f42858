/*
 * Marker interface with only an empty companion object, declaring no tracking methods.
 */
package com.daldadex.iti.features.payment.analytics

interface RefundInputAdobeTracker {
    companion object
}
