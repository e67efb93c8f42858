package br.com.daldadex.iti.reinsertionaftersales.extensions

/**
 * The statuses and debt owners of the after-sales answers, as the screens test them.
 */
private const val OPEN_STATUS = "OPEN"
private const val OVERDUE_STATUS = "OVERDUE"
private const val UP_TO_DATE_STATUS = "UP_TO_DATE"
private const val ITI_DEBT_OWNER = "iti"
private const val CANCELLED_STATUS = "CANCELLED"
private const val CLOSED_STATUS = "CLOSED"
private const val OVERDUE_WITHOUT_BANKSLIP_STATUS = "OVERDUE_WITHOUT_BANKSLIP"
private const val OVERDUE_REDIRECT_TO_CALLCENTER_STATUS = "OVERDUE_REDIRECT_TO_CALLCENTER"

/** No text, or only blanks. */
fun String?.isBlankText(): Boolean = isNullOrBlank()

/** The debt of this owner is paid by the feature's own bank slip (the customer's iti debts). */
fun String?.isBankSlipDebtOwner(): Boolean = isIti()

/** The debt owner is iti itself (any case). */
fun String?.isIti(): Boolean = equals(ITI_DEBT_OWNER, ignoreCase = true)

/** An overdue installment: it goes into the bank slip. */
fun String?.isEligibleStatus(): Boolean = isOverdueStatus()

/** The open (next) installment: the first one goes into the bank slip after the overdue ones. */
fun String?.isSelectedStatus(): Boolean = isOpenStatus()

fun String?.isOpenStatus(): Boolean = this == OPEN_STATUS

fun String?.isOverdueStatus(): Boolean = this == OVERDUE_STATUS

fun String?.isUpToDate(): Boolean = this == UP_TO_DATE_STATUS

/** No text, or an empty one. */
fun String?.isNullOrEmpty(): Boolean = this == null || isEmpty()

/** A cancelled agreement: the hub shows only what was paid. */
fun String?.isCancelled(): Boolean = this == CANCELLED_STATUS

/** A closed (fully paid) agreement: nothing left to pay. */
fun String?.isClosed(): Boolean = this == CLOSED_STATUS

/** Some text, not only blanks (an installment's status, a wallet name). */
fun String?.hasValue(): Boolean = !isNullOrBlank()

/** The current installment is charged through a wallet (its name is given). */
fun String?.hasWalletName(): Boolean = hasValue()

/** The agreement names its debt owner. */
fun String?.hasDebtOwner(): Boolean = hasValue()

/** A cancelled agreement has no payment progress to show. */
fun String?.hidesProgress(): Boolean = isCancelled()

/** A long overdue agreement: its insight offers the contacts screen (the overdue statuses the follow-up sends there). */
fun String?.allowsOfferAccess(): Boolean = this == OVERDUE_WITHOUT_BANKSLIP_STATUS || this == OVERDUE_REDIRECT_TO_CALLCENTER_STATUS
