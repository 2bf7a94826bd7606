/*
 * Runs one fight screen: the caller passes five strings under MainActivity.COMBAT to set up
 * clsModelCombat, and clsViewCombat gets the widgets plus a reference to that model. The three
 * buttons act on the page name in mhView.msPageAct, which moves from Adversaire to Combat and then
 * to Victoire or Defaite, with a reroll path back to Combat. SendMaj returns blessing, luck and
 * hero health under MainActivity.MAJCMBT, and a Handler loop every 200 ms animates the dice while
 * a round waits to be rolled.
 */
package com.weltafen.fabledlandshero.Control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltafen.fabledlandshero.Model.clsModelCombat;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewCombat;

public class CombatActivity extends AppCompatActivity {
    private Handler myHandler;                              //Timer
    private final clsModelCombat mhModel;                      //Fight model
    private final clsViewCombat mhView;                        //Fight view

    /**
     * Model and view are built with the activity object, before any layout exists; the widgets are
     * wired later in InitView.
     */
    public CombatActivity() {                               //Constructor
        mhModel = new clsModelCombat();
        mhView = new clsViewCombat();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {    //Activity creation
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combat);
        // The model is filled from the intent before InitView hands it to the view, and all pages
        // are hidden before only the opponent entry page is shown.
        InitIntent();
        InitView();
        mhView.ShowPage("All",View.INVISIBLE);
        mhView.ShowPage("Adversaire",View.VISIBLE);
        myHandler = new Handler();
        // This first post is removed and posted again by onResume, which runs right after
        // onCreate.
        myHandler.postDelayed(myRunnable, 200); }                   //Timer starting

    @Override
    public void onBackPressed() {                           //Activity close
        mhModel.PrintLog("CombatActivity.onBackPressed");
        // The result is set before finish, so the caller gets the current blessing, luck and
        // health even when the player leaves with Back.
        SendMaj();
        if (myHandler != null)
            myHandler.removeCallbacks(myRunnable);
        finish(); }

    @Override
    public void onPause() {                                 //Activity go to inactive (another in front).
        super.onPause();
        // Stops the self-reposting loop so the dice do not animate while the screen is hidden;
        // onResume starts it again.
        if (myHandler != null) {
            myHandler.removeCallbacks(myRunnable); }}

    @Override
    public void onResume() {                                //Activity back in front.
        super.onResume();
        if (myHandler != null) {
            // Starts the dice animation loop again, once only.
            myHandler.removeCallbacks(myRunnable);
            myHandler.postDelayed(myRunnable, 200); }}

    public void InitView(){                                 //Initialize views
        mhModel.PrintLog("CombatActivity.InitView");
        mhView.imgCmbParchemin = findViewById(R.id.ivCmbParchemin);
        mhView.txtCmbParchTxt = findViewById(R.id.tvCmbParchTxt);
        mhView.imgCmbSheet = findViewById(R.id.ivCmbSheet);
        mhView.txtCmbSheetCmb = findViewById(R.id.tvCmbHeroSheetCmb);
        mhView.txtCmbSheetDef = findViewById(R.id.tvCmbHeroSheetDef);
        mhView.imgCmbHeroSang = findViewById(R.id.ivCmbHeroSang);
        mhView.txtCmbHeroSang = findViewById(R.id.tvCmbHeroSang);
        mhView.imgCmbEpee = findViewById(R.id.ivCmbEpee);
        mhView.imgCmbBouclier = findViewById(R.id.ivCmbBouclier);
        mhView.imgCmbAdvSang = findViewById(R.id.ivCmbAdvSang);
        mhView.txtCmbAdvSang = findViewById(R.id.tvCmbAdvSang);
        mhView.imgCmbAdvFiche = findViewById(R.id.ivCmbAdvFiche);
        mhView.txtCmbAdvFicheCmb = findViewById(R.id.tvCmbAdvFicheCmb);
        mhView.txtCmbAdvFicheDef = findViewById(R.id.tvCmbAdvFicheDef);
        mhView.imgCmbHeroDeGauche = findViewById(R.id.ivCmbHeroDeGauche);
        mhView.imgCmbHeroDeDroite = findViewById(R.id.ivCmbHeroDeDroite);
        mhView.txtCmbAdvCombat = findViewById(R.id.tvCmbAdvCombat);
        mhView.nupCmbAdvCombat = findViewById(R.id.npCmbAdvCombat);
        mhView.txtCmbAdvDefense = findViewById(R.id.tvCmbAdvDefense);
        mhView.nupCmbAdvDefense = findViewById(R.id.npCmbAdvDefense);
        mhView.txtCmbAdvSante = findViewById(R.id.tvCmbAdvSante);
        mhView.nupCmbAdvSante = findViewById(R.id.npCmbAdvSante);
        mhView.imgCmbAdvDeGauche = findViewById(R.id.ivCmbAdvDeGauche);
        mhView.imgCmbAdvDeDroite = findViewById(R.id.ivCmbAdvDeDroite);
        mhView.btnCmbGauche = findViewById(R.id.btCmbGauche);
        mhView.btnCmbMilieu = findViewById(R.id.btCmbMilieu);
        mhView.btnCmbDroite = findViewById(R.id.btCmbDroite);
        // The view is given the same model instance that the activity uses.
        mhView.mhModel = mhModel;
        mhView.mhContext = this; }

    public void InitIntent(){                               //Initialize from intent parameters
        mhModel.PrintLog("CombatActivity.InitIntent");
        Intent TmpIntent = getIntent();
        // The array needs at least five entries.
        String[] TmpSplit = TmpIntent.getStringArrayExtra(MainActivity.COMBAT);
        mhModel.Init(TmpSplit[0],TmpSplit[1],TmpSplit[2],TmpSplit[3],TmpSplit[4]); }

