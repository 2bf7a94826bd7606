package com.weltafen.fabledlandshero.Model;

import android.content.Context;
import android.text.TextUtils;

import com.weltafen.fabledlandshero.Common.clsDeaJouer;
import com.weltafen.fabledlandshero.Common.clsMaison;
import com.weltafen.fabledlandshero.Common.clsNavire;
import com.weltafen.fabledlandshero.Common.clsTrace;
import com.weltafen.fabledlandshero.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Game state for one hero: characteristics, money, adventure codes, possessions and the monster
 * currently fought. msInfo is a selector. ModifCarac, FixerCarac, FixerNom and TenterCarac read it
 * as a characteristic key, while GetIndexNavire reads it as a property name. GetIndexMaison reads
 * the house name from msMaison. Set them before calling any of these.
 */
public class clsModelMain {

    // region Properties
// ------------------
    private final clsTrace mhTrace = new clsTrace();
    //
    public String msNom, msJob, msLivre, msDivinite, msMonstreNom, msCombatLine1, msCombatLine2, msResurrecLivre, msPaysage, msInfo, msMaison;
    /**
     * Boxed Integers start as null. InitCarac leaves miDepot, miInvestir, miMalusAttaque,
     * miNumParag and miResurrection untouched, so a model set up only through InitCarac throws
     * NullPointerException in GetLineCarac or RunCombat unless Init ran earlier.
     */
    public Integer miCharisme, miCombat, miMagie, miPiete, miExploration, miAdresse, miEndurance, miEnduranceMax, miNiveau, miDefense,
            miCharde, miDepot, miInvestir, miMonstreCombat, miMonstreDefense, miMonstreEndurance, miMonstreEndurAncien,
            miMalusAttaque, miNumParag, miResurrection;
    //
    public ArrayList<String> malListEquipement = new ArrayList<String>();
    /**
     * One code list per book, selected in GetLineCodeAventure and PutLineCodeAventure by the
     * letters "A" to "F", which are also the values InitCarac puts in msLivre.
     */
    public ArrayList<String> malListCodeAventureA = new ArrayList<String>();
    public ArrayList<String> malListCodeAventureB = new ArrayList<String>();
    public ArrayList<String> malListCodeAventureC = new ArrayList<String>();
    public ArrayList<String> malListCodeAventureD = new ArrayList<String>();
    public ArrayList<String> malListCodeAventureE = new ArrayList<String>();
    public ArrayList<String> malListCodeAventureF = new ArrayList<String>();
    /**
     * GetReroll tests membership in this list by exact string equality, so entries must match the
     * caller's text exactly.
     */
    public ArrayList<String> malListBenediction = new ArrayList<String>();
    /**
     * Saved and restored as one line by GetLineTitre and PutLineTitre. No other method here reads
     * it.
     */
    public ArrayList<String> malListTitre = new ArrayList<String>();
    //
    public ArrayList<clsMaison> malListMaison = new ArrayList<clsMaison>();
    /**
     * GetIndexNavire finds an entry here by comparing each msNom with msInfo, not with msMaison.
     */
    public ArrayList<clsNavire> malListNavire = new ArrayList<clsNavire>();
    //
    private clsDeaJouer mhDeaJouer = new clsDeaJouer();

