package br.com.daldadex.iti.migration.utils

import androidx.lifecycle.ViewModel

/**
 * Registered in the migration's graph; no screen of the tree reads it yet.
 */
class ErrorCountViewModel : ViewModel()
