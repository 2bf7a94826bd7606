/*
 * Robolectric tests of the list pages for equipment, blessings, titles and adventure codes. The
 * helpers rows and choices read every item from the list and spinner adapters, not just the
 * visible rows. The tests add entries with the right button, select a row and remove it with the
 * left button, and leave with the middle button. They then reopen a page to check that changes are
 * kept.
 */
package com.weltafen.fabledlandshero;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends SheetDriver {

    private List<Object> rows() {
        ListView list = view(R.id.lvEquipe);
        List<Object> rows = new ArrayList<>();
        // Items are read through the adapter positions, so rows scrolled out of view still count.
        for (int i = 0; i < list.getCount(); i++) rows.add(list.getItemAtPosition(i));
        return rows;
    }

    private List<Object> choices() {
        Spinner spinner = view(R.id.spPaysage);
        List<Object> choices = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) choices.add(spinner.getItemAtPosition(i));
        return choices;
    }

    @Test
    public void equipmentAddsUpToTwelveItemsAndRemoves() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.UtiliserEquipement);
        tap(R.id.btDroite);
        // A new priest starts with three items; pressing the right button with an empty field adds
        // nothing.
        assertEquals(3, rows().size());
        for (int i = 4; i <= 12; i++) {
            type(R.id.etItem, "Item" + i);
            tap(R.id.btDroite);
        }
        assertEquals(12, rows().size());
        // The twelfth item reaches the limit, so the add button is disabled.
        assertFalse(view(R.id.btDroite).isEnabled());
        row(1);
        // Selecting a row names the item to be removed on the label.
        assertEquals(s(R.string.ToRemove) + " Chain mail", text(R.id.tvItem));
        tap(R.id.btGauche);
        assertEquals(11, rows().size());
        assertFalse(rows().contains("Chain mail"));
        tap(R.id.btMilieu);
        // Reopening the page after leaving keeps the removal, 11 items.
        menu(R.id.UtiliserEquipement);
        assertEquals(11, rows().size());
    }

    @Test
    public void blessingsAndTitlesGoFromTheChoiceToTheListAndBack() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.UtiliserBenediction);
        choose(R.id.spPaysage, s(R.string.LuckBlessing));
        tap(R.id.btDroite);
        assertEquals(List.of(s(R.string.LuckBlessing)), rows());
        // A blessing moves from the spinner to the list, so it cannot be chosen twice.
        assertFalse(choices().contains(s(R.string.LuckBlessing)));
        row(0);
        tap(R.id.btGauche);
        assertTrue(rows().isEmpty());
        assertTrue(choices().contains(s(R.string.LuckBlessing)));
        tap(R.id.btMilieu);
        menu(R.id.UtiliserTitre);
        choose(R.id.spPaysage, s(R.string.ArenaChampion));
        tap(R.id.btDroite);
        tap(R.id.btMilieu);
        menu(R.id.UtiliserTitre);
        assertEquals(List.of(s(R.string.ArenaChampion)), rows());
        // With one title listed, the spinner offers the 16 others.
        assertEquals(16, choices().size());
        row(0);
        tap(R.id.btGauche);
        assertTrue(rows().isEmpty());
        assertTrue(choices().contains(s(R.string.ArenaChampion)));
    }

    @Test
    public void addingWithNothingLeftToChooseChangesNothing() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        for (int page : new int[] {R.id.UtiliserTitre, R.id.UtiliserCodeAventure}) {
            menu(page);
            int offered = choices().size();
            while (!choices().isEmpty()) tap(R.id.btDroite);
            tap(R.id.btDroite);
            assertEquals(offered, rows().size());
            tap(R.id.btMilieu);
        }
    }

    @Test
    public void adventureCodesOfTheBookStayInOrder() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.UtiliserCodeAventure);
        // The third book offers 31 codes, starting with C01.
        assertEquals(31, choices().size());
        assertEquals("C01", choices().get(0));
        choose(R.id.spPaysage, "C05");
        tap(R.id.btDroite);
        choose(R.id.spPaysage, "C02");
        tap(R.id.btDroite);
        // The list is kept in code order, not in the order the codes were added.
        assertEquals(List.of("C02", "C05"), rows());
        assertFalse(choices().contains("C05"));
        row(1);
        tap(R.id.btGauche);
        assertEquals(List.of("C02"), rows());
        // Removed codes return to their place among the choices. With C02 still listed, the
        // choices run C01, C03, C04, C05, so C05 is at index 3.
        assertEquals("C05", choices().get(3));
        tap(R.id.btMilieu);
        menu(R.id.UtiliserCodeAventure);
        assertEquals(List.of("C02"), rows());
    }

    @Test
    public void codesOfTheFifthBookKeepTheirNumber() {
        newHero("Aldric", R.string.TheCourtOfHiddenFaces, R.string.Mage);
        menu(R.id.UtiliserCodeAventure);
        // The fifth book offers 43 codes, and a code keeps its own number, as E25.
        assertEquals(43, choices().size());
        choose(R.id.spPaysage, "E25");
        tap(R.id.btDroite);
        assertEquals(List.of("E25"), rows());
    }
}
