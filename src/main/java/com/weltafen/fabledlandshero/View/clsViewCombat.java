/*
 * Drives the combat screen's widgets from a clsModelCombat; the widget, context and model fields
 * are public and must be assigned before any method runs. ShowPage shows or hides a named group of
 * widgets and, when showing, fills them from the model. SetCombat then renders each RunCombat
 * outcome, ChangeDice writes the hero's dice into the model, and CombatContinue prepares the
 * screen for the next round or a reroll. msPageAct records the current page and switches to
 * Defaite or Victoire when SetCombat sees that result.
 */
package com.weltafen.fabledlandshero.View;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltafen.fabledlandshero.Common.clsDeaJouer;
import com.weltafen.fabledlandshero.Model.clsModelCombat;
import com.weltafen.fabledlandshero.R;
import com.shawnlin.numberpicker.NumberPicker;

public class clsViewCombat {

    public Context mhContext;
    public clsModelCombat mhModel;
    /**
     * Name of the page last passed to ShowPage, or a result string set by SetCombat.
     */
    public String msPageAct = "-";

    public TextView txtCmbParchTxt;
    public TextView txtCmbSheetCmb,txtCmbSheetDef;
    public TextView txtCmbHeroSang,txtCmbAdvSang;
    public TextView txtCmbAdvFicheCmb,txtCmbAdvFicheDef;
    public TextView txtCmbAdvCombat,txtCmbAdvDefense, txtCmbAdvSante;
    public NumberPicker nupCmbAdvCombat,nupCmbAdvDefense,nupCmbAdvSante;

    public ImageView imgCmbParchemin,imgCmbSheet;
    public ImageView imgCmbHeroDeGauche,imgCmbHeroDeDroite,imgCmbAdvDeGauche,imgCmbAdvDeDroite;
    public ImageView imgCmbHeroSang,imgCmbAdvSang,imgCmbAdvFiche;
    public ImageView imgCmbEpee,imgCmbBouclier;
    public Button btnCmbGauche,btnCmbMilieu, btnCmbDroite;



