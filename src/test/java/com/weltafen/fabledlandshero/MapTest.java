/*
 * Robolectric test of the map screen: the map drawable is chosen from the hero's book and the
 * default locale when the screen is created. A book without a map in the device language falls
 * back to the English one.
 */
package com.weltafen.fabledlandshero;

import android.content.Intent;

import com.weltafen.fabledlandshero.Control.MainActivity;
import com.weltafen.fabledlandshero.Control.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends SheetDriver {

    private String map(Intent intent, Locale locale) {
        // The locale must be set before the screen is built, since the map is picked when the
        // screen is created.
        Locale.setDefault(locale);
        open(MapActivity.class, intent);
        return image(R.id.zvCarte);
    }

    @Test
    public void mapOfTheBookInTheDeviceLanguage() {
        MainActivity main = newHero("Aldric", R.string.TheWarTornKingdom, R.string.Priest);
        menu(R.id.UtiliserCarte);
        // The same intent is reused to open the map under each locale.
        Intent bookA = shadowOf(main).getNextStartedActivity();
        assertEquals("sokarafr", map(bookA, Locale.FRANCE));
        assertEquals("sokarade", map(bookA, Locale.GERMANY));
        assertEquals("sokaraen", map(bookA, Locale.UK));

        main = newHero("Bryn", R.string.LordsOfTheRisingSun, R.string.Priest);
        menu(R.id.UtiliserCarte);
        Intent bookF = shadowOf(main).getNextStartedActivity();
        assertEquals("akatsuraide", map(bookF, Locale.GERMANY));
        // For this book there is no French map, so France gets the English one.
        assertEquals("akatsuraien", map(bookF, Locale.FRANCE));
    }
}
