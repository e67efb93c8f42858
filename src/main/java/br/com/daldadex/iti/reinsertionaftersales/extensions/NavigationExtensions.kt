package br.com.daldadex.iti.reinsertionaftersales.extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.NavigationHostVO

/** The navigation controller of the graph this fragment is shown in. */
fun Fragment.findNavigationController(): NavController = NavHostFragment.findNavController(this)

/** Follows the graph's action [actionId]. */
fun NavController.navigateTo(@IdRes actionId: Int) = navigate(actionId)

/** Follows the graph's action [actionId] from the graph this view is shown in. */
fun View.navigate(@IdRes actionId: Int) = Navigation.findNavController(this).navigate(actionId)

/** The view with [id] in this fragment's view. */
fun Fragment.findView(@IdRes id: Int): View = requireView().findViewById(id)

/** This fragment's own view. */
fun Fragment.findDefaultView(): View = requireView()

/**
 * Keeps the agreement's details in the provider (for the next screen) and follows the action.
 */
internal fun Fragment.navigate(
    @IdRes actionId: Int,
    provider: ReinsertionAfterSalesProvider,
    agreementDetails: AgreementDetailsResponse?
) {
    provider.navigationHost = NavigationHostVO(provider.navigationHost?.screen, agreementDetails)
    findNavigationController().navigateTo(actionId)
}

/**
 * Keeps the agreement's details and its debt owner (the contacts screen reads it as the provider's
 * text) in the provider and follows the action.
 */
internal fun Fragment.navigateWithAgreement(
    @IdRes descriptionActionId: Int,
    provider: ReinsertionAfterSalesProvider,
    response: AgreementDetailsResponse?
) {
    provider.text = response?.agreement?.debtOwner
    navigate(descriptionActionId, provider, response)
}
