package com.daldadex.iti.features.creditcard.domain.model

/** What kind of purchase an invoice posting is (see PurchaseTypeMapper.toPurchaseType). */
sealed class PurchaseType

/** A purchase made in the country. */
abstract class NationalPurchaseType : PurchaseType()

/** A purchase made abroad. */
abstract class InternationalPurchaseType : PurchaseType()

object NationalSingleTransaction : NationalPurchaseType()

object NationalInstallmentsTransaction : NationalPurchaseType()

object InternationalSingleTransaction : InternationalPurchaseType()

object InternationalInstallmentsTransaction : InternationalPurchaseType()

/** A posting whose flags match no purchase type. */
object InvalidTransaction : PurchaseType()
