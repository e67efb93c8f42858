/*
 * Gives fragments helpers for status bar color, back navigation, finishing the host activity and
 * getting the screen view models. All of them reach the host through requireActivity or
 * requireContext, so they must run while the fragment is attached.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorViewModel
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.chooseitem.ChooseItemViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.chooseitem.SaleSimulatorChooseItemViewModel
import br.com.daldadex.iti.salesimulator.presentation.installments.InstallmentsViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.installments.SaleSimulatorInstallmentViewModel
import br.com.daldadex.iti.salesimulator.presentation.walkthrough.WalkThroughViewModel
import br.com.daldadex.iti.salesimulator.presentation.walkthrough.WalkThroughViewModelFactory
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor

internal fun Fragment.applyStatusBarColor(
    @ColorRes idsColorResId: Int?,
    lightIcons: Boolean
) {
    // Any exception, such as requireActivity failing when the fragment is detached, is swallowed
    // and the status bar stays unchanged.
    runCatching {
        val context = requireActivity()
        when {
            // The caller's color is used only with a non-null id and a passing icon check;
            // otherwise the module's default color and boolean resource apply, with lightIcons
            // passed alongside.
            idsColorResId != null && lightIcons.isSdkSupportedOrDisabled() -> setStatusBarColor(
                context,
                idsColorResId,
                lightIcons
            )
            else -> setStatusBarColor(
                context,
                R.color.salesimulator_status_bar_color,
                context.getBooleanResource(R.bool.salesimulator_status_bar_light_text, lightIcons)
            )
        }
    }
}

// Delegates to the activity when the navigation controller cannot go back; finishes the activity on failure.
internal fun Fragment.navigateBackOrFinish() {
    kotlin.runCatching {
        // False means there is nothing to go up to, so the back press goes to the activity; if no
        // NavController is found, onFailure finishes the activity instead.
        if (findNavController().navigateUp() == false) {
            requireActivity().onBackPressed()
        }
    }.onFailure {
        requireActivity().finish()
    }
}

internal fun Fragment.addBackPressedCallback(callback: () -> Unit) =
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        })

internal fun Fragment.finishActivity() = requireActivity().finish()

internal val Fragment.getFragmentContext: Context
    get() = this.requireContext()

/**
 * Each getter scopes to this fragment; the fresh factory is used only when no instance is stored
 * yet, so repeated calls return the same view model.
 */
fun Fragment.getWalkThroughViewModel(): WalkThroughViewModel =
    ViewModelProvider(this, WalkThroughViewModelFactory()).get(WalkThroughViewModel::class.java)

fun Fragment.getSaleSimulatorCalculatorViewModel(): SaleSimulatorCalculatorViewModel =
    ViewModelProvider(
        this,
        SaleSimulatorCalculatorViewModelFactory()
    ).get(SaleSimulatorCalculatorViewModel::class.java)

fun Fragment.getSaleSimulatorChooseItemViewModel(): SaleSimulatorChooseItemViewModel =
    ViewModelProvider(this, ChooseItemViewModelFactory())
        .get(SaleSimulatorChooseItemViewModel::class.java)

fun Fragment.getSaleSimulatorInstallmentViewModel(): SaleSimulatorInstallmentViewModel =
    ViewModelProvider(this, InstallmentsViewModelFactory())
        .get(SaleSimulatorInstallmentViewModel::class.java)
