/*
 * Builds a Koin ViewModelOwner from the activity as a new value on every call.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import androidx.appcompat.app.AppCompatActivity

import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelOwnerProvider(
    private val activity: AppCompatActivity
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity)
}
