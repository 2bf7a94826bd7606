/*
 * Shared test base that drives whichever screen is held in activity, acting only as a person
 * could. It taps controls that are shown and enabled, uses menu items the current page offers,
 * types into fields and picks spinner or picker values. open and backTo switch the driven screen,
 * and every action runs the main looper afterwards, so views reflect its effects before the next
 * assertion. It also reads and writes the app's private files and reads images, dice faces and
 * toasts.
 */
package com.weltafen.fabledlandshero;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltafen.fabledlandshero.Control.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives a screen as a person does: menu items, taps on shown controls, typing and choosing. */
public abstract class SheetDriver {

    /**
     * The screen every helper acts on. A test that moves to another screen must update it, or
     * later taps land on the old screen.
     */
    protected Activity activity;

    protected MainActivity start() {
        // A fresh setup runs the full create, start and resume cycle, and idling then lets any
        // posted startup work finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        idle();
        return main;
    }

    /** Creates a hero from the home page of a new start. */
    protected MainActivity newHero(String name, int book, int profession) {
        MainActivity main = start();
        // The first middle tap opens hero creation from the home page; the second confirms the
        // name, book and profession.
        tap(R.id.btMilieu);
        type(R.id.etNom, name);
        choose(R.id.spLivre, s(book));
        choose(R.id.spJob, s(profession));
        tap(R.id.btMilieu);
        return main;
    }

    /** Opens a value's page from the menu, picks an amount and adds or removes it. */
    protected void modify(int item, int value, int button) {
        menu(item);
        pick(R.id.npModif, value);
        tap(button);
    }

    /** Gives the hero blessings from the blessing page. */
    protected void bless(int... blessings) {
        menu(R.id.UtiliserBenediction);
        for (int blessing : blessings) {
            choose(R.id.spPaysage, s(blessing));
            tap(R.id.btDroite);
        }
        tap(R.id.btMilieu);
    }

    /** Starts the screen that the intent names, as the phone does, and drives it from now on. */
    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        // The intent carries whatever the sheet put in it, so the screen starts as it would from
        // the sheet.
        A opened = Robolectric.buildActivity(screen, intent).setup().get();
        activity = opened;
        idle();
        return opened;
    }

    /** Hands what the finished screen sent back to the sheet, which is driven again. */
    protected void backTo(MainActivity main, Activity finished, Intent started) {
        // The result is only meaningful once the screen has finished. The sheet then receives the
        // result code and intent through the request it started.
        assertTrue(finished.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        activity = main;
        idle();
    }

    protected static void idle() {
        // Runs the tasks already due without moving the clock, so timed dice keep their state.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the dice timers run for a while. */
    protected static void roll() {
        // Moves the clock 450 ms, enough for the dice timers to change faces.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(450));
    }

    /** Has the options menu prepared for the current page, as opening it does, and taps the item. */
    protected void menu(int id) {
        // Invalidating makes the menu prepare for the current page, as opening it would. The
        // assertion fails when the item is not performed.
        activity.invalidateOptionsMenu();
        idle();
        assertTrue("menu item not offered", shadowOf(activity).getOptionsMenu().performIdentifierAction(id, 0));
        idle();
    }

    /** Whether the menu, prepared for the current page, offers the item enabled. */
    protected boolean offered(int id) {
        activity.invalidateOptionsMenu();
        idle();
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
        // A missing item and a disabled item both count as not offered.
        return item != null && item.isEnabled();
    }

    protected void tap(int id) {
        View view = activity.findViewById(id);
        // Tapping a hidden or disabled control fails the test, as a person could not do it.
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
        assertTrue("not enabled: " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        idle();
    }

    /** Scrolls to a row of the list page and taps it. */
    protected void row(int position) {
        ListView list = view(R.id.lvEquipe);
        assertTrue(list.isShown());
        // setSelection scrolls the row into view, and the idle lays it out. Only then is its child
        // view found, at its position minus the first visible one.
        list.setSelection(position);
        idle();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle();
    }

    protected void type(int id, String text) {
        // The text is set directly, with no key events.
        this.<TextView>view(id).setText(text);
    }

    protected void choose(int spinnerId, String item) {
        Spinner spinner = view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are matched with equals, and an AssertionError is thrown when the item is
            // missing.
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    protected void pick(int pickerId, int value) {
        View picker = view(pickerId);
        // Both the platform picker and the library picker are handled.
        if (picker instanceof NumberPicker) ((NumberPicker) picker).setValue(value);
        else ((com.shawnlin.numberpicker.NumberPicker) picker).setValue(value);
    }

    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** The name of the drawable an image view shows. */
    protected String image(int id) {
        // Returns the resource name of the drawable the image view was created from.
        return activity.getResources().getResourceEntryName(shadowOf(this.<ImageView>view(id).getDrawable()).getCreatedFromResId());
    }

    /** The face of a die image (de61 … de66). */
    protected int face(int id) {
        // Reads the digit after the "de6" prefix. For example, "de63" gives index 3, '3', which is
        // 3.
        return image(id).charAt(3) - '0';
    }

    protected boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int id) {
        return (V) activity.findViewById(id);
    }

    protected String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String read(String file) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().openFileInput(file)))) {
            // Lines are joined with "\n", so a final newline is dropped: "-\n" reads back as "-".
            return in.lines().collect(Collectors.joining("\n"));
        }
    }

    protected static void write(String file, String text) throws Exception {
        // Mode 0 is private and replaces any earlier content of the file.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(file, 0)) {
            out.write(text.getBytes());
        }
    }
}
