/*
 * Robolectric test of the information pages from the sheet menu: the hero summary and the credits
 * are shown in the same text view, and the about entry only shows a toast.
 */
package com.weltafen.fabledlandshero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoTest extends SheetDriver {

    @Test
    public void infoCreditsAndAbout() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.VoirInfo);
        // The summary is built from the name, the profession with its rank, the god, and the
        // arrival number C1.
        assertEquals("Your name is Aldric.\nYour profession is Priest Rank 3.\nYou have no god.\n"
                + "You have arrived at number C1.", text(R.id.tvNumJob));
        // The right button leaves each page, so the menu of the sheet can be opened again.
        tap(R.id.btDroite);
        menu(R.id.VoirCredit);
        assertEquals(s(R.string.TheBooksFabledLandsWereWritten), text(R.id.tvNumJob));
        assertTrue(shown(R.id.tvNumJob));
        tap(R.id.btDroite);
        menu(R.id.VoirApropos);
        assertEquals("Version 1.2 - This program was developed by Alex Exemple.", toast());
    }
}
