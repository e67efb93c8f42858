package br.com.daldadex.iti.personupdate.init

import android.content.Context
import br.com.daldadex.iti.personupdate.routes.PersonUpdateDialogRouter
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the app hands to PersonUpdate.start: its context, the Tetris API builder, the session, the
 * analytics and dialogs, and its feature toggles (each screen's update switch, whether the facial
 * biometry is checked first, and whether address and occupation lists come from the cloud API).
 */
class PersonUpdateParams(
    val context: Context,
    val apiBuilder: ServiceApiBuilder,
    val sessionUtil: PersonUpdateSessionUtil,
    val analytics: PersonUpdateAnalytics,
    val dialogRouter: PersonUpdateDialogRouter,
    val isUpdatePersonalDataEnabled: Boolean = true,
    val updateAddressIsEnabled: Boolean = true,
    val updateEmailIsEnabled: Boolean = true,
    val updatePhoneIsEnabled: Boolean = true,
    val updateIncomeIsEnabled: Boolean = true,
    val updateOccupationIsEnabled: Boolean = true,
    val checkBiometryValidity: Boolean = true,
    val getCharonAddress: Boolean = false,
    val getCharonOccupationList: Boolean = false,
)
