package br.com.daldadex.sdk.auth_bio.ui.biometry.aware

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of the liveness capture screen (its screen is not in the tree). */
class BiometryViewModel(application: Application) : AndroidViewModel(application)
