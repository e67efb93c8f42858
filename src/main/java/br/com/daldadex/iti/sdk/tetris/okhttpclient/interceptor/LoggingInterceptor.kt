package br.com.daldadex.iti.sdk.tetris.okhttpclient.interceptor
