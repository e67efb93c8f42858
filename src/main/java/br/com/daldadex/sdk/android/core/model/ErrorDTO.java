/*
 * Holds an error payload. The code, message, per-field list and detail list are marked @Expose,
 * while the raw json and arrayJson trees are not. A Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes only the four marked fields. A plain Gson
 * ignores the annotation and handles all six.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ErrorDTO {

    @Expose
    private String codigo;
    @Expose
    private String mensagem;
    @Expose
    private List<CampoErroDTO> campos;

    @Expose
    private List<DetalheErroDTO> detalhes;

    private JsonObject json;

    private JsonArray arrayJson;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public List<CampoErroDTO> getCampos() {
        return campos;
    }

    public void setCampos(List<CampoErroDTO> campos) {
        this.campos = campos;
    }

    public List<DetalheErroDTO> getDetalhes() {
        return detalhes;
    }

    public void setDetalhes(List<DetalheErroDTO> detalhes) {
        this.detalhes = detalhes;
    }

    public JsonObject getJson() {
        return json;
    }

    public void setJson(JsonObject json) {
        this.json = json;
    }

    public JsonArray getArrayJson() {
        return arrayJson;
    }

    public void setArrayJson(JsonArray arrayJson) {
        this.arrayJson = arrayJson;
    }
}
