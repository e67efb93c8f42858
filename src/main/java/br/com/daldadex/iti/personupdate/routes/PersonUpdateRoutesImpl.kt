/*
 * Maps each route to a concrete Activity class and starts screens with intents. Every class getter
 * and the shared launch helper first call ClientModelCachedData.clearClientModel, so the cached
 * client model is cleared before any of those screens is reached. openPersonalData starts its
 * screen without that clearing step. navigateToEmail and navigateToAddress both go through launch,
 * which uses isFromEditScreen to choose between a result-based start and a plain one.
 */
package br.com.daldadex.iti.personupdate.routes

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressActivity
import br.com.daldadex.iti.personupdate.features.email.UpdatePersonEmailActivity
import br.com.daldadex.iti.personupdate.features.home.MyPersonalDataActivity
import br.com.daldadex.iti.personupdate.features.income.UpdatePersonIncomeActivity
import br.com.daldadex.iti.personupdate.features.occupation.UpdatePersonOccupationActivity
import br.com.daldadex.iti.personupdate.features.phone.UpdatePersonPhoneActivity

class PersonUpdateRoutesImpl : PersonUpdateRoutes {

    override fun openPersonalData(context: Context, headerTitle: String?) {
        val intent = Intent(context, MyPersonalDataActivity::class.java)
        // The extra is added only for a non-null title, so a null title leaves the intent without
        // the CHANGE_DATA_HEADER_TITLE key.
        headerTitle?.let { intent.putExtra("CHANGE_DATA_HEADER_TITLE", it) }
        context.startActivity(intent)
    }

    override fun navigateToAddress(
        activity: AppCompatActivity,
        isSearchZipCode: Boolean,
        isFromEditScreen: Boolean
    ) {
        // Only isFromEditScreen is passed on, and it decides whether the address screen is started
        // for a result.
        launch(
            activity,
            Intent(activity, UpdatePersonAddressActivity::class.java),
            isFromEditScreen,
        )
    }

    override fun navigateToEmail(activity: AppCompatActivity, isFromEditScreen: Boolean) {
        launch(activity, Intent(activity, UpdatePersonEmailActivity::class.java), isFromEditScreen)
    }

    override fun getPersonalDataActivity(): Class<*> {
        ClientModelCachedData.clearClientModel()
        return MyPersonalDataActivity::class.java
    }

    override fun getIncomeActivity(): Class<*> {
        ClientModelCachedData.clearClientModel()
        return UpdatePersonIncomeActivity::class.java
    }

    override fun getOccupationActivity(): Class<*> {
        ClientModelCachedData.clearClientModel()
        return UpdatePersonOccupationActivity::class.java
    }

    override fun getAddressActivity(): Class<*> {
        ClientModelCachedData.clearClientModel()
        return UpdatePersonAddressActivity::class.java
    }

    override fun getEmailActivity(): Class<*> {
        ClientModelCachedData.clearClientModel()
        return UpdatePersonEmailActivity::class.java
    }

    override fun getPhoneActivity(): Class<*> {
        ClientModelCachedData.clearClientModel()
        return UpdatePersonPhoneActivity::class.java
    }

    private fun launch(
        activity: AppCompatActivity,
        intent: Intent,
        isForResult: Boolean,
    ) {
        ClientModelCachedData.clearClientModel()

        if (isForResult) {
            // The result reaches the calling activity's onActivityResult under request code 17341,
            // which the caller has to match to recognise it.
            activity.startActivityForResult(intent, 17341)
        } else {
            activity.startActivity(intent)
        }
    }
}
