/*
 * Runs a one-screen character sheet for a gamebook hero. clsModelMain holds the hero's values and
 * lists, while clsViewMain holds the widgets, the adapter lists and the current page name. Every
 * menu item, list tap and bottom button branches on the page name in mhView.msPageAct: menu items
 * mostly hide Stat and open another page, and the left, middle and right buttons then act on that
 * page and usually return to Stat. Skill tests and fights run in DefiActivity and CombatActivity,
 * whose returned arrays remove spent blessings and set endurance. Heroes are saved in private
 * files: InitPerso.ini for the last name, Pseudo.ini for all names, and one .txt, .msn and .nvr
 * file per hero for the sheet, houses and ships.
 */
package com.weltafen.fabledlandshero.Control;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.weltafen.fabledlandshero.BuildConfig;
import com.weltafen.fabledlandshero.Common.clsDeaJouer;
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

public class MainActivity extends AppCompatActivity {

    /**
     * Extra key under which Combattre2 sends its five-value array to CombatActivity; like the
     * other keys here it is only a lookup name, so sender and receiver must use exactly the same
     * string.
     */
    public static final String COMBAT = "com.weltafen.destinyquesthero.COMBAT";
    /**
     * Key under which CombatLauncher reads the returned combat array before passing it to
     * RetourActiviteCombatOk, which reads its first three entries.
     */
    public static final String MAJCMBT = "com.weltafen.destinyquesthero.MAJCMBT";
    /**
     * Key for the array UtiliserCarte passes to MapActivity, whose first slot holds the current
     * book letter.
     */
    public static final String CARTE = "com.weltafen.fabledlandshero.CARTE";
    /**
     * Key for the four-value array sent to DefiActivity, both for skill tests built by TenterCarac
     * and for plain dice rolls built by GoToJeter.
     */
    public static final String DEFI = "com.weltafen.fabledlandshero.DEFI";
    /**
     * Key under which DefiLauncher reads the returned test array before handing it to
     * RetourActiviteDefiOk.
     */
    public static final String MAJDEFI = "com.weltafen.fabledlandshero.MAJDEFI";
    /**
     * Holds the knight animation currently loaded. MoveKnightRight fills it before InitScreen
     * attaches the end listener, and MoveKnightLeft replaces it with a new animation that has no
     * listener, so the knight crosses right once and then left once.
     */
    private Animation mChevalier;
    /**
     * Shared view helper: it owns the widget references, the lists behind every adapter and the
     * current page name, and it gets the model and this activity in InitView.
     */
    private final clsViewMain mhView = new clsViewMain();
    /**
     * Shared hero state, read and written by every handler here and by the save and load methods.
     */
    private final clsModelMain mhModel = new clsModelMain();
    /**
     * Display text of the list entry last armed for removal by a tap in the item list;
     * PousserGauche removes exactly this text, and its adventure-code branch overwrites it with
     * the "ZZZZ" marker once the entry is reinserted.
     */
    private String msSelectedItem;
    /**
     * Dice helper used only for the stamina roll in AugmenterNiveau.
     */
    private final clsDeaJouer mhDeaJouer = new clsDeaJouer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before MoveKnightRight and InitView look up widgets by id, or
        // findViewById finds nothing.
        setContentView(R.layout.activity_main);
        // MoveKnightRight has to run before InitScreen, because InitScreen calls
        // setAnimationListener on mChevalier, which stays null until an animation has been loaded
        // into it.
        MoveKnightRight();
        InitScreen();
    }

    // Listen for results.
    ActivityResultLauncher<Intent> DefiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Receives DefiActivity's answer. The launcher is registered in a field initializer, which
        // runs while the activity is being constructed and so before it starts, as
        // registerForActivityResult requires. A cancelled test changes no blessing and only resets
        // the page name.
        @Override
        public void onActivityResult(ActivityResult result) {
            mhModel.PrintLog("defilauncher.onActivityResult:" + mhView.msPageAct);
            if (result.getResultCode() == RESULT_OK) {
                mhModel.PrintLog("defilauncher.onActivityResult->Result=OK");
                Intent data = result.getData();
                // The returned array must hold at least three entries, because
                // RetourActiviteDefiOk reads indexes 0 to 2.
                String[] sResult = data.getStringArrayExtra(MAJDEFI);
                RetourActiviteDefiOk(sResult);
            } else {
                mhModel.PrintLog("defilauncher.onActivityResult-Result = not Ok");
                // Only the page name goes back to Stat; no ShowPage call runs here, so the visible
                // widgets stay as they were.
                mhView.msPageAct = "Stat";
            }
        }
    });

    // Listen for results.
    ActivityResultLauncher<Intent> CombatLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Same flow as DefiLauncher for CombatActivity: on RESULT_OK the array stored under
        // MAJCMBT goes to RetourActiviteCombatOk, which updates blessings and endurance; otherwise
        // only the page name returns to Stat.
        @Override
        public void onActivityResult(ActivityResult result) {
            mhModel.PrintLog("combatlauncher.onActivityResult:" + mhView.msPageAct);
            if (result.getResultCode() == RESULT_OK) {
                mhModel.PrintLog("combatlauncher.onActivityResult->Result=OK");
                Intent data = result.getData();
                // Expected layout: index 0 the combat blessing still held or empty, index 1 the
                // luck blessing or empty, index 2 the hero's endurance as an integer string.
                String[] sResult = data.getStringArrayExtra(MAJCMBT);
                RetourActiviteCombatOk(sResult);
            } else {
                mhModel.PrintLog("combatlauncher.onActivityResult-Result = not Ok");
                mhView.msPageAct = "Stat";
            }
        }
    });

    /**
     * Routes the back key through Quitter(false), so leaving from a game page checks for unsaved
     * changes and can offer to save instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        mhModel.PrintLog("onBackPressed");
        Quitter(false);
    }

    /**
     * Inflates only the quit menu; onPrepareOptionsMenu clears and rebuilds the menu every time it
     * is about to show, so this first content is always replaced.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.quitmenu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        // The menu is cleared first because this method runs before every display; inflating
        // without clearing would stack a new set of items on top of the old ones.
        menu.clear();
        // Death takes priority over the page: with endurance below 1 the mortmenu is shown
        // whatever page is open, for example endurance 0 on the Combat page.
        if (mhModel.miEndurance < 1) {
            menuInflater.inflate(R.menu.mortmenu, menu);
            // Forgetting or recalling a saved hero is disabled when no pseudonym is stored,
            // because there would be nothing to remove or read.
            if (mhView.malListPseudo.size() < 1) {
                menu.findItem(R.id.JeuOublier).setEnabled(false);
                menu.findItem(R.id.JeuCharger).setEnabled(false);
            }
        } else if (mhView.msPageAct.equals("Adversaire")) {
            // The opponent set-up page gets its own menu.
            menuInflater.inflate(R.menu.adversairemenu, menu);
        } else if (mhView.msPageAct.equals("Combat") && (mhModel.GetReroll(getString(R.string.CombatBlessing)) || mhModel.GetReroll(getString(R.string.LuckBlessing)))) {
            menuInflater.inflate(R.menu.combatmenu, menu);
        } else if (mhView.msPageAct.equals("Stat")) {
            menuInflater.inflate(R.menu.mainmenu, menu);
            if (mhView.malListPseudo.size() < 1) {
                menu.findItem(R.id.JeuOublier).setEnabled(false);
                menu.findItem(R.id.JeuCharger).setEnabled(false);
            }
            // Upgrading and mooring need an existing ship, so these two items follow the ship
            // count; the cargo item stays enabled because the ship list page it opens can create a
            // ship first.
            if (mhModel.malListNavire.size() < 1) {
                menu.findItem(R.id.UtiliserNavireAmeliorer).setEnabled(false);
                menu.findItem(R.id.UtiliserNavireAmarrage).setEnabled(false);
            } else {
                menu.findItem(R.id.UtiliserNavireAmeliorer).setEnabled(true);
                menu.findItem(R.id.UtiliserNavireAmarrage).setEnabled(true);
            };
            // The house money item needs at least one house, while the house package item, like
            // ship cargo, reaches the house list where a house can be added.
            if (mhModel.malListMaison.size() < 1) {
                menu.findItem(R.id.ModifChardeMaison).setEnabled(false);
            } else {
                menu.findItem(R.id.ModifChardeMaison).setEnabled(true);
            };
        } else {
            // Every other page, such as Info, Equipement or Benediction, offers only the quit
            // menu.
            menuInflater.inflate(R.menu.quitmenu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id maps to one action; items that open a page hide Stat and show the new one,
        // and the bottom buttons then finish the action on that page.
        switch (item.getItemId()) {
            case R.id.JeuNouveau:
                JeuDemarrer();
                return true;
            case R.id.JeuCharger:
                JeuRappeler();
                return true;
            case R.id.JeuSauver:
                JeuSauver();
                return true;
            case R.id.JeuOublier:
                JeuOublier();
                return true;
            case R.id.Quitter:
                Quitter(false);
                return true;
            case R.id.VoirApropos:
                VoirApropos();
                return true;
            case R.id.Combattre:
                Combattre2();
                return true;
            case R.id.CombatReroll:
                CombatReroll();
                return true;
            // The number is the dice count passed to GoToJeter, which sends it to DefiActivity in
            // the second slot of its array.
            case R.id.Jeter1De:
                GoToJeter(1);
                return true;
            case R.id.Jeter2De:
                GoToJeter(2);
                return true;
            case R.id.Jeter3De:
                GoToJeter(3);
                return true;
            case R.id.TenterAdresse:
                // The three-letter codes are the keys TenterCarac switches on; an unknown code
                // would leave the skill name "" and the score "0".
                TenterCarac("ADR");
                return true;
            case R.id.TenterCharisme:
                TenterCarac("CHA");
                return true;
            case R.id.TenterCombat:
                TenterCarac("COM");
                return true;
            case R.id.TenterExploration:
                TenterCarac("EXP");
                return true;
            case R.id.TenterMagie:
                TenterCarac("MAG");
                return true;
            case R.id.TenterPiete0:
                TenterCarac("PIE");
                return true;
            case R.id.UtiliserCodeAventure:
                UtiliserCodeAventure();
                return true;
            case R.id.UtiliserEquipement:
                UtiliserEquipement();
                return true;
            case R.id.UtiliserCarte:
                UtiliserCarte();
                return true;
            case R.id.UtiliserBenediction:
                UtiliserBenediction();
                return true;
            case R.id.UtiliserTitre:
                UtiliserTitre();
                return true;
            case R.id.UtiliserMaison:
                // "Paquet" and "Charde" go into msInfo, and PousserDroite on the house list
                // prefixes "Maison" to choose the next page: MaisonPaquet for stored items, or
                // MaisonCharde, which is redirected to a money page.
                UtiliserMaison("Paquet");
                return true;
            case R.id.ModifChardeMaison:
                UtiliserMaison("Charde");
                return true;
            case R.id.UtiliserNavireCargaison:
                // Likewise "Navire" plus this word names the page opened after a ship is picked:
                // NavireCargaison, NavireAmeliorer or NavireAmarrage.
                UtiliserNavire("Cargaison");
                return true;
            case R.id.UtiliserNavireAmeliorer:
                UtiliserNavire("Ameliorer");
                return true;
            case R.id.UtiliserNavireAmarrage:
                UtiliserNavire("Amarrage");
                return true;
            case R.id.ModifDivinite:
                ModifNom("Divinite");
                return true;
            case R.id.ModifNiveau:
                // Level is capped at 12: at 11 the hero rises to 12, at 12 nothing happens, and
                // the item is reported as handled either way.
                if (mhModel.miNiveau < 12) {
                    AugmenterNiveau();
                }
                return true;
            case R.id.ModifEndurance:
                ModifCarac("Endurance");
                return true;
            case R.id.ModifBourse:
                // The purse entry edits the value keyed "Charde" through the same ModifCarac page
                // as the scores below.
                ModifCarac("Charde");

                return true;
            case R.id.ModifDepot:
                ModifCarac("Depot");
                return true;
            case R.id.ModifExploration:
                ModifCarac("Exploration");
                return true;
            case R.id.ModifCharisme:
                ModifCarac("Charisme");
                return true;
            case R.id.ModifAdresse:
                ModifCarac("Adresse");
                return true;
            case R.id.ModifCombat:
                ModifCarac("Combat");
                return true;
            case R.id.ModifDefense:
                ModifCarac("Defense");
                return true;
            case R.id.ModifMagie:
                ModifCarac("Magie");
                return true;
            case R.id.ModifPiete:
                ModifCarac("Piete");
                return true;
            case R.id.ModifInvestissement:
                ModifCarac("Investir");
                return true;
            case R.id.ModifMalusAtt:
                // The attack malus is set to an absolute value on the FixerCarac page instead of
                // being raised or lowered like the scores above.
                FixerCarac("MalusAtt");
                return true;
            case R.id.ModifPaysage:
                ModifPaysage();
                return true;
            case R.id.ModifResurrection:
                ModifResurrection();
                return true;
            case R.id.VoirCredit:
                VoirCredit();
                return true;
            case R.id.VoirInfo:
                VoirInfo();
                return true;
            // If we got here, the user's action was not recognized.
            default:
                // Returning false lets the framework handle an item this switch does not know.
                return false;
        }
    }

    /**
     * Prepares the screen once, in a fixed order: knight listener, widget lookup, adapters, then
     * the last saved hero, and finally only the home page visible.
     */
    private void InitScreen() {
        mhModel.PrintLog("InitScreen");
        // When the right-moving knight finishes, the left-moving one starts; only that first
        // animation ever carries this listener.
        mChevalier.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                MoveKnightLeft();
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        // InitView must run before InitObject, which sets adapters and listeners on the spinners
        // and lists that InitView stores in the view helper.
        InitView();
        InitObject();
        // ReadInit yields "" when InitPerso.ini is missing, unreadable or empty, which is the case
        // on a first launch.
        mhModel.msNom = ReadInit();
        if (mhModel.msNom.equals("")) {
            // With no last hero the name list is emptied, so onPrepareOptionsMenu keeps the load
            // and forget items disabled.
            mhView.malListPseudo.clear();
        } else {
            // ReadPseudo fills the name list before ReadPerso loads the last hero's sheet; houses
            // and ships are not read yet, only when the player continues or recalls a hero.
            ReadPseudo();
            // The home page shows the saved hero's book and paragraph.
            ReadPerso();
        }
        // Everything is hidden first so that only the home page remains visible.
        mhView.ShowPage("All",View.INVISIBLE);
        mhView.ShowPage("Accueil", View.VISIBLE);
    }

    /**
     * Caches every widget the pages use into the view helper; ShowPage and the handlers work
     * through these references, so this must run before any page is shown.
     */
    private void InitView() {
        mhModel.PrintLog("InitView");
        mhView.imgParchemin = findViewById(R.id.ivMainParchemin);
        mhView.mspNom = findViewById(R.id.spNom);
        mhView.imgTitre = findViewById(R.id.ivTitre);
        mhView.txtNom = findViewById(R.id.tvNom);
        mhView.edtNom = findViewById(R.id.etNom);
        mhView.edtNom2 = findViewById(R.id.etNom2);
        mhView.txtDef = findViewById(R.id.tvDef);
        mhView.txtJob = findViewById(R.id.tvNumJob);
        mhView.txtAttaque = findViewById(R.id.tvAttaque);
        mhView.edtNum = findViewById(R.id.etNumParag);
        mhView.txtLivreTit = findViewById(R.id.tvLivreTit);
        mhView.txtCharisme = findViewById(R.id.tvCharisme);
        mhView.txtCombat = findViewById(R.id.tvcombat);
        mhView.txtMagie = findViewById(R.id.tvMagie);
        mhView.txtPiete = findViewById(R.id.tvPiete);
        mhView.txtExplo = findViewById(R.id.tvExplo);
        mhView.txtAdresse = findViewById(R.id.tvAdresse);
        mhView.txtEndurance = findViewById(R.id.tvEndurance);
        mhView.txtCharde = findViewById(R.id.tvCharde);
        mhView.txtDefense = findViewById(R.id.tvDefense);
        mhView.npModif = findViewById(R.id.npModif);
        mhView.txtCentaine = findViewById(R.id.tvCentaine);
        mhView.txtItem = findViewById(R.id.tvItem);
        mhView.txtItemText = findViewById(R.id.tvTextItem);
        mhView.edtItem = findViewById(R.id.etItem);
        mhView.npMonstreCombat = findViewById(R.id.npMonstreCombat);
        mhView.npMonstreDefense = findViewById(R.id.npMonstreDefense);
        mhView.npMonstreEndurance = findViewById(R.id.npMonstreEndurance);
        mhView.btnGauche = findViewById(R.id.btGauche);
        mhView.btnMilieu = findViewById(R.id.btMilieu);
        mhView.btnDroite = findViewById(R.id.btDroite);
        mhView.lEquipe = findViewById(R.id.lvEquipe);
        // Parametres de mise en page de la liste
        mhView.lpEquipe = mhView.lEquipe.getLayoutParams();
        mhView.imgBataille = findViewById(R.id.ivMainBataille);
        mhView.imgIconDe6 = findViewById(R.id.ivMainIconDe6);
        mhView.imgSacados = findViewById(R.id.ivMainSacados);
        // Pointeurs
        mhView.mhModel = mhModel;
        mhView.mhContext = MainActivity.this;
    }

    /**
     * Binds the spinners and the item list to the view helper's lists, installs their listeners,
     * and initialises the model once the adapters exist.
     */
    private void InitObject() {
        mhModel.PrintLog("InitObject");
        // Remplissage de l'adapter que l'on choisit pour afficher la liste de nos items du spinner
        mhView.mAdapterNom = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mhView.malListNom);
        // Remplissage du spinner avec l'adapter
        mhView.mspNom.setAdapter(mhView.mAdapterNom);
        mhView.mspNom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Reacts only on the new-hero, house-list and ship-list pages, where the name spinner
            // lists existing names together with a localized Other entry.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Button btMilieu = findViewById(R.id.btMilieu);
                Button btDroite = findViewById(R.id.btDroite);
                EditText etNom2 = findViewById(R.id.etNom2);
                TextView tvLivreTit = findViewById(R.id.tvLivreTit);
                TextView tvNumJob = findViewById(R.id.tvNumJob);
                if (mhView.msPageAct.equals("Nouveau") || mhView.msPageAct.equals("MaisonList") || mhView.msPageAct.equals("NavireList")) {
                    // Picking Other shows the second name field and labels both buttons ToAdd;
                    // picking an existing entry hides that field and labels them ToValidate and
                    // ToChoose.
                    if (mhView.mspNom.getSelectedItem().equals(getString(R.string.Other))) {
                        Toast.makeText(MainActivity.this, "Other", Toast.LENGTH_LONG).show();
                        etNom2.setVisibility(View.VISIBLE);
                        // For a new ship the type spinner appears and the quality line starts at
                        // the Bad quality label.
                        if (mhView.msPageAct.equals("NavireList")) {
                            tvLivreTit.setText(getString(R.string.Type));
                            mhView.mspLivre.setVisibility(View.VISIBLE);
                            tvNumJob.setText(getString(R.string.Quality) +": " + getString(R.string.Bad));
                        }
                        btMilieu.setText(getString(R.string.ToAdd));
                        btDroite.setText(getString(R.string.ToAdd));
                    } else {
                        etNom2.setVisibility(View.INVISIBLE);
                        if (mhView.msPageAct.equals("NavireList")) {
                            // Position i is used as an index into malListNavire, so on the ship
                            // page the spinner entries must follow the ship list's order; the type
                            // and quality shown come from that ship.
                            tvLivreTit.setText(getString(R.string.Type) + ": " + mhView.GetTypeShip(mhModel.malListNavire.get(i).miType));
                            mhView.mspLivre.setVisibility(View.INVISIBLE);
                            tvNumJob.setText(getString(R.string.Quality) + ": " + mhView.GetQualiteShip(mhModel.malListNavire.get(i).miQualite));
                        }
                        btMilieu.setText(getString(R.string.ToValidate));
                        btDroite.setText(getString(R.string.ToChoose));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // mspLivre
        mhView.mspLivre = findViewById(R.id.spLivre);
        // The book and profession spinners have no listener; PousserMilieu reads their positions
        // or text when a page is confirmed.
        mhView.mAdapterLivre = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mhView.malListLivre);
        mhView.mspLivre.setAdapter(mhView.mAdapterLivre);
        // mspJob
        mhView.mspJob = findViewById(R.id.spJob);
        mhView.mAdapterJob = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mhView.malListJob);
        mhView.mspJob.setAdapter(mhView.mAdapterJob);
        // mspPaysage
        mhView.mspPaysage = findViewById(R.id.spPaysage);
        mhView.mAdapterPaysage = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mhView.malListPaysage);
        mhView.mspPaysage.setAdapter(mhView.mAdapterPaysage);
        mhView.mspPaysage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Only on the landscape page: the chosen text is turned into a decor code, then into a
            // drawable id, and shown at once as a preview in the title image; the value itself is
            // stored only by the middle button.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mhView.msPageAct.equals("Paysage")) {
                    String sItem = adapterView.getItemAtPosition(i).toString();
                    String sDecor = mhModel.GetDecorCodeFromText(MainActivity.this,sItem);
                    Integer iDecor = mhModel.GetDecorImgResId(sDecor);
                    mhView.imgTitre.setImageResource(iDecor);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Fin des adapters et du spinner
        mhModel.Init();
        mhView.mlvEquipe = findViewById(R.id.lvEquipe);
        mhView.malListEquipe.clear();
        mhView.mAdapterEquipe = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mhView.malListEquipe);
        // The item list shows malListEquipe, which the pages fill with equipment, house items,
        // cargo, adventure codes, blessings or titles.
        mhView.mlvEquipe.setAdapter(mhView.mAdapterEquipe);
        // Gestion de l'item dans notre liste via un listener
        mhView.mlvEquipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Each tap toggles between add mode and remove mode on the list pages: with the left
            // button enabled, a removal is already armed and the tap cancels it; otherwise the
            // tapped entry is armed and the left button becomes the remove action.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is a plain TextView from simple_list_item_1, so its text is the entry's
                // display string, which is what the removal code looks up.
                String sSelectedItem = ((TextView) view).getText().toString();
                Button btGauche = findViewById(R.id.btGauche);
                Button btDroite = findViewById(R.id.btDroite);
                TextView tvTextItem = findViewById(R.id.tvTextItem);
                TextView tvItem = findViewById(R.id.tvItem);
                EditText etItem = findViewById(R.id.etItem);
                // For codes, blessings and titles, add mode shows the candidate spinner, and
                // remove mode shows the ToRemove line naming the tapped entry.
                if (mhView.msPageAct.equals("CodeAventure") || mhView.msPageAct.equals("Benediction") || mhView.msPageAct.equals("Titre")) {
                    if (btGauche.isEnabled()) {
                        btDroite.setEnabled(true);
                        btGauche.setEnabled(false);
                        tvTextItem.setVisibility(View.VISIBLE);
                        mhView.mspPaysage.setVisibility(View.VISIBLE);
                        tvItem.setVisibility(View.INVISIBLE);
                    } else {
                        btGauche.setEnabled(true);
                        btDroite.setEnabled(false);
                        msSelectedItem = sSelectedItem;
                        tvItem.setText(getString(R.string.ToRemove) + " " + sSelectedItem);
                        tvTextItem.setVisibility(View.INVISIBLE);
                        mhView.mspPaysage.setVisibility(View.INVISIBLE);
                        tvItem.setVisibility(View.VISIBLE);
                    }
                } else if (mhView.msPageAct.equals("Equipement") || mhView.msPageAct.equals("MaisonPaquet") || mhView.msPageAct.equals("NavireCargaison")) {
                    if (btGauche.isEnabled()) {
                        btGauche.setEnabled(false);
                        // Equipment adds are re-enabled only while the hero holds 11 items or
                        // fewer; at 12 items the add button stays disabled. House and cargo lists
                        // have no such limit.
                        if ((!mhView.msPageAct.equals("Equipement")) || (mhModel.malListEquipement.size() <= 11)) {
                            btDroite.setEnabled(true);
                        }
                        tvTextItem.setVisibility(View.VISIBLE);
                        tvItem.setVisibility(View.INVISIBLE);
                        etItem.setVisibility(View.VISIBLE);
                    } else {
                        btGauche.setEnabled(true);
                        btDroite.setEnabled(false);
                        msSelectedItem = sSelectedItem;
                        tvItem.setText(getString(R.string.ToRemove) + " " + sSelectedItem);
                        tvTextItem.setVisibility(View.INVISIBLE);
                        tvItem.setVisibility(View.VISIBLE);
                        etItem.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // The swap list is scratch space for the sorting and merging code and starts empty.
        mhView.malListSwap.clear();
    }

    /* --------------------------------- Les Test --------------------------------- */

    public void TenterCarac(String sCarac) {
        // Builds a four-slot array for DefiActivity: index 0 the localized skill name, 1 the score
        // as text, 2 the matching skill blessing if the hero holds it, 3 the luck blessing if the
        // hero holds it, with "" in empty slots. Magic and Sanctity never fill slot 2. The answer
        // arrives in DefiLauncher.
        mhModel.PrintLog("TenterCarac");
        Integer iResult = 0;
        // The score slot starts at "0" so an unmatched code still sends a number.
        String[] sChartmp = {"", "0", "", ""};
        switch (sCarac) {
            case "ADR":
                sChartmp[0] = getString(R.string.Thievery);
                sChartmp[1] = mhModel.miAdresse.toString();
                if (mhModel.malListBenediction.contains(getString(R.string.ThieveryBlessing))) {
                    sChartmp[2] = getString(R.string.ThieveryBlessing);
                }
                break;
            case "CHA":
                sChartmp[0] = getString(R.string.Charisma);
                sChartmp[1] = mhModel.miCharisme.toString();
                if (mhModel.malListBenediction.contains(getString(R.string.CharismaBlessing))) {
                    sChartmp[2] = getString(R.string.CharismaBlessing);
                }
                break;
            case "COM":
                sChartmp[0] = getString(R.string.Combat);
                sChartmp[1] = mhModel.miCombat.toString();
                if (mhModel.malListBenediction.contains(getString(R.string.CombatBlessing))) {
                    sChartmp[2] = getString(R.string.CombatBlessing);
                }
                break;
            case "EXP":
                sChartmp[0] = getString(R.string.Scouting);
                sChartmp[1] = mhModel.miExploration.toString();
                if (mhModel.malListBenediction.contains(getString(R.string.ScoutingBlessing))) {
                    sChartmp[2] = getString(R.string.ScoutingBlessing);
                }
                break;
            case "MAG":
                sChartmp[0] = getString(R.string.Magic);
                sChartmp[1] = mhModel.miMagie.toString();
                break;
            case "PIE":
                sChartmp[0] = getString(R.string.Sanctity);
                sChartmp[1] = mhModel.miPiete.toString();
                break;
        }
        // The luck blessing is offered for every skill, Magic and Sanctity included.
        if (mhModel.malListBenediction.contains(getString(R.string.LuckBlessing))) {
            sChartmp[3] = getString(R.string.LuckBlessing);
        }
        Intent defiActivity = new Intent(this, DefiActivity.class);
        // Transmission des informations
        defiActivity.putExtra(DEFI, sChartmp);
        // Le retour est géré par DefiLauncher
        DefiLauncher.launch(defiActivity);
    }

    /**
     * Sends CombatActivity five strings: the combat blessing or "", the luck blessing or "", then
     * the hero's combat, defense and endurance as text; CombatLauncher receives the outcome and
     * RetourActiviteCombatOk writes back endurance and spent blessings.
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
        intent.putExtra(COMBAT, lsInfo);
        CombatLauncher.launch(intent);
    }


    /**
     * Keeps asInfo in the model so the page opened below can read which value it is editing. The
     * landscape and tools are hidden first so only this page stays visible.
     */
    public void FixerCarac(String asInfo) {
        mhModel.PrintLog("FixerCarac");
        mhModel.msInfo = asInfo;

        CacherPaysage();
        CacherOutils();
        // FixerCarac is reached from the opponent page, so that page is hidden here and
        // PousserMilieu on FixerCarac shows it again after storing the value.
        mhView.ShowPage("Adversaire", View.INVISIBLE);
        mhView.ShowPage("FixerCarac", View.VISIBLE);
    }

    /**
     * Stores asInfo in the model for the characteristic page, after hiding the landscape and
     * tools.
     */
    public void ModifCarac(String asInfo) {
        mhModel.PrintLog("ModifCarac");
        mhModel.msInfo = asInfo;

        CacherPaysage();
        CacherOutils();
        // The picker value is subtracted by PousserGauche and added by PousserDroite, both reading
        // msInfo to know which value changes.
        mhView.ShowPage("ModifCarac", View.VISIBLE);
    }

    /**
     * Stores which name is being edited in msInfo, fills the job spinner when the deity is chosen,
     * and opens the name page, where PousserMilieu passes the selected entry to FixerNom.
     */
    public void ModifNom(String asInfo) {
        mhModel.PrintLog("ModifNom");
        mhModel.msInfo = asInfo;

        CacherPaysage();
        CacherOutils();
        // The deity list is "-" followed by eleven god names; VoirInfo treats "-" as having no
        // god. Any other asInfo reuses whatever the job spinner already holds.
        if(asInfo.equals("Divinite")) {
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
            mhView.mAdapterJob.notifyDataSetChanged();
        }
        mhView.ShowPage("ModifNom", View.VISIBLE);
    }

    /**
     * Opens the landscape page without hiding anything; its spinner listener previews each choice
     * and PousserMilieu stores it with SetPaysage.
     */
    public void ModifPaysage() {
        mhView.ShowPage("Paysage", View.VISIBLE);
    }

    /**
     * Opens the resurrection page; PousserMilieu then accepts a paragraph from 0 to 999 and the
     * book chosen in the book spinner.
     */
    public void ModifResurrection() {
        CacherPaysage();
        mhView.ShowPage("ModifResurrection", View.VISIBLE);
    }

    /**
     * Opens the new-hero page; PousserMilieu reads the name, book and profession there and calls
     * InitCarac.
     */
    public void JeuDemarrer() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Nouveau", View.VISIBLE);
    }

    /**
     * Opens the load page; PousserMilieu loads the hero selected in the name spinner together with
     * its houses and ships.
     */
    public void JeuRappeler() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Rappeler", View.VISIBLE);

    }

    /**
     * Opens the save page; PousserMilieu validates the paragraph there and writes every save file.
     */
    public void JeuSauver() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Memoriser", View.VISIBLE);
    }

    /**
     * Opens the forget page; PousserMilieu drops the selected name from the name list and
     * Pseudo.ini.
     */
    public void JeuOublier() {
        mhView.ShowPage("Stat", View.INVISIBLE);
        mhView.ShowPage("Oublier", View.VISIBLE);
    }

    /**
     * Returns the first line of InitPerso.ini, the name of the last saved hero, or "" when the
     * file is absent, empty or fails to read; openFileInput throws FileNotFoundException when the
     * file does not exist yet, and the catch absorbs it.
     */
    public String ReadInit () {
        mhModel.PrintLog("ReadInit");
        String lsResult = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(openFileInput("InitPerso.ini")));
            String lsLine = reader.readLine();
            if (lsLine != null) {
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
     * Stores msNom as the single line that ReadInit returns. MODE_PRIVATE overwrites the previous
     * value.
     */
    public void WriteInit(){
        mhModel.PrintLog("WriteInit");
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput("InitPerso.ini", MODE_PRIVATE)));
            writer.write(mhModel.msNom + lsLineSeparator);

        }
        catch (Exception e) {
            // Errors are only printed to the log; nothing from this method reaches the player.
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
     * Returns true and appends msNom to the saved-name list when no entry equals it, false
     * otherwise; callers rewrite Pseudo.ini only on true. Example: list [Ann] with msNom Bob
     * becomes [Ann, Bob] and returns true, while msNom Ann leaves the list unchanged and returns
     * false.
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
     * Rewrites Pseudo.ini with one name per line in list order, replacing the earlier content;
     * this is how both a new name and a forgotten name become permanent.
     */
    public void WritePseudo(){
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput("Pseudo.ini", MODE_PRIVATE)));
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
     * Replaces the saved-name list with the lines of Pseudo.ini, one name per line. The list is
     * cleared only after the file has opened, so a missing file leaves the list as it was.
     */
    public void ReadPseudo () {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(openFileInput("Pseudo.ini")));
            String lsLine;
            mhView.malListPseudo.clear();
            // Every line, blank ones included, becomes a name in the list.
            while((lsLine = reader.readLine()) != null) {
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
     * Loads the hero named msNom from its .txt file, reading up to ten lines in a fixed order:
     * characteristics, equipment, the adventure codes of books A to F, blessings, titles. A
     * missing line leaves that part of the model unchanged, and the order must stay the same as in
     * WritePerso and GetHasChanged.
     */
    public void ReadPerso() {
        mhModel.PrintLog("ReadPerso");
        BufferedReader reader = null;
        try {
            // The file name is the hero name plus ".txt", so msNom must be set before this call to
            // pick the right save.
            reader = new BufferedReader(new InputStreamReader(openFileInput(mhModel.msNom +".txt")));
            String lsLinePerso;
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCarac(lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineEquipement(lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCodeAventure("A", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCodeAventure("B", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCodeAventure("C", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCodeAventure("D", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCodeAventure("E", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineCodeAventure("F", lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineBenediction(lsLinePerso);
            }
            lsLinePerso = reader.readLine();
            if (lsLinePerso != null) {
                mhModel.PutLineTitre(lsLinePerso);
            }

        }
        catch(Exception e) {
            e.printStackTrace();
            // Unlike ReadInit, a failed load is also shown to the player as a toast.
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
     * Writes the same ten lines in the same order that ReadPerso expects. MODE_PRIVATE
     * replaces any earlier save for this name instead of appending to it.
     */
    public void WritePerso () {
        mhModel.PrintLog("WritePerso");
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput(mhModel.msNom + ".txt", MODE_PRIVATE)));
            // Line one holds the characteristics in GetLineCarac's format, which GetHasChanged
            // compares as a whole string.
            writer.write(mhModel.GetLineCarac() + lsLineSeparator);
            // The other nine lines come from the model's list encoders; GetHasChanged rebuilds
            // equipment, codes, blessings and titles as entries each followed by ";" with "-" for
            // an empty list, so these encoders must produce that same shape for the change check
            // to find no difference.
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
     * Replaces malListMaison with the house lines of msNom + ".msn". The "-" line is the
     * empty-list marker written by WriteMaison and never becomes a house.
     */
    public void ReadMaison () {
        mhModel.PrintLog("ReadMaison");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(openFileInput(mhModel.msNom +".msn")));
            // The list is cleared only once the file has opened, so a missing .msn keeps the
            // houses already in memory.
            mhModel.malListMaison.clear();
            String lsLinePerso;
            lsLinePerso = reader.readLine();
            while(lsLinePerso != null) {
                if (!lsLinePerso.equals("-")) {
                    clsMaison lhSte = new clsMaison();
                    // Each line goes to clsMaison.PutLine, the reading side of the GetLine output
                    // that WriteMaison writes.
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

    /**
     * Writes one GetLine per house to the hero's .msn file, or the single line "-" when there are
     * none, so an empty list is saved as a marker that ReadMaison skips and GetMaisonHasChanged
     * treats as equal to no houses.
     */
    public void WriteMaison () {
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput(mhModel.msNom + ".msn", MODE_PRIVATE)));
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
     * Works the same way as ReadMaison: it replaces malListNavire and skips the "-" marker.
     */
    public void ReadNavire () {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(openFileInput(mhModel.msNom +".nvr")));
            mhModel.malListNavire.clear();
            String lsLinePerso;
            lsLinePerso = reader.readLine();
            while(lsLinePerso != null) {
                if (!lsLinePerso.equals("-")) {
                    clsNavire lhSte = new clsNavire();
                    // Each line goes to clsNavire.PutLine, the reading side of the GetLineNavire
                    // output that WriteNavire writes.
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

    /**
     * Ship counterpart of WriteMaison: one GetLineNavire per ship in the hero's .nvr file, or "-"
     * when there are none.
     */
    public void WriteNavire () {
        BufferedWriter writer = null;
        try {
            String lsLineSeparator = System.getProperty("line.separator");
            writer = new BufferedWriter(new OutputStreamWriter(openFileOutput(mhModel.msNom + ".nvr", MODE_PRIVATE)));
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
     * Copies the left-facing knight drawable into the animated view and plays chevaliergauche; the
     * Animation is freshly loaded without a listener, so nothing follows it.
     */
    private void MoveKnightLeft () {
        ImageView lChevGauch = findViewById(R.id.ivChevalierGauche);
        ImageView lAnimView = findViewById(R.id.ivAnimated);
        lAnimView.setImageDrawable(lChevGauch.getDrawable());
        lAnimView.setVisibility(View.VISIBLE);
        mChevalier = AnimationUtils.loadAnimation(this, R.anim.chevaliergauche);
        lAnimView.startAnimation(mChevalier);
    }

    /**
     * Same for the right-facing knight; the animation is stored in mChevalier before InitScreen
     * adds the listener that starts the left move when it ends.
     */
    private void MoveKnightRight () {
        ImageView lChevDroit = findViewById(R.id.ivChevalierDroit);
        ImageView lAnimView = findViewById(R.id.ivAnimated);
        lAnimView.setImageDrawable(lChevDroit.getDrawable());
        lAnimView.setVisibility(View.VISIBLE);
        mChevalier = AnimationUtils.loadAnimation(this, R.anim.chevalierdroit);
        lAnimView.startAnimation(mChevalier);
    }

    /**
     * Hides the title image, which the landscape page also uses to preview the chosen decor.
     */
    public void CacherPaysage()
    {
        mhView.imgTitre.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the battle, die and backpack icons while a sheet-editing page is open.
     */
    public void CacherOutils()
    {
        mhView.imgBataille.setVisibility(View.INVISIBLE);
        mhView.imgIconDe6.setVisibility(View.INVISIBLE);
        mhView.imgSacados.setVisibility(View.INVISIBLE);
    }

    /**
     * Left-button handler, public with a View parameter as an XML onClick handler needs. On list
     * pages it removes the armed entry, on the house and ship lists it acts as back, on ModifCarac
     * it subtracts, and on the quit page it saves and then exits.
     */
    public void PousserGauche(View view) {

        mhModel.PrintLog("PousserGauche");

        switch (mhView.msPageAct) {
            case "Quitter":
                // Saves in the same order as the other save paths: last name, name list only if
                // the name is new, sheet, houses, ships; then Quitter(true) ends without asking.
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
                // The picker gives units for scores and is scaled to hundreds for money just
                // below.
                Integer liValeur = npModif.getValue();
                // Money amounts are picked in hundreds
                if (mhModel.msInfo.equals("Depot") || mhModel.msInfo.equals("Investir")
                        || mhModel.msInfo.equals("Maison") || mhModel.msInfo.equals("Navire")) {
                    // Example: picker 3 on Depot gives 300, which is refused with a toast when
                    // miDepot is below 300; Investir checks miInvestir, and Maison and Navire have
                    // no check here. The break keeps the page open so the player can pick again.
                    liValeur = liValeur * 100;
                    if (mhModel.msInfo.equals("Depot") && mhModel.miDepot < liValeur) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        break;
                    }
                    if (mhModel.msInfo.equals("Investir") && mhModel.miInvestir < liValeur) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                // The value is passed negated, so the model's ModifCarac receives, for example,
                // -300 for the withdrawal above.
                mhModel.ModifCarac(-liValeur);
                mhView.ShowPage("ModifCarac", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "MaisonList":
                // On the house list the left button works as back to Stat.
                mhView.ShowPage("MaisonList", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "Benediction":
                // Removes the armed blessing from the hero and from the displayed list, returns it
                // to the candidates at the end of the spinner list, and puts the page back into
                // add mode.
                mhModel.malListBenediction.remove(msSelectedItem);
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

            case "MaisonPaquet":
                // The item is removed from the house GetIndexMaison points to;
                // ArrayList.remove(Object) drops only the first equal entry, so of two identical
                // items one stays.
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
                // The armed text is a display name, so it is turned back into its code for the
                // current book before removal from that book's code list.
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
                // Example: candidates [Bell, Tower] and removed name Gate: at Bell the comparison
                // is negative so Bell is copied, at Tower it is positive so Gate is added first,
                // giving [Bell, Gate, Tower]. A name larger than all candidates is appended after
                // the loop.
                for (int i = 0; i < mhView.malListPaysage.size(); i++) {
                    if (!msSelectedItem.equals("ZZZZ") && mhView.malListPaysage.get(i).compareTo(msSelectedItem) > 0) {
                        mhView.malListSwap.add(msSelectedItem);
                        // Setting the marker stops any later, larger candidate from inserting the
                        // name a second time.
                        msSelectedItem = "ZZZZ";
                    }
                    mhView.malListSwap.add(mhView.malListPaysage.get(i));
                }
                if (!msSelectedItem.equals("ZZZZ")) {
                    mhView.malListSwap.add(msSelectedItem);
                }
                // The merged list is copied back into malListPaysage because the spinner's adapter
                // wraps that list object.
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
                mhView.ShowPage("NavireList", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "Titre":
                // Same handling as for blessings: the title leaves the hero and returns, unsorted,
                // to the end of the candidate list.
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
                // On the home page the left button leads to the load page.
                mhView.ShowPage("Accueil", View.INVISIBLE);
                mhView.ShowPage("Rappeler", View.VISIBLE);
                break;

            case "NavireCargaison":
                // Removes the armed cargo, first equal entry only, from the ship GetIndexNavire
                // points to, then returns to add mode.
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
                // After a removal the page returns to add mode with the right button enabled.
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
     * Middle-button handler: confirms the open page, writes the result into the model or the save
     * files, and usually returns to Stat.
     */
    public void PousserMilieu(View view) {

        mhModel.PrintLog("PousserMilieu");

        EditText etNom = findViewById(R.id.etNom);
        EditText etNum = findViewById(R.id.etNumParag);

        EditText etNom2 = findViewById(R.id.etNom2);
        TextView tvJob = findViewById(R.id.tvNumJob);

        NumberPicker npModif = findViewById(R.id.npModif);

        switch (mhView.msPageAct) {
            // On Stat the middle button does something only for a dead hero.
            case "Stat":
                // The hero is dead: bring him back at his resurrection paragraph
                if (mhModel.miEndurance < 1) {
                    // The message is built before the fields are reset, since it reads the
                    // resurrection paragraph and book. Example: resurrection 120 in book B sends
                    // the hero to B120 with full endurance, then clears the resurrection to "-"
                    // and 0, so it can be used once.
                    mhModel.msInfo = this.getString(R.string.YouResurrectAndGoToNumber) + " " + mhModel.miResurrection +
                                " ";
                    mhModel.msInfo +=  this.getString(R.string.OfBook) + " " + mhView.GetNameLivre(mhModel.msResurrecLivre) + ".";
                    mhModel.msLivre = mhModel.msResurrecLivre;
                    mhModel.miNumParag = mhModel.miResurrection;
                    mhModel.msResurrecLivre = "-";
                    mhModel.miResurrection = 0;
                    mhModel.miEndurance = mhModel.miEnduranceMax;
                    mhView.ShowPage("Stat", View.INVISIBLE);
                    mhView.ShowPage("Info", View.VISIBLE);
                }
                break;
            case "Accueil":
                // From the home page the middle button starts a new hero.
                mhView.ShowPage("Accueil", View.INVISIBLE);
                mhView.ShowPage("Nouveau", View.VISIBLE);
                break;
            case "Rappeler":
                // The selected name becomes msNom before the reads, because all three file names
                // are built from it.
                mhModel.msNom = mhView.mspNom.getSelectedItem().toString();
                ReadPerso();
                ReadMaison();
                ReadNavire();
                mhView.ShowPage("Rappeler", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Nouveau":
                String lNouveauPseudo;
                // With saved names the spinner lists them plus Other, and Other means the name
                // typed in the second field; with no saved names the first field is used.
                if (mhView.malListPseudo.size() > 0) {
                    lNouveauPseudo = mhView.mspNom.getSelectedItem().toString();
                    if (lNouveauPseudo.equals(getString(R.string.Other))) {
                        lNouveauPseudo = etNom2.getText().toString();
                    }
                } else {
                    lNouveauPseudo = etNom.getText().toString();
                }
                // The book and profession are passed as spinner positions, not as text.
                mhModel.InitCarac(this, lNouveauPseudo, mhView.mspLivre.getSelectedItemPosition(), mhView.mspJob.getSelectedItemPosition());
                mhView.ShowPage("Nouveau", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "FixerCarac":
                // Stores the picked value as is, without the hundreds scaling used for money on
                // ModifCarac.
                Integer niValue = npModif.getValue();
                mhModel.FixerCarac(niValue);
                mhView.ShowPage("FixerCarac", View.INVISIBLE);
                mhView.ShowPage("Adversaire", View.VISIBLE);
                break;
            case "ModifResurrection":

                // Accepted range is 0 to 999; 1000 or a negative number shows InvalidNumber and
                // keeps the page open.
                Integer liTmp = mhModel.GetNumFromString(etNum.getText().toString());
                if ((liTmp > 999) || (liTmp < 0)) {
                    Toast.makeText(this, getString(R.string.InvalidNumber), Toast.LENGTH_LONG).show();
                } else {
                    mhModel.miResurrection = liTmp;
                    // The book title is turned into its letter by GetCodeLivre, or "-" when it
                    // matches none.
                    mhModel.msResurrecLivre = GetCodeLivre(mhView.mspLivre.getSelectedItem().toString());
                    mhView.ShowPage("ModifResurrection", View.INVISIBLE);
                    mhView.ShowPage("Stat", View.VISIBLE);
                }
                break;
            case "ModifNom":
                mhModel.FixerNom(mhView.mspJob.getSelectedItem().toString());
                mhView.ShowPage("ModifNom", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "CodeAventure":
                mhView.ShowPage("CodeAventure", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Memoriser":
                // Same range check as the resurrection page; the paragraph and book are stored in
                // the model before writing, so the saved sheet records where the hero stands.
                liTmp = mhModel.GetNumFromString(etNum.getText().toString());
                if ((liTmp > 999) || (liTmp < 0)) {
                    Toast.makeText(this, this.getString(R.string.InvalidNumber), Toast.LENGTH_LONG).show();
                } else {
                    mhModel.miNumParag = liTmp;
                    mhModel.msLivre = GetCodeLivre(mhView.mspLivre.getSelectedItem().toString());
                    // Saves in order: last name, name list only if the name is new, then sheet,
                    // houses and ships, each replacing its earlier file.
                    WriteInit();
                    if (CheckNewPseudo()) {
                        WritePseudo();
                    }
                    WritePerso();
                    WriteMaison();
                    WriteNavire();
                    Toast.makeText(this, getString(R.string.GameIsMemorized), Toast.LENGTH_LONG).show();
                    mhView.ShowPage("Memoriser", View.INVISIBLE);
                    mhView.ShowPage("Stat", View.VISIBLE);
                }
                break;
            case "Paysage":
                // Stores the chosen landscape; the spinner listener had only previewed it.
                mhModel.SetPaysage(this, mhView.mspPaysage.getSelectedItem().toString());
                mhView.ShowPage("Paysage", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Titre":
                mhView.ShowPage("Titre", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Adversaire":
                // The opponent pickers are com.shawnlin.numberpicker.NumberPicker widgets, a
                // different class from the android.widget.NumberPicker used for npModif.
                com.shawnlin.numberpicker.NumberPicker npCombatCombat = findViewById(R.id.npMonstreCombat);
                com.shawnlin.numberpicker.NumberPicker npCombatDef = findViewById(R.id.npMonstreDefense);
                com.shawnlin.numberpicker.NumberPicker npCombatEnd = findViewById(R.id.npMonstreEndurance);
                // The opponent's name is read from the first name field, followed by its combat,
                // defense and endurance from the three pickers.
                mhModel.InitCombat(etNom.getText().toString(), npCombatCombat.getValue(),
                        npCombatDef.getValue(), npCombatEnd.getValue());
                mhView.ShowPage("Adversaire", View.INVISIBLE);
                mhView.ShowPage("Combat", View.VISIBLE);
                break;
            case "Combat":
                // Each press runs one round in the model and refreshes the attack line, the detail
                // line, the hero's endurance as current/max and the monster's endurance.
                mhModel.RunCombat(this);
                TextView tvAttaque = findViewById(R.id.tvAttaque);
                tvAttaque.setText(mhModel.msCombatLine1);
                TextView tvTextItem = findViewById(R.id.tvTextItem);
                tvTextItem.setText(mhModel.msCombatLine2);
                TextView tvEnduranceHero = findViewById(R.id.tvEndurance);
                tvEnduranceHero.setText(getString(R.string.Stamina) + ":" + mhModel.miEndurance.toString() + "/" + mhModel.miEnduranceMax.toString());
                // During a fight tvNumJob shows the monster's endurance; CombatReroll updates the
                // same view.
                tvJob.setText(getString(R.string.Stamina) + ":      " + mhModel.miMonstreEndurance);

                Button btMilieu = findViewById(R.id.btMilieu);
                // A finished fight changes msPageAct to a name this switch has no case for, so
                // further middle presses do nothing. If both sides fall below 1 in the same round,
                // defeat is checked second and its label wins.
                if (mhModel.miMonstreEndurance < 1) {
                    mhView.msPageAct = "Victoire";
                    btMilieu.setText(getString(R.string.Victory));
                }
                if (mhModel.miEndurance < 1) {
                    mhView.msPageAct = "Defaite";
                    btMilieu.setText(getString(R.string.Defeat));
                }
                break;

            case "NavireAmeliorer":
                mhView.ShowPage("NavireAmeliorer", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "NavireCargaison":
                mhView.ShowPage("NavireCargaison", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "MaisonCharde":
                mhView.ShowPage("MaisonCharde", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "Benediction":
                mhView.ShowPage("Benediction", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "MaisonPaquet":
                mhView.ShowPage("MaisonPaquet", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "NavireAmarrage":
                // The marina name typed in the first field is stored on the ship GetIndexNavire
                // returns.
                Integer liIndexNavire = mhModel.GetIndexNavire();
                String lsNomMarina = etNom.getText().toString();

                mhModel.malListNavire.get(liIndexNavire).msAmarrage = lsNomMarina;
                mhView.ShowPage("NavireAmarrage", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "Equipement":
                mhView.ShowPage("Equipement", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;

            case "Oublier":
                // Only the name is removed from the list and from Pseudo.ini; the hero's .txt,
                // .msn and .nvr files stay on the device.
                String lNomPseudo = mhView.mspNom.getSelectedItem().toString();
                mhView.malListPseudo.remove(lNomPseudo);
                WritePseudo();
                mhView.ShowPage("Oublier", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
        }
    }

    //Click sur un bouton droite
    public void PousserDroite(View v) {
        // Right-button handler: the add action on list pages, the choice on the house and ship
        // lists, continue on the home page, close on Info, and exit without saving on the quit
        // page.
        mhModel.PrintLog("PousserDroite");
        EditText etNom = findViewById(R.id.etNom);
        EditText etNom2 = findViewById(R.id.etNom2);
        EditText etItem = findViewById(R.id.etItem);
        Button btGauche = findViewById(R.id.btGauche);
        Button btDroite = findViewById(R.id.btDroite);
        switch (mhView.msPageAct) {
            case "Titre":
                // When every candidate is already taken the spinner is empty and getSelectedItem
                // would return null, so the press is ignored.
                if (mhView.mspPaysage.getCount() < 1) break;
                String sTitre = mhView.mspPaysage.getSelectedItem().toString();
                // The chosen title moves from the candidates to the hero and the displayed list,
                // which scrolls to its last row to show the new entry.
                mhModel.malListTitre.add(sTitre);
                mhView.malListEquipe.add(sTitre);
                mhView.mAdapterEquipe.notifyDataSetChanged();
                // The size after the add minus one is the index of the new last row.
                Integer iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                //Enlever le paysage de la liste
                mhView.malListPaysage.remove(sTitre);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                break;
            case "Quitter":
                // Exits without saving; the left button is the save-and-exit choice on this page.
                Quitter(true);
                break;
            case "Info":
                mhView.ShowPage("Info", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "Accueil":
                // Continues with the last hero: the sheet was already read in InitScreen and is
                // read again here together with its houses and ships.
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
                // A blessing moves from the candidates to the hero exactly as a title does above.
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
                // The next page's name was built above before msInfo is overwritten with the
                // chosen house, so "Charde" gives MaisonCharde. An existing house is chosen by its
                // spinner entry; otherwise a new one is named from the first field when there are
                // no houses, or from the second field after Other.
                if (mhModel.malListMaison.size() > 0 && !mhView.mspNom.getSelectedItem().toString().equals(getString(R.string.Other))) {
                    mhModel.msInfo = mhView.mspNom.getSelectedItem().toString();
                } else {
                    String sNewMaison = "";
                    if (mhModel.malListMaison.size() < 1) {
                        sNewMaison = etNom.getText().toString();
                    } else if (mhView.mspNom.getSelectedItem().toString().equals(getString(R.string.Other))) {
                        sNewMaison = etNom2.getText().toString();
                    }
                    // An empty name cancels the press and keeps the list page open.
                    if (sNewMaison.equals("")) break;
                    //Add a new one
                    clsMaison hNewMaison = new clsMaison();
                    hNewMaison.Init(sNewMaison);
                    mhModel.malListMaison.add(hNewMaison);
                    // The new house's own name becomes the chosen house.
                    mhModel.msInfo = hNewMaison.msNom;
                }
                // The chosen house is kept apart, because the money page replaces msInfo.
                mhModel.msMaison = mhModel.msInfo;
                mhView.ShowPage("MaisonList", View.INVISIBLE);
                // The house money page reuses ModifCarac: msInfo becomes "Maison" so the amount is
                // scaled by 100, and Stat is shown underneath.
                if (sPageMaison.equals("MaisonCharde")) {
                    mhView.ShowPage("Stat", View.VISIBLE);
                    CacherPaysage();
                    mhModel.msInfo = "Maison";
                    sPageMaison = "ModifCarac";
                }
                mhView.ShowPage(sPageMaison, View.VISIBLE);
                break;
            case "ModifCarac":
                // Adding mirrors PousserGauche: money amounts are in hundreds, and a deposit or
                // investment must be covered by the purse, e.g. picker 5 gives 500, refused while
                // miCharde is 300.
                Integer iModif = ((NumberPicker) findViewById(R.id.npModif)).getValue();
                if (mhModel.msInfo.equals("Depot") || mhModel.msInfo.equals("Investir") || mhModel.msInfo.equals("Maison") || mhModel.msInfo.equals("Navire")) {
                    iModif = iModif * 100;
                    if (mhModel.msInfo.equals("Depot") && mhModel.miCharde < iModif) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        break;
                    } else if (mhModel.msInfo.equals("Investir") && mhModel.miCharde < iModif) {
                        Toast.makeText(this, getString(R.string.YouHaveNotThisMuch), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                // The amount goes to the model as a positive number, in contrast to the negated
                // value PousserGauche passes.
                mhModel.ModifCarac(iModif);
                mhView.ShowPage("ModifCarac", View.INVISIBLE);
                mhView.ShowPage("Stat", View.VISIBLE);
                break;
            case "MaisonPaquet":
                //Ajouter un matériel dans la maison
                String sMaison = etItem.getText().toString();
                // Blank text adds nothing.
                if (sMaison.equals("")) break;
                // The item goes into the house at GetIndexMaison and into the displayed list,
                // which scrolls to show it.
                mhModel.malListMaison.get(mhModel.GetIndexMaison()).malListMatos.add(etItem.getText().toString());
                mhView.malListEquipe.add(etItem.getText().toString());
                mhView.mAdapterEquipe.notifyDataSetChanged();
                iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                break;
            case "NavireList":
                //Ajouter un nouveau navire
                String sPageNavire = "Navire" + mhModel.msInfo;
                // Works like the house list; a new ship also gets a type code from the type
                // spinner, and msInfo then holds the ship's name when the Navire page named by
                // sPageNavire opens.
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
                    // The type spinner's text is turned into a code by the view helper before the
                    // ship is created.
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
                // Blank cargo text is ignored; otherwise it is added to the ship at GetIndexNavire
                // and to the displayed list.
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
                // Blank text adds nothing.
                if (sEquipement.equals("")) break;
                //Add
                mhModel.malListEquipement.add(etItem.getText().toString());
                // The item goes into both the model and the displayed list; then, once the hero
                // holds more than eleven items, the add button is disabled, the same limit the
                // list tap handler uses.
                mhView.malListEquipe.add(etItem.getText().toString());
                mhView.mAdapterEquipe.notifyDataSetChanged();
                iPos = mhView.malListEquipe.size();
                mhView.mlvEquipe.setSelection(iPos - 1);
                //Disable the buttons depending on the number of items
                if (mhModel.malListEquipement.size() > 11) btDroite.setEnabled(false);
                // After an add nothing is armed for removal, so the left button is disabled; the
                // list always has at least the new entry here.
                if (mhModel.malListEquipement.size() > 0) btGauche.setEnabled(false);
                break;
            case "CodeAventure":
                //Add the new number on the good place in alphabetical order
                //Initilaization
                if (mhView.mspPaysage.getCount() < 1) break;
                // The new code's display name is taken from the spinner and removed from the
                // candidates; it is kept in sAventureChoisie because sNewAventureCode is
                // overwritten with the marker during the merge.
                String sNewAventureCode = mhView.mspPaysage.getSelectedItem().toString();
                String sAventureChoisie = sNewAventureCode;
                mhView.malListPaysage.remove(sNewAventureCode);
                mhView.mAdapterPaysage.notifyDataSetChanged();
                mhView.malListSwap.clear();
                // The six cases differ only in book letter and list: each merges the new code into
                // the book's code list in display-name order, then rebuilds the displayed list
                // from the codes.
                switch (mhModel.msLivre) {
                    case "A":
                        for (Integer iPosAventure = 0; iPosAventure < mhModel.malListCodeAventureA.size(); iPosAventure++) {
                            // Codes are compared by their display names; example: names [Bell,
                            // Tower] and new Gate give the codes in the order Bell, Gate, Tower.
                            if (!sNewAventureCode.equals("ZZZZ") && mhView.GetNameAventureCode("A", mhModel.malListCodeAventureA.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
                                //Ajouter le code avant
                                mhView.malListSwap.add(GetCodeAventureCode("A", sNewAventureCode));
                                // The marker stops a second insertion when later codes also sort
                                // after the new name.
                                sNewAventureCode = "ZZZZ";
                            }
                            mhView.malListSwap.add(mhModel.malListCodeAventureA.get(iPosAventure));
                        }
                        // A name larger than every existing one goes at the end; on an empty list
                        // this is the only add.
                        if (!sNewAventureCode.equals("ZZZZ")) {
                            mhView.malListSwap.add(GetCodeAventureCode("A", sNewAventureCode));
                        }
                        // The merged order replaces the book's code list, and malListEquipe is
                        // then rebuilt from it so the shown names follow the same order.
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
                            if (!sNewAventureCode.equals("ZZZZ") && mhView.GetNameAventureCode("B", mhModel.malListCodeAventureB.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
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
                            if (!sNewAventureCode.equals("ZZZZ") && mhView.GetNameAventureCode("C", mhModel.malListCodeAventureC.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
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
                            if (!sNewAventureCode.equals("ZZZZ") && mhView.GetNameAventureCode("D", mhModel.malListCodeAventureD.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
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
                            if (!sNewAventureCode.equals("ZZZZ") && mhView.GetNameAventureCode("E", mhModel.malListCodeAventureE.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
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
                            if (!sNewAventureCode.equals("ZZZZ") && mhView.GetNameAventureCode("F", mhModel.malListCodeAventureF.get(iPosAventure)).compareTo(sNewAventureCode) > 0) {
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
                // Scrolls to the row of the code just added; if two rows hold the same name, the
                // last match wins.
                for (Integer iPosAventure = 0; iPosAventure < mhView.malListEquipe.size(); iPosAventure++) {
                    if (sAventureChoisie.equals(mhView.malListEquipe.get(iPosAventure))) {
                        mhView.mlvEquipe.setSelection(iPosAventure);
                    }
                }
                break;
        }
    }

    /**
     * Shows the app version from BuildConfig in a toast.
     */
    public void VoirApropos() {
        mhModel.PrintLog("VoirApropos");
        Toast.makeText(this, getString(R.string.Version) + " " + BuildConfig.VERSION_NAME + " - " + getString(R.string.ThisProgramWasDeveloppedBy) + " Alex Exemple.", Toast.LENGTH_LONG).show();
    }

    /**
     * Raises the level by one, adds one d6 roll to maximum endurance and 1 to defense, then shows
     * a summary on the Info page. Example: level 5 and a roll of 4 give level 6 and four more
     * maximum stamina; current endurance is left as it was.
     */
    public void AugmenterNiveau() {
        mhModel.PrintLog("AugmenterNiveau");
        CacherPaysage();
        CacherOutils();
        mhModel.miNiveau ++;
        String sInfo = getString(R.string.YourLevelIncreaseTo) + " " + mhModel.miNiveau + ".\n";
        //Jet de dé pour savoir les points
        Integer Jet = mhDeaJouer.GetD6();
        mhModel.miEnduranceMax += Jet;
        //Augmenter aussi la défense de 1
        mhModel.miDefense += 1;
        sInfo += getString(R.string.YouObtain) + " " + Jet.toString() + " ";
        // A roll of 1 uses the singular stamina text, any higher roll the plural.
        if (Jet.intValue() > 1) {
            sInfo += getString(R.string.StaminaPoints) + ".\n";
        } else {
            sInfo += getString(R.string.StaminaPoint) + ".\n";
        }
        //Montrer les Info
        mhModel.msInfo = sInfo;
        // The text reaches the Info page through msInfo, set just before the page is shown.
        mhView.ShowPage("Info", View.VISIBLE);
    }

    /**
     * Shows the books' credit text on the Info page.
     */
    public void VoirCredit() {
        mhModel.PrintLog("VoirCredit");
        CacherPaysage();
        CacherOutils();
        mhModel.msInfo = getString(R.string.TheBooksFabledLandsWereWritten);
        mhView.ShowPage("Info", View.VISIBLE);
    }

    /**
     * Info page
     */
    public void VoirInfo() {
        // Composes the Info text: name, profession, rank, god and position. Profession codes GUE,
        // PRE, MAG, VOL, TRO and VOY map to localized names and any other leaves it blank; the
        // position is the book letter followed by the paragraph, e.g. B and 120 give B120.
        mhModel.PrintLog("VoirInfo");

        String lsMessage = getString(R.string.YourNameIs) + " " + mhModel.msNom + ".\n";
        CacherPaysage();

        String lsProfession = "";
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
        lsMessage = lsMessage + getString(R.string.Rank) + " " + mhModel.miNiveau.toString() + ".\n";

        // "-" is the no-god value, the same first entry ModifNom lists.
        if (mhModel.msDivinite.equals("-")) {
            lsMessage = lsMessage + getString(R.string.YouHaveNoGod) + ".\n";
        } else {
            lsMessage = lsMessage + getString(R.string.YourGodIs) + " " + mhModel.msDivinite + ".\n";
        }

        lsMessage = lsMessage + getString(R.string.YouHaveArrivedAtNumber) + " " + mhModel.msLivre + mhModel.miNumParag + ".";
        mhModel.msInfo = lsMessage;

        mhView.ShowPage("Info", View.VISIBLE);
    }

    /**
     * Quitter
     */
    public void Quitter(Boolean pbSansInterro) {
        // La méthode pour quitter le jeu.
        // Depuis l'accueil ou l'écran "Nouveau", ou sans confirmation demandée, on quitte directement.

        if (pbSansInterro || mhView.msPageAct.equals("Accueil")
                || mhView.msPageAct.equals("Nouveau")) {
            // finish closes this activity and System.exit ends the process right away; the dialog
            // buttons below call only finish.
            finish();
            System.exit(0);
        }

        else {
            // GetHasChanged compares memory with the save files; only a difference opens the
            // dialog, otherwise the game closes directly.
            if (GetHasChanged()) {
                // On peut demander s'il faut sauvegarder ou non avant de quitter avec un AlertDialog
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.SaveChangesBeforeLeave))
                        .setIcon(R.drawable.iconinterro)
                        .setPositiveButton(getString(R.string.ToExit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This choice leaves without saving.
                                finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.ToMemorize), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves with the same sequence as the quit page before closing.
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
                finish();
                System.exit(0);
            }
        }
    }

    /**
     * Combat reroll
     */
    public void CombatReroll() {
        // Runs from the reroll menu item: the model rerolls the round, the attack line and monster
        // endurance are redrawn, a kill switches the page to Victoire, and one blessing is spent.
        mhModel.PrintLog("CombatReroll");
        // Quand le joueur décide d'utiliser une bénédiction pour relancer les dès du combat.

        // On réalise un reroll du combat, fait dans le modèle :
        mhModel.RerollCombat(this);

        // On réaffiche la ligne de combat et l'endurance du monstre :
        TextView lhTextViewAtt = findViewById(R.id.tvAttaque);
        lhTextViewAtt.setText(mhModel.msCombatLine1);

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
        // The combat blessing is spent if GetReroll still reports it usable, otherwise the luck
        // blessing; the reroll menu appears only when one of the two is usable.
        if (!mhModel.GetReroll(lsBenediction)) {
            lsBenediction = getString(R.string.LuckBlessing);
        }
        mhModel.malListBenediction.remove(lsBenediction);

        // Puis on indique au joueur quelle bénédiction a été utilisée.
        Toast.makeText(this, getString(R.string.YouHaveUsed) + ": " + lsBenediction,
                Toast.LENGTH_LONG).show();

    }

    /**
     * Code d'aventure
     */
    public void UtiliserCodeAventure() {
        // Builds the candidates for the current book's adventure codes, drops those the hero
        // already has, sorts the rest by name and opens the code page.
        mhModel.PrintLog("UtiliserCodeAventure");
        // Action du bouton "Code d'aventure".

        // Toujours on remplit la liste des Codes et on la trie :
        mhView.ShowPage("Stat", View.INVISIBLE);

        // le tri se fait en 2 étapes : on remplit une liste, qu'on pourra filtrer puis trier.
        mhView.malListSwap.clear();

        // On va remplir une liste de code d'aventure, que l'on pourra filtrer et trier.
        // Les codes affichés dépendent du livre :
        switch (mhModel.msLivre) {
            // Book A offers 35 codes, B 24, C 31, D 33, E 43 and F 27; a book letter outside A to
            // F leaves the candidate list empty.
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
                    // The hero's stored codes are turned into display names so they can be removed
                    // from these localized candidates.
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
        // Selection sort: each pass finds the smallest remaining name, moves it to malListPaysage
        // and removes it from the swap list, ending when the swap list is empty. Example: [Tower,
        // Bell, Gate] gives Bell, then Gate, then Tower.
        while (mhView.malListSwap.size() > 0) {
            String lsCodeMin = mhView.malListSwap.get(0);
            for (Integer i=1; i<mhView.malListSwap.size(); i++) {
                if (lsCodeMin.compareTo(mhView.malListSwap.get(i)) > 0) {
                    lsCodeMin = mhView.malListSwap.get(i);
                }
            }
            mhView.malListPaysage.add(lsCodeMin);
            // remove(Object) removes the first equal entry, so duplicate names are each moved in a
            // later pass.
            mhView.malListSwap.remove(lsCodeMin);
        }

        // On notifie le changement
        mhView.mAdapterPaysage.notifyDataSetChanged();

        // Puis on affiche la liste des Codes d'aventures.
        mhView.ShowPage("CodeAventure", View.VISIBLE);

    }

    /**
     * Équipement
     */
    public void UtiliserEquipement() {
        // Opens the equipment page, where list taps and the left and right buttons remove and add
        // items.
        mhModel.PrintLog("UtiliserEquipement");
        // Action du bouton "Equipement".

        // On réalise l'affichage de l'onglet "Stat", qui va afficher les listes.
        mhView.ShowPage("Stat", View.INVISIBLE);
        // Puis on affiche la liste de l'équipement.
        mhView.ShowPage("Equipement", View.VISIBLE);
    }

    /**
     * Carte
     */
    public void UtiliserCarte() {
        // Opens the map for the current book with startActivity, so no result is awaited.
        mhModel.PrintLog("UtiliserCarte");
        // Action du bouton "Carte".

        // On ouvre l'activité Carte, en passant le livre du joueur.
        // On prépare un tableau de String pour y passer le numéro du livre.
        String[] lasString = new String[2];
        // Only the first slot is filled; the second stays null.
        lasString[0] = mhModel.msLivre;

        // On déclare un Intent, qui avec la méthode Extra permet de passer des paramètres.
        Intent lhIntent = new Intent(this, MapActivity.class);
        lhIntent.putExtra(CARTE, lasString);
        // Et on lance l'activité.
        startActivity(lhIntent);
    }

    /**
     * Bénédiction
     */
    public void UtiliserBenediction() {
        // Fills the candidate spinner with the seven blessings minus those the hero holds, then
        // opens the blessing page.
        mhModel.PrintLog("UtiliserBenediction");
        // Action du bouton "Bénédiction".

        // On réalise l'affichage de l'onglet "Stat", qui va afficher les listes.
        mhView.ShowPage("Stat", View.INVISIBLE);

        // la liste des bénédictions est préfaite.
        mhView.malListPaysage.clear();
        mhView.malListPaysage.add(getString(R.string.SafetyFromStorms));
        mhView.malListPaysage.add(getString(R.string.ScoutingBlessing));
        mhView.malListPaysage.add(getString(R.string.CharismaBlessing));
        mhView.malListPaysage.add(getString(R.string.CombatBlessing));
        mhView.malListPaysage.add(getString(R.string.ThieveryBlessing));
        mhView.malListPaysage.add(getString(R.string.LuckBlessing));
        mhView.malListPaysage.add(getString(R.string.ImmunityToDiseaseOrPoison));
        // On retire les bénédictions présentes dans la liste du joueur.
        for (Integer i=0; i<mhModel.malListBenediction.size(); i++) {
            // Removal is by exact text, so only stored blessings equal to these localized strings
            // are dropped from the candidates.
            String lsBenediction = mhModel.malListBenediction.get(i);
            mhView.malListPaysage.remove(lsBenediction);
        }

        // On notifie le changement
        mhView.mAdapterPaysage.notifyDataSetChanged();

        // Puis on affiche la liste des bénédictions.
        mhView.ShowPage("Benediction", View.VISIBLE);
    }

    /**
     * Same pattern for titles: seventeen candidates minus the titles the hero holds, then the
     * title page.
     */
    public void UtiliserTitre()
    {
        mhModel.PrintLog("UtiliserTitre");
        mhView.ShowPage("Stat",View.INVISIBLE);
        mhView.malListPaysage.clear();
        mhView.malListPaysage.add(getString(R.string.IlluminateOfMolhem));
        mhView.malListPaysage.add(getString(R.string.UnspeakableCultist));
        mhView.malListPaysage.add(getString(R.string.ProtectorOfSokara));
        mhView.malListPaysage.add(getString(R.string.KingSChampion));
        mhView.malListPaysage.add(getString(R.string.ChosenOneOfNagil));
        mhView.malListPaysage.add(getString(R.string.BelovedOfTheThreeFortunes));
        mhView.malListPaysage.add(getString(R.string.PaladinOfRavayne));
        mhView.malListPaysage.add(getString(R.string.SaviourOfVervayensIsle));
        mhView.malListPaysage.add(getString(R.string.ArenaChampion));
        mhView.malListPaysage.add(getString(R.string.Nightstalker));
        mhView.malListPaysage.add(getString(R.string.Hatamoto));
        mhView.malListPaysage.add(getString(R.string.BlessedOfTambu));
        mhView.malListPaysage.add(getString(R.string.MaskedLord));
        mhView.malListPaysage.add(getString(R.string.BlueSkin));
        mhView.malListPaysage.add(getString(R.string.JuniorCourt));
        mhView.malListPaysage.add(getString(R.string.SeniorCourt));
        mhView.malListPaysage.add(getString(R.string.EnlightenedOne));

        for(int i=0; i <  mhModel.malListTitre.size(); i++)
        {
            mhView.malListPaysage.remove(mhModel.malListTitre.get(i));
        }
        mhView.mAdapterPaysage.notifyDataSetChanged();
        mhView.ShowPage("Titre",View.VISIBLE);
    }

    /**
     * Keeps the house sub-action in msInfo and opens the house list, where PousserDroite turns it
     * into the next page's name.
     */
    public void UtiliserMaison(String sInfo)
    {
        mhModel.PrintLog("UtiliserMaison");
        mhModel.msInfo=sInfo;
        mhView.ShowPage("Stat",View.INVISIBLE);
        mhView.ShowPage("MaisonList",View.VISIBLE);
    }

    /**
     * Keeps the ship sub-action in msInfo and opens the ship list, where PousserDroite turns it
     * into the next page's name.
     */
    public void UtiliserNavire(String sInfo)
    {
        mhModel.PrintLog("UtiliserNavire");
        mhModel.msInfo=sInfo;
        mhView.ShowPage("Stat",View.INVISIBLE);
        mhView.ShowPage("NavireList",View.VISIBLE);
    }

    /**
     * Opens DefiActivity as a plain dice roll: "JeterDe" in slot 0, the dice count in slot 1 and
     * "-" in the two blessing slots. It uses startActivity, so no result comes back through
     * DefiLauncher.
     */
    public void GoToJeter(Integer iDefi)
    {
        mhModel.PrintLog("GoToJeter-Deb");
        String[] asDefi = {"JeterDe", iDefi.toString(), "-", "-"};
        Intent sndActivity = new Intent(this,DefiActivity.class);
        sndActivity.putExtra(DEFI,asDefi);
        startActivity(sndActivity);
    }

    /**
     * Returns true when the hero in memory differs from the save files. A name absent from the
     * saved-name list counts as changed. Otherwise the ten lines of the .txt file are compared in
     * order with the model, stopping at the first difference, and then houses and ships.
     */
    public Boolean GetHasChanged()
    {
        mhModel.PrintLog("GetHasChanged");
        Boolean bChanged=false;
        String sValeur="-";
        Boolean bConnu=false;
        for(Integer iNb=0; iNb <  mhView.malListPseudo.size(); iNb++)
        {
            if(mhView.malListPseudo.get(iNb).equals(mhModel.msNom))bConnu=true;
        }

        // An unknown name has never been saved, so it always counts as changed.
        if(bConnu==false)bChanged=true;
        else {
            String sSaveFile = mhModel.msNom;
            BufferedReader reader = null;
            // Each field defaults to "-", which is also how an empty list is written, so a line
            // missing from the file matches an empty list.
            String sBuff = "-";
            String sCarac = "-";
            String sEqp = "-";
            String sCoA = "-";
            String sCoB = "-";
            String sCoC = "-";
            String sCoD = "-";
            String sCoE = "-";
            String sCoF = "-";
            String sBenediction = "-";
            String sTitre = "-";

            try {
                reader = new BufferedReader(new InputStreamReader(openFileInput(sSaveFile + ".txt")));
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCarac = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sEqp = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCoA = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCoB = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCoC = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCoD = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCoE = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sCoF = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sBenediction = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    sTitre = sBuff;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(MainActivity.this,"Erreur: "+e.getMessage().toString(),Toast.LENGTH_LONG).show();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Characteristics are compared as the whole line the model would write; a mismatch
            // here ends the check as changed.
            sValeur = mhModel.GetLineCarac();

            if(sValeur.equals(sCarac))
            {
                sValeur="";
                // Each list is rebuilt as entries each followed by ";" with "-" for none, e.g.
                // [Sword, Rope] gives "Sword;Rope;", and must equal the saved line exactly, order
                // included.
                for(Integer iNb=0; iNb < mhModel.malListEquipement.size(); iNb++)
                {
                    sValeur += mhModel.malListEquipement.get(iNb)+";";
                }
                if(sValeur.equals(""))sValeur="-";
                if(sValeur.equals(sEqp)==false)bChanged=true;
                else
                {
                    sValeur="";
                    for(Integer iNb=0; iNb < mhModel.malListCodeAventureA.size(); iNb++)
                    {
                        sValeur += mhModel.malListCodeAventureA.get(iNb)+";";
                    }
                    if(sValeur.equals(""))sValeur="-";
                    if(sValeur.equals(sCoA)==false)bChanged=true;
                    else
                        {
                            sValeur="";
                            for(Integer iNb=0; iNb < mhModel.malListCodeAventureB.size(); iNb++)
                            {
                                sValeur += mhModel.malListCodeAventureB.get(iNb)+";";
                            }
                            if(sValeur.equals(""))sValeur="-";
                            if(sValeur.equals(sCoB)==false)bChanged=true;
                            else
                            {
                                sValeur="";
                                for(Integer iNb=0; iNb < mhModel.malListCodeAventureC.size(); iNb++)
                                {
                                    sValeur += mhModel.malListCodeAventureC.get(iNb)+";";
                                }
                                if(sValeur.equals(""))sValeur="-";
                                if(sValeur.equals(sCoC)==false)bChanged=true;
                                else
                                {
                                    sValeur="";
                                    for(Integer iNb=0; iNb < mhModel.malListCodeAventureD.size(); iNb++)
                                    {
                                        sValeur += mhModel.malListCodeAventureD.get(iNb)+";";
                                    }
                                    if(sValeur.equals(""))sValeur="-";
                                    if(sValeur.equals(sCoD)==false)bChanged=true;
                                    else
                                    {
                                        sValeur="";
                                        for(Integer iNb=0; iNb < mhModel.malListCodeAventureE.size(); iNb++)
                                        {
                                            sValeur += mhModel.malListCodeAventureE.get(iNb)+";";
                                        }
                                        if(sValeur.equals(""))sValeur="-";
                                        if(sValeur.equals(sCoE)==false)bChanged=true;
                                        else
                                        {
                                            sValeur="";
                                            for(Integer iNb=0; iNb < mhModel.malListCodeAventureF.size(); iNb++)
                                            {
                                                sValeur += mhModel.malListCodeAventureF.get(iNb)+";";
                                            }
                                            if(sValeur.equals(""))sValeur="-";
                                            if(sValeur.equals(sCoF)==false)bChanged=true;
                                            else
                                            {
                                                sValeur="";
                                                for(Integer iNb=0; iNb < mhModel.malListBenediction.size(); iNb++)
                                                {
                                                    sValeur += mhModel.malListBenediction.get(iNb)+";";
                                                }
                                                if(sValeur.equals(""))sValeur="-";
                                                if(sValeur.equals(sBenediction)==false)bChanged=true;
                                                else
                                                {
                                                    sValeur="";
                                                    for(Integer iNb=0; iNb < mhModel.malListTitre.size(); iNb++)
                                                    {
                                                        sValeur += mhModel.malListTitre.get(iNb)+";";
                                                    }
                                                    if(sValeur.equals(""))sValeur="-";
                                                    if(sValeur.equals(sTitre)==false)bChanged=true;
                                                    else
                                                        {
                                                            // Houses and ships are checked last, and only when
                                                            // all ten sheet lines match.
                                                            if(GetMaisonHasChanged()==true)bChanged=true;
                                                            else
                                                            {
                                                                if(GetNavireHasChanged()==true)bChanged=true;
                                                                else
                                                                {
                                                                    //Pas changé
                                                                }
                                                            }
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            } else bChanged=true;
        }
        return bChanged;
    }

    /**
     * Compares each line of the .msn file with the same-index house's GetLine(). With no houses in
     * the model, any line other than "-" counts as a change, and so does a differing count.
     */
    public Boolean GetMaisonHasChanged()
    {
        mhModel.PrintLog("GetMaisonHasChanged");
        Boolean bChanged=false;
        String sSaveFile=mhModel.msNom;
        BufferedReader reader=null;
        String sBuff="-";
        String sValeur="-";
        Integer iNb=0;

        try
        {
        reader=new BufferedReader(new InputStreamReader(openFileInput(sSaveFile+".msn")));
        // Walks the file with iNb counting lines; example: two houses and a three-line file make
        // the third line a change. A missing .msn lands in the catch with a toast and the result
        // stays false.
        while( (sBuff=reader.readLine()) !=null )
        {
                if(mhModel.malListMaison.size() < 1)
                {
                    if(sBuff.equals("-")==false) bChanged = true;
                }
                else
                {
                    // A file line beyond the model's house count counts as a change.
                    if(iNb<mhModel.malListMaison.size())
                    {
                        sValeur=mhModel.malListMaison.get(iNb).GetLine();
                        if(sBuff.equals(sValeur)==false)
                        {
                            bChanged=true;
                        }
                    }
                    else bChanged=true;
                }
            iNb++;
        }
        // So does a house beyond the file's line count.
        if(iNb<mhModel.malListMaison.size()) bChanged=true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Toast.makeText(MainActivity.this,"Erreur: "+e.getMessage().toString(),Toast.LENGTH_LONG).show();
        }
        finally {
            if(reader !=null)
            {
                try
                {
                    reader.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return bChanged;
    }
    /**
     * Same check as GetMaisonHasChanged on the .nvr file using GetLineNavire(). A file line with no
     * matching ship, or a ship with no line, counts as a change.
     */
    public Boolean GetNavireHasChanged()
    {
        mhModel.PrintLog("GetNavireHasChanged");
        Boolean bChanged=false;
        String sSaveFile=mhModel.msNom;
        BufferedReader reader=null;
        String sBuff="-";
        Integer iNb=0;

        try
        {
            Toast.makeText(MainActivity.this,"Navire: Open"+sSaveFile,Toast.LENGTH_SHORT).show();
            reader=new BufferedReader(new InputStreamReader(openFileInput(sSaveFile+".nvr")));

            // Same walk as for houses; equal lines fall into the empty branch and change nothing.
            while( (sBuff=reader.readLine()) !=null )
                {
                    if(mhModel.malListNavire.size() < 1)
                         {
                             if(sBuff.equals("-")==false) bChanged = true;
                         }
                    else
                        {
                            if(iNb<mhModel.malListNavire.size())
                                    {
                                        if(sBuff.equals(mhModel.malListNavire.get(iNb).GetLineNavire()))
                                                {
                                                }
                                        else bChanged=true;
                                    }

                            else bChanged=true;
                        }
                    iNb++;
                }
            // A ship beyond the file's line count counts as a change too.
            if(iNb<mhModel.malListNavire.size()) bChanged=true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Toast.makeText(MainActivity.this,"Erreur: "+e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
        finally {
            if(reader !=null)
            {
                try
                {
                    reader.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }


        return bChanged;
    }

    
    //---------------------------------------------------------< FPO >

    /**
    * Retourner le code du livre
    *
    * @param pzLibelle : le nom du livre
    * @return : le code du livre
    */
    public String GetCodeLivre(String pzLibelle)
    {
        // Maps each of the six localized book titles to a letter A to F; any other text gives "-",
        // the value also used for no resurrection book.
        mhModel.PrintLog("GetCodeLivre");
        String lzCode = "-" ;

        if (pzLibelle.equals(getString(R.string.TheWarTornKingdom)))
            lzCode = "A";

        if (pzLibelle.equals(getString(R.string.CitiesOfGoldAndGlory)))
            lzCode = "B";

        if (pzLibelle.equals(getString(R.string.OverTheBloodDarkSea)))
            lzCode = "C";

        if (pzLibelle.equals(getString(R.string.ThePlainsOfHowlingDarkness)))
            lzCode = "D";

        if (pzLibelle.equals(getString(R.string.TheCourtOfHiddenFaces)))
            lzCode = "E";

        if (pzLibelle.equals(getString(R.string.LordsOfTheRisingSun)))
            lzCode = "F";

        return lzCode;
    }

    /**
     * Retourner le code de l'aventure
     *
     * @param pzCodeLivre : l'identifiant du livre
     * @param pzLibelle : le nom de l'aventure
     * @return : le code de l'aventure
     */
    public String GetCodeAventureCode(String pzCodeLivre, String pzLibelle)
    {
        // Turns a localized adventure-code name back into its code, such as "C07", by comparing it
        // with every name of the given book; the model's code lists store these codes rather than
        // the display names. An unknown name or book gives "-".
        mhModel.PrintLog("GetCodeAventureCode");
        String lzCode = "-" ;

        switch (pzCodeLivre)
        {
            case "A":
                if (pzLibelle.equals(getString(R.string.A01)))
                    lzCode = "A01";
                if (pzLibelle.equals(getString(R.string.A02)))
                    lzCode = "A02";
                if (pzLibelle.equals(getString(R.string.A03)))
                    lzCode = "A03";
                if (pzLibelle.equals(getString(R.string.A04)))
                    lzCode = "A04";
                if (pzLibelle.equals(getString(R.string.A05)))
                    lzCode = "A05";
                if (pzLibelle.equals(getString(R.string.A06)))
                    lzCode = "A06";
                if (pzLibelle.equals(getString(R.string.A07)))
                    lzCode = "A07";
                if (pzLibelle.equals(getString(R.string.A08)))
                    lzCode = "A08";
                if (pzLibelle.equals(getString(R.string.A09)))
                    lzCode = "A09";
                if (pzLibelle.equals(getString(R.string.A10)))
                    lzCode = "A10";
                if (pzLibelle.equals(getString(R.string.A11)))
                    lzCode = "A11";
                if (pzLibelle.equals(getString(R.string.A12)))
                    lzCode = "A12";
                if (pzLibelle.equals(getString(R.string.A13)))
                    lzCode = "A13";
                if (pzLibelle.equals(getString(R.string.A14)))
                    lzCode = "A14";
                if (pzLibelle.equals(getString(R.string.A15)))
                    lzCode = "A15";
                if (pzLibelle.equals(getString(R.string.A16)))
                    lzCode = "A16";
                if (pzLibelle.equals(getString(R.string.A17)))
                    lzCode = "A17";
                if (pzLibelle.equals(getString(R.string.A18)))
                    lzCode = "A18";
                if (pzLibelle.equals(getString(R.string.A19)))
                    lzCode = "A19";
                if (pzLibelle.equals(getString(R.string.A20)))
                    lzCode = "A20";
                if (pzLibelle.equals(getString(R.string.A21)))
                    lzCode = "A21";
                if (pzLibelle.equals(getString(R.string.A22)))
                    lzCode = "A22";
                if (pzLibelle.equals(getString(R.string.A23)))
                    lzCode = "A23";
                if (pzLibelle.equals(getString(R.string.A24)))
                    lzCode = "A24";
                if (pzLibelle.equals(getString(R.string.A25)))
                    lzCode = "A25";
                if (pzLibelle.equals(getString(R.string.A26)))
                    lzCode = "A26";
                if (pzLibelle.equals(getString(R.string.A27)))
                    lzCode = "A27";
                if (pzLibelle.equals(getString(R.string.A28)))
                    lzCode = "A28";
                if (pzLibelle.equals(getString(R.string.A29)))
                    lzCode = "A29";
                if (pzLibelle.equals(getString(R.string.A30)))
                    lzCode = "A30";
                if (pzLibelle.equals(getString(R.string.A31)))
                    lzCode = "A31";
                if (pzLibelle.equals(getString(R.string.A32)))
                    lzCode = "A32";
                if (pzLibelle.equals(getString(R.string.A33)))
                    lzCode = "A33";
                if (pzLibelle.equals(getString(R.string.A34)))
                    lzCode = "A34";
                if (pzLibelle.equals(getString(R.string.A35)))
                    lzCode = "A35";
                break;
            case "B":
                if (pzLibelle.equals(getString(R.string.B01)))
                    lzCode = "B01";
                if (pzLibelle.equals(getString(R.string.B02)))
                    lzCode = "B02";
                if (pzLibelle.equals(getString(R.string.B03)))
                    lzCode = "B03";
                if (pzLibelle.equals(getString(R.string.B04)))
                    lzCode = "B04";
                if (pzLibelle.equals(getString(R.string.B05)))
                    lzCode = "B05";
                if (pzLibelle.equals(getString(R.string.B06)))
                    lzCode = "B06";
                if (pzLibelle.equals(getString(R.string.B07)))
                    lzCode = "B07";
                if (pzLibelle.equals(getString(R.string.B08)))
                    lzCode = "B08";
                if (pzLibelle.equals(getString(R.string.B09)))
                    lzCode = "B09";
                if (pzLibelle.equals(getString(R.string.B10)))
                    lzCode = "B10";
                if (pzLibelle.equals(getString(R.string.B11)))
                    lzCode = "B11";
                if (pzLibelle.equals(getString(R.string.B12)))
                    lzCode = "B12";
                if (pzLibelle.equals(getString(R.string.B13)))
                    lzCode = "B13";
                if (pzLibelle.equals(getString(R.string.B14)))
                    lzCode = "B14";
                if (pzLibelle.equals(getString(R.string.B15)))
                    lzCode = "B15";
                if (pzLibelle.equals(getString(R.string.B16)))
                    lzCode = "B16";
                if (pzLibelle.equals(getString(R.string.B17)))
                    lzCode = "B17";
                if (pzLibelle.equals(getString(R.string.B18)))
                    lzCode = "B18";
                if (pzLibelle.equals(getString(R.string.B19)))
                    lzCode = "B19";
                if (pzLibelle.equals(getString(R.string.B20)))
                    lzCode = "B20";
                if (pzLibelle.equals(getString(R.string.B21)))
                    lzCode = "B21";
                if (pzLibelle.equals(getString(R.string.B22)))
                    lzCode = "B22";
                if (pzLibelle.equals(getString(R.string.B23)))
                    lzCode = "B23";
                if (pzLibelle.equals(getString(R.string.B24)))
                    lzCode = "B24";
                break;
            case "C":
                if (pzLibelle.equals(getString(R.string.C01)))
                    lzCode = "C01";
                if (pzLibelle.equals(getString(R.string.C02)))
                    lzCode = "C02";
                if (pzLibelle.equals(getString(R.string.C03)))
                    lzCode = "C03";
                if (pzLibelle.equals(getString(R.string.C04)))
                    lzCode = "C04";
                if (pzLibelle.equals(getString(R.string.C05)))
                    lzCode = "C05";
                if (pzLibelle.equals(getString(R.string.C06)))
                    lzCode = "C06";
                if (pzLibelle.equals(getString(R.string.C07)))
                    lzCode = "C07";
                if (pzLibelle.equals(getString(R.string.C08)))
                    lzCode = "C08";
                if (pzLibelle.equals(getString(R.string.C09)))
                    lzCode = "C09";
                if (pzLibelle.equals(getString(R.string.C10)))
                    lzCode = "C10";
                if (pzLibelle.equals(getString(R.string.C11)))
                    lzCode = "C11";
                if (pzLibelle.equals(getString(R.string.C12)))
                    lzCode = "C12";
                if (pzLibelle.equals(getString(R.string.C13)))
                    lzCode = "C13";
                if (pzLibelle.equals(getString(R.string.C14)))
                    lzCode = "C14";
                if (pzLibelle.equals(getString(R.string.C15)))
                    lzCode = "C15";
                if (pzLibelle.equals(getString(R.string.C16)))
                    lzCode = "C16";
                if (pzLibelle.equals(getString(R.string.C17)))
                    lzCode = "C17";
                if (pzLibelle.equals(getString(R.string.C18)))
                    lzCode = "C18";
                if (pzLibelle.equals(getString(R.string.C19)))
                    lzCode = "C19";
                if (pzLibelle.equals(getString(R.string.C20)))
                    lzCode = "C20";
                if (pzLibelle.equals(getString(R.string.C21)))
                    lzCode = "C21";
                if (pzLibelle.equals(getString(R.string.C22)))
                    lzCode = "C22";
                if (pzLibelle.equals(getString(R.string.C23)))
                    lzCode = "C23";
                if (pzLibelle.equals(getString(R.string.C24)))
                    lzCode = "C24";
                if (pzLibelle.equals(getString(R.string.C25)))
                    lzCode = "C25";
                if (pzLibelle.equals(getString(R.string.C26)))
                    lzCode = "C26";
                if (pzLibelle.equals(getString(R.string.C27)))
                    lzCode = "C27";
                if (pzLibelle.equals(getString(R.string.C28)))
                    lzCode = "C28";
                if (pzLibelle.equals(getString(R.string.C29)))
                    lzCode = "C29";
                if (pzLibelle.equals(getString(R.string.C30)))
                    lzCode = "C30";
                if (pzLibelle.equals(getString(R.string.C31)))
                    lzCode = "C31";
                break;
            case "D":
                if (pzLibelle.equals(getString(R.string.D01)))
                    lzCode = "D01";
                if (pzLibelle.equals(getString(R.string.D02)))
                    lzCode = "D02";
                if (pzLibelle.equals(getString(R.string.D03)))
                    lzCode = "D03";
                if (pzLibelle.equals(getString(R.string.D04)))
                    lzCode = "D04";
                if (pzLibelle.equals(getString(R.string.D05)))
                    lzCode = "D05";
                if (pzLibelle.equals(getString(R.string.D06)))
                    lzCode = "D06";
                if (pzLibelle.equals(getString(R.string.D07)))
                    lzCode = "D07";
                if (pzLibelle.equals(getString(R.string.D08)))
                    lzCode = "D08";
                if (pzLibelle.equals(getString(R.string.D09)))
                    lzCode = "D09";
                if (pzLibelle.equals(getString(R.string.D10)))
                    lzCode = "D10";
                if (pzLibelle.equals(getString(R.string.D11)))
                    lzCode = "D11";
                if (pzLibelle.equals(getString(R.string.D12)))
                    lzCode = "D12";
                if (pzLibelle.equals(getString(R.string.D13)))
                    lzCode = "D13";
                if (pzLibelle.equals(getString(R.string.D14)))
                    lzCode = "D14";
                if (pzLibelle.equals(getString(R.string.D15)))
                    lzCode = "D15";
                if (pzLibelle.equals(getString(R.string.D16)))
                    lzCode = "D16";
                if (pzLibelle.equals(getString(R.string.D17)))
                    lzCode = "D17";
                if (pzLibelle.equals(getString(R.string.D18)))
                    lzCode = "D18";
                if (pzLibelle.equals(getString(R.string.D19)))
                    lzCode = "D19";
                if (pzLibelle.equals(getString(R.string.D20)))
                    lzCode = "D20";
                if (pzLibelle.equals(getString(R.string.D21)))
                    lzCode = "D21";
                if (pzLibelle.equals(getString(R.string.D22)))
                    lzCode = "D22";
                if (pzLibelle.equals(getString(R.string.D23)))
                    lzCode = "D23";
                if (pzLibelle.equals(getString(R.string.D24)))
                    lzCode = "D24";
                if (pzLibelle.equals(getString(R.string.D25)))
                    lzCode = "D25";
                if (pzLibelle.equals(getString(R.string.D26)))
                    lzCode = "D26";
                if (pzLibelle.equals(getString(R.string.D27)))
                    lzCode = "D27";
                if (pzLibelle.equals(getString(R.string.D28)))
                    lzCode = "D28";
                if (pzLibelle.equals(getString(R.string.D29)))
                    lzCode = "D29";
                if (pzLibelle.equals(getString(R.string.D30)))
                    lzCode = "D30";
                if (pzLibelle.equals(getString(R.string.D31)))
                    lzCode = "D31";
                if (pzLibelle.equals(getString(R.string.D32)))
                    lzCode = "D32";
                if (pzLibelle.equals(getString(R.string.D33)))
                    lzCode = "D33";
                break;
            case "E":
                if (pzLibelle.equals(getString(R.string.E01)))
                    lzCode = "E01";
                if (pzLibelle.equals(getString(R.string.E02)))
                    lzCode = "E02";
                if (pzLibelle.equals(getString(R.string.E03)))
                    lzCode = "E03";
                if (pzLibelle.equals(getString(R.string.E04)))
                    lzCode = "E04";
                if (pzLibelle.equals(getString(R.string.E05)))
                    lzCode = "E05";
                if (pzLibelle.equals(getString(R.string.E06)))
                    lzCode = "E06";
                if (pzLibelle.equals(getString(R.string.E07)))
                    lzCode = "E07";
                if (pzLibelle.equals(getString(R.string.E08)))
                    lzCode = "E08";
                if (pzLibelle.equals(getString(R.string.E09)))
                    lzCode = "E09";
                if (pzLibelle.equals(getString(R.string.E10)))
                    lzCode = "E10";
                if (pzLibelle.equals(getString(R.string.E11)))
                    lzCode = "E11";
                if (pzLibelle.equals(getString(R.string.E12)))
                    lzCode = "E12";
                if (pzLibelle.equals(getString(R.string.E13)))
                    lzCode = "E13";
                if (pzLibelle.equals(getString(R.string.E14)))
                    lzCode = "E14";
                if (pzLibelle.equals(getString(R.string.E15)))
                    lzCode = "E15";
                if (pzLibelle.equals(getString(R.string.E16)))
                    lzCode = "E16";
                if (pzLibelle.equals(getString(R.string.E17)))
                    lzCode = "E17";
                if (pzLibelle.equals(getString(R.string.E18)))
                    lzCode = "E18";
                if (pzLibelle.equals(getString(R.string.E19)))
                    lzCode = "E19";
                if (pzLibelle.equals(getString(R.string.E20)))
                    lzCode = "E20";
                if (pzLibelle.equals(getString(R.string.E21)))
                    lzCode = "E21";
                if (pzLibelle.equals(getString(R.string.E22)))
                    lzCode = "E22";
                if (pzLibelle.equals(getString(R.string.E23)))
                    lzCode = "E23";
                if (pzLibelle.equals(getString(R.string.E24)))
                    lzCode = "E24";
                if (pzLibelle.equals(getString(R.string.E25)))
                    lzCode = "E25";
                if (pzLibelle.equals(getString(R.string.E26)))
                    lzCode = "E26";
                if (pzLibelle.equals(getString(R.string.E27)))
                    lzCode = "E27";
                if (pzLibelle.equals(getString(R.string.E28)))
                    lzCode = "E28";
                if (pzLibelle.equals(getString(R.string.E29)))
                    lzCode = "E29";
                if (pzLibelle.equals(getString(R.string.E30)))
                    lzCode = "E30";
                if (pzLibelle.equals(getString(R.string.E31)))
                    lzCode = "E31";
                if (pzLibelle.equals(getString(R.string.E32)))
                    lzCode = "E32";
                if (pzLibelle.equals(getString(R.string.E33)))
                    lzCode = "E33";
                if (pzLibelle.equals(getString(R.string.E34)))
                    lzCode = "E34";
                if (pzLibelle.equals(getString(R.string.E35)))
                    lzCode = "E35";
                if (pzLibelle.equals(getString(R.string.E36)))
                    lzCode = "E36";
                if (pzLibelle.equals(getString(R.string.E37)))
                    lzCode = "E37";
                if (pzLibelle.equals(getString(R.string.E38)))
                    lzCode = "E38";
                if (pzLibelle.equals(getString(R.string.E39)))
                    lzCode = "E39";
                if (pzLibelle.equals(getString(R.string.E40)))
                    lzCode = "E40";
                if (pzLibelle.equals(getString(R.string.E41)))
                    lzCode = "E41";
                if (pzLibelle.equals(getString(R.string.E42)))
                    lzCode = "E42";
                if (pzLibelle.equals(getString(R.string.E43)))
                    lzCode = "E43";
                break;
            case "F":
                if (pzLibelle.equals(getString(R.string.F01)))
                    lzCode = "F01";
                if (pzLibelle.equals(getString(R.string.F02)))
                    lzCode = "F02";
                if (pzLibelle.equals(getString(R.string.F03)))
                    lzCode = "F03";
                if (pzLibelle.equals(getString(R.string.F04)))
                    lzCode = "F04";
                if (pzLibelle.equals(getString(R.string.F05)))
                    lzCode = "F05";
                if (pzLibelle.equals(getString(R.string.F06)))
                    lzCode = "F06";
                if (pzLibelle.equals(getString(R.string.F07)))
                    lzCode = "F07";
                if (pzLibelle.equals(getString(R.string.F08)))
                    lzCode = "F08";
                if (pzLibelle.equals(getString(R.string.F09)))
                    lzCode = "F09";
                if (pzLibelle.equals(getString(R.string.F10)))
                    lzCode = "F10";
                if (pzLibelle.equals(getString(R.string.F11)))
                    lzCode = "F11";
                if (pzLibelle.equals(getString(R.string.F12)))
                    lzCode = "F12";
                if (pzLibelle.equals(getString(R.string.F13)))
                    lzCode = "F13";
                if (pzLibelle.equals(getString(R.string.F14)))
                    lzCode = "F14";
                if (pzLibelle.equals(getString(R.string.F15)))
                    lzCode = "F15";
                if (pzLibelle.equals(getString(R.string.F16)))
                    lzCode = "F16";
                if (pzLibelle.equals(getString(R.string.F17)))
                    lzCode = "F17";
                if (pzLibelle.equals(getString(R.string.F18)))
                    lzCode = "F18";
                if (pzLibelle.equals(getString(R.string.F19)))
                    lzCode = "F19";
                if (pzLibelle.equals(getString(R.string.F20)))
                    lzCode = "F20";
                if (pzLibelle.equals(getString(R.string.F21)))
                    lzCode = "F21";
                if (pzLibelle.equals(getString(R.string.F22)))
                    lzCode = "F22";
                if (pzLibelle.equals(getString(R.string.F23)))
                    lzCode = "F23";
                if (pzLibelle.equals(getString(R.string.F24)))
                    lzCode = "F24";
                if (pzLibelle.equals(getString(R.string.F25)))
                    lzCode = "F25";
                if (pzLibelle.equals(getString(R.string.F26)))
                    lzCode = "F26";
                if (pzLibelle.equals(getString(R.string.F27)))
                    lzCode = "F27";
                break;
        }

        return lzCode;
    }

    /**
     * Retourne d'une page qui peut gagner une bénédiction
     *
     * @param ptab : le tableau utilisé
     */
    public void RetourActiviteDefiOk(String[] ptab )
    {
        // Handles a returned skill test: an empty slot 2 means the luck blessing was used and it
        // is removed; an empty slot 1 means the skill blessing was used, and the skill name in
        // slot 0 tells which. Magic and Sanctity have no blessing to remove.
        mhModel.PrintLog("RetourActiviteDefiOk-Deb:" + ptab[0] + "/" + ptab[1]);

        if (ptab[2].equals(""))
            mhModel.malListBenediction.remove( getString(R.string.LuckBlessing));

        if (ptab[1].equals("")) {
            if (ptab[0].equals(getString(R.string.Charisma)))
                mhModel.malListBenediction.remove(getString(R.string.CharismaBlessing));

            if (ptab[0].equals(getString(R.string.Combat)))
                mhModel.malListBenediction.remove(getString(R.string.CombatBlessing));

            if (ptab[0].equals(getString(R.string.Scouting)))
                mhModel.malListBenediction.remove(getString(R.string.ScoutingBlessing));

            if (ptab[0].equals(getString(R.string.Thievery)))
                mhModel.malListBenediction.remove(getString(R.string.ThieveryBlessing));
        }
    }

    /**
     * Retourne d'une page qui peut gagner une bénédiction
     *
     * @param ptab : le tableau utilisé
     */
    public void RetourActiviteCombatOk(String[] ptab )
    {
        // Handles a finished fight: an empty slot 0 removes the combat blessing, an empty slot 1
        // the luck blessing, and slot 2 becomes the hero's endurance; Integer.parseInt throws
        // NumberFormatException on text that is not a whole number. Stat is shown afterwards.
        mhModel.PrintLog("RetourActiviteCombatOk-Deb:" + ptab[0] + "/" + ptab[1]);

        if (ptab[0].equals(""))
        {
            mhModel.malListBenediction.remove(getString(R.string.CombatBlessing));
        }

        if (ptab[1].equals("")) {
            mhModel.malListBenediction.remove(getString(R.string.LuckBlessing));
        }

        mhModel.miEndurance = Integer.parseInt(ptab[2]);
        mhView.ShowPage("Stat", View.VISIBLE);
    }

    /**
     * Ouvrir la page du combat
     *
     * @param v : le widget du bouton
     */
    public void PousserBataille(View v)
    {
        // Opens a fight exactly like the Combattre menu item.
        mhModel.PrintLog("PousserBataille-Deb");
        Combattre2();
    }

    /**
     * Ouvrir la page du jeté de dé
     *
     * @param v : le widget du bouton
     */
    public void PousserIconDe6(View v)
    {
        // Rolls two dice, like the Jeter2De menu item.
        mhModel.PrintLog("PousserIconDe6-Deb");
        GoToJeter(2);
    }

    /**
     * Ouvrir la page d'utilisation d'un sacados
     *
     * @param v : le widget du bouton
     */
    public void PousserSacados(View v)
    {
        // Opens the equipment page like its menu item.
        mhModel.PrintLog("PousserSacados-Deb");
        UtiliserEquipement();
    }
}
