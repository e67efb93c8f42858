package com.daldadex.iti.data.biometry

import com.daldadex.iti.domain.biometry.BiometryRepository

/** [BiometryRepository] of the app's data module. */
class BiometryRepositoryImpl : BiometryRepository
