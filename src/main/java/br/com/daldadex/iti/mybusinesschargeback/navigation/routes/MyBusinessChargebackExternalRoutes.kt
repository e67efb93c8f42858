package br.com.daldadex.iti.mybusinesschargeback.navigation.routes

import android.content.Context

/**
 * Every method needs a Context to start its target. openLink also needs the link itself.
 */
interface MyBusinessChargebackExternalRoutes {
    /**
     * Open Attendance FAQ
     *
     * @param Context -> Required
     */
    fun openAttendanceFaq(context: Context)

    /*
    * Open Attendance chat
    *
    * @param Context -> Required
    * */
    fun openAttendanceChat(context: Context)

    /*
    * Open link
    *
    * @param Context -> Required
    * @param String Link -> Required
    * */
    fun openLink(context: Context, link: String)

    /*
    * Open ITI home
    *
    * @param Context -> Required
    * */
    fun openItiHome(context: Context)

    /*
    * Open my business home
    *
    * @param Context -> Required
    * */
    fun openMyBusinessHome(context: Context)
}
