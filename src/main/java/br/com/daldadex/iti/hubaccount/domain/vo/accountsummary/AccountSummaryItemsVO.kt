package br.com.daldadex.iti.hubaccount.domain.vo.accountsummary

/**
 * An item of the account summary block; nothing reads its contents yet.
 */
class AccountSummaryItemsVO
