package com.daldadex.iti.domain.login

/** The sign-in's data (the app's data module provides it). */
interface LoginRepository
