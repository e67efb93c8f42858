/*
 * Declares a nested listener contract for reacting when an alert is dismissed.
 */
package br.com.daldadex.iti.migration.presentation.commons.alert

interface IAlert {

    interface OnAlertDismissListener {
        fun onAlertDismiss()
    }
}
