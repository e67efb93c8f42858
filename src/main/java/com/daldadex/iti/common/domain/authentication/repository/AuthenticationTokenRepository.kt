package com.daldadex.iti.common.domain.authentication.repository

/** The session's authentication token (the app's data module provides it). */
interface AuthenticationTokenRepository
