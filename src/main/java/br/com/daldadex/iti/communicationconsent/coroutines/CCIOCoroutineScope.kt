package br.com.daldadex.iti.communicationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A separate scope type, so the IO-dispatcher scope can be asked for by type.
 */
interface CCIOCoroutineScope : CoroutineScope
