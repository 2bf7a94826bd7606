/*
 * Drives a hero sheet through fights. enemy() sets an attack malus and fills in a named enemy. The
 * tests then tap the middle button to play rounds, and attack() parses each round's attack line to
 * check its sum and its outcome. One test plays fights to victory and to defeat, and the other
 * spends two blessings on rerolls.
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
public class SheetFightTest extends SheetDriver {

    /**
     * Sets the malus in the picker before the enemy form opens. The form must start named Goblin,
     * and once it is filled the fight entry must be on offer before confirming.
     */
    private void enemy(int malus, int combat, int defence, int stamina) {
        menu(R.id.ModifMalusAtt);
        pick(R.id.npModif, malus);
        tap(R.id.btMilieu);
        assertEquals("Goblin", text(R.id.etNom));
        type(R.id.etNom, "Troll");
        pick(R.id.npMonstreCombat, combat);
        pick(R.id.npMonstreDefense, defence);
        pick(R.id.npMonstreEndurance, stamina);
        assertTrue(offered(R.id.Combattre));
        tap(R.id.btMilieu);
        assertEquals("Name:      Troll", text(R.id.tvNom));
    }

    /** The attack line: combat, two dice and the malus, against the defence. */
    private void attack(String malus, int defence) {
        Matcher line = Pattern.compile("Your attack \\((-?\\d+)=3\\+(\\d)\\+(\\d)" + malus + "\\) (succeeds|fails).*", Pattern.DOTALL)
                .matcher(text(R.id.tvAttaque));
        assertTrue(text(R.id.tvAttaque), line.matches());
        // Rebuilds the total from the two dice and takes 2 off when a malus is expected: dice 4
        // and 5 with "-2" give 3+4+5-2=10, which succeeds only against a defence below 10.
        int total = 3 + Integer.parseInt(line.group(2)) + Integer.parseInt(line.group(3)) - (malus.isEmpty() ? 0 : 2);
        assertEquals(total, Integer.parseInt(line.group(1)));
        assertEquals(total > defence, line.group(4).equals("succeeds"));
    }

    @Test
    public void roundsUntilVictoryOrDefeat() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        enemy(2, 0, 0, 1);
        tap(R.id.btMilieu);
        // Even the lowest roll, 3+1+1-2=3, beats a defence of 0, so one round is enough against
        // stamina 1.
        attack("-2", 0);
        assertEquals(s(R.string.Victory), text(R.id.btMilieu));

        newHero("Bryn", R.string.OverTheBloodDarkSea, R.string.Priest);
        enemy(0, 30, 30, 30);
        // The best roll, 3+6+6=15, never beats 30, so rounds repeat until the button stops
        // offering a fight.
        while (text(R.id.btMilieu).equals(s(R.string.ToFight))) {
            tap(R.id.btMilieu);
            attack("", 30);
        }
        assertEquals(s(R.string.Defeat), text(R.id.btMilieu));
        assertTrue(offered(R.id.JeuNouveau));
        assertFalse(offered(R.id.ModifMalusAtt));
    }

    @Test
    public void rerollRepeatsTheAttackAndSpendsTheCombatBlessingThenLuck() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        bless(R.string.LuckBlessing, R.string.CombatBlessing);
        enemy(0, 0, 30, 30);
        tap(R.id.btMilieu);
        String stamina = text(R.id.tvEndurance);
        // Order matters: the first reroll must use the combat blessing and the second the luck
        // blessing, each announced by a toast.
        for (int blessing : new int[] {R.string.CombatBlessing, R.string.LuckBlessing}) {
            menu(R.id.CombatReroll);
            assertEquals(s(R.string.YouHaveUsed) + ": " + s(blessing), toast());
            attack("", 30);
        }
        // Rerolling repeats the attack without changing stamina, and once both blessings are spent
        // the reroll entry is withdrawn.
        assertEquals(stamina, text(R.id.tvEndurance));
        assertFalse(offered(R.id.CombatReroll));
    }
}
