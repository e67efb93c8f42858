package br.com.daldadex.iti.hubbillpayment.presentation

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent

/**
 * The bill-payment hub's screens inject from the app's Koin, where its modules are loaded.
 */
abstract class BaseFragment : Fragment(), KoinComponent
