/*
 * The single shared TetrisContract instance whose charon the service builder reads.
 */
package br.com.daldadex.iti.sdk.tetris2

object Tetris : TetrisContract()
