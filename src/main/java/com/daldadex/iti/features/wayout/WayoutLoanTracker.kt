/*
 * Declares a class whose only member is an empty companion object.
 */
package com.daldadex.iti.features.wayout

class WayoutLoanTracker {
    companion object
}
