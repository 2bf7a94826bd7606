package com.weltafen.fabledlandshero.Control;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.weltafen.fabledlandshero.Model.clsModelMain;
import com.weltafen.fabledlandshero.R;
import com.weltafen.fabledlandshero.View.clsViewMain;

/**
 * Screen controller for the game. It maps localized book and adventure titles to short codes and
 * handles the button callbacks. Each comparison reads the string resource for the current locale,
 * so titles passed in must be in that same language.
 */
public class MainActivity extends AppCompatActivity {
    //---------------------------------------------------------< VARIABLES >
    private final clsViewMain mhView = new clsViewMain();
    private final clsModelMain mhModel = new clsModelMain();
    
    //---------------------------------------------------------< FPO >

    /**
    * Retourner le code du livre
    *
    * @param pzLibelle : le nom du livre
    * @return : le code du livre
    */
    public String GetCodeLivre(String pzLibelle)
    {
        // pzLibelle must not be null, because every comparison calls equals on it and would throw
        // NullPointerException before any code is returned.
        mhModel.PrintLog("GetCodeLivre");
        // "-" is the result when no known title matches, such as a misspelled title or one in
        // another language. Callers have to test for it rather than expect one of the six book
        // codes.
        String lzImg = "-" ;

        // The tests are separate ifs, not else-ifs, so every title is checked and the last match
        // wins. If two resources ever held the same text, the later letter would be returned. The
        // book code is a single letter from A to F, and it is the value GetCodeAventureCode
        // switches on.
        if (pzLibelle.equals(getString(R.string.TheWarTornKingdom)))
            lzImg = "A";

        if (pzLibelle.equals(getString(R.string.CitiesOfGoldAndGlory)))
            lzImg = "B";

        if (pzLibelle.equals(getString(R.string.OverTheBloodDarkSea)))
            lzImg = "C";

        if (pzLibelle.equals(getString(R.string.ThePlainsOfHowlingDarkness)))
            lzImg = "D";

        if (pzLibelle.equals(getString(R.string.TheCourtOfHiddenFaces)))
            lzImg = "E";

        if (pzLibelle.equals(getString(R.string.LordsOfTheRisingSun)))
            lzImg = "F";

        return lzImg;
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
        // pzCodeLivre must not be null, because a switch on a null String throws
        // NullPointerException. pzLibelle must not be null either, because each case calls equals
        // on it.
        mhModel.PrintLog("GetCodeAventureCode");
        // "-" is kept when the book code is not A to F, or when no title in that book's case
        // matches. With an unknown book letter, no title is compared at all.
        String lzCode = "-" ;

        // The result is the book letter followed by a two-digit number, for example book "B" with
        // the text of R.string.B07 gives "B07". The two digits keep codes the same length, so
        // "A05" rather than "A5". As in GetCodeLivre, the ifs are not chained, so a later match in
        // the same case overrides an earlier one.
        switch (pzCodeLivre)
        {
            // Only the case matching pzCodeLivre is searched. A title from another book gives "-"
            // here even if it is valid for that book.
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
                if (pzLibelle.equals(getString(R.string.E24)))
                    lzCode = "E34";
                if (pzLibelle.equals(getString(R.string.E25)))
                    lzCode = "E35";
                if (pzLibelle.equals(getString(R.string.E26)))
                    lzCode = "E36";
                if (pzLibelle.equals(getString(R.string.E27)))
                    lzCode = "E37";
                if (pzLibelle.equals(getString(R.string.E28)))
                    lzCode = "E38";
                if (pzLibelle.equals(getString(R.string.E29)))
                    lzCode = "E39";
                if (pzLibelle.equals(getString(R.string.E30)))
                    lzCode = "E40";
                if (pzLibelle.equals(getString(R.string.E31)))
                    lzCode = "E41";
                if (pzLibelle.equals(getString(R.string.E32)))
                    lzCode = "E42";
                if (pzLibelle.equals(getString(R.string.E33)))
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
        // ptab needs at least three elements. Indexes 0 and 1 are read here, and index 2 just
        // below, so a shorter array throws ArrayIndexOutOfBoundsException before any blessing is
        // touched. None of the elements may be null.
        mhModel.PrintLog("RetourActiviteDefiOk-Deb:" + ptab[0] + "/" + ptab[1]);

        // An empty third element removes the luck blessing. This check is independent of the
        // ability check below, so one return can remove both the luck blessing and an ability
        // blessing.
        if (ptab[2].equals(""))
            mhModel.malListBenediction.remove( getString(R.string.LuckBlessing));

        // An empty second element removes the blessing tied to the ability named in the first
        // element. The first element is compared with the localized ability names. If it matches
        // none of the four, nothing is removed, and at most one of the four can match.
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
        // ptab needs at least three elements, with index 2 holding the endurance as a decimal
        // integer string. Indexes 0 and 1 are logged here, so a null element appears as "null" in
        // the log rather than failing.
        mhModel.PrintLog("RetourActiviteCombatOk-Deb:" + ptab[0] + "/" + ptab[1]);

        // An empty first element removes the combat blessing, and an empty second element removes
        // the luck blessing. The two checks are independent, so both blessings can be removed by
        // the same return.
        if (ptab[0].equals(""))
        {
            mhModel.malListBenediction.remove(getString(R.string.CombatBlessing));
        }

        if (ptab[1].equals("")) {
            mhModel.malListBenediction.remove(getString(R.string.LuckBlessing));
        }

        // Integer.parseInt throws NumberFormatException for an empty or non-numeric value, or one
        // outside the int range. The blessing removals above have already happened by then, while
        // the endurance is left unchanged and the stat page is not shown. The value is stored as
        // given, with no bounds check, so for example "-3" sets the endurance to -3.
        mhModel.miEndurance = Integer.parseInt(ptab[2]);
        // The stat page is shown only after the new endurance is stored, so what it displays
        // reflects this return.
        mhView.ShowPage("Stat", 0);
    }

    /**
     * Ouvrir la page du combat
     *
     * @param v : le widget du bouton
     */
    public void PousserBataille(View v)
    {
        // The View argument is unused here. If this method is bound from a layout's
        // android:onClick attribute, it has to stay public, return void and take a single View, or
        // the click fails at runtime.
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
        // The View argument is unused here. The same public void (View) shape applies if the
        // method is bound from a layout's android:onClick attribute.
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
        // The View argument is unused here. The same public void (View) shape applies if the
        // method is bound from a layout's android:onClick attribute.
        mhModel.PrintLog("PousserSacados-Deb");
        UtiliserEquipement();
    }

}
