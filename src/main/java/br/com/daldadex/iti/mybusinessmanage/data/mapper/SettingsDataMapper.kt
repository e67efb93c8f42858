package br.com.daldadex.iti.mybusinessmanage.data.mapper
