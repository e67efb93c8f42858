/*
 * Lists the launch routes the redirect activity dispatches on; WITHOUT_SOURCE marks a missing one.
 */
package com.daldadex.iti.features.wayout.modularization

internal enum class ModularizationSource {
    ACCREDITATION,
    WITHOUT_SOURCE
}
