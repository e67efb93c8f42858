/*
 * Navigation contract of the feature. The getters return Activity classes for the host to launch
 * itself, while the navigate and open methods start screens directly from a given Activity or
 * Context.
 */
package br.com.daldadex.iti.personupdate.routes

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

interface PersonUpdateRoutes {
    fun getPersonalDataActivity(): Class<*>
    fun getEmailActivity(): Class<*>
    fun getOccupationActivity(): Class<*>
    fun getIncomeActivity(): Class<*>
    fun getPhoneActivity(): Class<*>
    fun getAddressActivity(): Class<*>
    fun navigateToEmail(activity: AppCompatActivity, isFromEditScreen: Boolean)
    fun navigateToAddress(
        activity: AppCompatActivity,
        isSearchZipCode: Boolean,
        isFromEditScreen: Boolean
    )

    fun openPersonalData(context: Context, headerTitle: String?)
}
