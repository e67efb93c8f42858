/*
 * Holds a phone number as three strings, mapped by Gson to the JSON keys ddi, ddd and celular. The
 * values either come from the caller or, in the no-argument constructor, are each built by
 * decodeString from the static char table.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import crypto.DecodeState2;

public class UserCellPhoneDTO {

    private static long xorKey=7607810318828587189L;
    /**
     * decodeString reads entries idx through idx+len-1 of this table, so any start and length that
     * reach past its end throw ArrayIndexOutOfBoundsException.
     */
    private static char[] xor={'5', '\u4880', '0'};

    @SerializedName(value="ddi")
    private String ddi;
    @SerializedName(value="ddd")
    private String ddd;
    @SerializedName(value="celular")
    private String cel;

    public UserCellPhoneDTO(String ddi, String ddd, String cel) {
        this.ddi = ddi;
        this.ddd = ddd;
        this.cel = cel;
    }

    public UserCellPhoneDTO() {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Length, start index and mixing key for each field are computed from platform calls at
        // run time, so each string depends on what those calls return; intern() makes equal
        // results share one String instance.
        this.ddi = decodeString(1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),android.os.Process.myPid() >>22,(char)(android.os.Process.myTid() >>22)).intern();
        this.ddd  = decodeString(KeyEvent.getDeadChar(0, 0) + 1,2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),(char)(ViewConfiguration.getEdgeSlop() >> 16)).intern();
        this.cel = decodeString(1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),-16777214 - Color.rgb(0, 0, 0),(char)(ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    }

// Decodes len chars of the xor table starting at idx, mixed with xorKey and key
private static String decodeString(int len,int idx,char key){
    // The loop counter is the shared static DecodeState2.index, so holding DecodeState2.LOCK keeps
    // concurrent decodes from overwriting each other's counter.
    synchronized (DecodeState2.LOCK){
        char[] res=new char[len];
        int b=idx;
        for(DecodeState2.index=0;DecodeState2.index<len;DecodeState2.index++)
        {
            // Each output char is the table char at idx+i XORed with i*xorKey and with key; only
            // the low 16 bits survive the char cast, and at i=0 the xorKey term is zero.
            res[DecodeState2.index]=(char)(xor[DecodeState2.index+b]^ (DecodeState2.index*xorKey)^key);
        }
        return new String(res);
    }
}
}
