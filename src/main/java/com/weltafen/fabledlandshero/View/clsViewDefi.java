/*
 * Drives the widgets of a challenge screen from a clsModelDefi. ShowPage takes a page name ("All",
 * "Defi", "Accueil", "JeterDe", "JeterFin" or "Finale") and sets the visibility of that page's
 * widgets, and it refills their texts first only when the visibility is View.VISIBLE. The model's
 * msLuck and msBenediction strings decide whether the attribute appears on the sheet or on the
 * parchment, a test shared by FillParcheminEtSheet and ShowParcheminEtSheet. ChangeDice rolls
 * three dice, shows them through GetDeResId and stores them in the model, where the "JeterFin" and
 * "Finale" pages read them. mhModel, mhContext and the widget fields are set by the caller before
 * these methods run.
 */
package com.weltafen.fabledlandshero.View;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.weltafen.fabledlandshero.Common.clsDeaJouer;
import com.weltafen.fabledlandshero.Model.clsModelDefi;
import com.weltafen.fabledlandshero.R;

/**
 * View for the challenge screen. ShowPage passes aiVisible straight to setVisibility, so callers
 * must give a View visibility constant; View.VISIBLE is also the signal to refill texts.
 */
public class clsViewDefi
{
    public clsModelDefi   mhModel;
    /**
     * Holds the last page name passed to ShowPage, or "-" before the first call; it is overwritten
     * on hide calls and on unknown names too.
     */
    public String msPageAct = "-";

    public TextView txtMagieTxt;
    public TextView txtMagieVal;
    public TextView txtFeuille;
    public TextView txtSheet;
    public TextView txtNiveau;

    public ImageView imgParchemin;
    public ImageView imgSheet;
    public ImageView imgFeuille;

    public ImageView imgDeMilieu;
    public ImageView imgDeDroite;
    public ImageView imgDeGauche;

    public Button btnGauche;
    public Button btnMilieu;
    public Button btnDroite;

    public NumberPicker nupNiveau;

    public Context mhContext;

