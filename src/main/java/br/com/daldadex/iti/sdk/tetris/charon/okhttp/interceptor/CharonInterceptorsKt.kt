package br.com.daldadex.iti.sdk.tetris.charon.okhttp.interceptor
