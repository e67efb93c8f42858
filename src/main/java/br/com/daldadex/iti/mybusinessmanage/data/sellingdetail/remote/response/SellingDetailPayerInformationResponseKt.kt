package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response
