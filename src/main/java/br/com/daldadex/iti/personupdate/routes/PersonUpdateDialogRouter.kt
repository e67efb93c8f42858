/*
 * Contract for showing dialogs and messages on a given Activity. Its six variants differ in which
 * parts are Int values (item sets, a toggle's messages, a title) and which are nullable strings.
 * How the Ints are resolved and how null texts are shown is left to each implementation.
 */
package br.com.daldadex.iti.personupdate.routes

import android.app.Activity

interface PersonUpdateDialogRouter {

    fun showDialog(
        activity: Activity,
        itemsTitle: Int,
        itemsMessage: Int,
        title: String?,
        message: String?,
        button: String?
    )

    fun showDialogWithToggle(
        activity: Activity,
        toggleButton: Boolean,
        messages: Int,
        title: String?,
        message: String?,
        button: String?
    )

    fun showDialogWithIds(
        activity: Activity,
        itemsTitle: Int,
        itemsMessage: Int,
        title: String?,
        message: String?,
        button: String?
    )

    fun showDialogWithTitle(
        activity: Activity,
        title: Int,
        message: String?,
        titleButton: String?,
        subtitle: String?
    )

    fun showInfoDialog(
        activity: Activity,
        title: String?,
        message: String?,
        titleButton: String?
    )

    fun showMessage(activity: Activity, title: String?, message: String?)
}
