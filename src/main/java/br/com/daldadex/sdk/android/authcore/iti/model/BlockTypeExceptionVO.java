package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representa um response e mapeia as propriedades do JSON obtidas do response.
 */
public class BlockTypeExceptionVO {

    @SerializedName("tipo_bloqueio")
    private String blockType;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

}