    /**
     * status is an Android View visibility constant applied to every widget of the page's group.
     * Text is filled only when status equals VISIBLE, so hiding never changes contents. An unknown
     * page name only toggles the three buttons.
     */
    public void ShowPage(String sPage,Integer status){
        mhModel.PrintLog("mhView.ShowPage:" + sPage);
        // bCommon covers the left and right buttons and bMilieu the middle one; a page clears a
        // flag to leave that button's visibility as it was.
        Boolean bCommon=true;
        Boolean bMilieu=true;

        msPageAct = sPage;

// All Combat Adversaire
        switch (sPage){

            // Toggles every widget at once without filling any text.
            case "All":

            {
                imgCmbParchemin.setVisibility(status);
                txtCmbParchTxt.setVisibility(status);

                imgCmbSheet.setVisibility(status);
                txtCmbSheetCmb.setVisibility(status);
                txtCmbSheetDef.setVisibility(status);

                imgCmbHeroSang.setVisibility(status);
                txtCmbHeroSang.setVisibility(status);
                imgCmbEpee.setVisibility(status);
                imgCmbBouclier.setVisibility(status);

                imgCmbAdvSang.setVisibility(status);
                txtCmbAdvSang.setVisibility(status);
                imgCmbAdvFiche.setVisibility(status);
                txtCmbAdvFicheCmb.setVisibility(status);
                txtCmbAdvFicheDef.setVisibility(status);
                imgCmbAdvDeGauche.setVisibility(status);
                imgCmbAdvDeDroite.setVisibility(status);

                txtCmbAdvCombat.setVisibility(status);
                nupCmbAdvCombat.setVisibility(status);
                txtCmbAdvDefense.setVisibility(status);
                nupCmbAdvDefense.setVisibility(status);
                txtCmbAdvSante.setVisibility(status);
                nupCmbAdvSante.setVisibility(status);

                imgCmbHeroDeGauche.setVisibility(status);
                imgCmbHeroDeDroite.setVisibility(status);

                imgCmbHeroDeGauche.setVisibility(status);
                imgCmbHeroDeDroite.setVisibility(status);
                break;

            }
            case "Combat":
            {

                // On this page the adversary's Defense and Stamina labels display the model's two
                // combat lines. Only the Stop button starts enabled, while Reroll and Next start
                // disabled.
                if (status.equals(android.view.View.VISIBLE)) {
                    FillParcheminEtSheet();

                    txtCmbAdvFicheCmb.setText(mhModel.miAdvCombat.toString());
                    txtCmbAdvFicheDef.setText(mhModel.miAdvDefense.toString());
                    txtCmbAdvSang.setText(mhModel.miAdvSante.toString());

                    txtCmbAdvDefense.setText(mhModel.msCombatLine1);
                    txtCmbAdvSante.setText(mhModel.msCombatLine2);

                    btnCmbGauche.setEnabled(true);
                    btnCmbGauche.setText(mhContext.getString(R.string.ToStop));

                    btnCmbMilieu.setEnabled(false);
                    btnCmbMilieu.setText(mhContext.getString(R.string.ToReroll));
                    btnCmbDroite.setEnabled(false);
                    btnCmbDroite.setText(mhContext.getString(R.string.Next));


                }
                ShowParcheminEtSheet(status);
                imgCmbHeroSang.setVisibility(status);
                txtCmbHeroSang.setVisibility(status);

                imgCmbEpee.setVisibility(status);
                imgCmbBouclier.setVisibility(status);
                imgCmbAdvSang.setVisibility(status);
                txtCmbAdvSang.setVisibility(status);
                imgCmbAdvFiche.setVisibility(status);
                txtCmbAdvFicheCmb.setVisibility(status);
                txtCmbAdvFicheDef.setVisibility(status);

                txtCmbAdvDefense.setVisibility(status);
                txtCmbAdvSante.setVisibility(status);

                imgCmbHeroDeGauche.setVisibility(status);
                imgCmbHeroDeDroite.setVisibility(status);

                // The middle button's visibility is left to ShowParcheminEtSheet, which toggles it
                // only when the hero has blessing or luck text.
                bMilieu=false;
                break;
            }
            case "Adversaire":
            {
                // Resets the adversary entry form: the combat and defense pickers range from 0 to
                // 20 and start at 0, stamina ranges from 0 to 100 and starts at 5, and the
                // adversary stat texts are cleared.
                if (status.equals(android.view.View.VISIBLE)) {
                    FillParcheminEtSheet();

                    txtCmbHeroSang.setText(mhModel.miHeroSante.toString());

                    txtCmbAdvSang.setText("");
                    txtCmbAdvFicheCmb.setText("");
                    txtCmbAdvFicheDef.setText("");

                    txtCmbAdvCombat.setText(mhContext.getString(R.string.Combat));
                    txtCmbAdvDefense.setText(mhContext.getString(R.string.Defence));
                    txtCmbAdvSante.setText(mhContext.getString(R.string.Stamina));

                    nupCmbAdvCombat.setMinValue(0);
                    nupCmbAdvCombat.setMaxValue(20);
                    nupCmbAdvCombat.setValue(0);
                    nupCmbAdvDefense.setMinValue(0);
                    nupCmbAdvDefense.setMaxValue(20);
                    nupCmbAdvDefense.setValue(0);
                    nupCmbAdvSante.setMinValue(0);
                    nupCmbAdvSante.setMaxValue(100);
                    nupCmbAdvSante.setValue(5);

                    btnCmbMilieu.setText(mhContext.getString(R.string.ToFight));
                }
                ShowParcheminEtSheet(status);

                imgCmbHeroSang.setVisibility(status);
                txtCmbHeroSang.setVisibility(status);

                imgCmbEpee.setVisibility(status);
                imgCmbBouclier.setVisibility(status);
                imgCmbAdvSang.setVisibility(status);
                txtCmbAdvSang.setVisibility(status);
                imgCmbAdvFiche.setVisibility(status);
                txtCmbAdvFicheCmb.setVisibility(status);
                txtCmbAdvFicheDef.setVisibility(status);

                txtCmbAdvCombat.setVisibility(status);
                nupCmbAdvCombat.setVisibility(status);
                txtCmbAdvDefense.setVisibility(status);
                nupCmbAdvDefense.setVisibility(status);
                txtCmbAdvSante.setVisibility(status);
                nupCmbAdvSante.setVisibility(status);

                // The left and right buttons keep their current visibility on this page.
                bCommon=false;
                break;
            }
            default:
                break;


        }

        if (bCommon){
            btnCmbGauche.setVisibility(status);
            btnCmbDroite.setVisibility(status);}
        if (bMilieu){
            btnCmbMilieu.setVisibility(status);}


    }
    /**
     * For the parchment text, a non-empty blessing and luck give the blessing, a newline, then the
     * luck. If only one is non-empty, that one is shown, and if both are empty the previous text
     * stays. The sheet's combat and defense values are always written.
     */
    public void FillParcheminEtSheet(){
        mhModel.PrintLog("mhView.FillParcheminEtSheet");
        if (! (mhModel.msHeroLuck.equals("")&& mhModel.msHeroBene.equals(""))) {
            if (!(mhModel.msHeroLuck.equals("") || mhModel.msHeroBene.equals("")))
                txtCmbParchTxt.setText(mhModel.msHeroBene + "\n" + mhModel.msHeroLuck);
            else
            if (mhModel.msHeroLuck.equals("")) {
                txtCmbParchTxt.setText(mhModel.msHeroBene);
            } else {
                txtCmbParchTxt.setText(mhModel.msHeroLuck);
            }
        }
        txtCmbSheetCmb.setText(mhModel.miHeroCombat.toString());
        txtCmbSheetDef.setText(mhModel.miHeroDefense.toString());
    }
    /**
     * The parchment, its text and the middle button are toggled only when blessing or luck is
     * non-empty; otherwise the sheet image is toggled. The sheet's two numbers are toggled in
     * either case.
     */
    public void ShowParcheminEtSheet(Integer status){
        mhModel.PrintLog("mhView.ShowParcheminEtSheet");
        if (! (mhModel.msHeroLuck.equals("")&& mhModel.msHeroBene.equals(""))) {
            imgCmbParchemin.setVisibility(status);
            txtCmbParchTxt.setVisibility(status);
            btnCmbMilieu.setVisibility(status);
        } else {imgCmbSheet.setVisibility(status);}
        txtCmbSheetCmb.setVisibility(status);
        txtCmbSheetDef.setVisibility(status);
    }

