package com.daldadex.iti.features.creditcard.domain.model

/**
 * What kind of purchase a posting of the movements list is, by its status (approved, cancelled,
 * refused), origin and installments (see PurchaseTypeMapper.toMovementsPurchaseType).
 */
sealed class MovementsPurchaseType

object MovementsNationalSingleTransaction : MovementsPurchaseType()

object MovementsNationalInstallmentsTransaction : MovementsPurchaseType()

object MovementsInternationalSingleTransaction : MovementsPurchaseType()

object MovementsInternationalInstallmentsTransaction : MovementsPurchaseType()

object MovementsCancelledNationalSingleTransaction : MovementsPurchaseType()

object MovementsCancelledNationalInstallmentsTransaction : MovementsPurchaseType()

object MovementsCancelledInternationalSingleTransaction : MovementsPurchaseType()

object MovementsCancelledInternationalInstallmentsTransaction : MovementsPurchaseType()

object MovementsRefusalNationalSingleTransaction : MovementsPurchaseType()

object MovementsRefusalNationalInstallmentsTransaction : MovementsPurchaseType()

object MovementsRefusalInternationalSingleTransaction : MovementsPurchaseType()

object MovementsRefusalInternationalInstallmentsTransaction : MovementsPurchaseType()

/** A posting whose status is none of the known ones. */
object MovementsInvalidTransaction : MovementsPurchaseType()
