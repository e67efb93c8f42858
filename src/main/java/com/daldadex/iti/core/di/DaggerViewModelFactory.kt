package com.daldadex.iti.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Hands ViewModelProvider the view model that Dagger builds, so a screen gets its injected view
 * model through the ordinary ViewModelProvider and it survives configuration changes.
 */
class DaggerViewModelFactory<VM : ViewModel>(private val viewModel: Provider<VM>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val instance = viewModel.get()
        require(modelClass.isInstance(instance)) { "${modelClass.name} is not provided by this factory" }
        return instance as T
    }
}
