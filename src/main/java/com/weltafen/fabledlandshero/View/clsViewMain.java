/*
 * Drives a single Android screen by showing, hiding and filling the widgets of named pages from
 * the state held in clsModelMain. ShowPage takes a page name and a visibility value. On a show
 * call it first reads model fields and rewrites labels, button texts, picker ranges and the string
 * lists behind the adapters, then applies the visibility to that page's widget set; a hide call
 * only applies the value and resets a few shared states. Many pages borrow the same widgets with
 * different meanings, so a widget's text is only right after the show call of the page that last
 * set it. The Get* helpers turn codes stored in the model into localized strings from mhContext,
 * and GetCodeFromTypeShip maps a ship type label back to its code.
 */
package com.weltafen.fabledlandshero.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltafen.fabledlandshero.Common.clsMaison;
import com.weltafen.fabledlandshero.Common.clsNavire;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Apart from the lists and msPageAct, no field has a default: every widget, adapter, lpEquipe,
 * mhContext and mhModel field is public and assigned from outside. A call to ShowPage before that
 * wiring fails on the first dereference.
 */
public class clsViewMain {

    //Widget Binding
    public TextView txtNom, txtDef, txtJob, txtAttaque;
    /**
     * edtNom is the free-text input on name-list pages when their list is empty, and it also
     * carries the monster name on Adversaire and the docking text on NavireAmarrage. ShowPage only
     * ever hides edtNom2, and edtNum carries the number on Memoriser and ModifResurrection.
     */
    public EditText edtNom, edtNom2, edtNum;
    /**
     * mspLivre holds book titles on Memoriser, ModifResurrection and Nouveau but ship types on
     * NavireList, so a position means different things per page. mspPaysage is made visible on
     * Paysage and also on Benediction, Titre and CodeAventure.
     */
    public Spinner mspNom, mspLivre, mspJob,mspPaysage;
    public ImageView imgParchemin, imgTitre, imgBataille, imgSacados, imgIconDe6;
    /**
     * These labels are reused across pages: txtLivreTit, txtDef and txtJob serve as captions on
     * Adversaire, Combat and several edit pages, and txtCombat, txtPiete and txtCharde carry the
     * saved name, book and number on Accueil before Stat overwrites them with statistics.
     */
    public TextView txtLivreTit, txtCharisme, txtMagie, txtCombat;
    public TextView txtPiete, txtExplo, txtAdresse, txtEndurance;
    public TextView  txtCharde, txtDefense, txtItem;
    /**
     * The list shown by every list page (Benediction, Titre, Equipement, NavireCargaison,
     * MaisonPaquet, CodeAventure); each of them refills malListEquipe and notifies mAdapterEquipe
     * before making it visible.
     */
    public ListView mlvEquipe;
    /**
     * Platform NumberPicker whose range ShowPage sets per page: 0 to 100 or 0 to 20 on ModifCarac,
     * and 0 to 5 on FixerCarac.
     */
    public NumberPicker npModif;
    /**
     * Every page except All uses at least one of these three buttons, and each show call rewrites
     * their labels and, on list pages, their enabled state, so code reading a button's text or
     * state must know which page set it last.
     */
    public Button btnGauche, btnMilieu, btnDroite;

    //misc
    public String msPageAct = "-";
    /**
     * lEquipe is the list whose height ShowPage changes through lpEquipe, while mlvEquipe is the
     * one whose visibility it toggles.
     */
    public ListView lEquipe;

    //Adapters
    public ArrayAdapter<String> mAdapterNom, mAdapterLivre, mAdapterJob, mAdapterPaysage, mAdapterEquipe;
    public ViewGroup.LayoutParams lpEquipe;

    //variables
    public ArrayList<String> malListNom = new ArrayList<>();
    public ArrayList<String> malListLivre = new ArrayList<>();
    public ArrayList<String> malListJob = new ArrayList<>();
    public ArrayList<String> malListPaysage = new ArrayList<>();
    /**
     * ShowPage only reads this list. When it is empty, Nouveau falls back to edtNom for the name,
     * while Oublier and Rappeler show an empty spinner.
     */
    public ArrayList<String> malListPseudo = new ArrayList<>();
    public ArrayList<String> malListEquipe = new ArrayList<>();
    public ArrayList<String> malListSwap = new ArrayList<>();

    //Contexte
    public Context mhContext;

    //Model
    public clsModelMain mhModel;
    /**
     * Entry field under the list on Equipement, NavireCargaison and MaisonPaquet; those pages
     * clear it on both show and hide, outside the visibility test, so no text carries over from
     * one list to the next.
     */
    public EditText edtItem;
    public TextView txtItemText;

    /**
     * Set to "00" and shown only on ModifCarac for Depot, Investir and Maison; that page's hide
     * call or All hides it again.
     */
    public TextView txtCentaine;

    /**
     * These pickers come from the com.shawnlin numberpicker library rather than the platform
     * NumberPicker used for npModif. Only Adversaire sets their ranges, values and visibility; the
     * All case hides them.
     */
    public com.shawnlin.numberpicker.NumberPicker npMonstreCombat, npMonstreDefense, npMonstreEndurance;

    /**
     * Switches one named page on or off. On a show call a case first reads the model and rewrites
     * texts, lists and ranges; a hide call leaves that content behind for the next show to
     * overwrite. A show only touches its own widgets, so widgets left visible by another page stay
     * visible unless that page is hidden or All runs first.
     */
    public void ShowPage(String psPage, Integer piVisible)
    {
        // Logs the page name on every call, hide calls included.
        this.mhModel.PrintLog("mhView.ShowPage:"+psPage);

        // Names are matched exactly and case-sensitively; a name no case lists changes nothing
        // except msPageAct.
        switch (psPage){
            case "Accueil" :
                // piVisible is an Integer, and equals boxes View.VISIBLE and compares values, so a
                // null piVisible throws here. Any other value, such as INVISIBLE or GONE, takes
                // the hide path.
                if (piVisible.equals(View.VISIBLE))
                {
                    // getISO3Language returns three-letter codes such as "eng", "fra" and "deu".
                    // Any other language, like the zero starting value, ends on the English title
                    // image, so imgTitre always receives a real drawable.
                    String lsLan = Locale.getDefault().getISO3Language();
                    Integer lUrlImg = 0;

                    if (lsLan.equals("eng"))
                        lUrlImg = R.drawable.titreen;
                    else if (lsLan.equals("fra"))
                        lUrlImg = R.drawable.titrefr;
                    else if (lsLan.equals("deu"))
                        lUrlImg = R.drawable.titrede;
                    else
                        lUrlImg = R.drawable.titreen;

                    imgTitre.setImageResource(lUrlImg);

                    // txtCombat, txtPiete and txtCharde are borrowed here for the saved name, the
                    // book title from GetNameLivre and the paragraph number. msNom must be
                    // non-null, because equals is called on it both here and below.
                    if (!this.mhModel.msNom.equals(""))
                    {
                        txtCombat.setText(this.mhModel.msNom);
                        txtPiete.setText(GetNameLivre(this.mhModel.msLivre));
                        // The number line is the Number string, a colon, a space and miNumParag; a
                        // value of 120 appears as that caption followed by ": 120".
                        txtCharde.setText(mhContext.getString(R.string.Number) + ": " + this.mhModel.miNumParag.toString());
                    }
                    // All three labels are set, but only btnMilieu is made visible without a
                    // condition; btnGauche and btnDroite appear only when msNom is non-empty.
                    btnGauche.setText(mhContext.getString(R.string.ToRecall));
                    btnMilieu.setText(mhContext.getString(R.string.ToStart));
                    btnDroite.setText(mhContext.getString(R.string.ToContinue));
                }
                imgTitre.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                // When msNom is empty, these six widgets keep whatever visibility they had, on a
                // hide call as well as on a show.
                if (!this.mhModel.msNom.equals(""))
                {
                    imgParchemin.setVisibility(piVisible);
                    txtCombat.setVisibility(piVisible);
                    txtPiete.setVisibility(piVisible);
                    txtCharde.setVisibility(piVisible);
                    btnGauche.setVisibility(piVisible);
                    btnDroite.setVisibility(piVisible);
                }
                break;
            case "Quitter" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // The leave prompt goes into txtDef, and only the left and right buttons are
                    // used; btnMilieu is neither labelled nor hidden by this page.
                    txtDef.setText(mhContext.getString(R.string.SaveChangesBeforeLeave));
                    btnGauche.setText(mhContext.getString(R.string.ToSave));
                    btnDroite.setText(mhContext.getString(R.string.ToExit));
                }
                txtDef.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);
                break;
            case "Memoriser" :
                if (piVisible.equals(View.VISIBLE))
                {
                    txtLivreTit.setText(mhContext.getString(R.string.Book)+ ":");
                    // The book list is rebuilt in the same order as GetNameLivre's codes, so
                    // spinner positions 0 to 5 line up with codes A to F. ModifResurrection and
                    // Nouveau build the identical list.
                    malListLivre.clear();
                    malListLivre.add(mhContext.getString(R.string.TheWarTornKingdom));
                    malListLivre.add(mhContext.getString(R.string.CitiesOfGoldAndGlory));
                    malListLivre.add(mhContext.getString(R.string.OverTheBloodDarkSea));
                    malListLivre.add(mhContext.getString(R.string.ThePlainsOfHowlingDarkness));
                    malListLivre.add(mhContext.getString(R.string.TheCourtOfHiddenFaces));
                    malListLivre.add(mhContext.getString(R.string.LordsOfTheRisingSun));
                    mAdapterLivre.notifyDataSetChanged();

                    txtJob.setText(mhContext.getString(R.string.Number) + ":");
                    // miNumParag is an Integer and toString is called on it, so it must be
                    // non-null whenever this page is shown.
                    edtNum.setText(this.mhModel.miNumParag.toString());
                    btnMilieu.setText(mhContext.getString(R.string.ToMemorize));
                }
                txtLivreTit.setVisibility(piVisible);
                mspLivre.setVisibility(piVisible);
                txtJob.setVisibility(piVisible);
                edtNum.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "Benediction" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // The model's blessing strings are copied into malListEquipe rather than
                    // handed to the adapter, because mAdapterEquipe keeps the one backing list
                    // shared by all list pages. Clearing first stops rows from the previous list
                    // page from staying behind.
                    malListEquipe.clear();
                    for (int I=0; I< this.mhModel.malListBenediction.size();I++)
                        malListEquipe.add(this.mhModel.malListBenediction.get(I));

