/*
 * Sorts a content's type string into navigation kinds, and wraps fragment navigation and the hub's
 * error sheet. The type checks ignore case, except the helper match, which needs the exact value.
 */
package br.com.daldadex.iti.feature.presentation.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.feature.presentation.error.OpenBankingHubErrorBottomSheet
import br.com.daldadex.iti.feature.presentation.error.contract.OpenBankingHubErrorListener
import br.com.daldadex.iti.feature.presentation.error.model.ErrorUI
import br.com.daldadex.iti.feature.presentation.homecentral.enum_.NavigateHelper
import br.com.daldadex.iti.feature.presentation.homecentral.enum_.TypeNavigate

/** A content whose type is a deep link opens through the app. */
fun String.isExternalAction(): Boolean = equals(TypeNavigate.DEEPLINK.name, ignoreCase = true)

/**
 * True only for a string equal to URL's enum name, ignoring case: url and Url both match.
 */
fun String.isUrl(): Boolean = equals(TypeNavigate.URL.name, ignoreCase = true)

/** A helper or modal content opens one of the hub's own screens. */
fun String.isNavigationAction(): Boolean =
    this == NavigateHelper.HELPER.value || equals(TypeNavigate.MODAL.name, ignoreCase = true)

fun Fragment.navigate(actionId: Int) = findNavController().navigate(actionId)

fun Fragment.backPressed() = requireActivity().onBackPressed()

/**
 * The sheet is shown under its class's simple name as the tag, so the manager can find it by that
 * tag.
 */
fun Fragment.showErrorBottomSheet(
    fragmentManager: FragmentManager,
    errorUI: ErrorUI,
    listener: OpenBankingHubErrorListener
) = OpenBankingHubErrorBottomSheet.newInstance(requireContext(), errorUI, listener)
    .show(fragmentManager, OpenBankingHubErrorBottomSheet::class.java.simpleName)
