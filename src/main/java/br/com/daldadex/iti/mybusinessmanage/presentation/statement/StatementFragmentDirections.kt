/*
 * Builds the navigation actions out of the statement. Each factory wraps its ids in a private data
 * class whose action id and Bundle the NavController reads. The private constructor leaves the
 * companion's factories as the only way to create them.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusinessmanage.R

/** The statement's ways out: a charge's details (link or pix) and a sale's details. */
class StatementFragmentDirections private constructor() {

    private data class ToDetail(val linkId: String?, val pixId: String?) : NavDirections {
        override fun getActionId(): Int = R.id.my_business_manage_action_statement_to_charge_details

        /**
         * Both keys are always written, and an id left null is stored as a null string.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("linkId", linkId)
            putString("pixId", pixId)
        }
    }

    private data class ToSellingDetail(val sellingDetail: String?) : NavDirections {
        override fun getActionId(): Int = R.id.my_business_manage_action_statement_to_selling_detail

        override fun getArguments(): Bundle = Bundle().apply { putString("sellingDetail", sellingDetail) }
    }

    companion object {
        fun toDetail(linkId: String? = null, pixId: String? = null): NavDirections = ToDetail(linkId, pixId)

        fun toSellingDetail(sellingDetail: String?): NavDirections = ToSellingDetail(sellingDetail)
    }
}
