package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

private const val PAGE_SIZE = 10