    //Affiche ou masque la page selon la visibilite demandee
    public void ShowPage(String asPage, Integer aiVisible)
    {
        mhModel.PrintLog("mhView.ShowPage:"+asPage);

        // These flags decide, after the switch, which buttons follow aiVisible. By default all
        // three buttons do, and a page clears a flag to leave those buttons at whatever visibility
        // they already had.
        Boolean boolBtnGaucheMilieuDroite = true;
        Boolean boolBtnMilieu = true;

        msPageAct = asPage;

        switch (asPage)
        {
            // Sets every widget directly except btnMilieu, which the code after the switch handles
            // because both flags stay true for this page.
            case "All":
            {
                imgParchemin.setVisibility(aiVisible);

                txtMagieTxt.setVisibility(aiVisible);
                txtMagieVal.setVisibility(aiVisible);

                imgFeuille.setVisibility(aiVisible);
                txtFeuille.setVisibility(aiVisible);

                imgSheet.setVisibility(aiVisible);
                txtSheet.setVisibility(aiVisible);
                txtNiveau.setVisibility(aiVisible);

                nupNiveau.setVisibility(aiVisible);

                imgDeMilieu.setVisibility(aiVisible);
                imgDeGauche.setVisibility(aiVisible);
                imgDeDroite.setVisibility(aiVisible);

                btnGauche.setVisibility(aiVisible);
                btnDroite.setVisibility(aiVisible);

                break;
            }


            //Affichage du niveau de difficulte
            case "Defi":
            {
                // Texts are refreshed only when showing the page; a hide call leaves the old text
                // in place.
                if(aiVisible==View.VISIBLE)
                {
                    FillParcheminEtSheet();
                    txtFeuille.setText(mhContext.getString(R.string.Difficulty) + ": " + mhModel.miNiveau.toString());
                    btnMilieu.setText(mhContext.getString(R.string.ToStop));
                }

                ShowParcheminEtSheet(aiVisible);

                imgFeuille.setVisibility(aiVisible);
                txtFeuille.setVisibility(aiVisible);

                imgDeGauche.setVisibility(aiVisible);
                imgDeDroite.setVisibility(aiVisible);

                // On this page only btnMilieu follows aiVisible, and the left and right buttons
                // keep their previous state.
                boolBtnGaucheMilieuDroite = false;
                break;
            }

            //Affichage du choix du niveau
            case "Accueil":
            {
              if(aiVisible==View.VISIBLE)
              {
                  FillParcheminEtSheet();

                  txtNiveau.setText(mhContext.getString(R.string.Difficulty)+":");

                  // The picker is reset to the range 0 to 20 with 9 selected each time the page is
                  // shown, so an earlier choice is not kept; GetNupNiveau reads the value back.
                  nupNiveau.setMinValue(0);
                  nupNiveau.setMaxValue(20);
                  nupNiveau.setValue(9);

                  btnMilieu.setText(mhContext.getString(R.string.ToValidate));
              }

                ShowParcheminEtSheet(aiVisible);

                txtNiveau.setVisibility(aiVisible);
                nupNiveau.setVisibility(aiVisible);

                boolBtnGaucheMilieuDroite = false;
                break;
            }


            //Affichage du lancement des des de controle
            case "JeterDe":
            {
                if(aiVisible==View.VISIBLE)
                {
                    String sText = mhContext.getString(R.string.Roll)+" ";
                    // miAttribut selects 1, 2 or 3 dice. Any other value adds nothing after the
                    // roll label.
                    if (mhModel.miAttribut.equals(1))
                        sText = sText + mhContext.getString(R.string.DiceOne);
                    if (mhModel.miAttribut.equals(2))
                        sText = sText + mhContext.getString(R.string.DiceTwo);
                    if (mhModel.miAttribut.equals(3))
                        sText = sText + mhContext.getString(R.string.DiceThree);
                    txtSheet.setText(sText);
                    btnMilieu.setText(mhContext.getString(R.string.ToStop));
                }

                imgSheet.setVisibility(aiVisible);
                txtSheet.setVisibility(aiVisible);

                // The dice layout follows miAttribut: 1 shows the middle die, 2 shows the left and
                // right dice, and 3 shows all three. Other values show no die.
                if(mhModel.miAttribut.equals(1) || mhModel.miAttribut.equals(3))
                    imgDeMilieu.setVisibility(aiVisible);
                if(mhModel.miAttribut.equals(2) || mhModel.miAttribut.equals(3))
                {
                    imgDeGauche.setVisibility(aiVisible);
                    imgDeDroite.setVisibility(aiVisible);
                }

                boolBtnGaucheMilieuDroite = false;

                break;
            }

            //Affichage du resultat de jeter de control
            case "JeterFin":
            {
                if(aiVisible==View.VISIBLE)
                {
                    String sText = mhContext.getString(R.string.Roll)+" ";
                    if (mhModel.miAttribut.equals(1))
                        sText = sText + mhContext.getString(R.string.DiceOne);
                    if (mhModel.miAttribut.equals(2))
                        sText = sText + mhContext.getString(R.string.DiceTwo);
                    if (mhModel.miAttribut.equals(3))
                        sText = sText + mhContext.getString(R.string.DiceThree);
                    txtSheet.setText(sText);

                    Integer iResultat;
                    String sCheck="";


                    // The total adds the same dice that are displayed for miAttribut. For example,
                    // attribute 2 with a left die of 4 and a right die of 5 gives 9 and sCheck
                    // "4+5". The fallback leaves sCheck empty.
                    if(mhModel.miAttribut.equals(1))
                    {
                        iResultat = mhModel.miDeMilieu;
                        sCheck = mhModel.miDeMilieu.toString();
                    }
                    else if(mhModel.miAttribut.equals(2))
                    {
                        iResultat = mhModel.miDeGauche + mhModel.miDeDroite;
                        sCheck = mhModel.miDeGauche.toString() + "+" + mhModel.miDeDroite.toString();
                    }
                    else if(mhModel.miAttribut.equals(3))
                    {
                        iResultat = mhModel.miDeGauche + mhModel.miDeDroite + mhModel.miDeMilieu;
                        sCheck = mhModel.miDeGauche.toString() + "+" + mhModel.miDeDroite.toString()+ "+" + mhModel.miDeMilieu.toString();
                    }
                    else
                    {
                        iResultat = 0;
                    }




                    // With more than one die the sum is broken down, as in "(9=4+5)."; with one
                    // die only the total is written.
                    if(mhModel.miAttribut>1)
                        sText = mhContext.getString(R.string.YouObtain)+" ("+iResultat+"="+sCheck+").";
                    else
                        sText = mhContext.getString(R.string.YouObtain) +" "+iResultat+".";
                    txtNiveau.setText(sText);
                    btnMilieu.setText(mhContext.getString(R.string.ToStop));
                }

                imgSheet.setVisibility(aiVisible);
                txtSheet.setVisibility(aiVisible);

                if(mhModel.miAttribut.equals(1) || mhModel.miAttribut.equals(3))
                    imgDeMilieu.setVisibility(aiVisible);
                if(mhModel.miAttribut.equals(2) || mhModel.miAttribut.equals(3))
                {
                    imgDeGauche.setVisibility(aiVisible);
                    imgDeDroite.setVisibility(aiVisible);
                }

                txtNiveau.setVisibility(aiVisible);

                boolBtnGaucheMilieuDroite = false;

                break;
            }


            //Affichage du resultat du control du defi
            case "Finale":
            {
                if(aiVisible==View.VISIBLE)
                {
                    FillParcheminEtSheet();

                    txtFeuille.setText(mhContext.getString(R.string.Difficulty)+": "+mhModel.miNiveau.toString());


                    // The check adds the attribute value to the left and right dice only, whatever
                    // the middle die shows. For example, attribute 3 with dice of 4 and 2 gives 9.
                    // That succeeds only if miNiveau is below 9, because a tie counts as a
                    // failure.
                    Integer iCheckResultat =  mhModel.miAttribut+mhModel.miDeGauche+mhModel.miDeDroite;
                    String sCheckText = mhModel.miAttribut.toString()+"+"+mhModel.miDeGauche.toString()+"+"+mhModel.miDeDroite.toString();
                    String sText = mhContext.getString(R.string.YourCheck)+" ("+iCheckResultat.toString()+"="+sCheckText+")";
                    if(iCheckResultat>mhModel.miNiveau)
                    {
                        sText = sText + " "+mhContext.getString(R.string.succeeds)+" (>"+mhModel.miNiveau.toString()+")";
                        // When both the blessing and the luck texts are empty, the result goes on
                        // btnMilieu alone. Otherwise btnDroite carries the result and btnGauche
                        // offers a reroll.
                        if(mhModel.msBenediction.equals("") && mhModel.msLuck.equals(""))
                            btnMilieu.setText(mhContext.getString(R.string.Success));
                        else
                        {
                            btnDroite.setText(mhContext.getString(R.string.Success));
                            btnGauche.setText(mhContext.getString(R.string.ToReroll));
                        }
                    }
                    else
                    {
                        sText = sText + " "+mhContext.getString(R.string.fails)+" (<="+mhModel.miNiveau.toString()+")";

                        if(mhModel.msBenediction.equals("") && mhModel.msLuck.equals(""))
                            btnMilieu.setText(mhContext.getString(R.string.Failure));
                        else
                        {
                            btnDroite.setText(mhContext.getString(R.string.Failure));
                            btnGauche.setText(mhContext.getString(R.string.ToReroll));
                        }
                    }
                    txtNiveau.setText(sText);
                }

                ShowParcheminEtSheet(aiVisible);

                imgFeuille.setVisibility(aiVisible);
                txtFeuille.setVisibility(aiVisible);

                imgDeGauche.setVisibility(aiVisible);
                imgDeDroite.setVisibility(aiVisible);

                txtNiveau.setVisibility(aiVisible);

                // Repeats the empty-string test used for the labels above, so the buttons made
                // visible are exactly the ones that were labelled: either btnMilieu alone, or
                // btnGauche and btnDroite.
                if(mhModel.msBenediction.equals("") && mhModel.msLuck.equals(""))
                    boolBtnGaucheMilieuDroite = false;
                else
                    boolBtnMilieu = false; //In this case a btnSuccess/btnFailure and btnReroll will appears
                break;
            }


        }

        //Affiche les boutons
        if (boolBtnGaucheMilieuDroite==true)
        {
            // Buttons whose flag was cleared are not touched here. Hiding side buttons left over
            // from an earlier page therefore needs a separate call, such as "All".
            btnGauche.setVisibility(aiVisible);
            btnDroite.setVisibility(aiVisible);
        }
        if (boolBtnMilieu==true)
            btnMilieu.setVisibility(aiVisible);

    }

