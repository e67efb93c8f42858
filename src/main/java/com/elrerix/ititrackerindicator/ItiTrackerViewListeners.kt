/*
 * Callbacks for ItiTrackerIndicator: a left label click and a right label dismiss.
 */
package com.elrerix.ititrackerindicator

interface ItiTrackerViewListeners {
    fun onLeftLabelClicked()

    fun onDismiss()
}
