/*
 * Holds the hero's and one adversary's combat stats, and each RunCombat call resolves one exchange
 * of blows. Init loads the hero from strings and InitCombat loads the adversary. Before each
 * RunCombat call the caller sets the hero's two dice fields, and optionally mbRelance, then reads
 * msCombatLine1, msCombatLine2, the healths and the dice to display them. A reroll round undoes
 * the previous round's health changes using the saved before-values, and it reuses the adversary's
 * stored attack instead of rolling again.
 */
package com.weltafen.fabledlandshero.Model;

import android.content.Context;

import com.weltafen.fabledlandshero.Common.clsDeaJouer;
import com.weltafen.fabledlandshero.Common.clsTrace;
import com.weltafen.fabledlandshero.R;

public class clsModelCombat {

    private final clsTrace mhTrace = new clsTrace();

    public String msHeroBene = "";
    public String msHeroLuck = "";

    public Integer miHeroCombat = 0;
    public Integer miHeroDefense = 0;
    public Integer miHeroSante = 0;

    public Integer miAdvCombat = 0;
    public Integer miAdvDefense = 0;
    public Integer miAdvSante = 0;

    public String msCombatLine1 = "";
    public String msCombatLine2 = "";

    /**
     * Healths saved at the start of each non-reroll round, so that a reroll can restore them and
     * replay the round.
     */
    public Integer miAdvSanteAvant = 0;
    public Integer miHeroSanteAvant = 0;

    /**
     * Adversary's last attack total, kept between calls because a reroll round applies it again
     * instead of rolling.
     */
    public Integer miAdvValAttaque = 0;

    /**
     * The hero's dice are not rolled here; RunCombat reads whatever these hold, so they must be
     * set before each call.
     */
    public Integer miHeroDeGauche = 1;
    public Integer miHeroDeDroite = 2;

    public Integer miAdvDeGauche = 1;
    public Integer miAdvDeDroite = 2;

    /**
     * Marks the next RunCombat call as a reroll; every reroll call resets it to false.
     */
    public Boolean mbRelance = false;

    public String msInfo = "-";

    private clsDeaJouer mhDeaJouer = new clsDeaJouer();

    public void PrintLog(String sMessage) {
        mhTrace.PrintLog(sMessage);
    }

    /**
     * Integer.parseInt throws NumberFormatException on a non-numeric or empty string, leaving any
     * fields before the failing one already set.
     */
    public void Init(String sBene, String sLuck, String sCombat, String sDefense, String sSante){
        PrintLog("mhModel.Init:" + sBene);
        msHeroBene = sBene;
        msHeroLuck = sLuck;
        miHeroCombat =Integer.parseInt(sCombat);
        miHeroDefense=Integer.parseInt(sDefense);
        miHeroSante=Integer.parseInt(sSante);

    }
    public void InitCombat(Context hContext,Integer iAdvCombat,Integer iAdvDefense,Integer iAdvSante){
        PrintLog("mhModel.InitCombat:" + iAdvCombat.toString());

        miAdvCombat = iAdvCombat;
        miAdvDefense = iAdvDefense;
        miAdvSante = iAdvSante;
        msCombatLine1 = hContext.getString(R.string.TheFightBegins);
        msCombatLine2 = "";
    }
    public String RunCombat(Context hContext){
        {
            PrintLog("mhModel.RunCombat");
            String sCombatLine="";
            // A reroll restores both healths to their saved values; a normal round saves them
            // first, so a later reroll can undo it.
            if (mbRelance){
                miAdvSante=miAdvSanteAvant;
                miHeroSante=miHeroSanteAvant;
                sCombatLine=hContext.getString(R.string.YourReroll);}
            else {
                miAdvSanteAvant=miAdvSante;
                miHeroSanteAvant=miHeroSante;
                sCombatLine=hContext.getString(R.string.YourAttack);}

            // Le héros attaque
            {
                Integer iD1=miHeroDeGauche;
                Integer iD2=miHeroDeDroite;

                // Attack total is combat plus both dice. For example, combat 5 with dice 3 and 4
                // gives 12, which beats defense 9 for 3 damage. Against defense 12 it fails,
                // because the test is strictly greater.
                Integer iHeroValAttaque=miHeroCombat + iD1 + iD2;
                msCombatLine1 = miHeroCombat.toString() + "+" +iD1.toString()+ "+" + iD2.toString();
                msCombatLine1 = sCombatLine + ": " + iHeroValAttaque.toString() + "=" + msCombatLine1;

                if (iHeroValAttaque.compareTo(miAdvDefense) > 0) {
                    Integer iDamage = 0;
                    msCombatLine1 = msCombatLine1 + " " + hContext.getString(R.string.succeeds) + " (>" + miAdvDefense.toString() + ")\n";
                    iDamage = iHeroValAttaque - miAdvDefense;
                    msCombatLine1 = msCombatLine1 + hContext.getString(R.string.YourDamage) + ": " + iDamage.toString();
                    if (iDamage < 0) {
                        iDamage = 0;
                    }
                    miAdvSante -= iDamage;
                } else {
                    msCombatLine1 = msCombatLine1 + " " + hContext.getString(R.string.fails) + " =<" + miAdvDefense.toString();
                }

            }

            //L'adversaire attaque
            if (!mbRelance && miAdvSante > 0) {
                {
                    // Only a normal round with the adversary still alive rolls new dice; the dice
                    // are kept for display and the total for a later reroll.
                    Integer iD1 = mhDeaJouer.GetD6();
                    Integer iD2 = mhDeaJouer.GetD6();

                    miAdvDeGauche = iD1;
                    miAdvDeDroite = iD2;

                    miAdvValAttaque = miAdvCombat + iD1 + iD2;
                    msCombatLine2 = miAdvCombat.toString() + "+" +iD1.toString()+ "+" + iD2.toString();

                    msCombatLine2 = hContext.getString(R.string.HisAttack) + ": " + miAdvValAttaque.toString() + "=" + msCombatLine2;

                    if (miAdvValAttaque.compareTo(miHeroDefense) > 0) {
                        msCombatLine2 = msCombatLine2 + " " + hContext.getString(R.string.succeeds) + " (>" + miHeroDefense.toString() + ")\n";
                        Integer iDamage = 0;
                        iDamage = miAdvValAttaque - miHeroDefense;
                        msCombatLine2 = msCombatLine2 + hContext.getString(R.string.HisDamage) + ": " + iDamage.toString();
                        if (iDamage < 0) {
                            iDamage = 0;
                        }
                        miHeroSante -= iDamage;
                    }
                }
            }
            else {
                // On a reroll the stored adversary total is applied to the restored hero health,
                // and it does no damage when it does not exceed the hero's defense. msCombatLine2
                // keeps its previous text.
                if (mbRelance && miAdvSante >0){
                    Integer iDamage=miAdvValAttaque-miHeroDefense;
                    if (iDamage < 0) {
                        iDamage = 0;
                    }
                    miHeroSante -= iDamage;
                }
                mbRelance = false;

            }

            // Hero defeat is checked before adversary defeat; the result stays Continue while both
            // healths are at least 1.
            String sResult = "Continue";
            if (miHeroSante < 1){
                sResult = "Defaite";
            }else {
                if (miAdvSante < 1){
                    sResult = "Victoire";}
            }

            return (sResult);
        }
    }
}
