package com.weltafen.fabledlandshero.Control;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.weltafen.fabledlandshero.Common.clsDeaJouer;
import com.weltafen.fabledlandshero.Common.clsMaison;
import com.weltafen.fabledlandshero.Common.clsNavire;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

/**
 * Main screen controller. It owns one view, one model and one dice helper, and forwards each
 * button press to them depending on the page currently shown.
 */
public class MainActivity extends AppCompatActivity {
    private final clsViewMain mhView = new clsViewMain();
    private final clsModelMain mhModel = new clsModelMain();
    private final clsDeaJouer mhDeaJouer = new clsDeaJouer();

    //Click sur un bouton droite
    public void PousserDroite(View v) {
        mhModel.PrintLog("PousserDroite");
        EditText etNom = (EditText) findViewById(R.id.etNom);
        EditText etNom2 = (EditText) findViewById(R.id.etNom2);
        EditText etItem = (EditText) findViewById(R.id.etItem);
        Button btGauche = (Button) findViewById(R.id.btGauche);
        Button btDroite = (Button) findViewById(R.id.btDroite);
        switch (mhView.msPageAct) {
            case "Titre":
                String sTitre = mhView.mspPaysage.getSelectedItem().toString();
                mhModel.malListTitre.add(sTitre);
                mhView.malListEquipe.add(sTitre);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                // Scrolls so the row just added is visible.
                Integer iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                //Enlever le paysage de la liste
                mhView.malListPaysage.remove(sTitre);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                break;
            case "Quitter":
                Quitter(true);
                break;
            case "Info":
                mhView.ShowPage("Info", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Accueil":
                // Character, house and ship data are read from the input page before it is hidden
                // in favour of the stats page.
                ReadPerso();
                ReadMaison();
                ReadNavire();
                mhView.ShowPage("Accueil", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Benediction":
                //Prendre le paysage et l'envoyer dans le livre bénédiction
                if (mhView.mspPaysage.getCount() < 1) break;
                String sPaysage = mhView.mspPaysage.getSelectedItem().toString();
                mhModel.malListBenediction.add(sPaysage);
                mhView.malListEquipe.add(sPaysage);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                //Enlever le paysage de la liste
                mhView.malListPaysage.remove(sPaysage);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                break;
            case "MaisonList":
                //Ajouter une nouvelle maison
                String sPageMaison = "Maison" + mhModel.msInfo;
                // An existing house is reused only when the list is not empty and the spinner is
                // not on "Other". Otherwise a new house is named from etNom when the list is
                // empty, or from etNom2 when "Other" is picked.
                if (mhModel.malListMaison.size() > 0 && !mhView.mspNom.getSelectedItem().toString().equals(getString(R.string.Other))) {
                    mhModel.msInfo = mhView.mspNom.getSelectedItem().toString();
                } else {
                    String sNewMaison = "";
                    if (mhModel.malListMaison.size() < 1) {
                        sNewMaison = etNom.getText().toString();
                    } else if (mhView.mspNom.getSelectedItem().toString().equals(getString(R.string.Other))) {
                        sNewMaison = etNom2.getText().toString();
                    }
                    // An empty name adds nothing and leaves the list page open.
                    if (sNewMaison.equals("")) break;
                    //Add a new one
                    clsMaison hNewMaison = new clsMaison();
                    hNewMaison.Init(sNewMaison);
                    mhModel.malListMaison.add(hNewMaison);
                    mhModel.msInfo = hNewMaison.msNom;
                }
                mhView.ShowPage("MaisonList", View.INVISIBLE);
                // The money sub-page is not a page of its own. It opens the amount picker with
                // msInfo "Maison", so the value is scaled by 100 below.
                if (sPageMaison.equals("MaisonCharde")) {
                    mhView.ShowPage("Stat", View.VISIBLE);
                    CacherPaysage();
                    mhModel.msInfo = "Maison";
                    sPageMaison = "ModifCarac";
                }
                mhView.ShowPage(sPageMaison, View.VISIBLE);
                break;
            case "ModifCarac":
                Integer iModif = ((NumberPicker) findViewById(R.id.npModif)).getValue();
                // For money entries the picker counts hundreds. A picker value of 3 becomes 300.
                if (mhModel.msInfo.equals("Depot") || mhModel.msInfo.equals("Investir") || mhModel.msInfo.equals("Maison") || mhModel.msInfo.equals("Navire")) {
                    iModif = iModif * 100;
                    // Only deposits and investments are checked against miCharde. House and ship
                    // amounts are passed on unchecked.
                    if (mhModel.msInfo.equals("Depot") && mhModel.miCharde < iModif) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        // Leaving here keeps the picker page open and the model unchanged, so the
                        // user can choose a smaller amount.
                        break;
                    } else if (mhModel.msInfo.equals("Investir") && mhModel.miCharde < iModif) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                mhModel.ModifCarac(iModif);
                mhView.ShowPage("ModifCarac", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "MaisonPaquet":
                //Ajouter un matériel dans la maison
                String sMaison = etItem.getText().toString();
                if (sMaison.equals("")) break;
                // The item goes to the house at GetIndexMaison(), and the visible list gets the
                // same text so both stay in step.
                mhModel.malListMaison.get(mhModel.GetIndexMaison()).malListMatos.add(etItem.getText().toString());
                mhView.malListEquipe.add(etItem.getText().toString());
                mhView.mAdapterEquipe.notifyDataSetChanged();
                iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                break;
            case "NavireList":
                //Ajouter un nouveau navire
                String sPageNavire = "Navire" + mhModel.msInfo;
                String sNavire = "";
                if (mhModel.malListNavire.size() > 0 && !mhView.mspNom.getSelectedItem().toString().equals(getString(R.string.Other))) {
                    mhModel.msInfo = mhView.mspNom.getSelectedItem().toString();
                } else {
                    if (mhModel.malListNavire.size() < 1) {
                        sNavire = etNom.getText().toString();
                    } else if (mhView.mspNom.getSelectedItem().toString().equals(getString(R.string.Other))) {
                        sNavire = etNom2.getText().toString();
                    }
                    if (sNavire.equals("")) break;
                    clsNavire hNewNavire = new clsNavire();
                    // The ship type code comes from the name selected in mspLivre.
                    hNewNavire.Init(sNavire, mhView.GetCodeFromTypeShip(mhView.mspLivre.getSelectedItem().toString()));
                    mhModel.malListNavire.add(hNewNavire);
                    mhModel.msInfo = hNewNavire.msNom;
                }
                mhView.ShowPage("NavireList", View.INVISIBLE);
                mhView.ShowPage(sPageNavire, View.VISIBLE);
                break;
            case "NavireCargaison":
                //Ajouter la marchandise
                String sMarchandise = etItem.getText().toString();
                if (sMarchandise.equals("")) break;
                mhModel.malListNavire.get(mhModel.GetIndexNavire()).malListCargaison.add(etItem.getText().toString());
                mhView.malListEquipe.add(etItem.getText().toString());
                mhView.mAdapterEquipe.notifyDataSetChanged();
                iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                break;
            case "Equipement":
                //Ajouter un equipement sur le personnage
                String sEquipement = etItem.getText().toString();
                if (sEquipement.equals("")) break;
                //Add
                mhModel.malListEquipement.add(etItem.getText().toString());
                mhView.malListEquipe.add(etItem.getText().toString());
                mhView.mAdapterEquipe.notifyDataSetChanged();
                iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                //Disable the buttons depending on the number of items
                if (mhModel.malListEquipement.size() > 11) btDroite.setEnabled(false);
                if (mhModel.malListEquipement.size() > 0) btGauche.setEnabled(false);
                break;
            case "CodeAventure":
                //Add the new number on the good place in alphabetical order
                //Initilaization
                String sNewAventureCode = mhView.mspPaysage.getSelectedItem().toString();
                // Kept apart because sNewAventureCode is overwritten by the "ZZZZ" marker and is
                // still needed to select the row at the end.
                String sAventureChoisie = sNewAventureCode;
                // Removed from the spinner so the same adventure cannot be picked twice.
                mhView.malListPaysage.remove(sNewAventureCode);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                // malListSwap is a scratch buffer, rebuilt on every insertion.
                mhView.malListSwap.clear();
                switch (mhModel.msLivre) {
                    case "A":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureA.size(); iPosAventure++) {
                            // Uses case-sensitive String.compareTo on names. With names "Bravo"
                            // and "Delta" and a new "Charlie", the buffer gets Bravo, then
                            // Charlie's code just before Delta, then Delta.
                            if (mhView.GetNameAventureCode("A", mhModel.malListCodeAventureA.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("A", sNewAventureCode));
                                // "ZZZZ" marks the new code as placed. The check after the loop
                                // appends it at the end only when no existing name sorted after
                                // it.
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureA.get(iPosAventure));
                        }
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("A", sNewAventureCode));
                        }
                        // The model list is replaced by the buffer. The visible list is then
                        // rebuilt from names, so both follow the same order.
                        mhModel.malListCodeAventureA.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhView.malListSwap.size(); iPosAventure++) {
                            mhModel.malListCodeAventureA.add(mhView.malListSwap.get(iPosAventure));
                        }
                        mhView.malListEquipe.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureA.size(); iPosAventure++) {
                            mhView.malListEquipe.add(mhView.GetNameAventureCode("A", mhModel.malListCodeAventureA.get(iPosAventure).toString()));
                        }
                        mhView.mAdapterEquipe.notifyDataSetChanged();
                        break;
                    case "B":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureB.size(); iPosAventure++) {
                            if (mhView.GetNameAventureCode("B", mhModel.malListCodeAventureB.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("B", sNewAventureCode));
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureB.get(iPosAventure));
                        }
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("B", sNewAventureCode));
                        }
                        mhModel.malListCodeAventureB.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhView.malListSwap.size(); iPosAventure++) {
                            mhModel.malListCodeAventureB.add(mhView.malListSwap.get(iPosAventure));
                        }
                        mhView.malListEquipe.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureB.size(); iPosAventure++) {
                            mhView.malListEquipe.add(mhView.GetNameAventureCode("B", mhModel.malListCodeAventureB.get(iPosAventure).toString()));
                        }
                        mhView.mAdapterEquipe.notifyDataSetChanged();
                        break;
                    case "C":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureC.size(); iPosAventure++) {
                            if (mhView.GetNameAventureCode("C", mhModel.malListCodeAventureC.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("C", sNewAventureCode));
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureC.get(iPosAventure));
                        }
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("C", sNewAventureCode));
                        }
                        mhModel.malListCodeAventureC.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhView.malListSwap.size(); iPosAventure++) {
                            mhModel.malListCodeAventureC.add(mhView.malListSwap.get(iPosAventure));
                        }
                        mhView.malListEquipe.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureC.size(); iPosAventure++) {
                            mhView.malListEquipe.add(mhView.GetNameAventureCode("C", mhModel.malListCodeAventureC.get(iPosAventure).toString()));
                        }
                        mhView.mAdapterEquipe.notifyDataSetChanged();
                        break;
                    case "D":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureD.size(); iPosAventure++) {
                            if (mhView.GetNameAventureCode("D", mhModel.malListCodeAventureD.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("D", sNewAventureCode));
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureD.get(iPosAventure));
                        }
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("D", sNewAventureCode));
                        }
                        mhModel.malListCodeAventureD.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhView.malListSwap.size(); iPosAventure++) {
                            mhModel.malListCodeAventureD.add(mhView.malListSwap.get(iPosAventure));
                        }
                        mhView.malListEquipe.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureD.size(); iPosAventure++) {
                            mhView.malListEquipe.add(mhView.GetNameAventureCode("D", mhModel.malListCodeAventureD.get(iPosAventure).toString()));
                        }
                        mhView.mAdapterEquipe.notifyDataSetChanged();
                        break;
                    case "E":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureE.size(); iPosAventure++) {
                            if (mhView.GetNameAventureCode("E", mhModel.malListCodeAventureE.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("E", sNewAventureCode));
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureE.get(iPosAventure));
                        }
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("E", sNewAventureCode));
                        }
                        mhModel.malListCodeAventureE.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhView.malListSwap.size(); iPosAventure++) {
                            mhModel.malListCodeAventureE.add(mhView.malListSwap.get(iPosAventure));
                        }
                        mhView.malListEquipe.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureE.size(); iPosAventure++) {
                            mhView.malListEquipe.add(mhView.GetNameAventureCode("E", mhModel.malListCodeAventureE.get(iPosAventure).toString()));
                        }
                        mhView.mAdapterEquipe.notifyDataSetChanged();
                        break;
                    case "F":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureF.size(); iPosAventure++) {
                            if (mhView.GetNameAventureCode("F", mhModel.malListCodeAventureF.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("F", sNewAventureCode));
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureF.get(iPosAventure));
                        }
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("F", sNewAventureCode));
                        }
                        mhModel.malListCodeAventureF.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhView.malListSwap.size(); iPosAventure++) {
                            mhModel.malListCodeAventureF.add(mhView.malListSwap.get(iPosAventure));
                        }
                        mhView.malListEquipe.clear();
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureF.size(); iPosAventure++) {
                            mhView.malListEquipe.add(mhView.GetNameAventureCode("F", mhModel.malListCodeAventureF.get(iPosAventure).toString()));
                        }
                        mhView.mAdapterEquipe.notifyDataSetChanged();
                        break;
                }
                // Scrolls to the newly added name. If the same name appears twice, the last match
                // is selected.
                for (Integer iPosAventure = 0; iPosAventure < mhView.malListEquipe.size(); iPosAventure++) {
                    if (sAventureChoisie.equals(mhView.malListEquipe.get(iPosAventure))) {
                        mhView.mlvEquipe.setSelection(iPosAventure);
                    }
                }
                break;
        }
    }

    public void VoirApropos() {
        mhModel.PrintLog("VoirApropos");
        Toast.makeText(this, getString(R.string.Version) + " 1.2 - " + getString(R.string.ThisProgramWasDeveloppedBy) + " Alex Exemple.", Toast.LENGTH_LONG).show();
    }

    /**
     * Raises the level by one, adds one die roll to maximum stamina and one to defense, then
     * reports it on the Info page.
     */
    public void AugmenterNiveau() {
        mhModel.PrintLog("AugmenterNiveau");
        // Clears the scenery and tool panels so the Info page is shown alone.
        CacherPaysage();
        CacherOutils();
        // Incremented before the message is built, so the text shows the new level.
        mhModel.miNiveau ++;
        String sInfo = getString(R.string.YourLevelIncreaseTo) + " " + mhModel.miNiveau + ".\n";
        //Jet de dé pour savoir les points
        Integer Jet = mhDeaJouer.GetD6();
        mhModel.miEnduranceMax += Jet;
        //Augmenter aussi la défense de 1
        mhModel.miDefense += 1;
        sInfo += getString(R.string.YouObtain) + " " + Jet.toString() + " ";
        // The singular wording is used only for a roll of 1 or less.
        if (Jet.intValue() > 1) {
            sInfo += getString(R.string.StaminaPoints) + ".\n";
        } else {
            sInfo += getString(R.string.StaminaPoint) + ".\n";
        }
        //Montrer les Info
        mhModel.msInfo = sInfo;
        mhView.ShowPage("Info", View.VISIBLE);
    }

    public void VoirCredit() {
        mhModel.PrintLog("VoirCredit");
        CacherPaysage();
        CacherOutils();
        // The credits reuse the Info page by putting their text in msInfo.
        mhModel.msInfo = getString(R.string.TheBooksFabledLandsWereWritten);
        mhView.ShowPage("Info", View.VISIBLE);
    }
}
