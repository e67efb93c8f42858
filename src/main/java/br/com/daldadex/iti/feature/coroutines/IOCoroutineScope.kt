package br.com.daldadex.iti.feature.coroutines

import kotlinx.coroutines.CoroutineScope

/** The scope whose context (Dispatchers.IO) the onboarding repository runs its calls in. */
interface IOCoroutineScope : CoroutineScope
