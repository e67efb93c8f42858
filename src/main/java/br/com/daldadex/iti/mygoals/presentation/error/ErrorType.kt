package br.com.daldadex.iti.mygoals.presentation.error

/**
 * The error screens a goal screen can open.
 */
enum class ErrorType {
    UNEXPECTED
}
