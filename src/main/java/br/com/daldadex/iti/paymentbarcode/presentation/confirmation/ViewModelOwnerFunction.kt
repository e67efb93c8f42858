/*
 * Supplies a ViewModelOwner that uses the same activity as both the store owner and the
 * saved-state registry owner.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelOwnerFunction(val fragmentActivity: ComponentActivity) :
    () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragmentActivity,
            fragmentActivity
        )
    }
}
