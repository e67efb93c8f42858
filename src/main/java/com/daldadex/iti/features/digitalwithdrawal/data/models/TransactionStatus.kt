package com.daldadex.iti.features.digitalwithdrawal.data.models

/**
 * Where a withdrawal stands, as the withdrawal consult answers it ("transactionStatus"): still
 * waiting for the cash machine's confirmation, or done.
 */
enum class TransactionStatus {
    WAITING_CONFIRMATION,
    SUCCESS
}
