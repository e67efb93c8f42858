package com.daldadex.iti.domain.local

/** What this device keeps about the user last signed in (the app's data module provides it). */
interface LocalUserLoggedRepository