    //Empli le parchemin et la feuille
    public void FillParcheminEtSheet()
    {
        mhModel.PrintLog("mhView.FillParcheminEtSheet");
        // When both magic strings are empty, the attribute line goes to txtSheet. Otherwise it
        // goes to txtMagieVal, and txtMagieTxt shows the blessing and the luck on two lines when
        // both are set, or whichever one is non-empty.
        if(mhModel.msLuck.equals("") && mhModel.msBenediction.equals(""))
        {
            txtSheet.setText(mhModel.msAttribut+ ": "+mhModel.miAttribut.toString());
        }
        else
        {
            if(!mhModel.msLuck.equals("") && !mhModel.msBenediction.equals(""))
            {
                txtMagieTxt.setText(mhModel.msBenediction+ "\n"+mhModel.msLuck);
                txtMagieVal.setText(mhModel.msAttribut+ ": "+mhModel.miAttribut.toString());
            }
            else
            {
            if(mhModel.msLuck.equals("") )
                txtMagieTxt.setText(mhModel.msBenediction);
            else
                txtMagieTxt.setText(mhModel.msLuck);
            txtMagieVal.setText(mhModel.msAttribut+ ": "+mhModel.miAttribut.toString());
            }
        }
    }

    //Affiche le parchemin et la feuille
    public void ShowParcheminEtSheet(Integer aiVisible)
    {
        mhModel.PrintLog("mhView.ShowParcheminEtSheet");
        // Uses the same empty-string test as FillParcheminEtSheet, so it shows whichever of the
        // sheet or the parchment was filled. The other group of widgets is left unchanged.
        if(mhModel.msLuck.equals("") && mhModel.msBenediction.equals(""))
        {
            imgSheet.setVisibility(aiVisible);
            txtSheet.setVisibility(aiVisible);
        }
        else
        {
            imgParchemin.setVisibility(aiVisible);
            txtMagieTxt.setVisibility(aiVisible);
            txtMagieVal.setVisibility(aiVisible);
        }
    }

