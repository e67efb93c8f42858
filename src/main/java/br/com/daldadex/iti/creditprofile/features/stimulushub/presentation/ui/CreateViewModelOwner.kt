/*
 * Supplies a Koin ViewModelOwner built from the activity, which scopes view models to it.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

import androidx.appcompat.app.AppCompatActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class CreateViewModelOwner(
    private val activity: AppCompatActivity
) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(activity)
}
