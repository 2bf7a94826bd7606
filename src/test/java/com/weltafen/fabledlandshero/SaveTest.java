/*
 * Robolectric tests of saving, continuing, recalling and forgetting heroes, and of leaving the
 * sheet. Saved heroes are written straight to the app's private files before start, in the same
 * layout the save itself produces, so that loading can be tested without creating them through the
 * screens. The save tests read the files back and compare them line by line.
 */
package com.weltafen.fabledlandshero;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weltafen.fabledlandshero.Control.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SaveTest extends SheetDriver {

    /**
     * The attribute line is followed by nine "-" lines. The .msn file holds the houses and the
     * .nvr file holds "-".
     */
    private static void saved(String name, String carac, String houses) throws Exception {
        write(name + ".txt", carac + "\n-\n-\n-\n-\n-\n-\n-\n-\n-\n");
        write(name + ".msn", houses + "\n");
        write(name + ".nvr", "-\n");
    }

    /**
     * InitPerso names the hero the home page continues with, and Pseudo lists every saved name.
     * The first hero has a house and the second has none.
     */
    private void twoSavedHeroes() throws Exception {
        write("InitPerso.ini", "Aldric\n");
        write("Pseudo.ini", "Aldric\nBryn\n");
        saved("Aldric", "5;3;4;7;5;2;16;16;3;9;40;0;0;120;C;PRE;-;0;oceancolline", "Villa;000;-");
        saved("Bryn", "3;7;2;5;4;3;20;20;4;14;65;0;0;33;D;GUE;-;0;citemur", "-");
    }

    @Test
    public void saveRefusesParagraph1000AndWritesTheFilesFor120() throws Exception {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.JeuSauver);
        type(R.id.etNumParag, "1000");
        // A paragraph of 1000 is refused; the number field stays shown so that another value can
        // be typed.
        tap(R.id.btMilieu);
        assertEquals(s(R.string.InvalidNumber), toast());
        assertTrue(shown(R.id.etNumParag));
        type(R.id.etNumParag, "120");
        tap(R.id.btMilieu);
        assertEquals(s(R.string.GameIsMemorized), toast());
        assertFalse(shown(R.id.etNumParag));
        // The attribute line ends with the paragraph number 120, the book and the profession. The
        // equipment line puts ";" after each item, and eight "-" lines follow.
        assertEquals("5;3;4;7;5;2;16;16;3;9;40;0;0;120;C;PRE;-;0;oceancolline\nMace;Chain mail;Map;\n-\n-\n-\n-\n-\n-\n-\n-",
                read("Aldric.txt"));
        assertEquals("-", read("Aldric.msn"));
        assertEquals("-", read("Aldric.nvr"));
        assertEquals("Aldric", read("InitPerso.ini"));
        assertEquals("Aldric", read("Pseudo.ini"));
    }

    @Test
    public void saveWithAnEmptiedNumberWritesParagraph0() throws Exception {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        // Before any save there is nothing to recall.
        assertFalse("nothing saved to recall", offered(R.id.JeuCharger));
        menu(R.id.JeuSauver);
        type(R.id.etNumParag, "");
        tap(R.id.btMilieu);
        assertEquals(s(R.string.GameIsMemorized), toast());
        // An emptied number is saved as paragraph 0 in the same field that held 120.
        assertTrue(read("Aldric.txt").startsWith("5;3;4;7;5;2;16;16;3;9;40;0;0;0;C;PRE;"));
    }

    @Test
    public void continueAndRecallLoadTheSavedHeroes() throws Exception {
        twoSavedHeroes();
        start();
        assertEquals("Aldric", text(R.id.tvcombat));
        // The right button continues with the hero named in InitPerso.
        tap(R.id.btDroite);
        assertEquals("Charisma:5", text(R.id.tvCharisme));
        // House money is offered because the first hero owns a house; after recalling the second
        // hero it is no longer offered.
        assertTrue(offered(R.id.ModifChardeMaison));
        menu(R.id.JeuCharger);
        choose(R.id.spNom, "Bryn");
        tap(R.id.btMilieu);
        assertEquals("Charisma:3", text(R.id.tvCharisme));
        assertEquals("Stamina:20/20", text(R.id.tvEndurance));
        assertFalse("Bryn has no house", offered(R.id.ModifChardeMaison));
    }

    @Test
    public void recallFromTheHomePage() throws Exception {
        twoSavedHeroes();
        start();
        // The left button on the home page opens the recall page directly.
        tap(R.id.btGauche);
        choose(R.id.spNom, "Bryn");
        tap(R.id.btMilieu);
        assertEquals("Combat:7", text(R.id.tvcombat));
    }

    @Test
    public void forgetDropsTheNameFromPseudoIni() throws Exception {
        twoSavedHeroes();
        start();
        tap(R.id.btDroite);
        menu(R.id.JeuOublier);
        choose(R.id.spNom, "Bryn");
        tap(R.id.btMilieu);
        // Forgetting removes only the chosen name from the list of saved heroes.
        assertEquals("Aldric", read("Pseudo.ini"));
    }

    @Test
    public void backWithUnsavedChangesOffersToMemorize() throws Exception {
        MainActivity main = newHero("Aldric", R.string.TheWarTornKingdom, R.string.Warrior);
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(s(R.string.SaveChangesBeforeLeave), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(s(R.string.ToExit), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The negative button saves before leaving: the sheet finishes, and a warrior of the first
        // book is written to the files.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals("Aldric", read("Pseudo.ini"));
        assertTrue(read("Aldric.txt").startsWith("3;6;2;4;3;2;9;9;1;8;16;"));
    }

    @Test
    public void quitAndExitLeavesWithoutSaving() {
        MainActivity main = newHero("Aldric", R.string.TheWarTornKingdom, R.string.Warrior);
        menu(R.id.Quitter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leaves without saving, so no hero file exists.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertFalse(main.getFileStreamPath("Aldric.txt").exists());
    }
}
