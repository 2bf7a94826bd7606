/*
 * Robolectric test that a new priest of the third book starts with the expected attributes,
 * stamina, shards, defence and three starting items.
 */
package com.weltafen.fabledlandshero;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewHeroTest extends SheetDriver {

    @Test
    public void priestOfTheThirdBook() {
        newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        assertEquals("Charisma:5", text(R.id.tvCharisme));
        assertEquals("Combat:3", text(R.id.tvcombat));
        assertEquals("Magic:4", text(R.id.tvMagie));
        assertEquals("Sanctity:7", text(R.id.tvPiete));
        assertEquals("Scouting:5", text(R.id.tvExplo));
        assertEquals("Thievery:2", text(R.id.tvAdresse));
        assertEquals("Stamina:16/16", text(R.id.tvEndurance));
        assertEquals("Shards:40", text(R.id.tvCharde));
        assertEquals("Defence:9", text(R.id.tvDefense));
        // The bag icon opens the equipment list.
        tap(R.id.ivMainSacados);
        ListView items = view(R.id.lvEquipe);
        assertEquals(3, items.getCount());
        assertEquals("Mace", items.getItemAtPosition(0));
        assertEquals("Chain mail", items.getItemAtPosition(1));
        assertEquals("Map", items.getItemAtPosition(2));
    }
}
