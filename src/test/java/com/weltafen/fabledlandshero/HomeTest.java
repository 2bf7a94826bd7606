/*
 * Robolectric tests of the home page: with fresh storage it offers only a start, and with a saved
 * hero written beforehand it names that hero and offers to continue.
 */
package com.weltafen.fabledlandshero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SheetDriver {

    @Test
    public void startsOnTheHomePage() {
        start();
        assertTrue(shown(R.id.ivTitre));
        assertTrue(shown(R.id.btMilieu));
        assertEquals(s(R.string.ToStart), text(R.id.btMilieu));
        // Without a saved hero, there is nothing to continue.
        assertFalse(shown(R.id.btDroite));
    }

    @Test
    public void homePageNamesTheSavedHero() throws Exception {
        // The files must exist before start, since the home page reads them at launch. InitPerso
        // names the hero to continue, Pseudo lists saved names, and the .msn and .nvr files hold
        // "-" for no house and no ship.
        write("InitPerso.ini", "Aldric\n");
        write("Pseudo.ini", "Aldric\n");
        write("Aldric.txt", "5;3;4;7;5;2;16;16;3;9;40;0;0;120;C;PRE;-;0;oceancolline\nMace;\n-\n-\n-\n-\n-\n-\n-\n-\n");
        write("Aldric.msn", "-\n");
        write("Aldric.nvr", "-\n");
        start();
        // The home page reuses the sheet's views: the hero's name appears in the combat label and
        // the book in the sanctity label.
        assertEquals("Aldric", text(R.id.tvcombat));
        assertTrue(shown(R.id.tvcombat));
        assertEquals(s(R.string.OverTheBloodDarkSea), text(R.id.tvPiete));
        assertEquals("Number: 120", text(R.id.tvCharde));
        assertEquals(s(R.string.ToContinue), text(R.id.btDroite));
    }
}
