/*
 * Builds a Koin ViewModelOwner from the activity, so view models resolved with it are stored in
 * that activity's ViewModelStore.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelOwnerProvider(private val activity: AppCompatActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity)
    }
}
