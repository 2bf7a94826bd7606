/*
 * Holds one house record (a name, a number and a list of goods strings) and turns it into one
 * semicolon-separated line and back, so GetLine and PutLine round-trip: a house named Inn with
 * value 7 and goods [a, b] becomes "Inn;007;a;b".
 */
package com.weltafen.fabledlandshero.Common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class clsMaison {                                //class "maison" means house.

    public String msNom;                                //house name
    public Integer miCharde;
    public ArrayList<String> malListMatos;              //the goods list

    public clsMaison(){
        malListMatos = new ArrayList<>(); }

    public void Init(String maNom){                     //initialization
        msNom = maNom;
        miCharde = 0;
        malListMatos.clear(); }

    public String GetLine(){                            //Book line update
        // The number is zero-padded to at least three digits, so 7 gives "007" while 1234 stays
        // "1234"; an empty goods list is written as a lone "-" so the line always has a third
        // field.
        String Ligne = msNom +";"+String.format("%03d",miCharde);
        if (malListMatos.size() > 0)
            for (Integer Ind = 0; Ind < malListMatos.size(); Ind++)
                Ligne = Ligne + ";" + malListMatos.get(Ind).toString();
        else
            Ligne = Ligne + ";-";
        return Ligne; }

    public void PutLine(String maLigne){                                //initialization from book line
        ArrayList<String> LstTmp = new ArrayList<>(Arrays.asList(maLigne.split(";")));
        msNom = LstTmp.get(0).toString();
        miCharde = GetNumFromString(LstTmp.get(1).toString());
        // Goods are appended to the list as it stands, so call this on a new or freshly Init-ed
        // object; "Inn;007;-" leaves the list empty.
        if (!LstTmp.get(2).toString().equals("-"))
            for (Integer Ind = 2; Ind < LstTmp.size(); Ind++)
                malListMatos.add(LstTmp.get(Ind).toString()); }

    public Integer GetNumFromString(String maValeur){   //decode number from text transformed.
        Integer TmpRes = 0;
        // Any text with a non-digit gives 0, so "-5" or "7a" decode to 0, while "012" decodes to
        // 12.
        if(TextUtils.isDigitsOnly(maValeur)) {
            TmpRes = Integer.parseInt(maValeur); }
        return TmpRes; }

}
