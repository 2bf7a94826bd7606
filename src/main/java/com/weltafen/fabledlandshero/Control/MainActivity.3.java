package com.weltafen.fabledlandshero.Control;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

/**
 * Activity that routes the left and middle buttons by the name of the current page in
 * mhView.msPageAct; a page name with no case here makes that button do nothing.
 */
public class MainActivity extends AppCompatActivity {

    private final clsViewMain mhView = new clsViewMain();
    private final clsModelMain mhModel = new clsModelMain();
    /**
     * Item the left button removes from the current list; the CodeAventure case may overwrite it
     * with "ZZZZ".
     */
    private String msSelectedItem;


    /**
     * INVISIBLE keeps the image's layout space, so the surrounding views do not shift.
     */
    public void CacherPaysage()
    {
        mhView.imgTitre.setVisibility(View.INVISIBLE);
    }

    public void CacherOutils()
    {
        mhView.imgBataille.setVisibility(View.INVISIBLE);
        mhView.imgIconDe6.setVisibility(View.INVISIBLE);
        mhView.imgSacados.setVisibility(View.INVISIBLE);
    }

    /**
     * Left button: on most list pages it removes msSelectedItem from both the model list and the
     * displayed list.
     */
    public void PousserGauche(View view) {

        mhModel.PrintLog("PousserGauche");

        switch (mhView.msPageAct) {
            case "Quitter":
                // Quitter saves the same way as Memoriser, then leaves; the pseudo list is
                // rewritten only when CheckNewPseudo reports a new name.
                WriteInit();
                if (CheckNewPseudo()) {
                    WritePseudo();
                }
                WritePerso();
                WriteMaison();
                WriteNavire();
                Toast.makeText(this, getString(R.string.GameIsMemorized), Toast.LENGTH_LONG).show();
                Quitter(true);
                break;

            case "ModifCarac":
                NumberPicker npModif = findViewById(R.id.npModif);
                Integer liValeur = npModif.getValue();
                // Money amounts are picked in hundreds
                if (mhModel.msInfo.equals("Depot") || mhModel.msInfo.equals("Investir")
                        || mhModel.msInfo.equals("Maison") || mhModel.msInfo.equals("Navire")) {
                    // Example: picking 3 gives 300; with miDepot at 250 the Depot check below
                    // refuses it.
                    liValeur = liValeur * 100;
                    if (mhModel.msInfo.equals("Depot") && mhModel.miDepot < liValeur) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        // break leaves the switch, so nothing is subtracted and the page stays
                        // open.
                        break;
                    }
                    if (mhModel.msInfo.equals("Investir") && mhModel.miInvestir < liValeur) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                // The left button always subtracts; other msInfo values use the raw picker value.
                mhModel.ModifCarac(-liValeur);
                mhView.ShowPage("ModifCarac", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "MaisonList":
                mhView.ShowPage("MaisonList", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "Benediction":
                // The removed blessing is appended at the end of the Paysage list, not sorted in
                // as in CodeAventure.
                mhModel.malListBenediction.remove(msSelectedItem);
                mhView.malListEquipe.remove(msSelectedItem);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                mhView.malListPaysage.add(msSelectedItem);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                mhView.txtItem.setVisibility(View.INVISIBLE);
                mhView.txtItemText.setVisibility(View.VISIBLE);
                mhView.mspPaysage.setVisibility(View.VISIBLE);
                // Disabling the left button keeps the same item from being removed twice.
                mhView.btnGauche.setEnabled(false);
                mhView.btnDroite.setEnabled(true);
                break;

            case "MaisonPaquet":
                // GetIndexMaison must return a valid index into malListMaison, or get throws.
                mhModel.malListMaison.get(mhModel.GetIndexMaison()).malListMatos.remove(msSelectedItem);
                mhView.malListEquipe.remove(msSelectedItem);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                mhView.txtItem.setVisibility(View.INVISIBLE);
                mhView.txtItemText.setVisibility(View.VISIBLE);
                mhView.edtItem.setVisibility(View.VISIBLE);
                mhView.btnGauche.setEnabled(false);
                mhView.btnDroite.setEnabled(true);
                break;

            case "CodeAventure":
                // With a book code other than A to F, the item leaves only the displayed list; no
                // model list changes.
                switch (mhModel.msLivre) {
                    case "A":
                        mhModel.malListCodeAventureA.remove(GetCodeAventureCode("A", msSelectedItem));
                        break;
                    case "B":
                        mhModel.malListCodeAventureB.remove(GetCodeAventureCode("B", msSelectedItem));
                        break;
                    case "C":
                        mhModel.malListCodeAventureC.remove(GetCodeAventureCode("C", msSelectedItem));
                        break;
                    case "D":
                        mhModel.malListCodeAventureD.remove(GetCodeAventureCode("D", msSelectedItem));
                        break;
                    case "E":
                        mhModel.malListCodeAventureE.remove(GetCodeAventureCode("E", msSelectedItem));
                        break;
                    case "F":
                        mhModel.malListCodeAventureF.remove(GetCodeAventureCode("F", msSelectedItem));
                        break;
                }
                mhView.malListEquipe.remove(msSelectedItem);
                mhView.mAdapterEquipe.notifyDataSetChanged();

                // Put the item back into the sorted list; "ZZZZ" marks it as already inserted
                mhView.malListSwap.clear();
                // Example: Paysage [B, D] with C selected gives B, then C just before D, then D:
                // [B, C, D]; compareTo is case-sensitive.
                for (int i = 0; i < mhView.malListPaysage.size(); i++) {
                    if (mhView.malListPaysage.get(i).compareTo(msSelectedItem) > 0) {
                        mhView.malListSwap.add(msSelectedItem);
                        msSelectedItem = "ZZZZ";
                    }
                    mhView.malListSwap.add(mhView.malListPaysage.get(i));
                }
                if (!msSelectedItem.equals("ZZZZ")) {
                    // Still unflagged means the item sorts after every entry, so it goes last.
                    mhView.malListSwap.add(msSelectedItem);
                }
                // The list is refilled in place, so the malListPaysage object itself stays the
                // same.
                mhView.malListPaysage.clear();
                for (int i = 0; i < mhView.malListSwap.size(); i++) {
                    mhView.malListPaysage.add(mhView.malListSwap.get(i));
                }
                mhView.mAdapterPaysage.notifyDataSetChanged();
                mhView.txtItem.setVisibility(View.INVISIBLE);
                mhView.txtItemText.setVisibility(View.VISIBLE);
                mhView.mspPaysage.setVisibility(View.VISIBLE);
                mhView.btnGauche.setEnabled(false);
                mhView.btnDroite.setEnabled(true);
                break;

            case "NavireList":
                mhView.ShowPage("NavireList", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "Titre":
                mhModel.malListTitre.remove(msSelectedItem);
                mhView.malListEquipe.remove(msSelectedItem);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                mhView.malListPaysage.add(msSelectedItem);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                mhView.txtItem.setVisibility(View.INVISIBLE);
                mhView.txtItemText.setVisibility(View.VISIBLE);
                mhView.mspPaysage.setVisibility(View.VISIBLE);
                mhView.btnGauche.setEnabled(false);
                mhView.btnDroite.setEnabled(true);
                break;

            case "Accueil":
                mhView.ShowPage("Accueil", 4);
                mhView.ShowPage("Rappeler", 0);
                break;

            case "NavireCargaison":
                mhModel.malListNavire.get(mhModel.GetIndexNavire()).malListCargaison.remove(msSelectedItem);
                mhView.malListEquipe.remove(msSelectedItem);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                mhView.txtItem.setVisibility(View.INVISIBLE);
                mhView.txtItemText.setVisibility(View.VISIBLE);
                mhView.edtItem.setVisibility(View.VISIBLE);
                mhView.btnGauche.setEnabled(false);
                mhView.btnDroite.setEnabled(true);
                break;

            case "Equipement":
                mhModel.malListEquipement.remove(msSelectedItem);
                mhView.malListEquipe.remove(msSelectedItem);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                mhView.txtItem.setVisibility(View.INVISIBLE);
                mhView.txtItemText.setVisibility(View.VISIBLE);
                mhView.edtItem.setVisibility(View.VISIBLE);
                mhView.btnGauche.setEnabled(false);
                mhView.btnDroite.setEnabled(true);
                break;
        }
    }

    /**
     * Middle button: usually confirms the current page and opens the next one.
     */
    public void PousserMilieu(View view) {

        mhModel.PrintLog("PousserMilieu");

        EditText etNom = findViewById(R.id.etNom);
        EditText etNum = findViewById(R.id.etNumParag);

        EditText etNom2 = findViewById(R.id.etNom2);
        TextView tvJob = findViewById(R.id.tvNumJob);

        NumberPicker npModif = findViewById(R.id.npModif);

        switch (mhView.msPageAct) {
            case "Stat":
                // The hero is dead: bring him back at his resurrection paragraph
                if (mhModel.miEndurance < 1) {
                    mhModel.msInfo = this.getString(R.string.YouResurrectAndGoToNumber) + " " + mhModel.miResurrection +
                                " ";
                    // The message is built before msLivre is replaced by the resurrection book.
                    mhModel.msInfo +=  this.getString(R.string.OfBook) + " " + mhView.GetNameLivre(mhModel.msLivre) + ".";
                    mhModel.msLivre = mhModel.msResurrecLivre;
                    mhModel.miNumParag = mhModel.miResurrection;
                    // The reset values mean a resurrection point can only be used once.
                    mhModel.msResurrecLivre = "-";
                    mhModel.miResurrection = 0;
                    mhModel.miEndurance = mhModel.miEnduranceMax;
                    mhView.ShowPage("Info", 0);
                }
                break;
            case "Accueil":
                mhView.ShowPage("Accueil", 4);
                mhView.ShowPage("Nouveau", 0);
                break;
            case "Rappeler":
                mhModel.msNom = mhView.mspNom.getSelectedItem().toString();
                ReadPerso();
                ReadMaison();
                ReadNavire();
                mhView.ShowPage("Rappeler", 4);
                mhView.ShowPage("Stat", 0);
                break;
            case "Nouveau":
                String lNouveauPseudo;
                // When saved pseudos exist the name comes from the spinner, and its "Other" entry
                // reads etNom2; otherwise etNom is used. An empty name is not refused.
                if (mhView.malListPseudo.size() > 0) {
                    lNouveauPseudo = mhView.mspNom.getSelectedItem().toString();
                    if (lNouveauPseudo.equals(getString(R.string.Other))) {
                        lNouveauPseudo = etNom2.getText().toString();
                    }
                } else {
                    lNouveauPseudo = etNom.getText().toString();
                }
                // Book and job are passed as spinner positions, so their order in the spinners
                // matters.
                mhModel.InitCarac(this, lNouveauPseudo, mhView.mspLivre.getSelectedItemPosition(), mhView.mspJob.getSelectedItemPosition());
                mhView.ShowPage("Nouveau", 4);
                mhView.ShowPage("Stat", 0);
                break;
            case "FixerCarac":
                Integer niValue = npModif.getValue();
                mhModel.FixerCarac(niValue);
                mhView.ShowPage("FixerCarac", 4);
                mhView.ShowPage("Adversaire", 0);
                break;
            case "ModifResurrection":

                Integer liTmp = mhModel.GetNumFromString(etNum.getText().toString());
                // Paragraph numbers from 0 to 999 inclusive are accepted; anything else leaves the
                // page open.
                if ((liTmp > 999) || (liTmp < 0)) {
                    Toast.makeText(this, getString(R.string.InvalidNumber), Toast.LENGTH_LONG).show();
                } else {
                    mhModel.miResurrection = liTmp;
                    mhModel.msResurrecLivre = GetCodeLivre(mhView.mspLivre.getSelectedItem().toString());
                    mhView.ShowPage("ModifResurrection", 4);
                    mhView.ShowPage("Stat", 0);
                }
                break;
            case "ModifNom":
                mhModel.FixerNom(mhView.mspJob.getSelectedItem().toString());
                mhView.ShowPage("ModifNom", 4);
                mhView.ShowPage("Stat", 0);
                break;
            case "CodeAventure":
                mhView.ShowPage("CodeAventure", 4);
                mhView.ShowPage("Stat", 0);
                break;
            case "Memoriser":
                liTmp = mhModel.GetNumFromString(etNum.getText().toString());
                if ((liTmp > 999) || (liTmp < 0)) {
                    Toast.makeText(this, this.getString(R.string.InvalidNumber), Toast.LENGTH_LONG).show();
                } else {
                    // Paragraph and book are set before the writes, so the saved game includes
                    // them.
                    mhModel.miNumParag = liTmp;
                    mhModel.msLivre = GetCodeLivre(mhView.mspLivre.getSelectedItem().toString());
                    WriteInit();
                    if (CheckNewPseudo()) {
                        WritePseudo();
                    }
                    WritePerso();
                    WriteMaison();
                    WriteNavire();
                    Toast.makeText(this, getString(R.string.GameIsMemorized), Toast.LENGTH_LONG).show();
                    mhView.ShowPage("Memoriser", 4);
                    mhView.ShowPage("Stat", 0);
                }
                break;
            case "Paysage":
                mhModel.SetPaysage(this, mhView.mspPaysage.getSelectedItem().toString());
                mhView.ShowPage("Paysage", 4);
                mhView.ShowPage("Stat", 0);
                break;
            case "Titre":
                mhView.ShowPage("Titre", 4);
                mhView.ShowPage("Stat", 0);
                break;
            case "Adversaire":
                // The full class name is needed because android.widget.NumberPicker is already
                // imported.
                com.shawnlin.numberpicker.NumberPicker npCombatCombat = findViewById(R.id.npMonstreCombat);
                com.shawnlin.numberpicker.NumberPicker npCombatDef = findViewById(R.id.npMonstreDefense);
                com.shawnlin.numberpicker.NumberPicker npCombatEnd = findViewById(R.id.npMonstreEndurance);
                // The monster's name is read from etNom, the same field used for a new hero's
                // name.
                mhModel.InitCombat(etNom.getText().toString(), npCombatCombat.getValue(),
                        npCombatDef.getValue(), npCombatEnd.getValue());
                mhView.ShowPage("Adversaire", 4);
                mhView.ShowPage("Combat", 0);
                break;
            case "Combat":
                // Each press plays one combat round.
                mhModel.RunCombat(this);
                TextView tvAttaque = findViewById(R.id.tvAttaque);
                tvAttaque.setText(mhModel.msCombatLine1);
                TextView tvTextItem = findViewById(R.id.tvTextItem);
                tvTextItem.setText(mhModel.msCombatLine2);
                TextView tvEnduranceHero = findViewById(R.id.tvEndurance);
                tvEnduranceHero.setText(getString(R.string.Stamina) + ":" + mhModel.miEndurance.toString() + "/" + mhModel.miEnduranceMax.toString());
                tvJob.setText(getString(R.string.Stamina) + ":      " + mhModel.miMonstreEndurance);

                Button btMilieu = findViewById(R.id.btMilieu);
                // Defeat is checked after Victory, so if both sides drop below 1, Defeat
                // overwrites the page name and the button text.
                if (mhModel.miMonstreEndurance < 1) {
                    // No case handles "Victoire" or "Defaite", so further middle presses do
                    // nothing in this method.
                    mhView.msPageAct = "Victoire";
                    btMilieu.setText(getString(R.string.Victory));
                }
                if (mhModel.miEndurance < 1) {
                    mhView.msPageAct = "Defaite";
                    btMilieu.setText(getString(R.string.Defeat));
                }
                break;

            case "NavireAmeliorer":
                mhView.ShowPage("NavireAmeliorer", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "NavireCargaison":
                mhView.ShowPage("NavireCargaison", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "MaisonCharde":
                mhView.ShowPage("MaisonCharde", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "Benediction":
                mhView.ShowPage("Benediction", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "MaisonPaquet":
                mhView.ShowPage("MaisonPaquet", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "NavireAmarrage":
                Integer liIndexNavire = mhModel.GetIndexNavire();
                String lsNomMarina = etNom.getText().toString();

                // The marina name is stored as typed, empty included.
                mhModel.malListNavire.get(liIndexNavire).msAmarrage = lsNomMarina;
                mhView.ShowPage("NavireAmarrage", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "Equipement":
                mhView.ShowPage("Equipement", 4);
                mhView.ShowPage("Stat", 0);
                break;

            case "Oublier":
                String lNomPseudo = mhView.mspNom.getSelectedItem().toString();
                mhView.malListPseudo.remove(lNomPseudo);
                // Only the pseudo list is rewritten; no other saved data is written here.
                WritePseudo();
                mhView.ShowPage("Oublier", 4);
                mhView.ShowPage("Stat", 0);
                break;
        }
    }
}
