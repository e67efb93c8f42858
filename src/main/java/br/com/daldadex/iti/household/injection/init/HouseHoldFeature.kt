package br.com.daldadex.iti.household.injection.init

import android.content.Intent
import br.com.daldadex.iti.household.injection.HouseHoldKoinContext
import br.com.daldadex.iti.household.presentation.informfamilymembers.InformFamilyMembersActivity

/**
 * The household feature's entry: the app calls init once, then opens its screen by getRoutes.
 */
object HouseHoldFeature {

    fun init(params: HouseHoldFeatureParams) {
        HouseHoldKoinContext.start(params)
    }

    fun getRoutes(): HouseHoldFeatureRoutes = HouseHoldFeatureRoutes()

    class HouseHoldFeatureRoutes internal constructor() {
        /** The screen where the customer informs the members of the family. */
        fun intentInformFamilyMembers(): Intent =
            Intent(HouseHoldKoinContext.params.application, InformFamilyMembersActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
