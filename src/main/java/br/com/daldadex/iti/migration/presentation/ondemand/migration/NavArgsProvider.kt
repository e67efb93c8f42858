/*
 * Supplies a fragment's arguments bundle on demand; if no arguments were set, it throws
 * IllegalStateException naming the fragment.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle = getNavArguments()

    private fun getNavArguments(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
