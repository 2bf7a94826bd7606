package com.weltafen.fabledlandshero.Control;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.weltafen.fabledlandshero.Common.clsMaison;
import com.weltafen.fabledlandshero.Common.clsNavire;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Main screen controller. It switches between pages of clsViewMain, launches combat, and saves or
 * loads the hero as plain-text files in app-private storage, one record per line.
 */
public class MainActivity extends AppCompatActivity {

    private Animation mChevalier;

    private final clsViewMain mhView = new clsViewMain();
    private final clsModelMain mhModel = new clsModelMain();

    /**
     * Packs the combat state into a five-slot array by position. Slots 0 and 1 hold the blessing
     * name, or "" when the hero lacks it. Slots 2 to 4 hold combat, defense and endurance as text.
     * The receiving side must read the same extra key and the same slot order.
     */
    public void Combattre2() {
        mhModel.PrintLog("Combattre2");
        String[] lsInfo = new String[5];
        if(mhModel.malListBenediction.contains(getString(R.string.CombatBlessing))) {
            lsInfo[0] = getString(R.string.CombatBlessing);
        } else {
            lsInfo[0] = "";
        }
        if(mhModel.malListBenediction.contains(getString(R.string.LuckBlessing))) {
            lsInfo[1] = getString(R.string.LuckBlessing);
        } else {
            lsInfo[1] = "";
        }
        lsInfo[2] = mhModel.miCombat.toString();
        lsInfo[3] = mhModel.miDefense.toString();
        lsInfo[4] = mhModel.miEndurance.toString();

        Intent intent = new Intent(this, CombatActivity.class);
        intent.putExtra("com.weltafen.destinyquesthero.COMBAT", lsInfo);
        CombatLauncher.launch(intent);
    }


    /**
     * Keeps aiInfo in the model so the page opened below can read which value it is editing. The
     * landscape and tools are hidden first so only this page stays visible.
     */
    public void FixerCarac(String aiInfo) {
        mhModel.PrintLog("FixerCarac");
        mhModel.msInfo = aiInfo;

        CacherPaysage();
        CacherOutils();
        mhView.ShowPage("Adversaire", View.INVISIBLE);
        mhView.ShowPage("FixerCarac", View.VISIBLE);
    }

    /**
     * Stores aiInfo in the model for the characteristic page, after hiding the landscape and
     * tools.
     */
    public void ModifCarac(String aiInfo) {
        mhModel.PrintLog("ModifCarac");
        mhModel.msInfo = aiInfo;

        CacherPaysage();
        CacherOutils();
        mhView.ShowPage("ModifCarac", View.VISIBLE);
    }

    public void ModifNom(String aiInfo) {
        mhModel.PrintLog("ModifNom");
        mhModel.msInfo = aiInfo;

        CacherPaysage();
        CacherOutils();
        // Only "Divinite" rebuilds the choice list, with "-" first as the no-selection entry and
        // then the deities. Any other value reuses whatever malListJob already holds.
        if(aiInfo.equals("Divinite")) {
            mhView.malListJob.clear();
            mhView.malListJob.add("-");
            mhView.malListJob.add(getString(R.string.AlvirAndValmir));
            mhView.malListJob.add(getString(R.string.Badogor));
            mhView.malListJob.add(getString(R.string.Elnir));
            mhView.malListJob.add(getString(R.string.Lacuna));
            mhView.malListJob.add(getString(R.string.Maka));
            mhView.malListJob.add(getString(R.string.Molhern));
            mhView.malListJob.add(getString(R.string.Nagil));
            mhView.malListJob.add(getString(R.string.Sig));
            mhView.malListJob.add(getString(R.string.TheThreeFortunes));
            mhView.malListJob.add(getString(R.string.Tambu));
            mhView.malListJob.add(getString(R.string.Tyrnai));
            // The adapter does not see changes made directly to its backing list until this is
            // called.
            mhView.mAdapterJob.notifyDataSetChanged();
        }
        mhView.ShowPage("ModifNom", View.VISIBLE);
    }

    public void ModifPaysage() {
        mhView.ShowPage("Paysage", View.VISIBLE);
    }

    /**
     * Hides the landscape first so it does not stay visible behind the resurrection page.
     */
    public void ModifResurrection() {
        CacherPaysage();
        mhView.ShowPage("ModifResurrection", View.VISIBLE);
    }

