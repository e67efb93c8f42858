/*
 * Supplies the inform-family-members Intent from HouseHoldFeature's routes, with no Context passed
 * in.
 */
package br.com.daldadex.it.router

import android.content.Intent
import br.com.daldadex.iti.household.injection.init.HouseHoldFeature
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes

class HouseHoldRoutesImpl: HouseHoldRoutes {
    override fun intentHouseHold(): Intent {
        return HouseHoldFeature.getRoutes().intentInformFamilyMembers()
    }
}
