/*
 * Keeps two process-wide switches that start false and change only through refreshToggles, which
 * sets each one to whether its key string appears in the response's feature list.
 */
package br.com.daldadex.iti.financiallife.featuretoggles

import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO

object FeatureToggles {

    private const val ADD_ACCOUNT_BUTTON = "add_account_button_enabled"
    private const val WELCOME_VIEW = "welcome_view_enabled"

    var addAccountButtonEnabled: Boolean = false
        private set

    var welcomeViewEnabled: Boolean = false
        private set

    // Toggles are only updated when the response carries a feature list
    fun refreshToggles(financialManagementAllBO: FinancialManagementAllBO)  {
        financialManagementAllBO.configs?.features?.let {
            // A flag that is already on turns off again when a later list lacks its key.
            addAccountButtonEnabled = it.contains(ADD_ACCOUNT_BUTTON)
            welcomeViewEnabled = it.contains(WELCOME_VIEW)
        }
    }

}
