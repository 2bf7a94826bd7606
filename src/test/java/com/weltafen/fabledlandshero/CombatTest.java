/*
 * Robolectric tests of the combat screen: starting a fight from the menu or the battle icon,
 * victory and defeat, rerolls paid for with blessings and luck, and leaving with back. The fields
 * main and started are shared by fight and the tests, so backTo can hand the combat result to the
 * sheet that started it. Each round lets the dice run, stops the hero's dice with the left button
 * and checks the attack line against the faces shown.
 */
package com.weltafen.fabledlandshero;

import android.content.Intent;

import com.weltafen.fabledlandshero.Control.CombatActivity;
import com.weltafen.fabledlandshero.Control.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CombatTest extends SheetDriver {

    /**
     * Set by each test before fight, which reads it to find the intent the sheet started.
     */
    private MainActivity main;
    private Intent started;

    private CombatActivity fight(int menuItem, int combat, int defence, int stamina) {
        // A menuItem of 0 means the fight starts from the battle icon on the sheet instead of a
        // menu item.
        if (menuItem == 0) tap(R.id.ivMainBataille);
        else menu(menuItem);
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        CombatActivity screen = open(CombatActivity.class, started);
        pick(R.id.npCmbAdvCombat, combat);
        pick(R.id.npCmbAdvDefense, defence);
        pick(R.id.npCmbAdvSante, stamina);
        // The middle tap starts the fight only after the adversary's combat, defence and stamina
        // are set.
        tap(R.id.btCmbMilieu);
        assertEquals(s(R.string.TheFightBegins), text(R.id.tvCmbAdvDefense));
        return screen;
    }

    /** Stops the hero's dice: his attack is his combat and the two dice shown against the defence. */
    private void round(int combat, int defence) {
        roll();
        tap(R.id.btCmbGauche);
        // The same line format is used for a first attack and a reroll. DOTALL lets the trailing
        // .* run over the further lines the text holds.
        Matcher attack = Pattern.compile("Your (?:attack|reroll): (\\d+)=" + combat + "\\+(\\d)\\+(\\d) (succeeds|fails).*", Pattern.DOTALL)
                .matcher(text(R.id.tvCmbAdvDefense));
        assertTrue(text(R.id.tvCmbAdvDefense), attack.matches());
        int total = combat + face(R.id.ivCmbHeroDeGauche) + face(R.id.ivCmbHeroDeDroite);
        assertEquals(total, Integer.parseInt(attack.group(1)));
        // As in challenges, the attack succeeds only when its total is strictly above the defence.
        assertEquals(text(R.id.tvCmbAdvDefense), total > defence, attack.group(4).equals("succeeds"));
    }

    @Test
    public void victoryAndDefeatComeBackToTheSheet() {
        main = newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        CombatActivity screen = fight(R.id.Combattre, 0, 0, 1);
        // Against defence 0, an attack of 3 plus two dice always succeeds, so an adversary with 1
        // stamina falls in one round.
        round(3, 0);
        assertEquals(s(R.string.Victory), text(R.id.btCmbDroite));
        tap(R.id.btCmbDroite);
        backTo(main, screen, started);
        // The hero took no damage, so the sheet shows full stamina again.
        assertEquals("Stamina:16/16", text(R.id.tvEndurance));

        // With combat 3, the hero's best attack is 3+6+6=15, which never beats defence 20. The
        // loop therefore continues round after round, tapping the right button, until it shows
        // Defeat.
        screen = fight(0, 20, 20, 100);
        while (!text(R.id.btCmbDroite).equals(s(R.string.Defeat))) {
            round(3, 20);
            if (!text(R.id.btCmbDroite).equals(s(R.string.Defeat))) tap(R.id.btCmbDroite);
        }
        // The stamina left is read before returning; the sheet must show the same value and the
        // skull image.
        int left = Integer.parseInt(text(R.id.tvCmbHeroSang));
        assertTrue(left < 1);
        tap(R.id.btCmbDroite);
        backTo(main, screen, started);
        assertEquals("Stamina:" + left + "/16", text(R.id.tvEndurance));
        assertEquals("skullandcrossbones", image(R.id.ivTitre));
    }

    @Test
    public void rerollSpendsTheBlessingThenLuckAndBackKeepsTheResult() {
        main = newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        bless(R.string.CombatBlessing, R.string.LuckBlessing);
        CombatActivity screen = fight(R.id.Combattre, 10, 20, 50);
        assertEquals(s(R.string.CombatBlessing) + "\n" + s(R.string.LuckBlessing), text(R.id.tvCmbParchTxt));
        round(3, 20);
        // The damage taken in the first round, measured from the full 16.
        int hit = 16 - Integer.parseInt(text(R.id.tvCmbHeroSang));
        // The middle button rerolls, spending the combat blessing first. It clears the round's
        // lines and restores the stamina the round took.
        tap(R.id.btCmbMilieu);
        assertEquals(s(R.string.YouReroll), text(R.id.tvCmbAdvDefense));
        assertEquals("", text(R.id.tvCmbAdvSante));
        assertEquals(s(R.string.LuckBlessing), text(R.id.tvCmbParchTxt));
        assertEquals("16", text(R.id.tvCmbHeroSang));
        round(3, 20);
        // The reroll repeats only the hero's dice, so the adversary's hit is taken again with the
        // same damage.
        assertEquals("the adversary's attack stands", String.valueOf(16 - hit), text(R.id.tvCmbHeroSang));
        tap(R.id.btCmbMilieu);
        assertFalse(shown(R.id.tvCmbParchTxt));
        // Once luck is spent as well, no reroll button remains.
        assertFalse(shown(R.id.btCmbMilieu));
        round(3, 20);
        // Leaving with back in the middle of the fight still finishes the screen with a result:
        // the sheet keeps the damage and both blessings are gone.
        screen.onBackPressed();
        backTo(main, screen, started);
        assertEquals("Stamina:" + (16 - hit) + "/16", text(R.id.tvEndurance));
        menu(R.id.UtiliserBenediction);
        assertEquals(0, this.<android.widget.ListView>view(R.id.lvEquipe).getCount());
    }
}
