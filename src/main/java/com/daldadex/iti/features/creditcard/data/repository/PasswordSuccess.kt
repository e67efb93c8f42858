/*
 * A sealed success type whose Valid object carries no data, so every Valid is one shared instance.
 */
package com.daldadex.iti.features.creditcard.data.repository

sealed class PasswordSuccess {
    object Valid : PasswordSuccess()
}
