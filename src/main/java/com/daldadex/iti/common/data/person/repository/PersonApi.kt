package com.daldadex.iti.common.data.person.repository

/** The person backend that [PersonRepositoryImpl] is handed. */
interface PersonApi