                    mAdapterEquipe.notifyDataSetChanged();
                    txtItemText.setText(mhContext.getString(R.string.Blessing));
                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                    // Remove starts disabled on every list page's show call. Each hide branch
                    // re-enables both btnGauche and btnDroite, so the next page finds them
                    // enabled.
                    btnGauche.setEnabled(false);
                    btnMilieu.setText(mhContext.getString(R.string.ToClose));
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    // Changing lpEquipe.height alone does not resize the view, so setLayoutParams
                    // must follow for lEquipe to be laid out again. 800 opens the list for this
                    // page, and the hide branch sets 100 back. lpEquipe must already hold
                    // lEquipe's LayoutParams before any list page is shown.
                    lpEquipe.height = 800;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                else
                {
                    btnGauche.setEnabled(true);
                    btnDroite.setEnabled(true);
                    lpEquipe.height = 100;
                    lEquipe.setLayoutParams(lpEquipe);
                    // ShowPage never makes txtItem visible; each list page's hide call and All
                    // only hide it.
                    txtItem.setVisibility(View.INVISIBLE);
                }
                // The landscape spinner is shown beside the list on this page, as on Titre and
                // CodeAventure, whereas Equipement, NavireCargaison and MaisonPaquet show edtItem
                // instead.
                mlvEquipe.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                mspPaysage.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);

                break;
            case "Paysage" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Eight entries, each made of two localized strings joined by "-". The spinner
                    // position selected below is an index into this list.
                    malListPaysage.clear();
                    malListPaysage.add(mhContext.getString(R.string.City)+ "-"+ mhContext.getString(R.string.River));
                    malListPaysage.add(mhContext.getString(R.string.City)+ "-"+ mhContext.getString(R.string.Wall));
                    malListPaysage.add(mhContext.getString(R.string.Hill)+ "-"+ mhContext.getString(R.string.River));
                    malListPaysage.add(mhContext.getString(R.string.Corridor)+ "-"+ mhContext.getString(R.string.Cave));
                    malListPaysage.add(mhContext.getString(R.string.Desert)+ "-"+ mhContext.getString(R.string.Stone));
                    malListPaysage.add(mhContext.getString(R.string.Forest)+ "-"+ mhContext.getString(R.string.Hill));
                    malListPaysage.add(mhContext.getString(R.string.Snow)+ "-"+ mhContext.getString(R.string.Hill));
                    malListPaysage.add(mhContext.getString(R.string.Ocean)+ "-"+ mhContext.getString(R.string.Hill));
                    mAdapterPaysage.notifyDataSetChanged();

                    // The model turns the current landscape code into display text, and that text
                    // must equal one entry exactly, separator included, for the search to find it.
                    String lsPaysage = mhModel.GetDecorTextFromCode(mhContext, mhModel.msPaysage);

                    // position of the current landscape in the list
                    Integer liNb = malListPaysage.size();
                    int I = 0;
                    for (; I < liNb && !lsPaysage.equals(malListPaysage.get(I)); I++) { }

                    mspPaysage.setSelection(I);
                    txtItemText.setText(mhContext.getString(R.string.Landscape));
                    btnMilieu.setText(mhContext.getString(R.string.ToValidate));
                }
                txtItemText.setVisibility(piVisible);
                mspPaysage.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "Titre" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Same flow as Benediction, but each title object goes through toString, so
                    // the rows show whatever that method returns.
                    malListEquipe.clear();
                    for (int I=0; I< this.mhModel.malListTitre.size();I++)
                        malListEquipe.add(this.mhModel.malListTitre.get(I).toString());

                    mAdapterEquipe.notifyDataSetChanged();
                    txtItemText.setText(mhContext.getString(R.string.Title));
                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                   btnGauche.setEnabled(false);
                    btnMilieu.setText(mhContext.getString(R.string.ToClose));
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    lpEquipe.height = 800;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                else
                {
                    btnGauche.setEnabled(true);
                    btnDroite.setEnabled(true);
                    lpEquipe.height = 100;
                    lEquipe.setLayoutParams(lpEquipe);
                    txtItem.setVisibility(View.INVISIBLE);
                }
                mlvEquipe.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                mspPaysage.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);

                break;
            case "ModifResurrection" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Identical to Memoriser except that edtNum is loaded from miResurrection and
                    // the middle button reads ToModify; both pages use the same txtLivreTit,
                    // mspLivre, txtJob and edtNum.
                    txtLivreTit.setText(mhContext.getString(R.string.Book)+ ":");
                    malListLivre.clear();
                    malListLivre.add(mhContext.getString(R.string.TheWarTornKingdom));
                    malListLivre.add(mhContext.getString(R.string.CitiesOfGoldAndGlory));
                    malListLivre.add(mhContext.getString(R.string.OverTheBloodDarkSea));
                    malListLivre.add(mhContext.getString(R.string.ThePlainsOfHowlingDarkness));
                    malListLivre.add(mhContext.getString(R.string.TheCourtOfHiddenFaces));
                    malListLivre.add(mhContext.getString(R.string.LordsOfTheRisingSun));
                    mAdapterLivre.notifyDataSetChanged();

                    txtJob.setText(mhContext.getString(R.string.Number) + ":");
                    // miResurrection must be non-null here, because toString is called on it.
                    edtNum.setText(this.mhModel.miResurrection.toString());
                    btnMilieu.setText(mhContext.getString(R.string.ToModify));
                }
                txtLivreTit.setVisibility(piVisible);
                mspLivre.setVisibility(piVisible);
                txtJob.setVisibility(piVisible);
                edtNum.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "All" :
                // Forces the listed widgets invisible whatever piVisible is. It does not touch
                // mlvEquipe, lEquipe's height or any button's enabled state, so only the list
                // pages' hide calls reset those.
                imgParchemin.setVisibility(View.INVISIBLE);
                imgTitre.setVisibility(View.INVISIBLE);
                txtNom.setVisibility(View.INVISIBLE);
                edtNom.setVisibility(View.INVISIBLE);
                edtNom2.setVisibility(View.INVISIBLE);
                txtDef.setVisibility(View.INVISIBLE);
                txtJob.setVisibility(View.INVISIBLE);
                txtAttaque.setVisibility(View.INVISIBLE);
                edtNum.setVisibility(View.INVISIBLE);
                txtLivreTit.setVisibility(View.INVISIBLE);
                mspNom.setVisibility(View.INVISIBLE);
                mspLivre.setVisibility(View.INVISIBLE);
                mspJob.setVisibility(View.INVISIBLE);
                mspPaysage.setVisibility(View.INVISIBLE);
                txtCharisme.setVisibility(View.INVISIBLE);
                txtCombat.setVisibility(View.INVISIBLE);
                txtMagie.setVisibility(View.INVISIBLE);
                txtPiete.setVisibility(View.INVISIBLE);
                txtExplo.setVisibility(View.INVISIBLE);
                txtAdresse.setVisibility(View.INVISIBLE);
                txtEndurance.setVisibility(View.INVISIBLE);
                txtCharde.setVisibility(View.INVISIBLE);
                txtDefense.setVisibility(View.INVISIBLE);
                npModif.setVisibility(View.INVISIBLE);
                txtCentaine.setVisibility(View.INVISIBLE);
                txtItem.setVisibility(View.INVISIBLE);
                txtItemText.setVisibility(View.INVISIBLE);
                edtItem.setVisibility(View.INVISIBLE);

                npMonstreCombat.setVisibility(View.INVISIBLE);
                npMonstreDefense.setVisibility(View.INVISIBLE);
                npMonstreEndurance.setVisibility(View.INVISIBLE);

                imgBataille.setVisibility(View.INVISIBLE);
                imgIconDe6.setVisibility(View.INVISIBLE);
                imgSacados.setVisibility(View.INVISIBLE);

                btnGauche.setVisibility(View.INVISIBLE);
                btnMilieu.setVisibility(View.INVISIBLE);
                btnDroite.setVisibility(View.INVISIBLE);
                break;
            case "Equipement" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Same list layout as Benediction, filled from malListEquipement through
                    // toString, with edtItem as the entry field in place of the landscape spinner.
                    malListEquipe.clear();
                    for (int I=0; I< this.mhModel.malListEquipement.size();I++)
                        malListEquipe.add(this.mhModel.malListEquipement.get(I).toString());

                    mAdapterEquipe.notifyDataSetChanged();
                    txtItemText.setText(mhContext.getString(R.string.Item));
                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                    btnGauche.setEnabled(false);
                    btnMilieu.setText(mhContext.getString(R.string.ToClose));
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    lpEquipe.height = 800;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                else
                {
                    btnGauche.setEnabled(true);
                    btnDroite.setEnabled(true);
                    lpEquipe.height = 100;
                    lEquipe.setLayoutParams(lpEquipe);
                    txtItem.setVisibility(View.INVISIBLE);
                }
                mlvEquipe.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                edtItem.setText("");
                edtItem.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);
                break;
            case "NavireAmeliorer" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // GetIndexNavire must return a valid index into malListNavire: a null result
                    // fails on unboxing, and an out-of-range one makes ArrayList.get throw.
                    Integer liInd = this.mhModel.GetIndexNavire();
                    clsNavire Navire = this.mhModel.malListNavire.get(liInd);

                    // Showing this page changes the model. The ship's quality rises by one, capped
                    // at 4, the highest level GetQualiteShip names; 3 becomes 4 and is reported as
                    // Excellent, while 4 stays 4. Each show call applies the increment again.
                    if (Navire.miQualite < 4)
                        Navire.miQualite ++;
                    // The message joins the crew phrase, the ship name, the improved phrase and
                    // the quality label, separated by spaces and ended with a period.
                    String ls = mhContext.getString(R.string.TheCrewOfTheShip) + " ";
                    ls += Navire.msNom + " ";
                    ls += mhContext.getString(R.string.HasBeenImprovedTo) + " ";
                    ls += GetQualiteShip(Navire.miQualite) + ".";

                    txtNom.setText(ls);
                    btnMilieu.setText(mhContext.getString(R.string.ToContinue));
                }
                txtNom.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "Adversaire" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Prepares a new opponent with the localized Goblin name in edtNom.
                    // txtLivreTit, txtDef and txtJob become the captions of the three library
                    // pickers below.
                    txtNom.setText(mhContext.getString(R.string.Name));
                    edtNom.setText(mhContext.getString(R.string.Goblin));

                    txtLivreTit.setText(mhContext.getString(R.string.Combat));
                    txtDef.setText(mhContext.getString(R.string.Defence));
                    txtJob.setText(mhContext.getString(R.string.Stamina));
                    // Each picker ranges from 0 to 30, and the presets are combat 5, defence 7 and
                    // stamina 6.
                    npMonstreCombat.setMinValue(0);
                    npMonstreCombat.setMaxValue(30);
                    npMonstreCombat.setValue(5);

                    npMonstreDefense.setMinValue(0);
                    npMonstreDefense.setMaxValue(30);
                    npMonstreDefense.setValue(7);

                    npMonstreEndurance.setMinValue(0);
                    npMonstreEndurance.setMaxValue(30);
                    npMonstreEndurance.setValue(6);

                    btnMilieu.setText(mhContext.getString(R.string.ToFight));

                }
                txtNom.setVisibility(piVisible);
                edtNom.setVisibility(piVisible);
                txtLivreTit.setVisibility(piVisible);
                txtDef.setVisibility(piVisible);
                txtJob.setVisibility(piVisible);

                npMonstreCombat.setVisibility(piVisible);
                npMonstreDefense.setVisibility(piVisible);
                npMonstreEndurance.setVisibility(piVisible);

                btnMilieu.setVisibility(piVisible);
                break;
            case "Combat" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Shows the opponent stored in the model, not the Adversaire pickers, so
                    // values picked there appear here only once the miMonstre fields hold them.
                    // Each line is the caption, a colon, six spaces and the value.
                    txtNom.setText(mhContext.getString(R.string.Name)+":      " + this.mhModel.msMonstreNom);
                    txtLivreTit.setText(mhContext.getString(R.string.Combat)+":      " + this.mhModel.miMonstreCombat);
                    txtDef.setText(mhContext.getString(R.string.Defence)+":      " + this.mhModel.miMonstreDefense);
                    txtJob.setText(mhContext.getString(R.string.Stamina)+":      " + this.mhModel.miMonstreEndurance);
                    // The attack and item lines start empty on each show; no page other than this
                    // one makes txtAttaque visible.
                    txtAttaque.setText("");
                    txtItemText.setText("");

                    btnMilieu.setText(mhContext.getString(R.string.ToFight));
                }
                txtNom.setVisibility(piVisible);
                txtLivreTit.setVisibility(piVisible);
                txtDef.setVisibility(piVisible);
                txtJob.setVisibility(piVisible);
                txtAttaque.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "Stat" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Each statistic is written as its label, a colon and the value, with no
                    // space. Every stat field is called with toString, so all of them must be
                    // non-null.
                    txtCharisme.setText(mhContext.getString(R.string.Charisma)+":" + this.mhModel.miCharisme.toString());
                    txtCombat.setText(mhContext.getString(R.string.Combat)+":" + this.mhModel.miCombat.toString());
                    txtMagie.setText(mhContext.getString(R.string.Magic)+":" + this.mhModel.miMagie.toString());

                    txtExplo.setText(mhContext.getString(R.string.Scouting)+":" + this.mhModel.miExploration.toString());
                    txtPiete.setText(mhContext.getString(R.string.Sanctity)+":" + this.mhModel.miPiete.toString());
                    txtAdresse.setText(mhContext.getString(R.string.Thievery)+":" + this.mhModel.miAdresse.toString());
                    // Stamina shows current over maximum: 7 and 12 give the Stamina label followed
                    // by ":7/12".
                    txtEndurance.setText(mhContext.getString(R.string.Stamina)+":" + this.mhModel.miEndurance.toString() + "/" + this.mhModel.miEnduranceMax.toString());

                    txtCharde.setText(mhContext.getString(R.string.Shard)+":" + this.mhModel.miCharde.toString());
                    txtDefense.setText(mhContext.getString(R.string.Defence)+":" + this.mhModel.miDefense.toString());

                    // A stamina below 1 replaces the landscape picture in imgTitre with the skull;
                    // otherwise the model maps msPaysage to a drawable id.
                    if (this.mhModel.miEndurance < 1)
                        imgTitre.setImageResource(R.drawable.skullandcrossbones);
                    else
                        imgTitre.setImageResource(this.mhModel.GetDecorImgResId( this.mhModel.msPaysage));


                }
                else
                {
                    // btnMilieu is hidden here only on the hide path; on a show it appears only
                    // for the resurrection case below.
                    btnMilieu.setVisibility(piVisible);

                }

                imgParchemin.setVisibility(piVisible);
                txtCharisme.setVisibility(piVisible);
                txtCombat.setVisibility(piVisible);
                txtMagie.setVisibility(piVisible);
                txtPiete.setVisibility(piVisible);
                txtExplo.setVisibility(piVisible);
                txtAdresse.setVisibility(piVisible);
                txtEndurance.setVisibility(piVisible);
                txtCharde.setVisibility(piVisible);
                txtDefense.setVisibility(piVisible);
                imgTitre.setVisibility(piVisible);

                // The battle, dice and bag images follow piVisible only while stamina is positive.
                // At stamina 0 or less they keep their previous visibility, on show and on hide
                // alike.
                if (this.mhModel.miEndurance > 0)
                {
                    imgBataille.setVisibility(piVisible);
                    imgIconDe6.setVisibility(piVisible);
                    imgSacados.setVisibility(piVisible);
                }
                // With stamina 0 and miResurrection 2, the page shows the skull, no action images
                // and a middle button labelled ToResurrect. With miResurrection 0, btnMilieu is
                // left as it was.
                if (this.mhModel.miEndurance < 1 && this.mhModel.miResurrection > 0)
                {
                    btnMilieu.setText(mhContext.getString(R.string.ToResurrect));
                    btnMilieu.setVisibility( piVisible);
                }
                break;
            case "Nouveau" :
                if (piVisible.equals(View.VISIBLE))
                {
                    txtNom.setText(mhContext.getString(R.string.Name)+":");
                    malListNom.clear();

                    for(int I = 0; I < malListPseudo.size(); I++)
                    {
                        malListNom.add(malListPseudo.get(I));
                    }
                    // The Other entry is added only when at least one stored name exists: two
                    // names give three entries, while no names leave the list empty and make
                    // edtNom the name input below.
                    if (malListNom.size() > 0)
                        malListNom.add(mhContext.getString(R.string.Other));
                    mAdapterNom.notifyDataSetChanged();
                    edtNom.setText("");

                    txtLivreTit.setText(mhContext.getString(R.string.Book)+ ":");
                    malListLivre.clear();
                    malListLivre.add(mhContext.getString(R.string.TheWarTornKingdom));
                    malListLivre.add(mhContext.getString(R.string.CitiesOfGoldAndGlory));
                    malListLivre.add(mhContext.getString(R.string.OverTheBloodDarkSea));
                    malListLivre.add(mhContext.getString(R.string.ThePlainsOfHowlingDarkness));
                    malListLivre.add(mhContext.getString(R.string.TheCourtOfHiddenFaces));
                    malListLivre.add(mhContext.getString(R.string.LordsOfTheRisingSun));
                    mAdapterLivre.notifyDataSetChanged();

                    // Six professions in fixed order. ModifNom later calls setSelection(1) on
                    // mspJob without refilling this list.
                    txtJob.setText(mhContext.getString(R.string.Profession)+":");
                    malListJob.clear();
                    malListJob.add(mhContext.getString(R.string.Priest));
                    malListJob.add(mhContext.getString(R.string.Mage));
                    malListJob.add(mhContext.getString(R.string.Rogue));
                    malListJob.add(mhContext.getString(R.string.Troubadour));
                    malListJob.add(mhContext.getString(R.string.Warrior));
                    malListJob.add(mhContext.getString(R.string.Wayfarer));
                    mAdapterJob.notifyDataSetChanged();

                    btnMilieu.setText(mhContext.getString(R.string.ToValidate));
                }
                else
                {
                    // Both name inputs are hidden on leaving, because the show path may have used
                    // edtNom; the branch below switches mspNom.
                    edtNom.setVisibility(View.INVISIBLE);
                    edtNom2.setVisibility(View.INVISIBLE);
                }
                imgParchemin.setVisibility(piVisible);
                txtNom.setVisibility(piVisible);
                // The choice between spinner and field reads malListNom as it stands. NavireList,
                // MaisonList, Oublier and Rappeler also fill that list, so on a hide call it
                // reflects whichever of these pages filled it last.
                if (malListNom.size() > 0)
                {
                    mspNom.setVisibility(piVisible);
                    mspNom.setSelection(0);
                }
                else
                    edtNom.setVisibility(piVisible);
                txtLivreTit.setVisibility(piVisible);
                mspLivre.setVisibility(piVisible);
                txtJob.setVisibility(piVisible);
                mspJob.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "ModifNom" :
                if (piVisible.equals(View.VISIBLE))
                {
                    String ls = "-";
                    // The caption is "-" unless msInfo is "Divinite". mspJob is reused with
                    // whatever entries it holds and moved to position 1; this page does not refill
                    // malListJob.
                    if (this.mhModel.msInfo.equals("Divinite"))
                        ls = mhContext.getString(R.string.God);

                    txtJob.setText(ls);
                    mspJob.setSelection(1);
                    btnMilieu.setText(mhContext.getString(R.string.ToModify));
                }
                txtJob.setVisibility(piVisible);
                mspJob.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "ModifCarac" :
                if (piVisible.equals(View.VISIBLE))
                {
                    String ls = "";
                    // msInfo names the value being edited. For Depot, Investir and Maison, txtNom
                    // shows the current amount, txtCentaine shows "00", and the caption ends as
                    // the ToModify string; the other names only pick a caption. An msInfo not
                    // listed leaves the caption empty.
                    switch (this.mhModel.msInfo)
                    {
                        case "Depot":
                            txtCentaine.setText("00");
                            txtCentaine.setVisibility(piVisible);
                            ls = mhContext.getString(R.string.Deposit) + ": " + this.mhModel.miDepot.toString() ;
                            txtNom.setText(ls);
                            ls = mhContext.getString(R.string.ToModify);
                            break;
                        case "Investir":
                            txtCentaine.setText("00");
                            txtCentaine.setVisibility(piVisible);
                            ls = mhContext.getString(R.string.Investment) + ": " + this.mhModel.miInvestir.toString() ;
                            txtNom.setText(ls);
                            ls = mhContext.getString(R.string.ToModify);
                            break;
                        case "Maison":
                            txtCentaine.setText("00");
                            txtCentaine.setVisibility(piVisible);
                            // GetIndexMaison must give a valid index into malListMaison. The
                            // amount shown is the house's miCharde, which must be non-null for
                            // toString.
                            Integer liId = this.mhModel.GetIndexMaison();
                            clsMaison Loguis = this.mhModel.malListMaison.get(liId);
                            ls = mhContext.getString(R.string.House) + ": " + Loguis.miCharde.toString() ;
                            txtNom.setText(ls);
                            ls = mhContext.getString(R.string.ToModify);
                            break;
                        case "Combat":
                            ls =  mhContext.getString(R.string.Combat);
                            break;
                        case "Magie":
                            ls =  mhContext.getString(R.string.Magic);
                            break;
                        case "Piete":
                            ls =  mhContext.getString(R.string.Sanctity);
                            break;
                        case "Adresse":
                            ls =  mhContext.getString(R.string.Thievery);
                            break;
                        case "Exploration":
                            ls =  mhContext.getString(R.string.Scouting);
                            break;
                        case "Endurance":
                            ls =  mhContext.getString(R.string.Stamina);
                            break;
                        case "Charisme":
                            ls =  mhContext.getString(R.string.Charisma);
                            break;
                        case "Charde":
                            ls =  mhContext.getString(R.string.Shard);
                            break;
                        case "Defense":
                            ls =  mhContext.getString(R.string.Defence);
                            break;
                    }

                    txtJob.setText(ls);
                    npModif.setMinValue(0);
                    // The range is 0 to 100 for Charde, Depot and Investir and 0 to 20 for
                    // everything else, Maison included; Combat, for example, gets 0 to 20. The
                    // start value is always 1.
                    if (this.mhModel.msInfo.equals("Charde") || this.mhModel.msInfo.equals("Depot") || this.mhModel.msInfo.equals("Investir"))
                        npModif.setMaxValue(100);
                    else
                        npModif.setMaxValue(20);
                    npModif.setValue(1);

                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));

                }
                else
                {
                    // On a hide call btnGauche is forced invisible first. On a show the remove
                    // button appears only while miEndurance is above 0; with 0 or less it keeps
                    // its previous visibility.
                    btnGauche.setVisibility(View.INVISIBLE);
                    txtCentaine.setVisibility(piVisible);
                }

                if (this.mhModel.miEndurance > 0)
                    btnGauche.setVisibility(piVisible);

                // txtNom is switched only for the three names that wrote the current amount into
                // it above.
                if ((this.mhModel.msInfo.equals("Depot")||this.mhModel.msInfo.equals("Investir")||this.mhModel.msInfo.equals("Maison")))
                    txtNom.setVisibility(piVisible);

                txtJob.setVisibility(piVisible);
                npModif.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);
                break;
            case "FixerCarac" :
                if (piVisible.equals(View.VISIBLE))
                {
                    String ls = "";
                    switch(this.mhModel.msInfo)
                    {
                        // Only MalusAtt gives a caption; any other msInfo leaves it empty. Unlike
                        // ModifCarac, the picker here runs from 0 to 5 and starts at 0.
                        case "MalusAtt":
                            ls = mhContext.getString(R.string.Malus);
                            break;
                    }

                    txtJob.setText(ls);
                    npModif.setMinValue(0);
                    npModif.setMaxValue(5);
                    npModif.setValue(0);
                    btnMilieu.setText(mhContext.getString(R.string.ToValidate));
                }
                txtJob.setVisibility(piVisible);
                npModif.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "Info" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // msInfo is displayed as it is here, not used as a key as on other pages, so a
                    // caller sets it to display text before showing Info. Only the right button is
                    // offered.
                    txtJob.setText(this.mhModel.msInfo);
                    btnDroite.setText(mhContext.getString(R.string.ToContinue));
                }
                txtJob.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);
                break;
            case "NavireList" :
                if (piVisible.equals(View.VISIBLE))
                {
                    txtNom.setText(mhContext.getString(R.string.Ship) + ":");
                    edtNom.setText("");
                    malListNom.clear();
                    // Ship names are copied from malListNavire in list order, so spinner position
                    // i names the ship at index i.
                    for (int I=0; I< this.mhModel.malListNavire.size();I++)
                        malListNom.add(this.mhModel.malListNavire.get(I).msNom);

                    // Other is added only when msInfo is "Cargaison" and ships exist: two ships
                    // give three entries, while no ships give none, which selects the Add path
                    // below.
                    if (this.mhModel.msInfo.equals("Cargaison") && malListNom.size() > 0)
                        malListNom.add(mhContext.getString(R.string.Other));

                    mAdapterNom.notifyDataSetChanged();

                    txtLivreTit.setText(mhContext.getString(R.string.Type) + ": ");
                    // Ship types in the order GetTypeShip uses, so spinner position p matches type
                    // code p+1; GetCodeFromTypeShip maps the selected text back.
                    malListLivre.clear();
                    malListLivre.add(mhContext.getString(R.string.Barque));
                    malListLivre.add(mhContext.getString(R.string.Brigantine));
                    malListLivre.add(mhContext.getString(R.string.Galion));
                    mAdapterLivre.notifyDataSetChanged();

                    txtJob.setText(mhContext.getString(R.string.Quality)+ ": ");

                    btnGauche.setText(mhContext.getString(R.string.ToClose));

                    // An empty name list makes the right button Add; otherwise it reads Choose.
                    if (malListNom.size() < 1)
                        btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    else
                        btnDroite.setText(mhContext.getString(R.string.ToChoose));
                }
                else
                {
                    // The hide branch switches off both spinners and both name fields, because the
                    // show path uses either the name spinner or edtNom with the type spinner.
                    mspNom.setVisibility(piVisible);
                    mspLivre.setVisibility(piVisible);
                    edtNom.setVisibility(View.INVISIBLE);
                    edtNom2.setVisibility(View.INVISIBLE);
                    txtJob.setVisibility(piVisible);
                }
                imgParchemin.setVisibility(piVisible);
                txtNom.setVisibility(piVisible);

                // With no ships the form asks for a new one: edtNom for the name, mspLivre for the
                // type, and a quality caption preset to GetQualiteShip(1). With ships the spinner
                // starts at position 0 and the captions describe the first ship, so a first ship
                // of type 2 and quality 3 shows the Brigantine and Good labels.
                if (malListNom.size() < 1)
                {
                    edtNom.setVisibility(piVisible);
                    txtLivreTit.setText(mhContext.getString(R.string.Type) + ": ");

                    mspLivre.setVisibility(piVisible);
                    txtJob.setText(mhContext.getString(R.string.Quality) + ": " + GetQualiteShip(1));
                }
                else
                {
                    mspNom.setVisibility(piVisible);

                    mspNom.setSelection(0);

                    txtLivreTit.setText(mhContext.getString(R.string.Type) + ": " + GetTypeShip(this.mhModel.malListNavire.get(0).miType));
                    txtJob.setText(mhContext.getString(R.string.Quality) + ": " + GetQualiteShip(this.mhModel.malListNavire.get(0).miQualite));
                }
                txtLivreTit.setVisibility(piVisible);
                txtJob.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);
                break;
            case "NavireAmarrage" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Loads the chosen ship's msAmarrage into edtNom for editing, so
                    // GetIndexNavire must give a valid index. btnMilieu is made visible but not
                    // relabelled here, so it keeps the label of the last page that set one.
                    txtNom.setText(mhContext.getString(R.string.Docking));
                    Integer liId = this.mhModel.GetIndexNavire();
                    clsNavire Navire = this.mhModel.malListNavire.get(liId);
                    edtNom.setText(Navire.msAmarrage);
                }
                txtNom.setVisibility(piVisible);
                edtNom.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "NavireCargaison" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Lists the cargo of the ship at GetIndexNavire, each entry through toString;
                    // the layout and buttons follow the Equipement page.
                    Integer liInd = this.mhModel.GetIndexNavire();
                    clsNavire Navire = this.mhModel.malListNavire.get(liInd);

                    malListEquipe.clear();
                    for (int I=0; I< Navire.malListCargaison.size();I++)
                        malListEquipe.add(Navire.malListCargaison .get(I).toString());
                    mAdapterEquipe.notifyDataSetChanged();

                    txtItemText.setText(mhContext.getString(R.string.Cargo));
                    btnGauche.setEnabled(false);
                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                    btnMilieu.setText(mhContext.getString(R.string.ToClose));
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    lpEquipe.height = 800;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                else
                {
                    btnGauche.setEnabled(true);
                    btnDroite.setEnabled(true);
                    lpEquipe.height = 100;
                    lEquipe.setLayoutParams(lpEquipe);
                    txtItem.setVisibility(View.INVISIBLE);
                }
                mlvEquipe.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                edtItem.setText("");
                edtItem.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);

                break;
            case "MaisonPaquet" :
                if (piVisible.equals(View.VISIBLE))
                {
                    // Lists the items of the house at GetIndexMaison, which must be a valid index
                    // into malListMaison; the layout and buttons follow the Equipement page.
                    Integer liInd = this.mhModel.GetIndexMaison();
                    clsMaison Loguis = this.mhModel.malListMaison.get(liInd);

                    malListEquipe.clear();
                    for (int I=0; I< Loguis.malListMatos.size();I++)
                        malListEquipe.add(Loguis.malListMatos.get(I).toString());
                    mAdapterEquipe.notifyDataSetChanged();

                    txtItemText.setText(mhContext.getString(R.string.Item));
                    btnGauche.setEnabled(false);
                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                    btnMilieu.setText(mhContext.getString(R.string.ToClose));
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    lpEquipe.height = 800;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                else
                {
                    btnGauche.setEnabled(true);
                    btnDroite.setEnabled(true);
                    lpEquipe.height = 100;
                    lEquipe.setLayoutParams(lpEquipe);
                    txtItem.setVisibility(View.INVISIBLE);
                }
                mlvEquipe.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                edtItem.setText("");
                edtItem.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);

                break;
            case "MaisonList" :
                if (piVisible.equals(View.VISIBLE))
                {
                    txtNom.setText(mhContext.getString(R.string.House) + ":");
                    edtNom.setText("");
                    malListNom.clear();
                    // Works like NavireList without the type and quality lines. Other is appended
                    // only when msInfo is "Paquet" and at least one house exists.
                    for (int I=0; I< this.mhModel.malListMaison.size();I++)
                        malListNom.add(this.mhModel.malListMaison.get(I).msNom);

                    if (this.mhModel.msInfo.equals("Paquet") && malListNom.size() > 0)
                        malListNom.add(mhContext.getString(R.string.Other));

                    mAdapterNom.notifyDataSetChanged();

                    btnGauche.setText(mhContext.getString(R.string.ToClose));

                    if (malListNom.size() < 1)
                        btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    else
                        btnDroite.setText(mhContext.getString(R.string.ToChoose));
                }
                else
                {
                    edtNom.setVisibility(View.INVISIBLE);
                    edtNom2.setVisibility(View.INVISIBLE);
                }
                imgParchemin.setVisibility(piVisible);
                txtNom.setVisibility(piVisible);

                if (malListNom.size() < 1)
                {
                    edtNom.setVisibility(piVisible);
                }
                else
                {
                    mspNom.setVisibility(piVisible);

                    mspNom.setSelection(0);
                }

                btnGauche.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);
                break;
            case "Oublier" :
                if (piVisible.equals(View.VISIBLE))
                {
                    txtNom.setText(mhContext.getString(R.string.Name)+":");
                    malListNom.clear();
                    // Unlike Nouveau, this page adds no Other entry, so the spinner offers exactly
                    // the stored names and stays empty when there are none.
                    for(int I = 0; I < malListPseudo.size(); I++)
                    {
                        malListNom.add(malListPseudo.get(I).toString());
                    }
                    mAdapterNom.notifyDataSetChanged();

                    btnMilieu.setText(mhContext.getString(R.string.ToForget));
                }
                imgParchemin.setVisibility(piVisible);
                txtNom.setVisibility(piVisible);
                mspNom.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "Rappeler" :
                if (piVisible.equals(View.VISIBLE))
                {
                    txtNom.setText(mhContext.getString(R.string.Name)+":");
                    malListNom.clear();
                    // Same name list as Oublier; only the middle button's label differs.
                    for(int I = 0; I < malListPseudo.size(); I++)
                    {
                        malListNom.add(malListPseudo.get(I).toString());
                    }
                    mAdapterNom.notifyDataSetChanged();

                    btnMilieu.setText(mhContext.getString(R.string.ToRecall));
                }
                imgParchemin.setVisibility(piVisible);
                txtNom.setVisibility(piVisible);
                mspNom.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                break;
            case "CodeAventure" :
                if (piVisible.equals(View.VISIBLE))
                {
                    malListEquipe.clear();
                    String lsCode;
                    String lsLivre = this.mhModel.msLivre;

                    // msLivre picks which of the six code lists is shown, and each code is turned
                    // into text by GetNameAventureCode with the same book letter. A book outside A
                    // to F leaves malListEquipe empty, and msLivre must be non-null because a
                    // switch on a null String throws.
                    switch(lsLivre)
                    {
                        case "A":
                            for (int I=0; I< this.mhModel.malListCodeAventureA.size();I++)
                            {
                                lsCode = this.mhModel.malListCodeAventureA.get(I).toString();
                                malListEquipe.add(GetNameAventureCode("A",lsCode));
                            }
                            break;
                        case "B":
                            for (int I=0; I< this.mhModel.malListCodeAventureB.size();I++)
                                malListEquipe.add(GetNameAventureCode("B",this.mhModel.malListCodeAventureB.get(I).toString()));
                            break;
                        case "C":
                            for (int I=0; I< this.mhModel.malListCodeAventureC.size();I++)
                                malListEquipe.add(GetNameAventureCode("C",this.mhModel.malListCodeAventureC.get(I).toString()));

                            break;
                        case "D":
                            for (int I=0; I< this.mhModel.malListCodeAventureD.size();I++)
                                malListEquipe.add(GetNameAventureCode("D",this.mhModel.malListCodeAventureD.get(I).toString()));
                            break;
                        case "E":
                            for (int I=0; I< this.mhModel.malListCodeAventureE.size();I++)
                                malListEquipe.add(GetNameAventureCode("E",this.mhModel.malListCodeAventureE.get(I).toString()));
                            break;
                        case "F":
                            for (int I=0; I< this.mhModel.malListCodeAventureF.size();I++)
                                malListEquipe.add(GetNameAventureCode("F",this.mhModel.malListCodeAventureF.get(I).toString()));

                            break;
                    }

                    mAdapterEquipe.notifyDataSetChanged();
                    txtItemText.setText(mhContext.getString(R.string.Code));
                    btnGauche.setEnabled(false);
                    btnGauche.setText(mhContext.getString(R.string.ToRemove));
                    btnMilieu.setText(mhContext.getString(R.string.ToClose));
                    // Unlike the other list pages, this show call also enables btnDroite
                    // explicitly.
                    btnDroite.setEnabled(true);
                    btnDroite.setText(mhContext.getString(R.string.ToAdd));
                    lpEquipe.height = 800;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                else
                {
                    txtItem.setVisibility(View.INVISIBLE);
                    btnGauche.setEnabled(true);
                    btnDroite.setEnabled(true);
                    lpEquipe.height = 100;
                    lEquipe.setLayoutParams(lpEquipe);
                }
                mlvEquipe.setVisibility(piVisible);
                txtItemText.setVisibility(piVisible);
                mspPaysage.setVisibility(piVisible);
                btnGauche.setVisibility(piVisible);
                btnMilieu.setVisibility(piVisible);
                btnDroite.setVisibility(piVisible);

                break;
        }
        // Recorded after the switch for every call, whatever the page or visibility.
        msPageAct = psPage;
    }

    /**
     * Two-level lookup: the book letter picks the inner switch, and the code must match one of
     * that book's cases exactly. The accepted ranges are A01 to A35, B01 to B24, C01 to C31, D01
     * to D33, E01 to E43 and F01 to F27. Anything else, including a code from another book such as
     * ("B", "A01"), returns the empty string and shows as a blank row.
     */
    public String GetNameAventureCode(String asLivre, String asCode)
    {
        this.mhModel.PrintLog("mhView.GetNameAventureCode:"+asCode);

        String lsRet = "";

        switch (asLivre)
        {
            case "A":
                // Each inner switch accepts only codes carrying its own letter; the break after it
                // leaves the outer switch, so no book falls through into the next.
                switch(asCode)
                {
                    case "A01":lsRet=mhContext.getString(R.string.A01);break;
                    case "A02":lsRet=mhContext.getString(R.string.A02);break;
                    case "A03":lsRet=mhContext.getString(R.string.A03);break;
                    case "A04":lsRet=mhContext.getString(R.string.A04);break;
                    case "A05":lsRet=mhContext.getString(R.string.A05);break;
                    case "A06":lsRet=mhContext.getString(R.string.A06);break;
                    case "A07":lsRet=mhContext.getString(R.string.A07);break;
                    case "A08":lsRet=mhContext.getString(R.string.A08);break;
                    case "A09":lsRet=mhContext.getString(R.string.A09);break;
                    case "A10":lsRet=mhContext.getString(R.string.A10);break;
                    case "A11":lsRet=mhContext.getString(R.string.A11);break;
                    case "A12":lsRet=mhContext.getString(R.string.A12);break;
                    case "A13":lsRet=mhContext.getString(R.string.A13);break;
                    case "A14":lsRet=mhContext.getString(R.string.A14);break;
                    case "A15":lsRet=mhContext.getString(R.string.A15);break;
                    case "A16":lsRet=mhContext.getString(R.string.A16);break;
                    case "A17":lsRet=mhContext.getString(R.string.A17);break;
                    case "A18":lsRet=mhContext.getString(R.string.A18);break;
                    case "A19":lsRet=mhContext.getString(R.string.A19);break;
                    case "A20":lsRet=mhContext.getString(R.string.A20);break;
                    case "A21":lsRet=mhContext.getString(R.string.A21);break;
                    case "A22":lsRet=mhContext.getString(R.string.A22);break;
                    case "A23":lsRet=mhContext.getString(R.string.A23);break;
                    case "A24":lsRet=mhContext.getString(R.string.A24);break;
                    case "A25":lsRet=mhContext.getString(R.string.A25);break;
                    case "A26":lsRet=mhContext.getString(R.string.A26);break;
                    case "A27":lsRet=mhContext.getString(R.string.A27);break;
                    case "A28":lsRet=mhContext.getString(R.string.A28);break;
                    case "A29":lsRet=mhContext.getString(R.string.A29);break;
                    case "A30":lsRet=mhContext.getString(R.string.A30);break;
                    case "A31":lsRet=mhContext.getString(R.string.A31);break;
                    case "A32":lsRet=mhContext.getString(R.string.A32);break;
                    case "A33":lsRet=mhContext.getString(R.string.A33);break;
                    case "A34":lsRet=mhContext.getString(R.string.A34);break;
                    case "A35":lsRet=mhContext.getString(R.string.A35);break;
                }
                break;
            case "B":
                switch(asCode)
                {
                    case "B01":lsRet=mhContext.getString(R.string.B01);break;
                    case "B02":lsRet=mhContext.getString(R.string.B02);break;
                    case "B03":lsRet=mhContext.getString(R.string.B03);break;
                    case "B04":lsRet=mhContext.getString(R.string.B04);break;
                    case "B05":lsRet=mhContext.getString(R.string.B05);break;
                    case "B06":lsRet=mhContext.getString(R.string.B06);break;
                    case "B07":lsRet=mhContext.getString(R.string.B07);break;
                    case "B08":lsRet=mhContext.getString(R.string.B08);break;
                    case "B09":lsRet=mhContext.getString(R.string.B09);break;
                    case "B10":lsRet=mhContext.getString(R.string.B10);break;
                    case "B11":lsRet=mhContext.getString(R.string.B11);break;
                    case "B12":lsRet=mhContext.getString(R.string.B12);break;
                    case "B13":lsRet=mhContext.getString(R.string.B13);break;
                    case "B14":lsRet=mhContext.getString(R.string.B14);break;
                    case "B15":lsRet=mhContext.getString(R.string.B15);break;
                    case "B16":lsRet=mhContext.getString(R.string.B16);break;
                    case "B17":lsRet=mhContext.getString(R.string.B17);break;
                    case "B18":lsRet=mhContext.getString(R.string.B18);break;
                    case "B19":lsRet=mhContext.getString(R.string.B19);break;
                    case "B20":lsRet=mhContext.getString(R.string.B20);break;
                    case "B21":lsRet=mhContext.getString(R.string.B21);break;
                    case "B22":lsRet=mhContext.getString(R.string.B22);break;
                    case "B23":lsRet=mhContext.getString(R.string.B23);break;
                    case "B24":lsRet=mhContext.getString(R.string.B24);break;
                }
                break;
            case "C":
                switch(asCode)
                {
                    case "C01":lsRet=mhContext.getString(R.string.C01);break;
                    case "C02":lsRet=mhContext.getString(R.string.C02);break;
                    case "C03":lsRet=mhContext.getString(R.string.C03);break;
                    case "C04":lsRet=mhContext.getString(R.string.C04);break;
                    case "C05":lsRet=mhContext.getString(R.string.C05);break;
                    case "C06":lsRet=mhContext.getString(R.string.C06);break;
                    case "C07":lsRet=mhContext.getString(R.string.C07);break;
                    case "C08":lsRet=mhContext.getString(R.string.C08);break;
                    case "C09":lsRet=mhContext.getString(R.string.C09);break;
                    case "C10":lsRet=mhContext.getString(R.string.C10);break;
                    case "C11":lsRet=mhContext.getString(R.string.C11);break;
                    case "C12":lsRet=mhContext.getString(R.string.C12);break;
                    case "C13":lsRet=mhContext.getString(R.string.C13);break;
                    case "C14":lsRet=mhContext.getString(R.string.C14);break;
                    case "C15":lsRet=mhContext.getString(R.string.C15);break;
                    case "C16":lsRet=mhContext.getString(R.string.C16);break;
                    case "C17":lsRet=mhContext.getString(R.string.C17);break;
                    case "C18":lsRet=mhContext.getString(R.string.C18);break;
                    case "C19":lsRet=mhContext.getString(R.string.C19);break;
                    case "C20":lsRet=mhContext.getString(R.string.C20);break;
                    case "C21":lsRet=mhContext.getString(R.string.C21);break;
                    case "C22":lsRet=mhContext.getString(R.string.C22);break;
                    case "C23":lsRet=mhContext.getString(R.string.C23);break;
                    case "C24":lsRet=mhContext.getString(R.string.C24);break;
                    case "C25":lsRet=mhContext.getString(R.string.C25);break;
                    case "C26":lsRet=mhContext.getString(R.string.C26);break;
                    case "C27":lsRet=mhContext.getString(R.string.C27);break;
                    case "C28":lsRet=mhContext.getString(R.string.C28);break;
                    case "C29":lsRet=mhContext.getString(R.string.C29);break;
                    case "C30":lsRet=mhContext.getString(R.string.C30);break;
                    case "C31":lsRet=mhContext.getString(R.string.C31);break;
                }
                break;
            case "D":
                switch(asCode)
                {
                    case "D01":lsRet=mhContext.getString(R.string.D01);break;
                    case "D02":lsRet=mhContext.getString(R.string.D02);break;
                    case "D03":lsRet=mhContext.getString(R.string.D03);break;
                    case "D04":lsRet=mhContext.getString(R.string.D04);break;
                    case "D05":lsRet=mhContext.getString(R.string.D05);break;
                    case "D06":lsRet=mhContext.getString(R.string.D06);break;
                    case "D07":lsRet=mhContext.getString(R.string.D07);break;
                    case "D08":lsRet=mhContext.getString(R.string.D08);break;
                    case "D09":lsRet=mhContext.getString(R.string.D09);break;
                    case "D10":lsRet=mhContext.getString(R.string.D10);break;
                    case "D11":lsRet=mhContext.getString(R.string.D11);break;
                    case "D12":lsRet=mhContext.getString(R.string.D12);break;
                    case "D13":lsRet=mhContext.getString(R.string.D13);break;
                    case "D14":lsRet=mhContext.getString(R.string.D14);break;
                    case "D15":lsRet=mhContext.getString(R.string.D15);break;
                    case "D16":lsRet=mhContext.getString(R.string.D16);break;
                    case "D17":lsRet=mhContext.getString(R.string.D17);break;
                    case "D18":lsRet=mhContext.getString(R.string.D18);break;
                    case "D19":lsRet=mhContext.getString(R.string.D19);break;
                    case "D20":lsRet=mhContext.getString(R.string.D20);break;
                    case "D21":lsRet=mhContext.getString(R.string.D21);break;
                    case "D22":lsRet=mhContext.getString(R.string.D22);break;
                    case "D23":lsRet=mhContext.getString(R.string.D23);break;
                    case "D24":lsRet=mhContext.getString(R.string.D24);break;
                    case "D25":lsRet=mhContext.getString(R.string.D25);break;
                    case "D26":lsRet=mhContext.getString(R.string.D26);break;
                    case "D27":lsRet=mhContext.getString(R.string.D27);break;
                    case "D28":lsRet=mhContext.getString(R.string.D28);break;
                    case "D29":lsRet=mhContext.getString(R.string.D29);break;
                    case "D30":lsRet=mhContext.getString(R.string.D30);break;
                    case "D31":lsRet=mhContext.getString(R.string.D31);break;
                    case "D32":lsRet=mhContext.getString(R.string.D32);break;
                    case "D33":lsRet=mhContext.getString(R.string.D33);break;
                }
                break;
            case "E":
                switch(asCode)
                {
                    case "E01":lsRet=mhContext.getString(R.string.E01);break;
                    case "E02":lsRet=mhContext.getString(R.string.E02);break;
                    case "E03":lsRet=mhContext.getString(R.string.E03);break;
                    case "E04":lsRet=mhContext.getString(R.string.E04);break;
                    case "E05":lsRet=mhContext.getString(R.string.E05);break;
                    case "E06":lsRet=mhContext.getString(R.string.E06);break;
                    case "E07":lsRet=mhContext.getString(R.string.E07);break;
                    case "E08":lsRet=mhContext.getString(R.string.E08);break;
                    case "E09":lsRet=mhContext.getString(R.string.E09);break;
                    case "E10":lsRet=mhContext.getString(R.string.E10);break;
                    case "E11":lsRet=mhContext.getString(R.string.E11);break;
                    case "E12":lsRet=mhContext.getString(R.string.E12);break;
                    case "E13":lsRet=mhContext.getString(R.string.E13);break;
                    case "E14":lsRet=mhContext.getString(R.string.E14);break;
                    case "E15":lsRet=mhContext.getString(R.string.E15);break;
                    case "E16":lsRet=mhContext.getString(R.string.E16);break;
                    case "E17":lsRet=mhContext.getString(R.string.E17);break;
                    case "E18":lsRet=mhContext.getString(R.string.E18);break;
                    case "E19":lsRet=mhContext.getString(R.string.E19);break;
                    case "E20":lsRet=mhContext.getString(R.string.E20);break;
                    case "E21":lsRet=mhContext.getString(R.string.E21);break;
                    case "E22":lsRet=mhContext.getString(R.string.E22);break;
                    case "E23":lsRet=mhContext.getString(R.string.E23);break;
                    case "E24":lsRet=mhContext.getString(R.string.E24);break;
                    case "E25":lsRet=mhContext.getString(R.string.E25);break;
                    case "E26":lsRet=mhContext.getString(R.string.E26);break;
                    case "E27":lsRet=mhContext.getString(R.string.E27);break;
                    case "E28":lsRet=mhContext.getString(R.string.E28);break;
                    case "E29":lsRet=mhContext.getString(R.string.E29);break;
                    case "E30":lsRet=mhContext.getString(R.string.E30);break;
                    case "E31":lsRet=mhContext.getString(R.string.E31);break;
                    case "E32":lsRet=mhContext.getString(R.string.E32);break;
                    case "E33":lsRet=mhContext.getString(R.string.E33);break;
                    case "E34":lsRet=mhContext.getString(R.string.E34);break;
                    case "E35":lsRet=mhContext.getString(R.string.E35);break;
                    case "E36":lsRet=mhContext.getString(R.string.E36);break;
                    case "E37":lsRet=mhContext.getString(R.string.E37);break;
                    case "E38":lsRet=mhContext.getString(R.string.E38);break;
                    case "E39":lsRet=mhContext.getString(R.string.E39);break;
                    case "E40":lsRet=mhContext.getString(R.string.E40);break;
                    case "E41":lsRet=mhContext.getString(R.string.E41);break;
                    case "E42":lsRet=mhContext.getString(R.string.E42);break;
                    case "E43":lsRet=mhContext.getString(R.string.E43);break;
                }
                break;
            case "F":
                switch(asCode)
                {
                    case "F01":lsRet=mhContext.getString(R.string.F01);break;
                    case "F02":lsRet=mhContext.getString(R.string.F02);break;
                    case "F03":lsRet=mhContext.getString(R.string.F03);break;
                    case "F04":lsRet=mhContext.getString(R.string.F04);break;
                    case "F05":lsRet=mhContext.getString(R.string.F05);break;
                    case "F06":lsRet=mhContext.getString(R.string.F06);break;
                    case "F07":lsRet=mhContext.getString(R.string.F07);break;
                    case "F08":lsRet=mhContext.getString(R.string.F08);break;
                    case "F09":lsRet=mhContext.getString(R.string.F09);break;
                    case "F10":lsRet=mhContext.getString(R.string.F10);break;
                    case "F11":lsRet=mhContext.getString(R.string.F11);break;
                    case "F12":lsRet=mhContext.getString(R.string.F12);break;
                    case "F13":lsRet=mhContext.getString(R.string.F13);break;
                    case "F14":lsRet=mhContext.getString(R.string.F14);break;
                    case "F15":lsRet=mhContext.getString(R.string.F15);break;
                    case "F16":lsRet=mhContext.getString(R.string.F16);break;
                    case "F17":lsRet=mhContext.getString(R.string.F17);break;
                    case "F18":lsRet=mhContext.getString(R.string.F18);break;
                    case "F19":lsRet=mhContext.getString(R.string.F19);break;
                    case "F20":lsRet=mhContext.getString(R.string.F20);break;
                    case "F21":lsRet=mhContext.getString(R.string.F21);break;
                    case "F22":lsRet=mhContext.getString(R.string.F22);break;
                    case "F23":lsRet=mhContext.getString(R.string.F23);break;
                    case "F24":lsRet=mhContext.getString(R.string.F24);break;
                    case "F25":lsRet=mhContext.getString(R.string.F25);break;
                    case "F26":lsRet=mhContext.getString(R.string.F26);break;
                    case "F27":lsRet=mhContext.getString(R.string.F27);break;
                }
                break;
        }

        return lsRet;
    }
    /**
     * Codes 1 to 3 map to the Barque, Brigantine and Galion labels, and any other value, such as 0
     * or 4, gives "-". The switch unboxes piType, so null throws. This is the only lookup that
     * does not log.
     */
    public String GetTypeShip(Integer piType)
    {
        String lsRet="-";
        switch(piType)
        {
            case 1: lsRet = mhContext.getString(R.string.Barque); break;
            case 2: lsRet = mhContext.getString(R.string.Brigantine); break;
            case 3: lsRet = mhContext.getString(R.string.Galion); break;
        }
        return lsRet;
    }

    /**
     * Inverse of GetTypeShip: 1, 2 or 3 when asType equals one of the three labels, 0 otherwise.
     * The comparison uses strings in the current locale, so only text produced in the same locale
     * maps back, and a null asType throws on equals.
     */
    public Integer GetCodeFromTypeShip(String asType)
    {
        this.mhModel.PrintLog("mhView.GetCodeFromTypeShip:"+asType);

        Integer liRet = 0;
        if (asType.equals(mhContext.getString(R.string.Barque))) liRet =1;
        if (asType.equals(mhContext.getString(R.string.Brigantine))) liRet =2;
        if (asType.equals(mhContext.getString(R.string.Galion))) liRet =3;

        return liRet;
    }

    /**
     * Values 1 to 4 map to the Bad, Average, Good and Excellent labels, and other values give "-".
     * The log line calls toString first, so null throws before the switch; NavireAmeliorer's cap
     * of 4 keeps improved ships within the named levels.
     */
    public String GetQualiteShip(Integer piQualite)
    {
        this.mhModel.PrintLog("mhView.GetQualiteShip:"+piQualite.toString());

        String lsRet="-";
        switch(piQualite)
        {
            case 1: lsRet = mhContext.getString(R.string.Bad); break;
            case 2: lsRet = mhContext.getString(R.string.Average); break;
            case 3: lsRet = mhContext.getString(R.string.Good); break;
            case 4: lsRet = mhContext.getString(R.string.Excellent); break;
        }
        return lsRet;
    }

    /**
     * Book codes A to F map to the six titles in the order the book spinner lists them, and any
     * other code gives "-". Accueil passes msLivre, which must be non-null because a switch on a
     * null String throws.
     */
    public String GetNameLivre(String asCode)
    {
        this.mhModel.PrintLog("GetNameLivre");

        String lsRet="-";
        switch(asCode)
        {
            case "A": lsRet = mhContext.getString(R.string.TheWarTornKingdom); break;
            case "B": lsRet = mhContext.getString(R.string.CitiesOfGoldAndGlory); break;
            case "C": lsRet = mhContext.getString(R.string.OverTheBloodDarkSea); break;
            case "D": lsRet = mhContext.getString(R.string.ThePlainsOfHowlingDarkness); break;
            case "E": lsRet = mhContext.getString(R.string.TheCourtOfHiddenFaces); break;
            case "F": lsRet = mhContext.getString(R.string.LordsOfTheRisingSun); break;
        }
        return lsRet;
    }
}
