/*
 * Ties the truth-or-myth success fragment to BaseNavigation's inherited behaviour and adds no
 * destinations of its own.
 */
package br.com.daldadex.iti.migration.navigation

import android.app.Activity
import br.com.daldadex.iti.migration.presentation.truthormyth.success.TruthOrMythSuccessFragment

internal class TruthOrMythSuccessNavigation(fragment: TruthOrMythSuccessFragment) : BaseNavigation(fragment.activity as? Activity)
