/*
 * Process-wide singleton of TetrisContract that holds the one shared charon instance.
 */
package br.com.daldadex.iti.sdk.tetris

object Tetris : TetrisContract()
