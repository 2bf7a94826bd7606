/*
 * Robolectric tests of houses and ships. Money moves between the purse and a house in hundreds,
 * goods and cargo are added and removed, the crew quality rises, and the ship is docked. Each test
 * ends with a save and checks the line written to the hero's .msn or .nvr file.
 */
package com.weltafen.fabledlandshero;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PropertyTest extends SheetDriver {

    private void add(String item) {
        type(R.id.etItem, item);
        tap(R.id.btDroite);
    }

    /** Moves hundreds between the purse and a house, after checking what the house holds. */
    private void houseMoney(String house, int holds, int hundreds, int button) {
        menu(R.id.ModifChardeMaison);
        choose(R.id.spNom, house);
        tap(R.id.btDroite);
        assertEquals(s(R.string.House) + ": " + holds, text(R.id.tvNom));
        pick(R.id.npModif, hundreds);
        tap(button);
    }

    private void save() {
        menu(R.id.JeuSauver);
        type(R.id.etNumParag, "120");
        tap(R.id.btMilieu);
    }

    @Test
    public void houseGoodsAndMoney() throws Exception {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        // Moving house money is not offered until the hero owns a house.
        assertFalse(offered(R.id.ModifChardeMaison));
        menu(R.id.UtiliserMaison);
        type(R.id.etNom, "Villa");
        tap(R.id.btDroite);
        add("Silk");
        add("Tea");
        row(0);
        tap(R.id.btGauche);
        assertEquals(1, this.<ListView>view(R.id.lvEquipe).getCount());
        tap(R.id.btMilieu);
        // Three additions of 100 bring the purse from 40 to 340.
        for (int i = 0; i < 3; i++) modify(R.id.ModifBourse, 100, R.id.btDroite);
        // Depositing 3 hundreds leaves 40 in the purse and 300 in the house; withdrawing 1 hundred
        // then gives 140 and 200.
        houseMoney("Villa", 0, 3, R.id.btDroite);
        assertEquals("Shards:40", text(R.id.tvCharde));
        houseMoney("Villa", 300, 1, R.id.btGauche);
        assertEquals("Shards:140", text(R.id.tvCharde));
        menu(R.id.UtiliserMaison);
        // Choosing Other opens a second name field for a further house.
        choose(R.id.spNom, s(R.string.Other));
        type(R.id.etNom2, "Manor");
        tap(R.id.btDroite);
        tap(R.id.btMilieu);
        houseMoney("Manor", 0, 1, R.id.btDroite);
        save();
        // One line per house: name, money and goods, with "-" when the house has none.
        assertEquals("Villa;200;Tea\nManor;100;-", read("Aldric.msn"));
    }

    @Test
    public void shipCargoQualityAndDocking() throws Exception {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.UtiliserNavireCargaison);
        type(R.id.etNom, "Aube");
        choose(R.id.spLivre, s(R.string.Brigantine));
        tap(R.id.btDroite);
        add("Wine");
        add("Salt");
        row(0);
        tap(R.id.btGauche);
        tap(R.id.btMilieu);
        // The crew rises one step per improvement and stays at Excellent on a fourth.
        String[] qualities = {"Average", "Good", "Excellent", "Excellent"};
        for (String quality : qualities) {
            menu(R.id.UtiliserNavireAmeliorer);
            tap(R.id.btDroite);
            assertEquals("The crew of the ship Aube has been improved to " + quality + ".", text(R.id.tvNom));
            tap(R.id.btMilieu);
        }
        menu(R.id.UtiliserNavireAmarrage);
        tap(R.id.btDroite);
        // Before docking, the port field shows "-".
        assertEquals("-", text(R.id.etNom));
        type(R.id.etNom, "Yellowport");
        tap(R.id.btMilieu);
        assertTrue(shown(R.id.tvCharisme));
        save();
        // One line for the ship: its name, two numbers, the port and the remaining cargo.
        assertEquals("Aube;2;4;Yellowport;Salt", read("Aldric.nvr"));
    }
}
