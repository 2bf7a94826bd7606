/*
 * Keeps the book name passed to Init and logs it through clsTrace; it holds no other state.
 */
package com.weltafen.fabledlandshero.Model;

import com.weltafen.fabledlandshero.Common.clsTrace;

public class clsModelMap {

    private final clsTrace mhTrace = new clsTrace();

    public String msLivre;

    public void PrintLog(String sMessage) {
        mhTrace.PrintLog(sMessage);
    }
    public void Init(String sLivre){
        PrintLog("mhModel.Init:" + sLivre);
        msLivre = sLivre;
    }

}
