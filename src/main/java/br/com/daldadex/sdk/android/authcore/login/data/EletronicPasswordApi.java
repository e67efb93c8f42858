package br.com.daldadex.sdk.android.authcore.login.data;

import br.com.daldadex.sdk.android.authcore.login.model.EletronicPasswordDTO;
import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.Path;
import br.com.daldadex.sdk.android.core.endpoint.http.Query;

/**
 * API que capta dados do endpoint de Serviços de autenticação da senha eletrônica
 */
public interface EletronicPasswordApi {
    /**
     * idChamada is sent as the id_chamada query parameter and idCartao fills the id_cartao path
     * segment. The response is a plain String.
     */
    @POST(opKey = "simulaRecuperarSenhaCartao")
    String simulaRecuperaSenha(@Body EletronicPasswordDTO dto, @Query(value="id_chamada") String idChamada, @Path(value="id_cartao") String idCartao);
}
