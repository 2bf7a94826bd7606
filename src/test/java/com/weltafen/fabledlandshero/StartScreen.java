/*
 * Renders real screens under Robolectric's native graphics mode. home launches the app on its own.
 * otherScreens builds a hero, then opens each screen that the sheet's menu starts and moves it one
 * step on before capturing it. screenshot draws whatever activity currently holds into a bitmap
 * and saves it as a PNG.
 */
package com.weltafen.fabledlandshero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.weltafen.fabledlandshero.Control.CombatActivity;
import com.weltafen.fabledlandshero.Control.DefiActivity;
import com.weltafen.fabledlandshero.Control.MainActivity;
import com.weltafen.fabledlandshero.Control.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: `mvn test -Dtest=StartScreen` starts the app as the phone does,
 * by creating its launcher activity, lets the first frame run and writes what the screen shows to
 * target/screens/home.png. It then makes a hero and writes the challenge, combat and map screens
 * that the sheet's menu opens (defi.png, combat.png, map.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends SheetDriver {

    @Test
    public void home() throws Exception {
        start();
        screenshot("home");
    }

    @Test
    public void otherScreens() throws Exception {
        MainActivity main = newHero("Aldric", R.string.OverTheBloodDarkSea, R.string.Priest);
        menu(R.id.TenterCharisme);
        // The challenge and combat screens are started for a result, so their intent comes from
        // getNextStartedActivityForResult. The map is started plainly, hence the other accessor
        // further down.
        open(DefiActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        tap(R.id.btDefiMilieu);
        roll();
        tap(R.id.btDefiMilieu);
        screenshot("defi");
        // activity is pointed back at the sheet, because the next menu entry belongs to the sheet
        // and not to the screen just captured.
        activity = main;
        menu(R.id.Combattre);
        open(CombatActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        tap(R.id.btCmbMilieu);
        roll();
        tap(R.id.btCmbGauche);
        screenshot("combat");
        activity = main;
        menu(R.id.UtiliserCarte);
        open(MapActivity.class, shadowOf(main).getNextStartedActivity());
        screenshot("map");
    }

    private void screenshot(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sizes the bitmap to the laid-out decor view, so the image covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; without it the output stream could not open the
        // file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
