/*
 * Runs either an attribute challenge or a plain dice roll, chosen by the model's msAttribut after
 * it is set up from four strings passed under MainActivity.DEFI. A challenge moves through the
 * pages Accueil, Defi and Finale, where a blessing, or else luck, can buy a retry. A plain roll
 * goes from JeterDe to JeterFin and closes with no result. SendMaj returns attribute, blessing and
 * luck under MainActivity.MAJDEFI, and a 200 ms Handler loop animates the dice on the rolling
 * pages.
 */
package com.weltafen.fabledlandshero.Control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltafen.fabledlandshero.Model.clsModelDefi;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewDefi;

public class DefiActivity extends AppCompatActivity {
    private Handler myHandler;                              //Timer
    private final clsModelDefi mhModel;                     //Defi model
    private final clsViewDefi mhView;                       //Defi view

    /**
     * Model and view exist before the layout; InitView wires the widgets after InitIntent has
     * filled the model.
     */
    public DefiActivity(){
        mhModel = new clsModelDefi();
        mhView = new clsViewDefi(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {    //Create activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defi);
        // InitIntent must run first because the page choice below reads the model's msAttribut.
        InitIntent();
        InitView();
        mhView.ShowPage("All",View.INVISIBLE);
        // Only the value "JeterDe" selects the plain roll; any other value is treated as an
        // attribute to challenge.
        if (mhModel.msAttribut.equals("JeterDe"))           //Plain dice roll
            mhView.ShowPage("JeterDe",View.VISIBLE);
        else                                                //Attribute challenge.
            mhView.ShowPage("Accueil",View.VISIBLE);
        myHandler = new Handler();
        myHandler.postDelayed(myRunnable, 200); }                   //Timer.

    @Override
    protected void onDestroy() {                            //Activity destroyed (Back, rotation)
        super.onDestroy();
        // Stops the self-reposting loop so it does not outlive the activity.
        if (myHandler != null)
            myHandler.removeCallbacks(myRunnable); }

    public void InitIntent(){                               //Initialize from intent parameters.
        mhModel.PrintLog("DefiActivity.InitIntent");
        Intent TmpIntent = getIntent();
        // The array needs at least four entries.
        String[] TmpSplit = TmpIntent.getStringArrayExtra(MainActivity.DEFI);
        mhModel.Init(TmpSplit[0],TmpSplit[1],TmpSplit[2],TmpSplit[3]); }

    public void InitView(){                                 //Initialize view
        mhModel.PrintLog("DefiActivity.InitView");
        mhView.imgParchemin = findViewById(R.id.ivDefiParchemin);
        mhView.txtMagieTxt = findViewById(R.id.tvDefiMagieTxt);
        mhView.txtMagieVal = findViewById(R.id.tvDefiMagieVal);
        mhView.imgFeuille = findViewById(R.id.ivDefiFeuille);
        mhView.txtFeuille = findViewById(R.id.tvDefiFeuille);
        mhView.imgSheet = findViewById(R.id.ivDefiSheet);
        mhView.txtSheet = findViewById(R.id.tvDefiSheet);
        mhView.txtNiveau = findViewById(R.id.tvDefiNiveau);
        mhView.nupNiveau = findViewById(R.id.npDefiNiveau);
        mhView.imgDeMilieu = findViewById(R.id.ivDefiDeMilieu);
        mhView.imgDeGauche = findViewById(R.id.ivDefiDeGauche);
        mhView.imgDeDroite = findViewById(R.id.ivDefiDeDroite);
        mhView.btnGauche = findViewById(R.id.btDefiGauche);
        mhView.btnMilieu = findViewById(R.id.btDefiMilieu);
        mhView.btnDroite = findViewById(R.id.btDefiDroite);
        mhView.mhModel = mhModel;
        mhView.mhContext = this; }

    public void PousserGauche(View v){                      //Button LEFT pressed
        mhModel.PrintLog("DefiActivity.PousserGauche");
        // Only the Finale page reacts here. A blessing is spent before luck: with both set, the
        // first retry clears the blessing and the second clears luck and hides its parchment.
        if (mhView.msPageAct.equals("Finale")){             //Spend blessing or luck and retry the challenge.
            if (!mhModel.msBenediction.equals(""))
                mhModel.msBenediction = "";
            else if (!mhModel.msLuck.equals("")) {
                mhModel.msLuck = "";
                mhView.imgParchemin.setVisibility(View.INVISIBLE);
                mhView.txtMagieTxt.setVisibility(View.INVISIBLE);
                mhView.txtMagieVal.setVisibility(View.INVISIBLE); }
            // Left and right are hidden so that the retry roll can only be confirmed with the
            // middle button.
            mhView.btnGauche.setVisibility(View.INVISIBLE);
            mhView.btnDroite.setVisibility(View.INVISIBLE);
            mhView.ShowPage("Defi", View.VISIBLE); }}

    public void PousserMilieu(View v){                      //Button MIDDLE pressed
        mhModel.PrintLog("DefiActivity.PousserMilieu");
        switch (mhView.msPageAct){
            case "Accueil":                                 //Start challenge
                // The level chosen in the number picker fixes the challenge before the first roll.
                mhModel.InitDefi(mhView.GetNupNiveau());
                mhView.ShowPage("Accueil", View.INVISIBLE);
                mhView.ShowPage("Defi", View.VISIBLE);
                break;
            case "Defi":                                    //Show challenge result
                mhView.ShowPage("Defi", View.INVISIBLE);
                mhView.ShowPage("Finale", View.VISIBLE);
                break;
            case "Finale":                                  //Return to the caller.
                // On Finale the middle button accepts the result in the same way as the right
                // button.
                if (myHandler != null)
                    myHandler.removeCallbacks(myRunnable);
                SendMaj();
                finish();
                break;
            case "JeterDe":                              //Roll the dice.
                mhView.ShowPage("JeterDe", View.INVISIBLE);
                mhView.ShowPage("JeterFin", View.VISIBLE);
                break;
            // The plain roll closes without SendMaj, so no result is set for the caller.
            case "JeterFin":                              //Close after showing the roll.
                if (myHandler != null)
                    myHandler.removeCallbacks(myRunnable);
                finish();
                break; }}

    public void PousserDroite(View v){                      //Button RIGHT pressed
        mhModel.PrintLog("DefiActivity.PousserDroite");
        if (mhView.msPageAct.equals("Finale")){             //Accept the result and return.
            if (myHandler != null)
                myHandler.removeCallbacks(myRunnable);
            SendMaj();
            finish(); }}

    public void SendMaj(){                                  //Send back update
        mhModel.PrintLog("DefiActivity.SendMaj");
        String[] TmpLst  = new String[3];
        // Index order is fixed: attribute, then blessing, then luck. The original DEFI extra also
        // stays in the reused intent.
        TmpLst[0] = mhModel.msAttribut;
        TmpLst[1] = mhModel.msBenediction;
        TmpLst[2] = mhModel.msLuck;
        Intent TmpIntent = getIntent();
        TmpIntent.putExtra(MainActivity.MAJDEFI,TmpLst);
        setResult(RESULT_OK,TmpIntent); }

    private final Runnable myRunnable = new Runnable(){     //Timer: shows animated dice while rolling.
        public void run() {
            // Dice animate on both rolling pages until the middle button moves past them.
            if ((mhView.msPageAct.equals("Defi")) || (mhView.msPageAct.equals("JeterDe")))
                mhView.ChangeDice();
            // Reposts itself every time; only removeCallbacks stops it.
            myHandler.postDelayed(this,200); }};}           //Timer: repeat it every 1/5 second.
