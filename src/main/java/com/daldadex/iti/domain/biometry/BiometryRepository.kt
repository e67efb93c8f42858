package com.daldadex.iti.domain.biometry

/** The device's biometry data (the app's data module provides it). */
interface BiometryRepository