    // endregion

// region Trace
// ------------
// PrintLog
// --------
    public void PrintLog(String AsTexte) {
        // Every trace message in the class goes through this one delegate, so changing logging
        // means changing only clsTrace.
        mhTrace.PrintLog(AsTexte);
    }

// endregion

// region Initializations
// ----------------------
// Init
// ----
    public void Init() {
        // Resets to a fixed default hero without touching msMaison, msCombatLine1 or
        // msCombatLine2, so those keep whatever an earlier game left in them.
        PrintLog("mhModel.Init");
        this.msNom = "Horace";
        this.msJob = "MAG";
        this.miCharisme = 1;
        this.miCombat = 1;
        this.miMagie = 1;
        this.miPiete = 1;
        this.miExploration = 1;
        this.miAdresse = 1;
        this.miEndurance = 9;
        this.miEnduranceMax = 9;
        this.miNiveau = 1;
        this.miDefense = 3;
        this.miCharde = 16;
        this.miDepot = 0;
        this.miInvestir = 0;
        this.miMalusAttaque = 0;
        this.msDivinite = "-";
        this.msResurrecLivre = "A";
        this.miResurrection = 0;
        this.msPaysage = "oceancolline";
        this.msLivre = "A";
        this.miNumParag = 1;
        // "-" matches no case in ModifCarac, FixerCarac or FixerNom, so those calls do nothing
        // until a real key is set. TenterCarac with "-" checks against a stat of 0.
        this.msInfo = "-";
        // The lists are cleared in place rather than replaced, so any outside code holding a
        // reference to one of them sees it emptied.
        this.malListCodeAventureA.clear();
        this.malListCodeAventureB.clear();
        this.malListCodeAventureC.clear();
        this.malListCodeAventureD.clear();
        this.malListCodeAventureE.clear();
        this.malListCodeAventureF.clear();
        this.malListEquipement.clear();
        this.malListMaison.clear();
        this.malListNavire.clear();
        this.malListBenediction.clear();
        this.malListTitre.clear();
        // miMonstreEndurAncien starts equal to miMonstreEndurance so that, before any round, the
        // two read as no damage taken.
        this.msMonstreNom = "-";
        this.miMonstreCombat = 1;
        this.miMonstreDefense = 1;
        this.miMonstreEndurance = 1;
        this.miMonstreEndurAncien = 1;
    }

// InitCarac
// ---------
    public void InitCarac(Context AoContext, String AsNom, Integer AiLivre, Integer AiMetier) {
        // AiLivre picks the book tier and AiMetier the job, each 0 to 5. A value outside that
        // range matches no case and leaves the matching fields as they were. A null argument
        // throws NullPointerException when its switch unboxes it.
        PrintLog("mhModel.InitCarac");
        // Equipment is cleared first because the job weapon, armour and map are appended below,
        // and calling this twice must not stack items.
        this.malListEquipement.clear();
        this.msNom = AsNom;
        switch (AiLivre) {
            case 0:
                this.msLivre = "A";
                this.miEnduranceMax = 9;
                this.miCharde = 16;
                this.miNiveau = 1;
                break;
            case 1:
                this.msLivre = "B";
                this.miEnduranceMax = 13;
                this.miCharde = 16;
                this.miNiveau = 2;
                break;
            case 2:
                this.msLivre = "C";
                this.miEnduranceMax = 16;
                this.miCharde = 40;
                this.miNiveau = 3;
                break;
            case 3:
                this.msLivre = "D";
                this.miEnduranceMax = 20;
                this.miCharde = 65;
                this.miNiveau = 4;
                break;
            case 4:
                this.msLivre = "E";
                this.miEnduranceMax = 23;
                this.miCharde = 65;
                this.miNiveau = 5;
                break;
            case 5:
                this.msLivre = "F";
                this.miEnduranceMax = 27;
                this.miCharde = 0;
                this.miNiveau = 6;
                break;
        }
        // The hero starts at full endurance, taken from the tier's maximum set just above.
        this.miEndurance = this.miEnduranceMax;
        // Each job has three stat tiers: books 0 and 1, books 2 and 3, and books 4 and 5. Within a
        // job, the higher tiers add 1 to most stats. Every job also gets exactly one weapon
        // string, read from resources in the current locale.
        switch (AiMetier) {
            case 0:
                this.msJob = "PRE";
                // Integer.equals is used because AiLivre is boxed. Comparing it to another Integer
                // object with == would compare references.
                if (AiLivre.equals(0) || AiLivre.equals(1)) {
                    this.miCharisme = 4;
                    this.miCombat = 2;
                    this.miMagie = 3;
                    this.miPiete = 6;
                    this.miExploration = 4;
                    this.miAdresse = 2;
                } else {
                    if (AiLivre.equals(2) || AiLivre.equals(3)) {
                        this.miCharisme = 5;
                        this.miCombat = 3;
                        this.miMagie = 4;
                        this.miPiete = 7;
                        this.miExploration = 5;
                        this.miAdresse = 2;
                    } else {
                        this.miCharisme = 6;
                        this.miCombat = 4;
                        this.miMagie = 5;
                        this.miPiete = 8;
                        this.miExploration = 6;
                        this.miAdresse = 2;
                    }
                }
                // Stored as the localized text, so a save made in one language holds item names in
                // that language.
                this.malListEquipement.add(AoContext.getString(R.string.Mace));
                break;
            case 1:
                this.msJob = "MAG";
                if (AiLivre.equals(0) || AiLivre.equals(1)) {
                    this.miCharisme = 2;
                    this.miCombat = 2;
                    this.miMagie = 6;
                    this.miPiete = 1;
                    this.miExploration = 5;
                    this.miAdresse = 3;
                } else {
                    if (AiLivre.equals(2) || AiLivre.equals(3)) {
                        this.miCharisme = 3;
                        this.miCombat = 3;
                        this.miMagie = 7;
                        this.miPiete = 1;
                        this.miExploration = 6;
                        this.miAdresse = 4;
                    } else {
                        this.miCharisme = 4;
                        this.miCombat = 4;
                        this.miMagie = 8;
                        this.miPiete = 1;
                        this.miExploration = 7;
                        this.miAdresse = 5;
                    }
                }
                this.malListEquipement.add(AoContext.getString(R.string.Staff));
                break;
            case 2:
                this.msJob = "VOL";
                if (AiLivre.equals(0) || AiLivre.equals(1)) {
                    this.miCharisme = 5;
                    this.miCombat = 4;
                    this.miMagie = 4;
                    this.miPiete = 1;
                    this.miExploration = 2;
                    this.miAdresse = 6;
                } else {
                    if (AiLivre.equals(2) || AiLivre.equals(3)) {
                        this.miCharisme = 6;
                        this.miCombat = 5;
                        this.miMagie = 5;
                        this.miPiete = 2;
                        this.miExploration = 3;
                        this.miAdresse = 7;
                    } else {
                        this.miCharisme = 7;
                        this.miCombat = 6;
                        this.miMagie = 6;
                        this.miPiete = 2;
                        this.miExploration = 4;
                        this.miAdresse = 8;
                    }
                }
                this.malListEquipement.add(AoContext.getString(R.string.Sword));
                break;
            case 3:
                this.msJob = "TRO";
                if (AiLivre.equals(0) || AiLivre.equals(1)) {
                    this.miCharisme = 6;
                    this.miCombat = 3;
                    this.miMagie = 4;
                    this.miPiete = 3;
                    this.miExploration = 2;
                    this.miAdresse = 4;
                } else {
                    if (AiLivre.equals(2) || AiLivre.equals(3)) {
                        this.miCharisme = 7;
                        this.miCombat = 4;
                        this.miMagie = 5;
                        this.miPiete = 4;
                        this.miExploration = 3;
                        this.miAdresse = 5;
                    } else {
                        this.miCharisme = 8;
                        this.miCombat = 5;
                        this.miMagie = 5;
                        this.miPiete = 5;
                        this.miExploration = 4;
                        this.miAdresse = 6;
                    }
                }
                this.malListEquipement.add(AoContext.getString(R.string.Morningstar));
                break;
            case 4:
                this.msJob = "GUE";
                if (AiLivre.equals(0) || AiLivre.equals(1)) {
                    this.miCharisme = 3;
                    this.miCombat = 6;
                    this.miMagie = 2;
                    this.miPiete = 4;
                    this.miExploration = 3;
                    this.miAdresse = 2;
                } else {
                    if (AiLivre.equals(2) || AiLivre.equals(3)) {
                        this.miCharisme = 4;
                        this.miCombat = 7;
                        this.miMagie = 2;
                        this.miPiete = 5;
                        this.miExploration = 4;
                        this.miAdresse = 3;
                    } else {
                        this.miCharisme = 5;
                        this.miCombat = 8;
                        this.miMagie = 3;
                        this.miPiete = 6;
                        this.miExploration = 5;
                        this.miAdresse = 3;
                    }
                }
                this.malListEquipement.add(AoContext.getString(R.string.Axe));
                break;
            case 5:
                this.msJob = "VOY";
                if (AiLivre.equals(0) || AiLivre.equals(1)) {
                    this.miCharisme = 2;
                    this.miCombat = 5;
                    this.miMagie = 2;
                    this.miPiete = 3;
                    this.miExploration = 6;
                    this.miAdresse = 4;
                } else {
                    if (AiLivre.equals(2) || AiLivre.equals(3)) {
                        this.miCharisme = 3;
                        this.miCombat = 6;
                        this.miMagie = 3;
                        this.miPiete = 4;
                        this.miExploration = 7;
                        this.miAdresse = 5;
                    } else {
                        this.miCharisme = 4;
                        this.miCombat = 7;
                        this.miMagie = 4;
                        this.miPiete = 4;
                        this.miExploration = 8;
                        this.miAdresse = 6;
                    }
                }
                this.malListEquipement.add(AoContext.getString(R.string.Spear));
                break;
        }
        // Adventure codes are cleared after the stats are set. Their order relative to the stat
        // switch has no effect, since the stat code never reads these lists.
        this.malListCodeAventureA.clear();
        this.malListCodeAventureB.clear();
        this.malListCodeAventureC.clear();
        this.malListCodeAventureD.clear();
        this.malListCodeAventureE.clear();
        this.malListCodeAventureF.clear();
        // Defense is derived after the job stats exist. Example: book 2 with job 4 gives combat 7
        // and level 3, so 10, and chain mail below adds 3 for 13.
        this.miDefense = this.miCombat + this.miNiveau;
        // Book index 5 gets only the earring: no armour bonus and no map. So its defense stays at
        // combat plus level, for example 6 + 6 = 12 for job 2.
        if (AiLivre.equals(5)) {
            this.malListEquipement.add(AoContext.getString(R.string.PlatinumEaring));
        } else {
            // Books 2 to 4 get chain mail (+3) and books 0 and 1 get leather (+1). Example: book 0
            // with job 0 gives 2 + 1 + 1 = 4.
            if (AiLivre > 1) {
                this.malListEquipement.add(AoContext.getString(R.string.ChainMail));
                this.miDefense += 3;
            } else {
                this.malListEquipement.add(AoContext.getString(R.string.LeatherArmor));
                this.miDefense += 1;
            }
            this.malListEquipement.add(AoContext.getString(R.string.Map));
        }
        // Houses, ships, blessings and titles always start empty for a new character.
        this.malListMaison.clear();
        this.malListNavire.clear();
        this.malListBenediction.clear();
        this.malListTitre.clear();
    }

// GetLineCarac
// ------------
    public String GetLineCarac() {
        // Builds 19 fields in a fixed order that PutLineCarac reads back by position (0 to 18), so
        // adding, removing or reordering a field means changing both methods together.
        String lsLine;
        // Every boxed field is dereferenced here, so any field still null throws
        // NullPointerException.
        lsLine = this.miCharisme.toString() + ";";
        lsLine = lsLine + this.miCombat.toString() + ";";
        lsLine = lsLine + this.miMagie.toString() + ";";
        lsLine = lsLine + this.miPiete.toString() + ";";
        lsLine = lsLine + this.miExploration.toString() + ";";
        lsLine = lsLine + this.miAdresse.toString() + ";";
        lsLine = lsLine + this.miEndurance.toString() + ";";
        lsLine = lsLine + this.miEnduranceMax.toString() + ";";
        lsLine = lsLine + this.miNiveau.toString() + ";";
        lsLine = lsLine + this.miDefense.toString() + ";";
        lsLine = lsLine + this.miCharde.toString() + ";";
        lsLine = lsLine + this.miDepot.toString() + ";";
        lsLine = lsLine + this.miInvestir.toString() + ";";
        lsLine = lsLine + this.miNumParag.toString() + ";";
        lsLine = lsLine + this.msLivre + ";";
        lsLine = lsLine + this.msJob + ";";
        lsLine = lsLine + this.msDivinite + ";";
        lsLine = lsLine + this.miResurrection.toString() + ";";
        // The last field has no trailing separator. If msPaysage is empty the line ends with ";",
        // and split in PutLineCarac then drops that trailing empty field.
        lsLine = lsLine + this.msPaysage;
        // The name, monster, msMaison and miMalusAttaque are not part of this line, so they must
        // be saved and restored elsewhere or be lost.
        PrintLog("mhModel.GetLineCarac:" + lsLine);
        return lsLine;
    }

// PutLineCarac
// ------------
    public void PutLineCarac(String AsLine) {
        PrintLog("mhModel.PutLineCarac:" + AsLine);
        // String.split drops trailing empty fields, so a line with fewer than 19 usable fields
        // throws IndexOutOfBoundsException on the later get calls. Any text field containing ";"
        // shifts every field after it.
        ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
        // Numeric fields go through GetNumFromString, so a corrupt or non-digit value loads as 0
        // instead of failing.
        this.miCharisme = GetNumFromString(asplitLine.get(0).toString());
        this.miCombat = GetNumFromString(asplitLine.get(1).toString());
        this.miMagie = GetNumFromString(asplitLine.get(2).toString());
        this.miPiete = GetNumFromString(asplitLine.get(3).toString());
        this.miExploration = GetNumFromString(asplitLine.get(4).toString());
        this.miAdresse = GetNumFromString(asplitLine.get(5).toString());
        this.miEndurance = GetNumFromString(asplitLine.get(6).toString());
        this.miEnduranceMax = GetNumFromString(asplitLine.get(7).toString());
        this.miNiveau = GetNumFromString(asplitLine.get(8).toString());
        // Defense is taken as saved and not recomputed from combat and level, which keeps any
        // armour or ModifCarac changes.
        this.miDefense = GetNumFromString(asplitLine.get(9).toString());
        this.miCharde = GetNumFromString(asplitLine.get(10).toString());
        this.miDepot = GetNumFromString(asplitLine.get(11).toString());
        this.miInvestir = GetNumFromString(asplitLine.get(12).toString());
        this.miNumParag = GetNumFromString(asplitLine.get(13).toString());
        // Text fields are stored verbatim, with no check that the book letter or job code is one
        // this class knows.
        this.msLivre = asplitLine.get(14).toString();
        this.msJob = asplitLine.get(15).toString();
        this.msDivinite = asplitLine.get(16).toString();
        // Index 17 is read as a number and index 18 as the landscape code for GetDecorImgResId and
        // GetDecorTextFromCode. An unknown code there falls back to the city-river defaults.
        this.miResurrection = GetNumFromString(asplitLine.get(17).toString());
        this.msPaysage = asplitLine.get(18).toString();
    }

// GetNumFromString
// ----------------
    public Integer GetNumFromString(String AsTexte) {
        // Only text made purely of digits is parsed. Empty text, "-3", "+2" or " 4" all give 0, so a
        // negative endurance that was saved comes back as 0. A digit string too large for an int
        // makes parseInt throw NumberFormatException.
        Integer liResult;
        liResult = 0;
        if (!AsTexte.isEmpty() && TextUtils.isDigitsOnly(AsTexte)) {
            liResult = Integer.parseInt(AsTexte);
        }
        return liResult;
    }

// GetLineEquipement
// -----------------
    public String GetLineEquipement() {
        // An empty list is written as "-" and any other list as items each followed by ";".
        // Example: two items "Axe" and "Map" give "Axe;Map;".
        String lsLine = "";
        Integer liI;
        if (this.malListEquipement.size() == 0) {
            lsLine = "-";
        } else {
            // Items are not escaped, so one containing ";" splits into two items on reload, and a
            // single item "-" reloads as an empty list.
            for (liI = 0; liI < this.malListEquipement.size(); liI++) {
                lsLine = lsLine + this.malListEquipement.get(liI).toString() + ";";
            }
        }
        return lsLine;
    }

// PutLineEquipement
// -----------------
    public void PutLineEquipement(String AsLine) {
        // Clearing happens before the check, so "-" restores an empty list instead of keeping old
        // items.
        this.malListEquipement.clear();
        Integer liI;
        if (!AsLine.equals("-")) {
            // The trailing ";" from GetLineEquipement produces no extra empty entry because split
            // drops trailing empties. An empty string still yields one empty item.
            ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
            for (liI = 0; liI < asplitLine.size(); liI++) {
                this.malListEquipement.add(asplitLine.get(liI).toString());
            }
        }
    }

// GetLineCodeAventure
// -------------------
    public String GetLineCodeAventure(String AsAventHero) {
        // Uses the same "-" and trailing ";" format as GetLineEquipement, chosen per book letter.
        // A letter outside "A" to "F" matches no case and returns "", not "-".
        String lsLine = "";
        ArrayList<String> lalListCodeAventure = new ArrayList<String>();
        lalListCodeAventure.clear();
        Integer liI;
        // A null argument throws NullPointerException, since a switch on a String calls hashCode
        // on it.
        switch (AsAventHero) {
            case "A":
                if (this.malListCodeAventureA.size() == 0) {
                    lsLine = "-";
                } else {
                    for (liI = 0; liI < this.malListCodeAventureA.size(); liI++) {
                        lsLine = lsLine + this.malListCodeAventureA.get(liI) + ";";
                    }
                }
                break;
            case "B":
                if (this.malListCodeAventureB.size() == 0) {
                    lsLine = "-";
                } else {
                    for (liI = 0; liI < this.malListCodeAventureB.size(); liI++) {
                        lsLine = lsLine + this.malListCodeAventureB.get(liI) + ";";
                    }
                }
                break;
            case "C":
                if (this.malListCodeAventureC.size() == 0) {
                    lsLine = "-";
                } else {
                    for (liI = 0; liI < this.malListCodeAventureC.size(); liI++) {
                        lsLine = lsLine + this.malListCodeAventureC.get(liI) + ";";
                    }
                }
                break;
            case "D":
                if (this.malListCodeAventureD.size() == 0) {
                    lsLine = "-";
                } else {
                    for (liI = 0; liI < this.malListCodeAventureD.size(); liI++) {
                        lsLine = lsLine + this.malListCodeAventureD.get(liI) + ";";
                    }
                }
                break;
            case "E":
                if (this.malListCodeAventureE.size() == 0) {
                    lsLine = "-";
                } else {
                    for (liI = 0; liI < this.malListCodeAventureE.size(); liI++) {
                        lsLine = lsLine + this.malListCodeAventureE.get(liI) + ";";
                    }
                }
                break;
            case "F":
                if (this.malListCodeAventureF.size() == 0) {
                    lsLine = "-";
                } else {
                    for (liI = 0; liI < this.malListCodeAventureF.size(); liI++) {
                        lsLine = lsLine + this.malListCodeAventureF.get(liI) + ";";
                    }
                }
                break;
        }
        return lsLine;
    }

// PutLineCodeAventure
// -------------------
    public void PutLineCodeAventure(String AsAventHero, String AsLine) {
        Integer liI;
        // Each case clears only the list for its own letter, so loading book "C" leaves the other
        // books' codes intact. An unknown letter changes nothing.
        switch (AsAventHero) {
            case "A":
                this.malListCodeAventureA.clear();
                // "-" is the empty marker written by GetLineCodeAventure. Any other text,
                // including "", is split into codes.
                if (!AsLine.equals("-")) {
                    ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
                    for (liI = 0; liI < asplitLine.size(); liI++) {
                        this.malListCodeAventureA.add(asplitLine.get(liI).toString());
                    }
                }
                break;
            case "B":
                this.malListCodeAventureB.clear();
                if (!AsLine.equals("-")) {
                    ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
                    for (liI = 0; liI < asplitLine.size(); liI++) {
                        this.malListCodeAventureB.add(asplitLine.get(liI).toString());
                    }
                }
                break;
            case "C":
                this.malListCodeAventureC.clear();
                if (!AsLine.equals("-")) {
                    ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
                    for (liI = 0; liI < asplitLine.size(); liI++) {
                        this.malListCodeAventureC.add(asplitLine.get(liI).toString());
                    }
                }
                break;
            case "D":
                this.malListCodeAventureD.clear();
                if (!AsLine.equals("-")) {
                    ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
                    for (liI = 0; liI < asplitLine.size(); liI++) {
                        this.malListCodeAventureD.add(asplitLine.get(liI).toString());
                    }
                }
                break;
            case "E":
                this.malListCodeAventureE.clear();
                if (!AsLine.equals("-")) {
                    ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
                    for (liI = 0; liI < asplitLine.size(); liI++) {
                        this.malListCodeAventureE.add(asplitLine.get(liI).toString());
                    }
                }
                break;
            case "F":
                this.malListCodeAventureF.clear();
                if (!AsLine.equals("-")) {
                    ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
                    for (liI = 0; liI < asplitLine.size(); liI++) {
                        this.malListCodeAventureF.add(asplitLine.get(liI).toString());
                    }
                }
                break;
        }
    }

// GetLineBenediction
// ------------------
    public String GetLineBenediction() {
        // Same encoding as GetLineEquipement: "-" when empty, otherwise each blessing followed by
        // ";".
        String lsLine = "";
        Integer liI;
        if (this.malListBenediction.size() == 0) {
            lsLine = "-";
        } else {
            for (liI = 0; liI < this.malListBenediction.size(); liI++) {
                lsLine = lsLine + this.malListBenediction.get(liI).toString() + ";";
            }
        }
        return lsLine;
    }

// PutLineBenediction
// ------------------
    public void PutLineBenediction(String AsLine) {
        // Replaces the whole blessing list. The entries loaded here are what GetReroll compares
        // against.
        this.malListBenediction.clear();
        Integer liI;
        if (!AsLine.equals("-")) {
            ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
            for (liI = 0; liI < asplitLine.size(); liI++) {
                this.malListBenediction.add(asplitLine.get(liI).toString());
            }
        }
    }

// GetLineTitre
// ------------
    public String GetLineTitre() {
        // Same encoding as GetLineEquipement: "-" when empty, otherwise each title followed by
        // ";".
        String lsLine = "";
        Integer liI;
        if (this.malListTitre.size() == 0) {
            lsLine = "-";
        } else {
            for (liI = 0; liI < this.malListTitre.size(); liI++) {
                lsLine = lsLine + this.malListTitre.get(liI).toString() + ";";
            }
        }
        return lsLine;
    }

// PutLineTitre
// ------------
    public void PutLineTitre(String AsLine) {
        // Replaces the whole title list. "-" gives an empty list and any other text is split on
        // ";".
        this.malListTitre.clear();
        Integer liI;
        if (!AsLine.equals("-")) {
            ArrayList<String> asplitLine = new ArrayList<String>(Arrays.asList(AsLine.split(";")));
            for (liI = 0; liI < asplitLine.size(); liI++) {
                this.malListTitre.add(asplitLine.get(liI).toString());
            }
        }
    }

// ModifCarac
// ----------
    public void ModifCarac(Integer AiMod) {
        clsMaison lhMaison;
        // msInfo picks which value changes by AiMod, which may be negative. A key with no case,
        // such as "MalusAtt" or "Divinite", does nothing here.
        switch (this.msInfo) {
            case "Charisme":
                this.miCharisme += AiMod;
                break;
            case "Combat":
                this.miCombat += AiMod;
                break;
            case "Magie":
                this.miMagie += AiMod;
                break;
            case "Piete":
                this.miPiete += AiMod;
                break;
            case "Exploration":
                this.miExploration += AiMod;
                break;
            case "Adresse":
                this.miAdresse += AiMod;
                break;
            case "Endurance":
                // Endurance is not capped at miEnduranceMax or floored at zero here, so healing
                // can exceed the maximum and damage can go negative.
                this.miEndurance += AiMod;
                break;
            case "Niveau":
                this.miNiveau += AiMod;
                break;
            case "Defense":
                this.miDefense += AiMod;
                break;
            case "Charde":
                this.miCharde += AiMod;
                // Money is kept between 0 and 999 after the change.
                if (this.miCharde > 999) {
                    this.miCharde = 999;
                }
                if (this.miCharde < 0) {
                    this.miCharde = 0;
                }
                break;
            case "Depot":
                // Moves money from the purse to the deposit: purse 20 with AiMod 5 gives deposit 5
                // and purse 15. A negative AiMod withdraws. The purse is not clamped on this path,
                // unlike the "Charde" case.
                this.miDepot += AiMod;
                this.miCharde -= AiMod;
                break;
            case "Investir":
                // Same transfer rule as "Depot", but into miInvestir. The purse can go below 0 or
                // above 999 here.
                this.miInvestir += AiMod;
                this.miCharde -= AiMod;
                break;
            case "Maison":
                // GetIndexMaison returns 0 when no house has the name in msMaison, so an unknown
                // name moves the money to or from the first house. With no house at all, get(0)
                // throws IndexOutOfBoundsException.
                Integer liStatMaison = GetIndexMaison();
                lhMaison = this.malListMaison.get(liStatMaison);
                // The house entry is changed in place through the reference from the list, so no
                // write-back is needed.
                lhMaison.miCharde += AiMod;
                this.miCharde -= AiMod;
                break;
        }
    }

// FixerCarac
// ----------
    public void FixerCarac(Integer AiVal) {
        // "MalusAtt" is the only key handled. The value replaces the malus, which RunCombat and
        // RerollCombat subtract from the hero's attack.
        switch (this.msInfo) {
            case "MalusAtt":
                this.miMalusAttaque = AiVal;
                break;
        }
    }

// FixerNom
// ----------
    public void FixerNom(String AsVal) {
        // "Divinite" is the only key handled, and the value is written over msDivinite without any
        // check.
        switch (this.msInfo) {
            case "Divinite":
                this.msDivinite = AsVal;
                break;
        }
    }

// TenterCarac
// -----------
    public String TenterCarac(Context AoContext, Integer AiDiff) {
        // liStat stays 0 when msInfo names no checkable stat, so the check becomes two dice
        // against AiDiff.
        Integer liStat = 0;
        Integer liSum, liRollA, liRollB;
        String lsStat = "";
        String lsRes = "";
        switch (this.msInfo) {
            case "Charisme":
                liStat = this.miCharisme;
                break;
            case "Combat":
                liStat = this.miCombat;
                break;
            case "Magie":
                liStat = this.miMagie;
                break;
            case "Piete":
                liStat = this.miPiete;
                break;
            case "Exploration":
                liStat = this.miExploration;
                break;
            case "Adresse":
                liStat = this.miAdresse;
                break;
        }
        lsStat = liStat.toString();
        // Two GetD6 results are added to the stat, and the text keeps each part so the player sees
        // the breakdown.
        liRollA = this.mhDeaJouer.GetD6();
        liSum = liStat + liRollA;
        lsRes = lsStat + "+" + liRollA.toString();
        liRollB = this.mhDeaJouer.GetD6();
        liSum = liSum + liRollB;
        lsRes = lsRes + "+" + liRollB.toString();
        //
        lsRes = AoContext.getString(R.string.YourCheck) + " (" + liSum.toString() + "=" + lsRes + ")";
        // Success needs a total strictly above AiDiff. Example: stat 4 with rolls 3 and 5 gives
        // 12, which beats 10 and shows "(12=4+3+5) succeeds (>10)". A total of exactly 10 fails.
        if (liSum > AiDiff) {
            lsRes = lsRes + " " + AoContext.getString(R.string.succeeds) + " (>" + AiDiff.toString() + ")";
        } else {
            lsRes = lsRes + " " + AoContext.getString(R.string.fails) + " (=<" + AiDiff.toString() + ")";
        }
        return lsRes;
    }

// InitCombat
// ----------
    public void InitCombat(String AsMonstreNom, Integer AiMonstreCombat, Integer AiMonstreDefense, Integer AiMonstreEndurance) {
        // Sets only the new foe's values. miMonstreEndurAncien and the combat lines keep their old
        // values until the next RunCombat.
        this.msMonstreNom = AsMonstreNom;
        this.miMonstreCombat = AiMonstreCombat;
        this.miMonstreDefense = AiMonstreDefense;
        this.miMonstreEndurance = AiMonstreEndurance;
    }

// RunCombat
// ---------
    public void RunCombat(Context AoContext) {
        // Plays one full round: the hero attacks first, and the monster strikes back only if it
        // still has endurance.
        Integer liSum, liRollA, liRollB;
        String lsRes = "", lsResA = "", lsResB = "";
        lsRes = this.miCombat.toString(); // attaque du hero
        liRollA = this.mhDeaJouer.GetD6();
        // The monster's endurance is saved before this round's damage, so miMonstreEndurAncien
        // minus miMonstreEndurance gives the damage just dealt.
        this.miMonstreEndurAncien = this.miMonstreEndurance;
        liSum = this.miCombat + liRollA;
        lsRes = lsRes + "+" + liRollA.toString();
        liRollB = this.mhDeaJouer.GetD6();
        liSum = liSum + liRollB;
        lsRes = lsRes + "+" + liRollB.toString();
        // The malus is subtracted only when non-zero, so the shown breakdown omits a "-0". A
        // negative malus would show as "--n" and add to the total.
        if (!this.miMalusAttaque.equals(0)) {
            lsRes = lsRes + "-" + this.miMalusAttaque.toString();
            liSum += -this.miMalusAttaque;
        }
        lsRes = liSum.toString() + "=" + lsRes;
        lsResA = AoContext.getString(R.string.YourAttack) + " (" + lsRes + ")";
        // Damage equals how far the attack exceeds the defense. Example: combat 6, rolls 4 and 5,
        // malus 2 gives 13, and against defense 8 that deals 5. A tie deals nothing.
        if (liSum > this.miMonstreDefense) {
            lsResA = lsResA + " " + AoContext.getString(R.string.succeeds) + " (>" + this.miMonstreDefense.toString() + ")";
            lsResA = lsResA + "\n" + AoContext.getString(R.string.YourDamage) + ": " + (liSum-this.miMonstreDefense);
            // Endurance is not floored, so it can drop below zero on a big hit.
            this.miMonstreEndurance -= liSum-this.miMonstreDefense;
        } else {
            lsResA = lsResA + " " + AoContext.getString(R.string.fails) + " =<" + this.miMonstreDefense.toString();
        }
        //
        this.msCombatLine1 = lsResA;
        // The monster answers only while its endurance stays above 0. A kill in this attack skips
        // the counterattack.
        if (this.miMonstreEndurance > 0) {
            liSum = 0;
            lsRes = this.miMonstreCombat.toString(); // monster attack
            liRollA = this.mhDeaJouer.GetD6();
            liSum = this.miMonstreCombat + liRollA;
            lsRes = lsRes + "+" + liRollA.toString();
            liRollB = this.mhDeaJouer.GetD6();
            liSum = liSum + liRollB;
            lsRes = lsRes + "+" + liRollB.toString();
            lsRes = liSum.toString() + "=" + lsRes;
            lsResB = AoContext.getString(R.string.HisAttack) + " (" + lsRes + ")";
            // Same rule against the hero: only a total above miDefense hurts, by the difference.
            // miMalusAttaque does not apply to the monster.
            if (liSum > this.miDefense) {
                lsResB = lsResB + " " + AoContext.getString(R.string.succeeds) + " (>" + this.miDefense.toString() + ")";
                lsResB = lsResB + "\n" + AoContext.getString(R.string.HisDamage) + ": " + (liSum-this.miDefense);
                // Hero endurance can go below zero here. This method does not check for the hero's
                // death.
                this.miEndurance -= liSum-this.miDefense;
            } else {
                lsResB = lsResB + " " + AoContext.getString(R.string.fails) + " =<" + this.miDefense.toString();
            }
            this.msCombatLine2 = lsResB;
        } else {
            // Cleared so the view does not show the previous round's monster attack after a kill.
            this.msCombatLine2 = "";
        }
    }

// RerollCombat
// ------------
    public void RerollCombat(Context AoContext) {
        Integer liSum, liRollA, liRollB;
        String lsRes = "";
        //
        lsRes = this.miCombat.toString(); // attaque du hero
        liRollA = this.mhDeaJouer.GetD6();
        // Overwritten with the endurance as it stands now, so damage from the attack being
        // rerolled stays applied and the new hit lands on top of it.
        this.miMonstreEndurAncien = this.miMonstreEndurance;
        liSum = this.miCombat + liRollA;
        lsRes = lsRes + "+" + liRollA.toString();
        liRollB = this.mhDeaJouer.GetD6();
        liSum = liSum + liRollB;
        lsRes = lsRes + "+" + liRollB.toString();
        if (!this.miMalusAttaque.equals(0)) {
            lsRes = lsRes + "-" + this.miMalusAttaque.toString();
            liSum += -this.miMalusAttaque;
        }
        lsRes = liSum.toString() + "=" + lsRes;
        lsRes = AoContext.getString(R.string.YourAttack) + " (" + lsRes + ")";
        if (liSum > this.miMonstreDefense) {
            lsRes = lsRes + " " + AoContext.getString(R.string.succeeds) + " (>" + this.miMonstreDefense.toString() + ")";
            lsRes = lsRes + "\n" + AoContext.getString(R.string.YourDamage) + ": " + (liSum-this.miMonstreDefense);
            this.miMonstreEndurance -= liSum-this.miMonstreDefense;
        } else {
            lsRes = lsRes + " " + AoContext.getString(R.string.fails) + " =<" + this.miMonstreDefense.toString();
        }
        // Only msCombatLine1 is replaced. msCombatLine2 and the hero's endurance stay as the last
        // RunCombat left them.
        this.msCombatLine1 = lsRes;
    }

// SetPaysage
// ----------
    public void SetPaysage(Context AoContext, String AsObject) {
        // Stores the internal code, not the display text. An unrecognised text becomes
        // "citefleuve".
        this.msPaysage = GetDecorCodeFromText(AoContext, AsObject);
    }

// GetDecorCodeFromText
// --------------------
    public String GetDecorCodeFromText(Context AoContext, String AsObject) {
        // Compares the text with localized "first-second" pairs built from resources. Any text
        // that matches no pair keeps the "citefleuve" default.
        String lsRes = "citefleuve";
        // The checks are independent ifs, so if two translated pairs were equal the later one
        // would win.
        if (AsObject.equals(AoContext.getString(R.string.City) + "-" + AoContext.getString(R.string.River))) {
            lsRes = "citefleuve";
        }
        if (AsObject.equals(AoContext.getString(R.string.City) + "-" + AoContext.getString(R.string.Wall))) {
            lsRes = "citemur";
        }
        if (AsObject.equals(AoContext.getString(R.string.Hill) + "-" + AoContext.getString(R.string.River))) {
            lsRes = "collinefleuve";
        }
        if (AsObject.equals(AoContext.getString(R.string.Corridor) + "-" + AoContext.getString(R.string.Cave))) {
            lsRes = "couloirgrotte";
        }
        if (AsObject.equals(AoContext.getString(R.string.Desert) + "-" + AoContext.getString(R.string.Stone))) {
            lsRes = "desertpierre";
        }
        if (AsObject.equals(AoContext.getString(R.string.Forest) + "-" + AoContext.getString(R.string.Hill))) {
            lsRes = "foretcolline";
        }
        if (AsObject.equals(AoContext.getString(R.string.Snow) + "-" + AoContext.getString(R.string.Hill))) {
            lsRes = "neigecolline";
        }
        if (AsObject.equals(AoContext.getString(R.string.Ocean) + "-" + AoContext.getString(R.string.Hill))) {
            lsRes = "oceancolline";
        }
        return lsRes;
    }

// GetDecorTextFromCode
// --------------------
    public String GetDecorTextFromCode(Context AoContext, String AsObject) {
        // Inverse of GetDecorCodeFromText for the eight known codes. An unknown code gives the
        // city-river text.
        String lsRes = AoContext.getString(R.string.City) + "-" + AoContext.getString(R.string.River);
        switch (AsObject) {
            case "citefleuve":
                lsRes = AoContext.getString(R.string.City) + "-" + AoContext.getString(R.string.River);
                break;
            case "citemur":
                lsRes = AoContext.getString(R.string.City) + "-" + AoContext.getString(R.string.Wall);
                break;
            case "collinefleuve":
                lsRes = AoContext.getString(R.string.Hill) + "-" + AoContext.getString(R.string.River);
                break;
            case "couloirgrotte":
                lsRes = AoContext.getString(R.string.Corridor) + "-" + AoContext.getString(R.string.Cave);
                break;
            case "desertpierre":
                lsRes = AoContext.getString(R.string.Desert) + "-" + AoContext.getString(R.string.Stone);
                break;
            case "foretcolline":
                lsRes = AoContext.getString(R.string.Forest) + "-" + AoContext.getString(R.string.Hill);
                break;
            case "neigecolline":
                lsRes = AoContext.getString(R.string.Snow) + "-" + AoContext.getString(R.string.Hill);
                break;
            case "oceancolline":
                lsRes = AoContext.getString(R.string.Ocean) + "-" + AoContext.getString(R.string.Hill);
                break;
        }
        return lsRes;
    }

// GetDecorImgResId
// ----------------
    public Integer GetDecorImgResId(String AsObject) {
        // Maps the same eight codes to drawables. Any other code, including a corrupt saved one,
        // shows the city-river image.
        Integer liRet = R.drawable.decorcitefleuve;
        switch (AsObject) {
            case "citefleuve":
                liRet = R.drawable.decorcitefleuve;
                break;
            case "citemur":
                liRet = R.drawable.decorcitemur;
                break;
            case "collinefleuve":
                liRet = R.drawable.decorcollinefleuve;
                break;
            case "couloirgrotte":
                liRet = R.drawable.decorcouloirgrotte;
                break;
            case "desertpierre":
                liRet = R.drawable.decordesertpierre;
                break;
            case "foretcolline":
                liRet = R.drawable.decorforetcolline;
                break;
            case "neigecolline":
                liRet = R.drawable.decorneigecolline;
                break;
            case "oceancolline":
                liRet = R.drawable.decoroceancolline;
                break;
        }
        return liRet;
    }

// GetIndexMaison
// --------------
    public Integer GetIndexMaison() {
        // Scans the whole list, so the last house whose name equals msMaison wins. A result of 0
        // means either "first house" or "no match"; callers cannot tell the two apart.
        Integer li, liIndex;
        li = 0;
        liIndex = 0;
        while (li < this.malListMaison.size()) {
            if (this.malListMaison.get(li).msNom.equals(this.msMaison)) {
                liIndex = li;
            }
            li++;
        }
        return liIndex;
    }

// GetIndexNavire
// --------------
    public Integer GetIndexNavire() {
        // Follows the same scan rules as GetIndexMaison, so the last match wins and 0 also means
        // no match. With an empty list it returns 0, and a get(0) on the result throws.
        Integer li, liIndex;
        li = 0;
        liIndex = 0;
        while (li < this.malListNavire.size()) {
            // The ship name is read from msInfo, so msInfo must hold the ship name, not a stat
            // key, when this is called.
            if (this.malListNavire.get(li).msNom.equals(this.msInfo)) {
                liIndex = li;
            }
            li++;
        }
        return liIndex;
    }

// GetReroll
// ---------
    public Boolean GetReroll(String AsTexte) {
        Integer li;
        // Returns true when at least one blessing equals AsTexte exactly. With an empty list it
        // returns false.
        Boolean lbRes = false;
        li = 0;
        while (li < this.malListBenediction.size()) {
            // The loop does not stop on a match, so duplicate blessings give the same result as
            // one.
            if (this.malListBenediction.get(li).equals(AsTexte)) {
                lbRes = true;
            }
            li++;
        }
        return lbRes;
    }

// endregion

}// end of class