    public void  PousserGauche(View v){                     //Button LEFT pressed
        mhModel.PrintLog("CombatActivity.PousserGauche");
        switch (mhView.msPageAct){
            case "Adversaire":                              //Quit if no fight
                // Leaving here calls no SendMaj, so no result is set and the caller gets
                // RESULT_CANCELED.
                finish();
                break;
            case "Combat":                                  //Run fight round.
                // After a round only reroll (middle) and continue (right) are enabled, so each
                // roll must be resolved before the next one.
                String Result = mhModel.RunCombat(this);
                mhView.SetCombat(Result);
                mhView.btnCmbGauche.setEnabled(false);
                mhView.btnCmbMilieu.setEnabled(true);
                mhView.btnCmbDroite.setEnabled(true);
                if (mhModel.miAdvSante > 0){
                    mhView.imgCmbAdvDeGauche.setVisibility(View.VISIBLE);
                    mhView.imgCmbAdvDeDroite.setVisibility(View.VISIBLE); }
                // When both healths drop below 1 in the same round, the adversary check comes
                // first and the fight counts as a victory.
                if ((mhModel.miHeroSante < 1) || (mhModel.miAdvSante < 1)){
                    if (mhModel.miAdvSante < 1) {
                        mhView.btnCmbDroite.setText(getString(R.string.Victory));
                        mhView.msPageAct = "Victoire";
                        mhView.txtCmbAdvSante.setText("");}
                    else {
                        mhView.btnCmbDroite.setText(getString(R.string.Defeat));
                        mhView.msPageAct = "Defaite";}}
                break; }}

    public void  PousserMilieu(View v){                     //Button MIDDLE pressed
        mhModel.PrintLog("CombatActivity.PousserMilieu");
        switch (mhView.msPageAct){
            case "Adversaire":                              //Start fight
                mhModel.InitCombat(this, mhView.GetNupAdvCombat(), mhView.GetNupAdvDefense(),mhView.GetNupAdvSante());
                mhView.ShowPage("Adversaire",View.INVISIBLE);
                mhView.ShowPage("Combat",View.VISIBLE);
                break;
            case "Defaite":                                 //Re-start fight
            case "Victoire":
            case "Combat":
                // Blessing is spent before luck: with both set, the first reroll clears the
                // blessing and shows the luck text, and the second clears luck and hides the
                // parchment and the middle button, so no further reroll is offered.
                mhModel.mbRelance = true;
                mhView.CombatContinue(true);
                mhView.btnCmbGauche.setEnabled(true);
                mhView.btnCmbMilieu.setEnabled(false);
                mhView.btnCmbDroite.setEnabled(false);
                if (!mhModel.msHeroBene.equals("")){        //Hero is "blessed".
                    mhModel.msHeroBene = "";
                    mhView.txtCmbParchTxt.setText(mhModel.msHeroLuck); }
                else if (!mhModel.msHeroLuck.equals("")){   //Hero has luck left.
                    mhModel.msHeroLuck = "";
                    mhView.imgCmbParchemin.setVisibility(View.INVISIBLE);
                    mhView.txtCmbParchTxt.setVisibility(View.INVISIBLE);
                    mhView.imgCmbSheet.setVisibility(View.VISIBLE);
                    mhView.btnCmbMilieu.setVisibility(View.INVISIBLE); }
                // A reroll after the fight has ended reopens the round, so the right button loses
                // its Victory or Defeat label and the page goes back to Combat.
                if ((mhView.msPageAct.equals("Defaite")) || (mhView.msPageAct.equals("Victoire"))) {
                    mhView.msPageAct = "Combat";
                    mhView.btnCmbDroite.setText(R.string.ToReroll); }
                break; }}

    public void  PousserDroite(View v){                     //Button RIGHT pressed
        mhModel.PrintLog("CombatActivity.PousserDroite");
        switch (mhView.msPageAct){
            case "Combat":                                  //Fight line continuing (not re-rolling)
                // Keeps the current roll and enables the next round; the middle button stays
                // enabled as it was set after the roll.
                mhView.CombatContinue(false);
                mhView.btnCmbGauche.setEnabled(true);
                mhView.btnCmbDroite.setEnabled(false);
                break;
            case "Victoire":                                //The fight is over.
            case "Defaite":
                // The timer is stopped before finishing because the runnable reposts itself on
                // every run.
                if (myHandler != null)
                    myHandler.removeCallbacks(myRunnable);
                SendMaj();
                finish();
                break; }}

    public void SendMaj(){                                  //Send back fight results to the caller
        mhModel.PrintLog("CombatActivity.SendMaj");
        String[] TmpLst  = new String[3];
        // Result order is fixed: blessing, then luck, then hero health as decimal text. Because
        // getIntent() is reused, the original COMBAT extra also travels back in the result intent.
        TmpLst[0] = mhModel.msHeroBene;
        TmpLst[1] = mhModel.msHeroLuck;
        TmpLst[2] = mhModel.miHeroSante.toString();
        Intent TmpIntent = getIntent();
        TmpIntent.putExtra(MainActivity.MAJCMBT,TmpLst);
        setResult(RESULT_OK,TmpIntent); }

    private final Runnable myRunnable = new Runnable(){     //Timer: show animated dice for LEFT button.
        public void run() {
            // Dice animate only between rounds, while the left roll button is enabled on the
            // Combat page.
            if ((mhView.msPageAct.equals("Combat")) && (mhView.btnCmbGauche.isEnabled()))
                mhView.ChangeDice();
            // The runnable reposts itself every time, so only removeCallbacks ends the chain.
            myHandler.postDelayed(this,200);}};}            //Timer: repeat it every 1/5 second.
