package br.com.daldadex.iti.home.data.remote.dto

/**
 * The logged-in account holder.
 */
class AccountHolderDTO
