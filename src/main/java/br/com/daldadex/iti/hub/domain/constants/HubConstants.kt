package br.com.daldadex.iti.hub.domain.constants

import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

/**
 * Computed once when the file is first loaded; the values are String? because
 * KClass.simpleName is nullable.
 */
val systemFailureName = GlobalErrorSystemFailure::class.simpleName
val loadingFailureName = GlobalErrorLoadingFailure::class.simpleName
val connectionFailureName = GlobalErrorConnectionFailure::class.simpleName
