/*
 * Shows the map for the current book in a zoomable view. ShowPage takes the system locale's
 * three-letter ISO language code and the model's msLivre, and GetImgResId uses both to pick the
 * drawable. mhModel and imzCarte must be assigned before ShowPage runs.
 */
package com.weltafen.fabledlandshero.View;

import com.jsibbold.zoomage.ZoomageView;
import com.weltafen.fabledlandshero.Model.clsModelMap;
import com.weltafen.fabledlandshero.R;

import java.util.Locale;

public class clsViewMap
{

    public clsModelMap mhModel;

    public ZoomageView imzCarte;

    //Affiche la carte du livre dans la langue du systeme
    public void ShowPage()
    {
        mhModel.PrintLog("mhView.ShowPage");

        String sLang;
        Locale locale ;
        locale = Locale.getDefault();
        sLang = locale.getISO3Language();

        imzCarte.setImageResource(GetImgResId(sLang, mhModel.msLivre));
    }


    public Integer GetImgResId(String AsLangue,String AsLivre)
    {
        mhModel.PrintLog("mhView.GetImgResId");
        // Book letters A to F each have their own map. A French map exists only for A and a German
        // one for each letter, with English used for every other language. Any other letter keeps
        // this default.
        Integer iResId = R.drawable.harkunaen;

        switch (AsLivre)
        {
            case "A":
                if (AsLangue.equals("fra")) iResId = R.drawable.sokarafr;
                else if (AsLangue.equals("deu")) iResId = R.drawable.sokarade;
                else iResId = R.drawable.sokaraen;

            break;
            case "B":
                if (AsLangue.equals("deu")) iResId = R.drawable.golnirde;
                else iResId = R.drawable.golniren;
            break;

            case "C":
                if (AsLangue.equals("deu")) iResId = R.drawable.violetoceande;
                else iResId = R.drawable.violetoceanen;
            break;

            case "D":
                if (AsLangue.equals("deu")) iResId = R.drawable.steppede;
                else iResId = R.drawable.steppeen;
            break;

            case "E":
                if (AsLangue.equals("deu")) iResId = R.drawable.uttakude;
                else iResId = R.drawable.uttakuen;
            break;

            case "F":
                if (AsLangue.equals("deu")) iResId = R.drawable.akatsuraide;
                else iResId = R.drawable.akatsuraien;
            break;
         }
        return iResId;
    }
}
