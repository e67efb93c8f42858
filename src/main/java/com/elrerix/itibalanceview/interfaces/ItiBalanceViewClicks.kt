/*
 * Defines a one-method callback that receives a visibility flag as a Boolean.
 */
package com.elrerix.itibalanceview.interfaces

interface ItiBalanceViewClicks {
    fun onBalanceVisibilityChanged(isVisible: Boolean)
}
