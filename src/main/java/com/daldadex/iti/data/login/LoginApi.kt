package com.daldadex.iti.data.login

/** The sign-in backend that the login repositories call. */
interface LoginApi
