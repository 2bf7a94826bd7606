/*
 * Holds one ship record (name, numeric type, quality, mooring text and cargo list) and converts it
 * to and from one semicolon-separated line, which PutLine reads in the same field order
 * GetLineNavire writes.
 */
package com.weltafen.fabledlandshero.Common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class clsNavire {                                    //class "navire" means ship.

    public String msNom;
    public Integer miType;
    public Integer miQualite;
    public String msAmarrage;
    public ArrayList<String> malListCargaison;

    public clsNavire(){
        malListCargaison = new ArrayList<>(); }

    /**
     * A new ship starts with quality 1 and mooring "-", so Init("Ship", 2) followed by
     * GetLineNavire gives "Ship;2;1;-;-".
     */
    public void Init(String manom, Integer maType){         //initialization
        msNom = manom;
        miType = maType;
        miQualite = 1;
        msAmarrage = "-";
        malListCargaison.clear(); }

    public String GetLineNavire(){                          //book line update
        String TmpLine = msNom + ";" + miType.toString() + ";" + miQualite.toString() + ";" + msAmarrage;
        // Empty cargo is written as "-" so the line always has a fifth field, which PutLine checks
        // before reading any cargo.
        if (malListCargaison.size()>0)
            for (Integer Ind = 0; Ind < malListCargaison.size(); Ind++)
                TmpLine = TmpLine + ";" + malListCargaison.get(Ind).toString();
        else
            TmpLine = TmpLine + ";-";
        return TmpLine; }

    public void PutLine(String maLigne){                    //init from line book
        ArrayList<String> LstTmp = new ArrayList<>(Arrays.asList(maLigne.split(";")));
        msNom = LstTmp.get(0).toString();
        miType = GetNumFromString(LstTmp.get(1).toString());
        miQualite = GetNumFromString(LstTmp.get(2).toString());
        msAmarrage = LstTmp.get(3).toString();
        // Cargo strings from the fifth field onward are appended to the list as it stands, so call
        // this on a new or Init-ed ship.
        if (!LstTmp.get(4).toString().equals("-"))
            for (Integer Ind = 4; Ind < LstTmp.size(); Ind++)
                malListCargaison.add(LstTmp.get(Ind).toString()); }

    public Integer GetNumFromString(String maValeur){       //decode number transformed.
        Integer TmpRes = 0;
        // Text with a non-digit, such as "-3", decodes to 0.
        if(TextUtils.isDigitsOnly(maValeur)) {
            TmpRes = Integer.parseInt(maValeur); }
        return TmpRes; }

}
