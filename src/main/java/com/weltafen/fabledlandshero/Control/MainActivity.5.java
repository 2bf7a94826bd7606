package com.weltafen.fabledlandshero.Control;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

/**
 * Controller activity that owns one clsViewMain and one clsModelMain. It reads and changes state
 * in the model and switches pages through ShowPage, using a page name and a number.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Methods for the main view of the game.
     */

    // Vue
    private final clsViewMain mhView = new clsViewMain();

    // Model
    private final clsModelMain mhModel = new clsModelMain();


    /**
     * Info page
     */
    public void VoirInfo() {
        mhModel.PrintLog("VoirInfo");

        String lsMessage = getString(R.string.YourNameIs) + " " + mhModel.msNom + ".\n";
        CacherPaysage();

        String lsProfession = "";
        // A switch on a String compares with equals, so a null msJob throws NullPointerException.
        // A code not listed leaves lsProfession empty, and the sentence then names no profession.
        switch (mhModel.msJob) {
            case "GUE":
                lsProfession = getString(R.string.Warrior);
                break;

            case "PRE":
                lsProfession = getString(R.string.Priest);
                break;

            case "MAG":
                lsProfession = getString(R.string.Mage);
                break;

            case "VOL":
                lsProfession = getString(R.string.Rogue);
                break;

            case "TRO":
                lsProfession = getString(R.string.Troubadour);
                break;

            case "VOY":
                lsProfession = getString(R.string.Wayfarer);
                break;
        }

        lsMessage = lsMessage + getString(R.string.YourProfessionIs) + " " + lsProfession + " ";
        // miNiveau is used as an object, so toString() throws NullPointerException if it is null.
        lsMessage = lsMessage + getString(R.string.Rank) + " " + mhModel.miNiveau.toString() + ".\n";

        // "-" marks a player with no god; any other value is printed as the god's name. A null
        // msDivinite throws here.
        if (mhModel.msDivinite.equals("-")) {
            lsMessage = lsMessage + getString(R.string.YouHaveNoGod) + ".\n";
        } else {
            lsMessage = lsMessage + getString(R.string.YourGodIs) + " " + mhModel.msDivinite + ".\n";
        }

        // The book letter and paragraph number are joined with no separator: book "A" at paragraph
        // 52 reads "A52".
        lsMessage = lsMessage + getString(R.string.YouHaveArrivedAtNumber) + " " + mhModel.msLivre + mhModel.miNumParag + ".";
        // The text is only stored in msInfo; no view is set here. It is assigned before ShowPage
        // is called.
        mhModel.msInfo = lsMessage;

        mhView.ShowPage("Info", 0);
    }

    /**
     * Quitter
     */
    public void Quitter(Boolean pbSansInterro) {
        // La méthode pour quitter le jeu.
        // Depuis l'accueil ou l'écran "Nouveau", ou sans confirmation demandée, on quitte directement.

        if (pbSansInterro || mhView.msPageAct.equals("Accueil")
                || mhView.msPageAct.equals("Nouveau")) {
            // System.exit(0) right after finish() ends the whole process at once, so later
            // lifecycle callbacks of this activity may not run.
            finish();
            System.exit(0);
        }

        else {
            // show() does not block: Quitter returns at once and the choice is handled later in
            // the listeners. When GetHasChanged returns false, the game ends without asking.
            if (GetHasChanged()) {
                // On peut demander s'il faut sauvegarder ou non avant de quitter avec un AlertDialog
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.SaveChangesBeforeLeave))
                        .setIcon(R.drawable.iconinterro)
                        .setPositiveButton(getString(R.string.ToExit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaving without saving. Only finish() is called here, so unlike
                                // the other exits the process is not ended with System.exit.
                                finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.ToMemorize), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Save order: WriteInit first, WritePseudo only when
                                // CheckNewPseudo returns true, then WritePerso, WriteMaison and
                                // WriteNavire. The toast and finish() come only after all writes.
                                // MainActivity.this is needed because inside the listener, this is
                                // the listener.
                                WriteInit();
                                if (CheckNewPseudo()) {
                                    WritePseudo();
                                }
                                WritePerso();
                                WriteMaison();
                                WriteNavire();
                                Toast.makeText(MainActivity.this, getString(R.string.GameIsMemorized),
                                        Toast.LENGTH_LONG).show();
                                finish();
                            }
                        })
                        .create().show();
            }

            else {
                // Same immediate exit as the first branch, reached when nothing has changed.
                finish();
                System.exit(0);
            }
        }
    }

    /**
     * Combat reroll
     */
    public void CombatReroll() {
        mhModel.PrintLog("CombatReroll");
        // Quand le joueur décide d'utiliser une bénédiction pour relancer les dès du combat.

        // On réalise un reroll du combat, fait dans le modèle :
        mhModel.RerollCombat(this);

        // On réaffiche la ligne de combat et l'endurance du monstre :
        TextView lhTextViewAtt = findViewById(R.id.tvAttaque);
        // Read only after RerollCombat, which sets msCombatLine1 and miMonstreEndurance. Reading
        // them earlier would show the previous roll.
        lhTextViewAtt.setText(mhModel.msCombatLine1);

        // During combat the view with id tvNumJob carries the monster's stamina. An endurance of 7
        // shows the Stamina label, a colon, six spaces and "7".
        TextView lhTextViewEnd = findViewById(R.id.tvNumJob);
        lhTextViewEnd.setText(getString(R.string.Stamina) + ":      " + mhModel.miMonstreEndurance);

        // On peut changer le message du bouton Milieu :
        Button lhButtonMil = findViewById(R.id.btMilieu);
        // Si l'endurance du monstre est arrivée à 0, la victoire est là :
        if (mhModel.miMonstreEndurance < 1) {
            mhView.msPageAct = "Victoire";
            lhButtonMil.setText(getString(R.string.Victory));
        }

        // On supprime la bénédiction.
        String lsBenediction = getString(R.string.CombatBlessing);
        // The Combat blessing is tried first. Only when GetReroll reports false for it does the
        // Luck blessing become the one removed and named. If the chosen name is not in
        // malListBenediction, remove finds nothing and the list stays as it is, but the toast
        // still names it.
        if (!mhModel.GetReroll(lsBenediction)) {
            lsBenediction = getString(R.string.LuckBlessing);
        }
        // remove(Object) drops a single occurrence, so a blessing held twice stays once.
        mhModel.malListBenediction.remove(lsBenediction);

        // Puis on indique au joueur quelle bénédiction a été utilisée.
        Toast.makeText(this, getString(R.string.YouHaveUsed) + ": " + lsBenediction,
                Toast.LENGTH_LONG).show();

    }

    /**
     * Code d'aventure
     */
    public void UtiliserCodeAventure() {
        mhModel.PrintLog("UtiliserCodeAventure");
        // Action du bouton "Code d'aventure".

        // Toujours on remplit la liste des Codes et on la trie :
        mhView.ShowPage("Stat", 4);

        // le tri se fait en 2 étapes : on remplit une liste, qu'on pourra filtrer puis trier.
        mhView.malListSwap.clear();

        // On va remplir une liste de code d'aventure, que l'on pourra filtrer et trier.
        // Les codes affichés dépendent du livre :
        switch (mhModel.msLivre) {
            // Only "A" to "F" fill the list; any other value of msLivre leaves it empty and an
            // empty code page is shown. Book A has 35 codes, B 24, C 31, D 33, E 43 and F 27.
            case "A":
                mhView.malListSwap.add(getString(R.string.A01));
                mhView.malListSwap.add(getString(R.string.A02));
                mhView.malListSwap.add(getString(R.string.A03));
                mhView.malListSwap.add(getString(R.string.A04));
                mhView.malListSwap.add(getString(R.string.A05));
                mhView.malListSwap.add(getString(R.string.A06));
                mhView.malListSwap.add(getString(R.string.A07));
                mhView.malListSwap.add(getString(R.string.A08));
                mhView.malListSwap.add(getString(R.string.A09));
                mhView.malListSwap.add(getString(R.string.A10));
                mhView.malListSwap.add(getString(R.string.A11));
                mhView.malListSwap.add(getString(R.string.A12));
                mhView.malListSwap.add(getString(R.string.A13));
                mhView.malListSwap.add(getString(R.string.A14));
                mhView.malListSwap.add(getString(R.string.A15));
                mhView.malListSwap.add(getString(R.string.A16));
                mhView.malListSwap.add(getString(R.string.A17));
                mhView.malListSwap.add(getString(R.string.A18));
                mhView.malListSwap.add(getString(R.string.A19));
                mhView.malListSwap.add(getString(R.string.A20));
                mhView.malListSwap.add(getString(R.string.A21));
                mhView.malListSwap.add(getString(R.string.A22));
                mhView.malListSwap.add(getString(R.string.A23));
                mhView.malListSwap.add(getString(R.string.A24));
                mhView.malListSwap.add(getString(R.string.A25));
                mhView.malListSwap.add(getString(R.string.A26));
                mhView.malListSwap.add(getString(R.string.A27));
                mhView.malListSwap.add(getString(R.string.A28));
                mhView.malListSwap.add(getString(R.string.A29));
                mhView.malListSwap.add(getString(R.string.A30));
                mhView.malListSwap.add(getString(R.string.A31));
                mhView.malListSwap.add(getString(R.string.A32));
                mhView.malListSwap.add(getString(R.string.A33));
                mhView.malListSwap.add(getString(R.string.A34));
                mhView.malListSwap.add(getString(R.string.A35));
                // Pour le livre A, on doit enlever les Codes déjà utilisées.
                for (Integer i=0; i<mhModel.malListCodeAventureA.size(); i++) {
                    // Used codes are matched through the name GetNameAventureCode returns, so that
                    // name must equal one of the strings added above exactly. A name not in the
                    // list removes nothing, and only its first occurrence is removed.
                    mhView.malListSwap.remove(mhView.GetNameAventureCode(
                            "A", mhModel.malListCodeAventureA.get(i)));
                }
                break;
            case "B":
                mhView.malListSwap.add(getString(R.string.B01));
                mhView.malListSwap.add(getString(R.string.B02));
                mhView.malListSwap.add(getString(R.string.B03));
                mhView.malListSwap.add(getString(R.string.B04));
                mhView.malListSwap.add(getString(R.string.B05));
                mhView.malListSwap.add(getString(R.string.B06));
                mhView.malListSwap.add(getString(R.string.B07));
                mhView.malListSwap.add(getString(R.string.B08));
                mhView.malListSwap.add(getString(R.string.B09));
                mhView.malListSwap.add(getString(R.string.B10));
                mhView.malListSwap.add(getString(R.string.B11));
                mhView.malListSwap.add(getString(R.string.B12));
                mhView.malListSwap.add(getString(R.string.B13));
                mhView.malListSwap.add(getString(R.string.B14));
                mhView.malListSwap.add(getString(R.string.B15));
                mhView.malListSwap.add(getString(R.string.B16));
                mhView.malListSwap.add(getString(R.string.B17));
                mhView.malListSwap.add(getString(R.string.B18));
                mhView.malListSwap.add(getString(R.string.B19));
                mhView.malListSwap.add(getString(R.string.B20));
                mhView.malListSwap.add(getString(R.string.B21));
                mhView.malListSwap.add(getString(R.string.B22));
                mhView.malListSwap.add(getString(R.string.B23));
                mhView.malListSwap.add(getString(R.string.B24));
                // Pour le livre B, on doit enlever les Codes déjà utilisées.
                for (Integer i=0; i<mhModel.malListCodeAventureB.size(); i++) {
                    mhView.malListSwap.remove(mhView.GetNameAventureCode(
                            "B", mhModel.malListCodeAventureB.get(i)));
                }
                break;
            case "C":
                mhView.malListSwap.add(getString(R.string.C01));
                mhView.malListSwap.add(getString(R.string.C02));
                mhView.malListSwap.add(getString(R.string.C03));
                mhView.malListSwap.add(getString(R.string.C04));
                mhView.malListSwap.add(getString(R.string.C05));
                mhView.malListSwap.add(getString(R.string.C06));
                mhView.malListSwap.add(getString(R.string.C07));
                mhView.malListSwap.add(getString(R.string.C08));
                mhView.malListSwap.add(getString(R.string.C09));
                mhView.malListSwap.add(getString(R.string.C10));
                mhView.malListSwap.add(getString(R.string.C11));
                mhView.malListSwap.add(getString(R.string.C12));
                mhView.malListSwap.add(getString(R.string.C13));
                mhView.malListSwap.add(getString(R.string.C14));
                mhView.malListSwap.add(getString(R.string.C15));
                mhView.malListSwap.add(getString(R.string.C16));
                mhView.malListSwap.add(getString(R.string.C17));
                mhView.malListSwap.add(getString(R.string.C18));
                mhView.malListSwap.add(getString(R.string.C19));
                mhView.malListSwap.add(getString(R.string.C20));
                mhView.malListSwap.add(getString(R.string.C21));
                mhView.malListSwap.add(getString(R.string.C22));
                mhView.malListSwap.add(getString(R.string.C23));
                mhView.malListSwap.add(getString(R.string.C24));
                mhView.malListSwap.add(getString(R.string.C25));
                mhView.malListSwap.add(getString(R.string.C26));
                mhView.malListSwap.add(getString(R.string.C27));
                mhView.malListSwap.add(getString(R.string.C28));
                mhView.malListSwap.add(getString(R.string.C29));
                mhView.malListSwap.add(getString(R.string.C30));
                mhView.malListSwap.add(getString(R.string.C31));
                // Pour le livre C, on doit enlever les Codes déjà utilisées.
                for (Integer i=0; i<mhModel.malListCodeAventureC.size(); i++) {
                    mhView.malListSwap.remove(mhView.GetNameAventureCode(
                            "C", mhModel.malListCodeAventureC.get(i)));
                }
                break;
            case "D":
                mhView.malListSwap.add(getString(R.string.D01));
                mhView.malListSwap.add(getString(R.string.D02));
                mhView.malListSwap.add(getString(R.string.D03));
                mhView.malListSwap.add(getString(R.string.D04));
                mhView.malListSwap.add(getString(R.string.D05));
                mhView.malListSwap.add(getString(R.string.D06));
                mhView.malListSwap.add(getString(R.string.D07));
                mhView.malListSwap.add(getString(R.string.D08));
                mhView.malListSwap.add(getString(R.string.D09));
                mhView.malListSwap.add(getString(R.string.D10));
                mhView.malListSwap.add(getString(R.string.D11));
                mhView.malListSwap.add(getString(R.string.D12));
                mhView.malListSwap.add(getString(R.string.D13));
                mhView.malListSwap.add(getString(R.string.D14));
                mhView.malListSwap.add(getString(R.string.D15));
                mhView.malListSwap.add(getString(R.string.D16));
                mhView.malListSwap.add(getString(R.string.D17));
                mhView.malListSwap.add(getString(R.string.D18));
                mhView.malListSwap.add(getString(R.string.D19));
                mhView.malListSwap.add(getString(R.string.D20));
                mhView.malListSwap.add(getString(R.string.D21));
                mhView.malListSwap.add(getString(R.string.D22));
                mhView.malListSwap.add(getString(R.string.D23));
                mhView.malListSwap.add(getString(R.string.D24));
                mhView.malListSwap.add(getString(R.string.D25));
                mhView.malListSwap.add(getString(R.string.D26));
                mhView.malListSwap.add(getString(R.string.D27));
                mhView.malListSwap.add(getString(R.string.D28));
                mhView.malListSwap.add(getString(R.string.D29));
                mhView.malListSwap.add(getString(R.string.D30));
                mhView.malListSwap.add(getString(R.string.D31));
                mhView.malListSwap.add(getString(R.string.D32));
                mhView.malListSwap.add(getString(R.string.D33));
                // Pour le livre D, on doit enlever les Codes déjà utilisées.
                for (Integer i=0; i<mhModel.malListCodeAventureD.size(); i++) {
                    mhView.malListSwap.remove(mhView.GetNameAventureCode(
                            "D", mhModel.malListCodeAventureD.get(i)));
                }
                break;
            case "E":
                mhView.malListSwap.add(getString(R.string.E01));
                mhView.malListSwap.add(getString(R.string.E02));
                mhView.malListSwap.add(getString(R.string.E03));
                mhView.malListSwap.add(getString(R.string.E04));
                mhView.malListSwap.add(getString(R.string.E05));
                mhView.malListSwap.add(getString(R.string.E06));
                mhView.malListSwap.add(getString(R.string.E07));
                mhView.malListSwap.add(getString(R.string.E08));
                mhView.malListSwap.add(getString(R.string.E09));
                mhView.malListSwap.add(getString(R.string.E10));
                mhView.malListSwap.add(getString(R.string.E11));
                mhView.malListSwap.add(getString(R.string.E12));
                mhView.malListSwap.add(getString(R.string.E13));
                mhView.malListSwap.add(getString(R.string.E14));
                mhView.malListSwap.add(getString(R.string.E15));
                mhView.malListSwap.add(getString(R.string.E16));
                mhView.malListSwap.add(getString(R.string.E17));
                mhView.malListSwap.add(getString(R.string.E18));
                mhView.malListSwap.add(getString(R.string.E19));
                mhView.malListSwap.add(getString(R.string.E20));
                mhView.malListSwap.add(getString(R.string.E21));
                mhView.malListSwap.add(getString(R.string.E22));
                mhView.malListSwap.add(getString(R.string.E23));
                mhView.malListSwap.add(getString(R.string.E24));
                mhView.malListSwap.add(getString(R.string.E25));
                mhView.malListSwap.add(getString(R.string.E26));
                mhView.malListSwap.add(getString(R.string.E27));
                mhView.malListSwap.add(getString(R.string.E28));
                mhView.malListSwap.add(getString(R.string.E29));
                mhView.malListSwap.add(getString(R.string.E30));
                mhView.malListSwap.add(getString(R.string.E31));
                mhView.malListSwap.add(getString(R.string.E32));
                mhView.malListSwap.add(getString(R.string.E33));
                mhView.malListSwap.add(getString(R.string.E34));
                mhView.malListSwap.add(getString(R.string.E35));
                mhView.malListSwap.add(getString(R.string.E36));
                mhView.malListSwap.add(getString(R.string.E37));
                mhView.malListSwap.add(getString(R.string.E38));
                mhView.malListSwap.add(getString(R.string.E39));
                mhView.malListSwap.add(getString(R.string.E40));
                mhView.malListSwap.add(getString(R.string.E41));
                mhView.malListSwap.add(getString(R.string.E42));
                mhView.malListSwap.add(getString(R.string.E43));
                // Pour le livre E, on doit enlever les Codes déjà utilisées.
                for (Integer i=0; i<mhModel.malListCodeAventureE.size(); i++) {
                    mhView.malListSwap.remove(mhView.GetNameAventureCode(
                            "E", mhModel.malListCodeAventureE.get(i)));
                }
                break;
            case "F":
                mhView.malListSwap.add(getString(R.string.F01));
                mhView.malListSwap.add(getString(R.string.F02));
                mhView.malListSwap.add(getString(R.string.F03));
                mhView.malListSwap.add(getString(R.string.F04));
                mhView.malListSwap.add(getString(R.string.F05));
                mhView.malListSwap.add(getString(R.string.F06));
                mhView.malListSwap.add(getString(R.string.F07));
                mhView.malListSwap.add(getString(R.string.F08));
                mhView.malListSwap.add(getString(R.string.F09));
                mhView.malListSwap.add(getString(R.string.F10));
                mhView.malListSwap.add(getString(R.string.F11));
                mhView.malListSwap.add(getString(R.string.F12));
                mhView.malListSwap.add(getString(R.string.F13));
                mhView.malListSwap.add(getString(R.string.F14));
                mhView.malListSwap.add(getString(R.string.F15));
                mhView.malListSwap.add(getString(R.string.F16));
                mhView.malListSwap.add(getString(R.string.F17));
                mhView.malListSwap.add(getString(R.string.F18));
                mhView.malListSwap.add(getString(R.string.F19));
                mhView.malListSwap.add(getString(R.string.F20));
                mhView.malListSwap.add(getString(R.string.F21));
                mhView.malListSwap.add(getString(R.string.F22));
                mhView.malListSwap.add(getString(R.string.F23));
                mhView.malListSwap.add(getString(R.string.F24));
                mhView.malListSwap.add(getString(R.string.F25));
                mhView.malListSwap.add(getString(R.string.F26));
                mhView.malListSwap.add(getString(R.string.F27));
                // Pour le livre F, on doit enlever les Codes déjà utilisées.
                for (Integer i=0; i<mhModel.malListCodeAventureF.size(); i++) {
                    mhView.malListSwap.remove(mhView.GetNameAventureCode(
                            "F", mhModel.malListCodeAventureF.get(i)));
                }
                break;
        }

        // Puis on tri par ordre alphabétique sur la liste qui sera affichée (on utilise la
        // universelle méthode de tri par sélection :
        // Récupération des codes de la liste dans la liste triée :
        // On vide la liste avant :
        mhView.malListPaysage.clear();
        // Selection sort: each pass finds the smallest remaining name and moves it from
        // malListSwap to malListPaysage. malListSwap is therefore always empty afterwards, and
        // every occurrence ends up in malListPaysage. With at most 43 codes the quadratic cost
        // does not matter.
        while (mhView.malListSwap.size() > 0) {
            String lsCodeMin = mhView.malListSwap.get(0);
            for (Integer i=1; i<mhView.malListSwap.size(); i++) {
                // compareTo orders by UTF-16 code unit, not by locale. Uppercase sorts before
                // lowercase, and accented letters sort after 'z'. For example "b", "A", "a" come
                // out as "A", "a", "b". The strict > keeps the earlier of two equal names, which
                // changes nothing since they are identical.
                if (lsCodeMin.compareTo(mhView.malListSwap.get(i)) > 0) {
                    lsCodeMin = mhView.malListSwap.get(i);
                }
            }
            mhView.malListPaysage.add(lsCodeMin);
            // remove(Object) drops only the first equal element. lsCodeMin always comes from the
            // list, so exactly one element goes per pass and the loop ends. Duplicate names are
            // kept, each moved in its own pass.
            mhView.malListSwap.remove(lsCodeMin);
        }

        // On notifie le changement
        mhView.mAdapterPaysage.notifyDataSetChanged();

        // Puis on affiche la liste des Codes d'aventures.
        mhView.ShowPage("CodeAventure", 0);

    }

    /**
     * Équipement
     */
    public void UtiliserEquipement() {
        mhModel.PrintLog("UtiliserEquipement");
        // Action du bouton "Equipement".

        // On réalise l'affichage de l'onglet "Stat", qui va afficher les listes.
        mhView.ShowPage("Stat", 4);
        // Puis on affiche la liste de l'équipement.
        mhView.ShowPage("Equipement", 0);
    }

    /**
     * Carte
     */
    public void UtiliserCarte() {
        mhModel.PrintLog("UtiliserCarte");
        // Action du bouton "Carte".

        // On ouvre l'activité Carte, en passant le livre du joueur.
        // On prépare un tableau de String pour y passer le numéro du livre.
        String[] lasString = new String[2];
        // Only index 0 is filled; index 1 stays null.
        lasString[0] = mhModel.msLivre;

        // On déclare un Intent, qui avec la méthode Extra permet de passer des paramètres.
        Intent lhIntent = new Intent(this, MapActivity.class);
        // MapActivity has to read the extra under this exact key, or it receives nothing.
        lhIntent.putExtra("com.weltafen.fabledlandshero.CARTE", lasString);
        // Et on lance l'activité.
        startActivity(lhIntent);
    }

    /**
     * Bénédiction
     */
    public void UtiliserBenediction() {
        mhModel.PrintLog("UtiliserBenediction");
        // Action du bouton "Bénédiction".

        // On réalise l'affichage de l'onglet "Stat", qui va afficher les listes.
        mhView.ShowPage("Stat", 4);

        // la liste des bénédictions est préfaite.
        mhView.malListPaysage.clear();
        // Unlike the adventure codes, this list is not sorted; it is shown in the order added
        // here.
        mhView.malListPaysage.add(getString(R.string.SafetyFromStorms));
        mhView.malListPaysage.add(getString(R.string.ScoutingBlessing));
        mhView.malListPaysage.add(getString(R.string.CharismaBlessing));
        mhView.malListPaysage.add(getString(R.string.CombatBlessing));
        mhView.malListPaysage.add(getString(R.string.ThieveryBlessing));
        mhView.malListPaysage.add(getString(R.string.LuckBlessing));
        mhView.malListPaysage.add(getString(R.string.ImmunityToDiseaseOrPoison));
        // On retire les bénédictions présentes dans la liste du joueur.
        for (Integer i=0; i<mhModel.malListBenediction.size(); i++) {
            String lsBenediction = mhModel.malListBenediction.get(i);
            mhView.malListPaysage.remove(lsBenediction);
        }

        // On notifie le changement
        mhView.mAdapterPaysage.notifyDataSetChanged();

        // Puis on affiche la liste des bénédictions.
        mhView.ShowPage("Benediction", 0);
    }
}
