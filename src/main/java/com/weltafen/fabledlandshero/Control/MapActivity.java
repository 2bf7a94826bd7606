/*
 * Shows a map screen: the first string passed under MainActivity.CARTE sets up clsModelMap, the
 * view gets the map widget and the model, and ShowPage displays it. Unlike the other screens, it
 * has no timer and sets no result for the caller.
 */
package com.weltafen.fabledlandshero.Control;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weltafen.fabledlandshero.Model.clsModelMap;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMap;

public class MapActivity extends AppCompatActivity {
    private final clsModelMap mhModel;                      //Map model
    private final clsViewMap mhView;                        //Map view

    public MapActivity() {
        mhModel = new clsModelMap();
        mhView = new clsViewMap(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {    //Activity creation
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // InitIntent runs first so that the model is ready when InitView passes it to the view and
        // ShowPage uses it.
        InitIntent();
        InitView();
        mhView.ShowPage(); }

    public void InitView(){                                 //View initialization
        mhModel.PrintLog("InitView");
        mhView.imzCarte = findViewById(R.id.zvCarte);
        mhView.mhModel = mhModel; }

    public void InitIntent(){                                       //Initialization from intent parameter.
        mhModel.PrintLog("InitIntent");
        Intent TmpIntent = getIntent();
        // A missing extra gives null, and the indexing below then throws; only the first entry is
        // used.
        String[] TmpSplit = TmpIntent.getStringArrayExtra(MainActivity.CARTE);
        mhModel.Init(TmpSplit[0]); }

}
