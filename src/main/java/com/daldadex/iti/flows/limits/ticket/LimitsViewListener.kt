/*
 * One callback, onAction, taking no arguments and returning nothing.
 */
package com.daldadex.iti.flows.limits.ticket

interface LimitsViewListener {
    fun onAction()
}