    //Change l'affichage des dés
    public void ChangeDice()
    {
        // All three dice are rolled and stored on every call, even when miAttribut uses fewer, so
        // later pages can read any of them.
        clsDeaJouer heDes = new clsDeaJouer();

        Integer DeMilieu = heDes.GetD6();
        Integer DeGauche = heDes.GetD6();
        Integer DeDroite = heDes.GetD6();

        imgDeMilieu.setImageResource(GetDeResId(DeMilieu));
        imgDeGauche.setImageResource(GetDeResId(DeGauche));
        imgDeDroite.setImageResource(GetDeResId(DeDroite));

        mhModel.miDeMilieu = DeMilieu;
        mhModel.miDeGauche = DeGauche;
        mhModel.miDeDroite = DeDroite;
    }

    //Retourne l'id ressource de l'image du dé
    public Integer GetDeResId(Integer aiDe)
    {
        // The values 0 to 6 each map to their own drawable; any other value returns 0.
        Integer iResId = 0;

        switch (aiDe)
        {
            case 0: iResId = R.drawable.de60;
            break;
            case 1: iResId = R.drawable.de61;
                break;
            case 2: iResId = R.drawable.de62;
                break;
            case 3: iResId = R.drawable.de63;
                break;
            case 4: iResId = R.drawable.de64;
                break;
            case 5: iResId = R.drawable.de65;
                break;
            case 6: iResId = R.drawable.de66;
                break;
        }
        return iResId;
    }

    /**
     * Returns the difficulty selected on the "Accueil" picker, within the 0 to 20 range set there.
     */
    public Integer GetNupNiveau()
    {
        return nupNiveau.getValue();
    }
}
