package com.daldadex.iti.ds.serverdriven.contracts.delagates

/**
 * Interface que deve ser implementada para determinar o Id dos recursos de estilo e imagem
 */
interface ResourceDelegate {
    /**
     * Método que deve ser implementado para fornecer o Id das imagens e estilos
     */
    fun provideResourceId(identifier: String): Int?
}
