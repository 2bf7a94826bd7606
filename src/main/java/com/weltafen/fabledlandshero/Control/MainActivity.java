package com.weltafen.fabledlandshero.Control;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.weltafen.fabledlandshero.Common.clsDeaJouer;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

/**
 * Main screen of the hero sheet. It owns one view holder and one model, rebuilds the options menu
 * from the current page and the hero's state, and launches the challenge and combat screens
 * through the two result launchers below.
 */
public class MainActivity extends AppCompatActivity {

    public static final String COMBAT = "com.weltafen.destinyquesthero.COMBAT";
    public static final String MAJCMBT = "com.weltafen.destinyquesthero.MAJCMBT";
    public static final String CARTE = "com.weltafen.fabledlandshero.CARTE";
    public static final String DEFI = "com.weltafen.fabledlandshero.DEFI";
    public static final String MAJDEFI = "com.weltafen.fabledlandshero.MAJDEFI";
    private Animation mChevalier;
    private final clsViewMain mhView = new clsViewMain();
    private final clsModelMain mhModel = new clsModelMain();
    private String msSelectedItem;
    private final clsDeaJouer mhDeaJouer = new clsDeaJouer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // InitScreen calls setAnimationListener on mChevalier, so mChevalier has to hold an
        // Animation before InitScreen runs.
        MoveKnightRight();
        InitScreen();
    }

    // Listen for results.
    ActivityResultLauncher<Intent> DefiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            mhModel.PrintLog("defilauncher.onActivityResult:" + mhView.msPageAct);
            if (result.getResultCode() == RESULT_OK) {
                mhModel.PrintLog("defilauncher.onActivityResult->Result=OK");
                Intent data = result.getData();
                // The result array is read under MAJDEFI, the key the challenge screen is expected
                // to reply with.
                String[] sResult = data.getStringArrayExtra(MAJDEFI);
                RetourActiviteDefiOk(sResult);
            } else {
                mhModel.PrintLog("defilauncher.onActivityResult-Result = not Ok");
                // On cancel or any non-OK result, the page falls back to "Stat", so the next menu
                // rebuild shows the main menu.
                mhView.msPageAct = "Stat";
            }
        }
    });

    // Listen for results.
    ActivityResultLauncher<Intent> CombatLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            mhModel.PrintLog("combatlauncher.onActivityResult:" + mhView.msPageAct);
            if (result.getResultCode() == RESULT_OK) {
                mhModel.PrintLog("combatlauncher.onActivityResult->Result=OK");
                Intent data = result.getData();
                // The combat screen replies under MAJCMBT.
                String[] sResult = data.getStringArrayExtra(MAJCMBT);
                RetourActiviteCombatOk(sResult);
            } else {
                mhModel.PrintLog("combatlauncher.onActivityResult-Result = not Ok");
                // Same fallback as the challenge launcher: any non-OK result returns the menu
                // state to "Stat".
                mhView.msPageAct = "Stat";
            }
        }
    });

    @Override
    public void onBackPressed() {
        mhModel.PrintLog("onBackPressed");
        // Back goes through Quitter(false) and not the default handling, because super is never
        // called here.
        Quitter(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        // This first inflation is only a starting point. onPrepareOptionsMenu clears and rebuilds
        // the menu every time it is prepared.
        menuInflater.inflate(R.menu.quitmenu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        Boolean bDetermine = false;
        MenuInflater menuInflater = getMenuInflater();
        // The menu is cleared and rebuilt on each prepare, so its items always match the current
        // page and hero state.
        menu.clear();
        // A dead hero takes priority over every page. With endurance 0 or less, only the death
        // menu is offered, whatever msPageAct says.
        if (mhModel.miEndurance < 1) {
            menuInflater.inflate(R.menu.mortmenu, menu);
            // Forgetting a saved hero is disabled when no pseudonym is stored, because there would
            // be nothing to remove.
            if (mhView.malListPseudo.size() < 1) {
                menu.findItem(R.id.JeuOublier).setEnabled(false);
            }
        } else if (mhView.msPageAct.equals("Adversaire")) {
            menuInflater.inflate(R.menu.adversairemenu, menu);
        } else if (mhView.msPageAct.equals("Combat") && (mhModel.GetReroll(getString(R.string.CombatBlessing)) || mhModel.GetReroll(getString(R.string.LuckBlessing)))) {
            menuInflater.inflate(R.menu.combatmenu, menu);
        } else if (mhView.msPageAct.equals("Stat")) {
            menuInflater.inflate(R.menu.mainmenu, menu);
            if (mhView.malListPseudo.size() < 1) {
                menu.findItem(R.id.JeuOublier).setEnabled(false);
            }
            // Both states are set explicitly, so the ship and house items depend only on the
            // current list sizes.
            if (mhModel.malListNavire.size() < 1) {
                menu.findItem(R.id.UtiliserNavireAmeliorer).setEnabled(false);
                menu.findItem(R.id.UtiliserNavireAmarrage).setEnabled(false);
            } else {
                menu.findItem(R.id.UtiliserNavireAmeliorer).setEnabled(true);
                menu.findItem(R.id.UtiliserNavireAmarrage).setEnabled(true);
            };
            if (mhModel.malListMaison.size() < 1) {
                menu.findItem(R.id.ModifChardeMaison).setEnabled(false);
            } else {
                menu.findItem(R.id.ModifChardeMaison).setEnabled(true);
            };
        } else {
            menuInflater.inflate(R.menu.quitmenu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
                UtiliserMaison("Paquet");
                return true;
            case R.id.ModifChardeMaison:
                UtiliserMaison("Charde");
                return true;
            case R.id.UtiliserNavireCargaison:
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
                // The level is raised only while it is below 12, so this action never takes it
                // past 12.
                if (mhModel.miNiveau < 12) {
                    AugmenterNiveau();
                }
                return true;
            case R.id.ModifEndurance:
                ModifCarac("Endurance");
                return true;
            case R.id.ModifBourse:
                // The purse action edits the "Charde" characteristic.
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
                return false;
        }
    }

    private void InitScreen() {
        mhModel.PrintLog("InitScreen");
        // Each time the knight animation ends, the knight turns back left.
        mChevalier.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                MoveKnightLeft();
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        // InitView must run first, because InitObject reads the views it binds, such as mspNom and
        // lEquipe.
        InitView();
        InitObject();
        mhModel.msNom = ReadInit();
        // An empty stored name means there is no current hero, so the pseudonym list is emptied
        // and nothing is read.
        if (mhModel.msNom.equals("")) {
            mhView.malListPseudo.clear();
        } else {
            ReadPseudo();
        }
        // "All" is applied before "Accueil", so the home page is the last state shown.
        mhView.ShowPage("All",4);
        mhView.ShowPage("Accueil", 0);
    }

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
        mhView.list = mhView.lEquipe.getLayoutParams();
        mhView.imgBataille = findViewById(R.id.ivMainBataille);
        mhView.imgIconDe6 = findViewById(R.id.ivMainIconDe6);
        mhView.imgSacados = findViewById(R.id.ivMainSacados);
        // Pointeurs
        mhView.mhModel = mhModel;
        mhView.mhContext = MainActivity.this;
    }

    private void InitObject() {
        mhModel.PrintLog("InitObject");
        // Remplissage de l'adapter que l'on choisit pour afficher la liste de nos items du spinner
        mhView.mAdapterNom = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mhView.malListNom);
        // Remplissage du spinner avec l'adapter
        mhView.mspNom.setAdapter(mhView.mAdapterNom);
        mhView.mspNom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Button btMilieu = findViewById(R.id.btMilieu);
                Button btDroite = findViewById(R.id.btDroite);
                EditText etNom2 = findViewById(R.id.etNom2);
                TextView tvLivreTit = findViewById(R.id.tvLivreTit);
                TextView tvNumJob = findViewById(R.id.tvNumJob);
                // Selections are handled only on the creation, house list and ship list pages. On
                // any other page, choosing a name changes nothing here.
                if (mhView.msPageAct.equals("Nouveau") || mhView.msPageAct.equals("MaisonList") || mhView.msPageAct.equals("NavireList")) {
                    // Choosing the "Other" entry opens the free-text field to add a new name. On
                    // the ship page, it also shows the type spinner and starts the quality at
                    // "Bad".
                    if (mhView.mspNom.getSelectedItem().equals(getString(R.string.Other))) {
                        Toast.makeText(MainActivity.this, "Other", Toast.LENGTH_LONG).show();
                        etNom2.setVisibility(View.VISIBLE);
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
                            // For an existing ship, position i is used directly as an index into
                            // malListNavire. The spinner entries must therefore keep the same
                            // order as that list, with "Other" placed after them.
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
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only on the landscape page does a spinner choice change the title image. The
                // chosen text is mapped to a decor code, then to an image resource.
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
        mhView.mlvEquipe = (ListView) findViewById(R.id.lvEquipe);
        mhView.malListEquipe.clear();
        mhView.mAdapterEquipe = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mhView.malListEquipe);
        mhView.mlvEquipe.setAdapter(mhView.mAdapterEquipe);
        // Gestion de l'item dans notre liste via un listener
        mhView.mlvEquipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows use simple_list_item_1, whose row view is a TextView, which makes this cast
                // hold.
                String sSelectedItem = ((TextView) view).getText().toString();
                Button btGauche = findViewById(R.id.btGauche);
                Button btDroite = findViewById(R.id.btDroite);
                TextView tvTextItem = findViewById(R.id.tvTextItem);
                TextView tvItem = findViewById(R.id.tvItem);
                EditText etItem = findViewById(R.id.etItem);
                // Each click toggles between two states. In the add state, the right button and
                // the input are shown. In the remove state, the clicked item is stored in
                // msSelectedItem and the left button removes it. A click made while in the remove
                // state returns to the add state without selecting the clicked row.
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
                        // Equipment can only be added while the list holds 11 items or fewer. At
                        // 12 or more, the add button stays disabled. House and ship cargo have no
                        // such limit here.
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
        // The swap list starts empty on every screen initialisation.
        mhView.malListSwap.clear();
    }

    /* --------------------------------- Les Test --------------------------------- */

    public void TenterCarac(String sCarac) {
        mhModel.PrintLog("TenterCarac");
        Integer iResult = 0;
        // Array sent to the challenge screen: [0] the characteristic label, [1] its value as text,
        // [2] the matching blessing or "", [3] the luck blessing or "". An unknown code sends an
        // empty label and the value "0".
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
            // Magic and sanctity have no blessing of their own, so [2] stays "".
            case "MAG":
                sChartmp[0] = getString(R.string.Magic);
                sChartmp[1] = mhModel.miMagie.toString();
                break;
            case "PIE":
                sChartmp[0] = getString(R.string.Sanctity);
                sChartmp[1] = mhModel.miPiete.toString();
                break;
        }
        // The luck blessing applies to every characteristic, so it is checked outside the switch.
        if (mhModel.malListBenediction.contains(getString(R.string.LuckBlessing))) {
            sChartmp[3] = getString(R.string.LuckBlessing);
        }
        Intent defiActivity = new Intent(this, DefiActivity.class);
        // Transmission des informations
        defiActivity.putExtra(DEFI, sChartmp);
        // Le retour est géré par DefiLauncher
        DefiLauncher.launch(defiActivity);
    }

}
