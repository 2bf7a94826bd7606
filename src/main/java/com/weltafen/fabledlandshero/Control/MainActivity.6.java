package com.weltafen.fabledlandshero.Control;
import android.content.Intent;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Controller that links clsViewMain and clsModelMain and checks whether the in-memory character
 * differs from its save files.
 */
public class MainActivity extends AppCompatActivity {
    private final clsViewMain mhView = new clsViewMain();
    private final clsModelMain mhModel = new clsModelMain();

    /**
     * Fills the title list with every title, then removes the ones the character already holds, so
     * the list offers only titles not yet owned.
     */
    public void UtiliserTitre()
    {
        mhModel.PrintLog("UtiliserTitre");
        mhView.ShowPage("Stat",4);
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

        // remove() matches by equals, so a stored title is dropped only if it equals the localized
        // string exactly; only its first occurrence is removed. Example: with ArenaChampion held,
        // 16 of the 17 titles remain.
        for(int i=0; i <  mhModel.malListTitre.size(); i++)
        {
            mhView.malListPaysage.remove(mhModel.malListTitre.get(i));
        }
        mhView.mAdapterPaysage.notifyDataSetChanged();
        mhView.ShowPage("Titre",0);
    }

    /**
     * sInfo is stored in the model before the house list is shown, so handlers for that page can
     * read it from msInfo.
     */
    public void UtiliserMaison(String sInfo)
    {
        mhModel.PrintLog("UtiliserMaison");
        mhModel.msInfo=sInfo;
        mhView.ShowPage("Stat",4);
        mhView.ShowPage("MaisonList",0);
    }

    /**
     * Same flow as UtiliserMaison, but for the ship list.
     */
    public void UtiliserNavire(String sInfo)
    {
        mhModel.PrintLog("UtiliserNavire");
        mhModel.msInfo=sInfo;
        mhView.ShowPage("Stat",4);
        mhView.ShowPage("NavireList",0);
    }

    public void GoToJeter(Integer iDefi)
    {
        mhModel.PrintLog("GoToJeter-Deb");
        // DefiActivity receives four strings: the mode "JeterDe", the challenge value, and two "-"
        // placeholders. Its order and the extra key must match what DefiActivity reads.
        String[] asDefi = {"JeterDe", iDefi.toString(), "-", "-"};
        Intent sndActivity = new Intent(this,DefiActivity.class);
        sndActivity.putExtra("com.weltafen.fabledlandshero.DEFI",asDefi);
        startActivity(sndActivity);
    }

    /**
     * Returns true when the character has no save under its name yet, or when any saved section
     * differs from the model. Sections are checked in file order and checking stops at the first
     * difference.
     */
    public Boolean GetHasChanged()
    {
        mhModel.PrintLog("GetHasChanged");
        Boolean bChanged=false;
        String sValeur="-";
        Boolean Nouveau=false;
        // A name found among the known pseudonyms means a save already exists; otherwise the
        // character counts as changed without reading any file.
        for(Integer iNb=0; iNb <  mhView.malListPseudo.size(); iNb++)
        {
            if(mhView.malListPseudo.get(iNb).equals(mhModel.msNom))Nouveau=true;
        }

        if(Nouveau==false)bChanged=true;
        else {
            String sSaveFile = mhModel.msNom;
            String newLine = System.getProperty("line.separator");
            BufferedReader reader = null;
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

            StringBuffer strBuffer = null;
            try {
                // The .txt save holds one line per section in this fixed order: carac, equipment,
                // adventure codes A to F, benediction, title. Reordering these reads breaks the
                // comparison below.
                reader = new BufferedReader(new InputStreamReader(openFileInput(sSaveFile + ".txt")));
                strBuffer = new StringBuffer();
                // A missing line leaves its section at "-", so a short file is compared against
                // the same placeholder an empty list produces.
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCarac = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sEqp = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCoA = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCoB = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCoC = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCoD = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCoE = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sCoF = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
                    sBenediction = sBuff;
                }
                sBuff = reader.readLine();
                if (sBuff != null) {
                    strBuffer.append(sBuff + newLine);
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
            sValeur = mhModel.GetLineCarac();

            if(sValeur.equals(sCarac))
            {
                sValeur="";
                // Each list is written as items ending in ";". Example: ["A","B"] gives "A;B;". An
                // empty list gives "", which becomes "-" to match the saved placeholder.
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
                                                            // The house and ship files are only read once every
                                                            // line of the .txt save matches.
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
     * the model, any line other than "-" counts as a change.
     */
    public Boolean GetMaisonHasChanged()
    {
        mhModel.PrintLog("GetMaisonHasChanged");
        Boolean bChanged=false;
        String sSaveFile=mhModel.msNom;
        String newLine=System.getProperty("line.separator");
        BufferedReader reader=null;
        String sBuff="-";
        String sValeur="-";
        StringBuffer strBuffer=null;
        Integer iNb=0;

        try
        {
        reader=new BufferedReader(new InputStreamReader(openFileInput(sSaveFile+".msn")));
        strBuffer=new StringBuffer();
        while( (sBuff=reader.readLine()) !=null )
        {
                strBuffer.append(sBuff+newLine);
                if(mhModel.malListMaison.size() < 1)
                {
                    if(sBuff.equals("-")==false) bChanged = true;
                }
                else
                {
                    // File lines beyond the model's house count are not compared, and houses
                    // beyond the file's line count are not checked either.
                    if(iNb<mhModel.malListMaison.size())
                    {
                        sValeur=mhModel.malListMaison.get(iNb).GetLine();
                        if(sBuff.equals(sValeur)==false)
                        {
                            bChanged=true;
                        }
                    }
                }
            iNb++;
        }
        }
        catch(Exception e)
        {
            // A missing or unreadable .msn file is reported in a toast and leaves bChanged as
            // already set, so it counts as unchanged.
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
     * Same check as GetMaisonHasChanged on the .nvr file using GetLineNavire(). Unlike the house
     * check, a file line with no matching ship counts as a change.
     */
    public Boolean GetNavireHasChanged()
    {
        mhModel.PrintLog("GetNavireHasChanged");
        Boolean bChanged=false;
        String sSaveFile=mhModel.msNom;
        String newLine=System.getProperty("line.separator");
        BufferedReader reader=null;
        String sBuff="-";
        StringBuffer strBuffer=null;
        Integer iNb=0;

        try
        {
            // A short toast naming the file is shown on every call, before the file is opened.
            Toast.makeText(MainActivity.this,"Navire: Open"+sSaveFile,Toast.LENGTH_SHORT).show();
            reader=new BufferedReader(new InputStreamReader(openFileInput(sSaveFile+".nvr")));
            strBuffer=new StringBuffer();

            while( (sBuff=reader.readLine()) !=null )
                {
                    strBuffer.append(sBuff+newLine);
                    if(mhModel.malListNavire.size() < 1)
                         {
                             if(sBuff.equals("-")==false) bChanged = true;
                         }
                    else
                        {
                            // Example: with 2 ships and a 3-line file, the third line sets
                            // bChanged to true.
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
}
