/*
 * Checks MainActivity's two start paths under Robolectric. Started plainly, it must show the store
 * form's fields, button and pickers. Started with a "sound" extra, it must show the share screen,
 * its title and the name dialog.
 */
package fr.eldera.HipHopMakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fr.eldera.HipHopMakers.dialog.FileSaveDialog;

/**
 * The start: MainActivity shows the store form, or the share screen when given a sound.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheStoreForm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // R.id.rootLayout is taken as the sign that the form's layout is in place.
        assertNotNull(activity.findViewById(R.id.rootLayout));
        for (int id : new int[]{R.id.title, R.id.price, R.id.dblink, R.id.path, R.id.pathzip, R.id.FolderZip}) {
            assertTrue(activity.findViewById(id) instanceof EditText);
        }
        assertTrue(activity.findViewById(R.id.fabBtn) instanceof Button);
        assertTrue(activity.findViewById(R.id.camera) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.addsound) instanceof ImageView);
    }

    @Test
    public void startsOnTheShareScreenWithASound() {
        // Only the "sound" extra chooses the screen; the path is never opened here, and the bytes
        // are there for the share screen.
        Intent intent = new Intent().putExtra("sound", "/sdcard/beat.wav").putExtra("soundAsByteArray", new byte[]{1, 2});
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the posted fragment transaction and dialog show, so their views exist before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertEquals("Share", activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.soundcloud) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.hiphopmaker) instanceof Button);
        // The static field is set only when the dialog is built, so this line also fails if the
        // dialog never showed.
        assertTrue(FileSaveDialog.mFilename.isShown());
    }
}
