/*
 * Declares an internal singleton object that, as shown, holds no state or members.
 */
package com.daldadex.iti.features.receive.domain

internal object ReceiveBackendToggle
