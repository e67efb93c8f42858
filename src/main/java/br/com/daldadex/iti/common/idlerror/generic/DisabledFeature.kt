package br.com.daldadex.iti.common.idlerror.generic
