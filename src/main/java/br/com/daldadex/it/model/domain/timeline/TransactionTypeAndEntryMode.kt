package br.com.daldadex.it.model.domain.timeline

/** A posting's transaction type joined with its entry mode, where the pair (not the type alone) tells the row apart. */
enum class TransactionTypeAndEntryMode {
    TRANSFER_CREDIT_BKOFFI
}
