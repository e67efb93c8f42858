package br.com.daldadex.feature.biometry.validator.extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

// Cria o binding da activity de forma lazy a partir da função de inflate informada
inline fun <T : ViewBinding> Activity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // Inflates on first access only; NONE mode expects access from one thread.
        bindingInflater.invoke(layoutInflater)
    }
