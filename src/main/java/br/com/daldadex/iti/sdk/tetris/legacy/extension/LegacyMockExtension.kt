package br.com.daldadex.iti.sdk.tetris.legacy.extension
