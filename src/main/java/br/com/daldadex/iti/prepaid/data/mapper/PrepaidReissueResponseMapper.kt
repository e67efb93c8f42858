/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package br.com.daldadex.iti.prepaid.data.mapper

class PrepaidReissueResponseMapper