    /**
     * Each game action replaces the Stat page with its own page. The Stat page is hidden, not
     * destroyed.
     */
    public void JeuDemarrer() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Nouveau", View.VISIBLE);
    }

    public void JeuRappeler() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Rappeler", View.VISIBLE);

    }

    public void JeuSauver() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Memoriser", View.VISIBLE);
    }

    public void JeuOublier() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Oublier", View.VISIBLE);
    }

    /**
     * Returns only the first line of InitPerso.ini. Returns "" if the file is missing, empty or
     * unreadable, because the error is only printed.
     */
    public String ReadInit () {
        mhModel.PrintLog("ReadInit");
        String lsResult = "";
        BufferedReader reader = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            reader = new BufferedReader(new InputStreamReader(openFileInput("InitPerso.ini")));
            StringBuffer lhSb = new StringBuffer();
            String lsLine = reader.readLine();
            if (lsLine != null) {
                lhSb.append(lsLine + lsLineSeparator);
                lsResult = lsLine;
            }

        }
        catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lsResult;
    }

    /**
     * Stores msNom as the single line that ReadInit returns. Mode 0 overwrites the previous value.
     */
    public void WriteInit(){
        mhModel.PrintLog("WriteInit");
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput("InitPerso.ini", 0)));
            writer.write(mhModel.msNom + lsLineSeparator);

        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null ) {
                try {
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Compares msNom with each stored pseudo by exact, case-sensitive equality. A new name is only
     * added to the in-memory list. WritePseudo has to run afterwards for it to reach Pseudo.ini.
     * Returns true only when the name was added.
     */
    public Boolean CheckNewPseudo() {
        Boolean lbNew = true;
        for (Integer i=0; i < mhView.malListPseudo.size(); i++) {
            if(mhView.malListPseudo.get(i).toString().equals(mhModel.msNom)) {
                lbNew = false;
            }
        }
        if (lbNew) {
            mhView.malListPseudo.add(mhModel.msNom);
        }
        return lbNew;
    }

    /**
     * Rewrites Pseudo.ini with one pseudo per line, which is the format ReadPseudo reads back.
     */
    public void WritePseudo(){
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput("Pseudo.ini", 0)));
            for (Integer i=0; i < mhView.malListPseudo.size(); i++) {
                writer.write(mhView.malListPseudo.get(i).toString() + lsLineSeparator);
            }


        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null ) {
                try {
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opening the file comes before clear(). If Pseudo.ini is missing, the exception skips the
     * clear, and malListPseudo keeps its current entries.
     */
    public void ReadPseudo () {
        BufferedReader reader = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            reader = new BufferedReader(new InputStreamReader(openFileInput("Pseudo.ini")));
            StringBuffer lhSb = new StringBuffer();
            String lsLine;
            mhView.malListPseudo.clear();
            while((lsLine = reader.readLine()) != null) {
                lhSb.append(lsLine + lsLineSeparator);
                mhView.malListPseudo.add(lsLine);
            }

        }
        catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads msNom + ".txt" line by line in a fixed order: characteristics, equipment, adventure
     * codes A to F, blessings, then titles. This order must stay identical to WritePerso, or each
     * line lands in the wrong Put method. If the file is shorter, the sections after the last line
     * are left as they were.
     */
    public void ReadPerso() {
        mhModel.PrintLog("ReadPerso");
        BufferedReader reader = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            reader = new BufferedReader(new InputStreamReader(openFileInput(mhModel.msNom +".txt")));
            StringBuffer lhSb = new StringBuffer();
            String lsLinePerso;
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCarac(lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineEquipement(lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCodeAventure("A", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCodeAventure("B", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCodeAventure("C", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCodeAventure("D", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCodeAventure("E", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineCodeAventure("F", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineBenediction(lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                lhSb.append(lsLinePerso + lsLineSeparator);
                mhModel.PutLineTitre(lsLinePerso);
            }

        }
        catch(Exception e) {
            e.printStackTrace();
            // Read and write failures are reported to the player as a long toast, while pseudo and
            // init file failures are only printed.
            Toast.makeText(this, "Erreur: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the same ten lines in the same order that ReadPerso expects. Mode 0 is
     * Context.MODE_PRIVATE, so any earlier save for this name is replaced, not appended to.
     */
    public void WritePerso () {
        mhModel.PrintLog("WritePerso");
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput(mhModel.msNom + ".txt", 0)));
            writer.write(mhModel.GetLineCarac() + lsLineSeparator);
            writer.write(mhModel.GetLineEquipement() + lsLineSeparator);
            writer.write(mhModel.GetLineCodeAventure("A") + lsLineSeparator);
            writer.write(mhModel.GetLineCodeAventure("B") + lsLineSeparator);
            writer.write(mhModel.GetLineCodeAventure("C") + lsLineSeparator);
            writer.write(mhModel.GetLineCodeAventure("D") + lsLineSeparator);
            writer.write(mhModel.GetLineCodeAventure("E") + lsLineSeparator);
            writer.write(mhModel.GetLineCodeAventure("F") + lsLineSeparator);
            writer.write(mhModel.GetLineBenediction() + lsLineSeparator);
            writer.write(mhModel.GetLineTitre() + lsLineSeparator);
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Erreur: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Adds each house line from msNom + ".msn" to malListMaison without clearing the list first,
     * so entries already there stay. The "-" line is the empty-list marker written by WriteMaison
     * and never becomes a house.
     */
    public void ReadMaison () {
        mhModel.PrintLog("ReadMaison");
        BufferedReader reader = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            reader = new BufferedReader(new InputStreamReader(openFileInput(mhModel.msNom +".msn")));
            StringBuffer lhSb = new StringBuffer();
            String lsLinePerso;
            lsLinePerso = reader.readLine();
            while(lsLinePerso != null) {
                if (!lsLinePerso.equals("-")) {
                    lhSb.append(lsLinePerso + lsLineSeparator);
                    clsMaison lhSte = new clsMaison();
                    lhSte.PutLine(lsLinePerso);
                    mhModel.malListMaison.add(lhSte);
                }
                lsLinePerso = reader.readLine();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Erreur: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void WriteMaison () {
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput(mhModel.msNom + ".msn", 0)));
            // An empty list is saved as a single "-" line rather than an empty file. ReadMaison
            // skips that marker.
            if(mhModel.malListMaison.size() > 0) {
                for (Integer i=0; i < mhModel.malListMaison.size(); i++) {
                    writer.write(mhModel.malListMaison.get(i).GetLine() + lsLineSeparator);
                }
            } else {
                writer.write("-" + lsLineSeparator);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Erreur: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works the same way as ReadMaison: it appends to malListNavire, does not clear it, and skips
     * the "-" marker.
     */
    public void ReadNavire () {
        BufferedReader reader = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            reader = new BufferedReader(new InputStreamReader(openFileInput(mhModel.msNom +".nvr")));
            StringBuffer lhSb = new StringBuffer();
            String lsLinePerso;
            lsLinePerso = reader.readLine();
            while(lsLinePerso != null) {
                if (!lsLinePerso.equals("-")) {
                    lhSb.append(lsLinePerso + lsLineSeparator);
                    clsNavire lhSte = new clsNavire();
                    lhSte.PutLine(lsLinePerso);
                    mhModel.malListNavire.add(lhSte);
                }
                lsLinePerso = reader.readLine();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Erreur: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void WriteNavire () {
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput(mhModel.msNom + ".nvr", 0)));
            // The "-" line stands for an empty fleet, matching the skip in ReadNavire.
            if(mhModel.malListNavire.size() > 0) {
                for (Integer i=0; i < mhModel.malListNavire.size(); i++) {
                    writer.write(mhModel.malListNavire.get(i).GetLineNavire() + lsLineSeparator);
                }
            } else {
                writer.write("-" + lsLineSeparator);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Erreur: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the still image of the left knight onto the shared ivAnimated view and plays the
     * chevaliergauche animation on it. The animation is kept in mChevalier so it can be referenced
     * after it starts.
     */
    private void MoveKnightLeft () {
        ImageView lChevGauch = (ImageView) findViewById(R.id.ivChevalierGauche);
        ImageView lAnimView = (ImageView) findViewById(R.id.ivAnimated);
        lAnimView.setImageDrawable(lChevGauch.getDrawable());
        lAnimView.setVisibility(View.VISIBLE);
        mChevalier = AnimationUtils.loadAnimation(this, R.anim.chevaliergauche);
        lAnimView.startAnimation(mChevalier);
    }

    /**
     * Same as MoveKnightLeft, but with the right knight image and the chevalierdroit animation on
     * the same ivAnimated view.
     */
    private void MoveKnightRight () {
        ImageView lChevGauch = (ImageView) findViewById(R.id.ivChevalierDroit);
        ImageView lAnimView = (ImageView) findViewById(R.id.ivAnimated);
        lAnimView.setImageDrawable(lChevGauch.getDrawable());
        lAnimView.setVisibility(View.VISIBLE);
        mChevalier = AnimationUtils.loadAnimation(this, R.anim.chevalierdroit);
        lAnimView.startAnimation(mChevalier);
    }

}
