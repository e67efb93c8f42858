package br.com.daldadex.it.model.repositories.itau

/** The app's APIs behind Charon (Tetris routes it by type); members come with their callers. */
interface ItauCharonApi
