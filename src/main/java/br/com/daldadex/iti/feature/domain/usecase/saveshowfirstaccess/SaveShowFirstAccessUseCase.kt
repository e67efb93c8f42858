/*
 * Declares no members; ManagementUseCaseFactory hands out only this type.
 */
package br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess

interface SaveShowFirstAccessUseCase
