package br.com.daldadex.iti.openfinancecentral.presentation.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