    /**
     * Return the pickers' current values as set up on the Adversaire page.
     */
    public Integer GetNupAdvCombat(){
        return nupCmbAdvCombat.getValue();
    }
    public Integer GetNupAdvDefense(){
        return nupCmbAdvDefense.getValue();
    }
    public Integer GetNupAdvSante(){
        return nupCmbAdvSante.getValue();
    }

    /**
     * Renders the model after RunCombat: both combat lines, both healths and all four dice. sinfo
     * is RunCombat's result. Defaite or Victoire relabels the right button, swaps the losing
     * side's image and stores the result in msPageAct, while Continue changes none of these.
     * Button enabled states are not touched.
     */
    public void  SetCombat(String sinfo){
        mhModel.PrintLog("mhView.SetCombat");
        txtCmbAdvDefense.setText(mhModel.msCombatLine1);
        txtCmbAdvSante.setText(mhModel.msCombatLine2);
        txtCmbHeroSang.setText(mhModel.miHeroSante.toString());
        txtCmbAdvSang.setText(mhModel.miAdvSante.toString());

        imgCmbAdvDeGauche.setImageResource(GetDeResId(mhModel.miAdvDeGauche));
        imgCmbAdvDeDroite.setImageResource(GetDeResId(mhModel.miAdvDeDroite));
        imgCmbHeroDeGauche.setImageResource(GetDeResId(mhModel.miHeroDeGauche));
        imgCmbHeroDeDroite.setImageResource(GetDeResId(mhModel.miHeroDeDroite));

        if (sinfo.equals("Defaite")){
            btnCmbDroite.setText(mhContext.getString(R.string.Defeat));
            imgCmbHeroSang.setImageResource(R.drawable.clashrouge);
            msPageAct="Defaite";
        }
        if (sinfo.equals("Victoire")){
            btnCmbDroite.setText(mhContext.getString(R.string.Victory));
                imgCmbAdvSang.setImageResource(R.drawable.clashbleu);
                msPageAct="Victoire";
            }

    }
    /**
     * Maps a die value to its face drawable; values 0 through 6 are covered and any other value
     * returns 0.
     */
    public Integer GetDeResId( Integer iDe){
        Integer iResID=0;
        switch (iDe) {
            case 0: iResID = R.drawable.de60; break;
            case 1: iResID = R.drawable.de61; break;
            case 2: iResID = R.drawable.de62; break;
            case 3: iResID = R.drawable.de63; break;
            case 4: iResID = R.drawable.de64; break;
            case 5: iResID = R.drawable.de65; break;
            case 6: iResID = R.drawable.de66; break;
        }
        return iResID;
    }
    /**
     * The first two results become the hero's dice: they are shown and written into the model,
     * where the next RunCombat reads them as the hero's roll.
     */
    public void ChangeDice(){
            clsDeaJouer RollDice = new clsDeaJouer();

            Integer iGauche=RollDice.GetD6();
            Integer iDroite=RollDice.GetD6();
            RollDice.GetD6();

            imgCmbHeroDeGauche.setImageResource(GetDeResId(iGauche));
            imgCmbHeroDeDroite.setImageResource(GetDeResId(iDroite));

            mhModel.miHeroDeGauche = iGauche;
            mhModel.miHeroDeDroite = iDroite;
    }

    /**
     * When bAdvAtack is true, it prepares a reroll by showing the healths saved before the last
     * normal round, since RunCombat will restore them. It also resets a side's health image when
     * that side's current health is below 1, the case where SetCombat may have swapped it.
     * Otherwise it announces the next round and hides the adversary dice.
     */
    public void CombatContinue(Boolean bAdvAtack){
        mhModel.PrintLog("mhView.CombatContinue");
        if (bAdvAtack){
            txtCmbAdvDefense.setText(mhContext.getString(R.string.YouReroll));
            txtCmbAdvSante.setText("");
            if (mhModel.miHeroSante < 1){imgCmbHeroSang.setImageResource(R.drawable.gouttedesang);}
            txtCmbHeroSang.setText(mhModel.miHeroSanteAvant.toString());
            if (mhModel.miAdvSante < 1){imgCmbAdvSang.setImageResource(R.drawable.gouttebleue);}
            txtCmbAdvSang.setText(mhModel.miAdvSanteAvant.toString());
        } else{

            txtCmbAdvDefense.setText(mhContext.getString(R.string.TheFightContinue));
            txtCmbAdvSante.setText("");

            imgCmbAdvDeGauche.setVisibility(android.view.View.INVISIBLE);
            imgCmbAdvDeDroite.setVisibility(android.view.View.INVISIBLE);

        }
    }
}
