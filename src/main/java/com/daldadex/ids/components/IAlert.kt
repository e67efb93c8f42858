/*
 * Nests a listener interface with one no-argument onDismiss callback.
 */
package com.daldadex.ids.components

interface IAlert {
    interface OnAlertDismissListener {
        fun onDismiss()
    }
}
