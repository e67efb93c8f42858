package br.com.daldadex.iti.openfinancecentral.presentation.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.openfinancecentral.di.base.OpenFinanceCentralComponent

/**
 * Fragments of the central, inflating layoutId and resolving from the feature's own Koin app.
 */
abstract class OpenFinanceCentralBaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId),
    OpenFinanceCentralComponent
