package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Provides an Android Fragment's arguments bundle if it is not null
 * @param fragment fragment to provide the argument bundle
 */
internal class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Fails fast with IllegalStateException when the fragment was created without arguments,
     * instead of handing null on.
     */
    override fun invoke() = fragment.arguments
        ?: error("Fragment $fragment has null arguments")
}
