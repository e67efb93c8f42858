/*
 * Provides the NavDirections for moving from charge details to the charge delete bottom sheet. A
 * private data class carries saleId, chargeType and deleteFrom. Because both the outer constructor
 * and that class are private, the companion factory is the only way to obtain one. getArguments
 * writes all three values under fixed keys, nulls included, and getActionId returns the matching
 * R.id action.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusinessmanage.R

class ChargeDetailsFragmentDirections private constructor() {

    private data class MyBusinessManageActionMyBusinessManageChargeDetailsFragmentToChargedeletebottomsheet(
        val saleId: String?,
        val chargeType: String?,
        val deleteFrom: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.my_business_manage_action_my_business_manage_charge_details_fragment_to_chargedeletebottomsheet

        /**
         * Builds a fresh Bundle on each call, so changes a caller makes to it do not touch the
         * stored values.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("saleId", this.saleId)
                result.putString("chargeType", this.chargeType)
                result.putString("deleteFrom", this.deleteFrom)
                return result
            }
    }

    companion object {
        /**
         * The factory returns the value typed as NavDirections, so callers never see the private
         * class.
         */
        fun myBusinessManageActionMyBusinessManageChargeDetailsFragmentToChargedeletebottomsheet(
            saleId: String?,
            chargeType: String?,
            deleteFrom: String?
        ): NavDirections =
            br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsFragmentDirections.MyBusinessManageActionMyBusinessManageChargeDetailsFragmentToChargedeletebottomsheet(
                saleId,
                chargeType,
                deleteFrom
            )
    }
}
