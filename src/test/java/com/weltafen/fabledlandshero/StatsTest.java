/*
 * Checks stat editing through the sheet's menu: charisma and the purse through the picker's add
 * and remove buttons, deposits and investments moved in hundreds of shards, level-ups, god and
 * landscape choice, and death followed by a stored resurrection. Each test starts from the same
 * new priest. Its asserted values (charisma 5, stamina 16, defence 10 after the first level-up)
 * anchor the arithmetic.
 */
package com.weltafen.fabledlandshero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsTest extends SheetDriver {

    @Test
    public void pickerAddsAndRemoves() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        // The right button adds and the left removes: 5+3=8, then 8-2=6.
        modify(R.id.ModifCharisme, 3, R.id.btDroite);
        assertEquals("Charisma:8", text(R.id.tvCharisme));
        modify(R.id.ModifCharisme, 2, R.id.btGauche);
        assertEquals("Charisma:6", text(R.id.tvCharisme));
    }

    @Test
    public void purseStaysBetween0And999() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        // Removing 100 from a smaller purse floors it at 0 instead of refusing, and charisma is
        // left untouched.
        modify(R.id.ModifBourse, 100, R.id.btGauche);
        assertEquals("Shards:0", text(R.id.tvCharde));
        assertEquals("Charisma:5", text(R.id.tvCharisme));
        // Ten additions of 100 would pass 999, so the purse is capped there.
        for (int i = 0; i < 10; i++) modify(R.id.ModifBourse, 100, R.id.btDroite);
        assertEquals("Shards:999", text(R.id.tvCharde));
    }

    @Test
    public void depositAndInvestmentMoveHundredsThatAreThere() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        // With nothing to deposit, the toast appears and the picker stays open, so either button
        // can be tried again; picking 0 then closes it.
        modify(R.id.ModifDepot, 1, R.id.btDroite);
        assertEquals(s(R.string.YouHaveNotThisMuch), toast());
        assertTrue("the page stays", shown(R.id.npModif));
        tap(R.id.btGauche);
        assertEquals(s(R.string.YouHaveNotThisMuch), toast());
        pick(R.id.npModif, 0);
        tap(R.id.btDroite);
        for (int i = 0; i < 5; i++) modify(R.id.ModifBourse, 100, R.id.btDroite);
        // Each unit moves 100 shards. The purse holds 40+500=540, a deposit of 3 leaves 240, and
        // withdrawing 1 brings it to 340 with 200 still deposited.
        modify(R.id.ModifDepot, 3, R.id.btDroite);
        assertEquals("Shards:240", text(R.id.tvCharde));
        modify(R.id.ModifDepot, 1, R.id.btGauche);
        assertEquals("Shards:340", text(R.id.tvCharde));
        menu(R.id.ModifDepot);
        assertEquals(s(R.string.Deposit) + ": 200", text(R.id.tvNom));
        pick(R.id.npModif, 3);
        // Withdrawing 3 asks for 300 of the 200 deposited and is refused, while depositing 3 from
        // 340 leaves 40.
        tap(R.id.btGauche);
        assertEquals(s(R.string.YouHaveNotThisMuch), toast());
        pick(R.id.npModif, 3);
        tap(R.id.btDroite);
        assertEquals("Shards:40", text(R.id.tvCharde));
        modify(R.id.ModifInvestissement, 1, R.id.btDroite);
        assertEquals(s(R.string.YouHaveNotThisMuch), toast());
        pick(R.id.npModif, 0);
        tap(R.id.btDroite);
        modify(R.id.ModifBourse, 100, R.id.btDroite);
        // Investment works the same way. A purse of 40 cannot cover 100, but after adding 100 the
        // purse drops back to 40 with 100 invested, so withdrawing 2 is refused.
        modify(R.id.ModifInvestissement, 1, R.id.btDroite);
        assertEquals("Shards:40", text(R.id.tvCharde));
        menu(R.id.ModifInvestissement);
        assertEquals(s(R.string.Investment) + ": 100", text(R.id.tvNom));
        pick(R.id.npModif, 2);
        tap(R.id.btGauche);
        assertEquals(s(R.string.YouHaveNotThisMuch), toast());
    }

    @Test
    public void levelUpAddsADieOfStaminaAndStopsAt12() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.ModifNiveau);
        // The first level-up goes from 3 to 4 and announces one die of stamina, 1 to 6. It is
        // added to the maximum only, so current stamina stays at 16.
        Matcher info = Pattern.compile("Your level increases to 4\\.\\nYou obtain ([1-6]) stamina points?\\.\\n").matcher(text(R.id.tvNumJob));
        assertTrue(text(R.id.tvNumJob), info.matches());
        tap(R.id.btDroite);
        assertEquals("Stamina:16/" + (16 + Integer.parseInt(info.group(1))), text(R.id.tvEndurance));
        assertEquals("Defence:10", text(R.id.tvDefense));
        // Eight more level-ups reach 12, each adding 1 defence (10 to 18). At 12 the level menu
        // shows no announcement.
        for (int level = 5; level <= 12; level++) {
            menu(R.id.ModifNiveau);
            tap(R.id.btDroite);
        }
        menu(R.id.ModifNiveau);
        assertFalse(shown(R.id.tvNumJob));
        assertEquals("Defence:18", text(R.id.tvDefense));
        menu(R.id.VoirInfo);
        assertTrue(text(R.id.tvNumJob).contains("Rank 12."));
    }

    @Test
    public void godAndLandscape() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.ModifDivinite);
        choose(R.id.spJob, s(R.string.Tambu));
        tap(R.id.btMilieu);
        menu(R.id.VoirInfo);
        assertTrue(text(R.id.tvNumJob).contains("Your god is Tambu."));
        tap(R.id.btDroite);
        assertEquals("decoroceancolline", image(R.id.ivTitre));
        menu(R.id.ModifPaysage);
        // Choosing a landscape shows its image at once, and confirming keeps it.
        choose(R.id.spPaysage, "Snow-Hill");
        assertEquals("decorneigecolline", image(R.id.ivTitre));
        tap(R.id.btMilieu);
        assertEquals("decorneigecolline", image(R.id.ivTitre));
        assertTrue(shown(R.id.tvCharisme));
    }

    @Test
    public void deathAndResurrection() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.ModifResurrection);
        // 1000 is refused with a toast, while an emptied field is accepted.
        type(R.id.etNumParag, "1000");
        tap(R.id.btMilieu);
        assertEquals(s(R.string.InvalidNumber), toast());
        type(R.id.etNumParag, "");
        tap(R.id.btMilieu);
        assertTrue("an emptied number is taken as 0", shown(R.id.tvCharisme));
        menu(R.id.ModifResurrection);
        type(R.id.etNumParag, "250");
        choose(R.id.spLivre, s(R.string.TheWarTornKingdom));
        tap(R.id.btMilieu);
        // Taking away all 16 stamina kills the hero. The skull replaces the title image,
        // ivMainBataille is hidden, fighting leaves the menu and the middle button offers
        // resurrection.
        modify(R.id.ModifEndurance, 16, R.id.btGauche);
        assertEquals("Stamina:0/16", text(R.id.tvEndurance));
        assertEquals("skullandcrossbones", image(R.id.ivTitre));
        assertFalse(shown(R.id.ivMainBataille));
        assertTrue(offered(R.id.ModifEndurance));
        assertFalse("a dead hero does not fight", offered(R.id.Combattre));
        assertEquals(s(R.string.ToResurrect), text(R.id.btMilieu));
        // Resurrecting restores full stamina and moves the hero to the stored number, which the
        // info shows as A250.
        tap(R.id.btMilieu);
        assertEquals("You resurrect and go to number 250 of book The War Torn Kingdom.", text(R.id.tvNumJob));
        tap(R.id.btDroite);
        assertEquals("Stamina:16/16", text(R.id.tvEndurance));
        menu(R.id.VoirInfo);
        assertTrue(text(R.id.tvNumJob).endsWith("You have arrived at number A250."));
        tap(R.id.btDroite);
        // A second death offers no resurrection, because the stored one has been used.
        modify(R.id.ModifEndurance, 16, R.id.btGauche);
        assertFalse("a resurrection serves once", shown(R.id.btMilieu));
    }
}
