/*
 * Stores a hero attribute name and value along with blessing, luck, a challenge level and three
 * dice fields, filled by Init and InitDefi; nothing here rolls or resolves a challenge.
 */
package com.weltafen.fabledlandshero.Model;

import com.weltafen.fabledlandshero.Common.clsTrace;

public class clsModelDefi {

    private final clsTrace mhTrace = new clsTrace();

    public String msAttribut = "Magie";
    public Integer miAttribut = 0;

    public String msBenediction = "";
    public String msLuck = "";
    public Integer miNiveau = 0;

    public Integer miDeMilieu=1;
    public Integer miDeGauche=1;
    public Integer miDeDroite=1;

    public void PrintLog(String sMessage) {
        mhTrace.PrintLog(sMessage);
    }

    /**
     * A non-numeric sValeur makes Integer.parseInt throw NumberFormatException after msAttribut is
     * already set.
     */
    public void Init(String sAttribut, String sValeur, String sBene, String sLuck){
        PrintLog("mhModel.Init:" + sAttribut);
        msAttribut = sAttribut;
        miAttribut =Integer.parseInt(sValeur);
        msBenediction = sBene;
        msLuck = sLuck;
    }
    public void InitDefi(Integer iNiveau){
        PrintLog("mhModel.InitDefi:" + iNiveau);
        miNiveau = iNiveau;
    }
}
