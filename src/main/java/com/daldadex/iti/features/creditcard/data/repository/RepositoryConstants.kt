/*
 * An empty singleton object that declares no members and holds no values.
 */
package com.daldadex.iti.features.creditcard.data.repository

object RepositoryConstants
