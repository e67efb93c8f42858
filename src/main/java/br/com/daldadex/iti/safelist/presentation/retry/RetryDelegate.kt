package br.com.daldadex.iti.safelist.presentation.retry

/**
 * This interface has no members; launching goes through RetryDelegateImpl.
 */
interface RetryDelegate
