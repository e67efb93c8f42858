package br.com.daldadex.iti.feature.presentation.base.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.feature.presentation.OpenBankingHubComponent

/** A hub fragment showing [layoutRes], injected from the hub's Koin instance. */
abstract class BaseInjectFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes), OpenBankingHubComponent
