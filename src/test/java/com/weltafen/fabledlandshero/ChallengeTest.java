/*
 * Robolectric tests of the challenge screen that the hero sheet opens: attribute checks against a
 * chosen difficulty, rerolls paid for with blessings and luck, and plain rolls of one to three
 * dice. Each test creates a hero through the inherited driver and opens the screen from the intent
 * the sheet started. It lets the dice timers run, stops the dice with the middle button and
 * compares the result line with the faces the die images show. A result goes back to the sheet
 * through backTo, which requires the challenge screen to have finished first.
 */
package com.weltafen.fabledlandshero;

import android.content.Intent;

import com.weltafen.fabledlandshero.Control.DefiActivity;
import com.weltafen.fabledlandshero.Control.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest extends SheetDriver {

    /** Rolls and stops the dice; the check is the attribute and the two side dice against the difficulty. */
    private void rollAndCheck(int attribute, int difficulty) {
        // The timers must advance before the dice are stopped, or the faces read afterwards would
        // not come from a real roll.
        roll();
        tap(R.id.btDefiMilieu);
        // The difficulty is spliced into the pattern literally, so the line must name the same
        // difficulty the test chose. For example, attribute 5 with faces 3 and 6 must read "Your
        // check (14=5+3+6) succeeds (>11)".
        Matcher check = Pattern.compile("Your check \\((\\d+)=(\\d+)\\+(\\d)\\+(\\d)\\) (succeeds \\(>|fails \\(<=)" + difficulty + "\\)")
                .matcher(text(R.id.tvDefiNiveau));
        assertTrue(text(R.id.tvDefiNiveau), check.matches());
        int total = Integer.parseInt(check.group(1));
        assertEquals(attribute, Integer.parseInt(check.group(2)));
        assertEquals(face(R.id.ivDefiDeGauche), Integer.parseInt(check.group(3)));
        assertEquals(face(R.id.ivDefiDeDroite), Integer.parseInt(check.group(4)));
        assertEquals(attribute + face(R.id.ivDefiDeGauche) + face(R.id.ivDefiDeDroite), total);
        // Success is strictly greater than the difficulty. A total equal to it falls into the
        // "fails (<=" branch.
        assertEquals(total > difficulty, check.group(5).startsWith("succeeds"));
    }

    @Test
    public void attributeCheckAgainstTheDifficulty() {
        MainActivity main = newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.TenterCharisme);
        // The sheet starts this screen for a result, so the intent is kept; backTo needs it to
        // deliver the outcome.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        DefiActivity defi = open(DefiActivity.class, started);
        assertEquals("Charisma: 5", text(R.id.tvDefiSheet));
        // Before any choice, the difficulty picker starts at 9.
        assertEquals(9, this.<android.widget.NumberPicker>view(R.id.npDefiNiveau).getValue());
        pick(R.id.npDefiNiveau, 11);
        // The first middle tap confirms the difficulty and starts the dice; the second, inside
        // rollAndCheck, stops them.
        tap(R.id.btDefiMilieu);
        assertEquals(s(R.string.Difficulty) + ": 11", text(R.id.tvDefiFeuille));
        rollAndCheck(5, 11);
        // With no blessing given, no reroll is offered after the check.
        assertFalse(shown(R.id.btDefiGauche));
        tap(R.id.btDefiMilieu);
        backTo(main, defi, started);
        assertTrue(shown(R.id.tvCharisme));
    }

    @Test
    public void rerollSpendsTheBlessingThenLuck() {
        MainActivity main = newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        // The combat blessing is given too, but only the scouting and luck entries are listed for
        // a scouting check.
        bless(R.string.ScoutingBlessing, R.string.LuckBlessing, R.string.CombatBlessing);
        menu(R.id.TenterExploration);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        DefiActivity defi = open(DefiActivity.class, started);
        assertEquals(s(R.string.ScoutingBlessing) + "\n" + s(R.string.LuckBlessing), text(R.id.tvDefiMagieTxt));
        tap(R.id.btDefiMilieu);
        rollAndCheck(5, 9);
        // The first reroll spends the scouting blessing, so only luck remains listed.
        tap(R.id.btDefiGauche);
        assertEquals(s(R.string.LuckBlessing), text(R.id.tvDefiMagieTxt));
        rollAndCheck(5, 9);
        // The second reroll spends luck, and the list is hidden once it is empty.
        tap(R.id.btDefiGauche);
        assertFalse(shown(R.id.tvDefiMagieTxt));
        rollAndCheck(5, 9);
        assertFalse("nothing left to spend", shown(R.id.btDefiGauche));
        tap(R.id.btDefiMilieu);
        backTo(main, defi, started);
        // The combat blessing was never spent on a scouting check, so it stays on the hero's list.
        menu(R.id.UtiliserBenediction);
        assertEquals(1, this.<android.widget.ListView>view(R.id.lvEquipe).getCount());
        assertEquals(s(R.string.CombatBlessing), this.<android.widget.ListView>view(R.id.lvEquipe).getItemAtPosition(0));
    }

    @Test
    public void diceShowTheirTotal() {
        MainActivity main = newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        int[] items = {R.id.Jeter1De, R.id.Jeter2De, R.id.Jeter3De};
        for (int dice = 1; dice <= 3; dice++) {
            menu(items[dice - 1]);
            open(DefiActivity.class, shadowOf(main).getNextStartedActivity());
            // The middle die is shown for one and three dice, the left die for two and three.
            assertEquals(dice != 2, shown(R.id.ivDefiDeMilieu));
            assertEquals(dice != 1, shown(R.id.ivDefiDeGauche));
            roll();
            tap(R.id.btDefiMilieu);
            int left = face(R.id.ivDefiDeGauche), middle = face(R.id.ivDefiDeMilieu), right = face(R.id.ivDefiDeDroite);
            // Indexed by dice minus one: one die reports the middle face, two dice report left
            // plus right, and three add the middle face last.
            String[] expected = {
                    "You obtain " + middle + ".",
                    "You obtain (" + (left + right) + "=" + left + "+" + right + ").",
                    "You obtain (" + (left + right + middle) + "=" + left + "+" + right + "+" + middle + ")."};
            assertEquals(expected[dice - 1], text(R.id.tvDefiNiveau));
            tap(R.id.btDefiMilieu);
            // These rolls are started without a result, so the finished screen is simply dropped.
            // The sheet becomes the driven screen again for the next menu call.
            assertTrue(activity.isFinishing());
            activity = main;
        }
        tap(R.id.ivMainIconDe6);
        // A controller is kept so that the screen can be paused, stopped and destroyed after back
        // is pressed.
        ActivityController<DefiActivity> last = Robolectric.buildActivity(DefiActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = last.get();
        assertEquals("Roll two dice", text(R.id.tvDefiSheet));
        last.get().getOnBackPressedDispatcher().onBackPressed();
        last.pause().stop().destroy();
        // After destruction, ten seconds of idling must leave no task scheduled; a zero next-task
        // time means nothing is pending on the looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("the dice timer ends with the screen", Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }
}
