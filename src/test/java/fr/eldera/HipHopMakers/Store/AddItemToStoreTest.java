/*
 * Drives the store form, which MainActivity shows when started without extras, through its real
 * views under Robolectric. start() clears the form's static picked files and starts a fresh
 * activity. pick() answers a picker's chooser with a file Uri. saved() lists what the Kinvey
 * client holds in StoreMusic. The tests cover the picker request codes, a full submit, submits
 * offline, with no text and without image or sound, the rules view, and SaveToFireBase writing one
 * entry to the in-process Firebase tree.
 */
package fr.eldera.HipHopMakers.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kinvey.java.model.KinveyMetaData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fr.eldera.HipHopMakers.MainActivity;
import fr.eldera.HipHopMakers.R;
import fr.eldera.HipHopMakers.Utils.EventEntity;
import fr.eldera.HipHopMakers.Utils.GlobalVars;
import fr.eldera.HipHopMakers.Utils.MusicBO;

/**
 * The store form, as MainActivity shows it at start: pick, submit, rules and the Firebase save.
 */
@RunWith(RobolectricTestRunner.class)
public class AddItemToStoreTest {
    /**
     * FIELDS and TYPED pair by index: fill() puts each text in the field at the same position, and
     * the stored values are checked in this order.
     */
    private static final int[] FIELDS = {R.id.title, R.id.price, R.id.dblink, R.id.path, R.id.pathzip, R.id.FolderZip};
    private static final String[] TYPED = {"Boom", "2", "db", "p", "pz", "fz"};
    /**
     * Written into the sound file and expected back, Base64-decoded, in the saved Sound field.
     */
    private static final byte[] SOUND = {82, 73, 70, 70, 0, -1, 7};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The picked files are static in the form and would carry over from an earlier test.
        for (String name : new String[]{"imageFile", "soundFile"}) {
            // The fields are looked up by name, so renaming either in AddItemToStore makes every
            // test fail here with NoSuchFieldException.
            java.lang.reflect.Field picked = AddItemToStore.class.getDeclaredField(name);
            picked.setAccessible(true);
            // A null target is accepted because the fields are static.
            picked.set(null, null);
        }
        // Started after the reset, so the new form sees no picked file.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void fill() {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(TYPED[i]);
        }
    }

    /** Taps the picker and answers its chooser with the file; returns the fragment's request code. */
    private int pick(int picker, File file) {
        activity.findViewById(picker).performClick();
        // The form starts a chooser for a result, with the GET_CONTENT intent inside it as
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        // Hands back the chooser's result, a file Uri, as if the user had picked that file.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // For a fragment's request, the activity keeps an index of the fragment above the low 16
        // bits, so masking with 0xffff gives the fragment's own code, such as 1234.
        return chooser.requestCode & 0xffff;
    }

    private File png() throws Exception {
        File file = folder.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 3 by 2 bitmap lets the submit tests tell the picked image by its size.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private File wav() throws Exception {
        return Files.write(folder.newFile("beat.wav").toPath(), SOUND).toFile();
    }

    private List<EventEntity> saved() {
        // Reads, through the test's client, the StoreMusic collection that the form saves to.
        return GlobalVars.mKinveyClient.appData("StoreMusic", EventEntity.class).getAll();
    }

    private CharSequence latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void imageAndSoundPickersUseTheirOwnRequestCodes() throws Exception {
        assertEquals(1234, pick(R.id.camera, png()));
        assertEquals(1235, pick(R.id.addsound, wav()));
    }

    @Test
    public void submitSendsTheFieldsAndPickedFiles() throws Exception {
        pick(R.id.camera, png());
        pick(R.id.addsound, wav());
        fill();

        activity.findViewById(R.id.fabBtn).performClick();

        // The latest dialog must be the progress dialog, shown with the sending message when the
        // submit starts.
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.sending), shadowOf(progress).getMessage());
        assertEquals(1, saved().size());
        EventEntity record = saved().get(0);
        // The stored keys differ in case from the field ids, as in DBLink and PathZip.
        String[] keys = {"Title", "Price", "DBLink", "Path", "PathZip", "FolderZip"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(TYPED[i], record.get(keys[i]));
        }
        // The image is checked by decoding it and reading its size, so only the picture, not its
        // exact bytes, is required.
        byte[] image = Base64.decode((String) record.get("Image"), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertArrayEquals(SOUND, Base64.decode((String) record.get("Sound"), Base64.DEFAULT));
        KinveyMetaData.AccessControlList acl = (KinveyMetaData.AccessControlList) record.get("_acl");
        assertTrue(acl.isGloballyReadable() && !acl.isGloballyWriteable());
    }

    @Test
    public void offlineSubmitShowsTheNetworkDialogAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network must stop the submit at the network dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill();

        activity.findViewById(R.id.fabBtn).performClick();

        assertEquals(activity.getString(R.string.network), latestDialogMessage());
        assertTrue(saved().isEmpty());
    }

    @Test
    public void firstSubmitWithoutTitleAsksForTextAndSendsNothing() {
        // With nothing typed or picked, the first submit must give the "Enter a text" dialog.
        activity.findViewById(R.id.fabBtn).performClick();

        assertEquals("Enter a text", latestDialogMessage());
        assertTrue(saved().isEmpty());
    }

    @Test
    public void submitWithoutImageStillSendsTheRecordAndTheSound() throws Exception {
        // The image file stays null from start(); only the sound is picked.
        pick(R.id.addsound, wav());
        fill();

        activity.findViewById(R.id.fabBtn).performClick();

        assertEquals(1, saved().size());
        assertEquals("Boom", saved().get(0).get("Title"));
        assertArrayEquals(SOUND, Base64.decode((String) saved().get(0).get("Sound"), Base64.DEFAULT));
    }

    @Test
    public void submitWithoutSoundKeepsThePickedImage() throws Exception {
        pick(R.id.camera, png());
        fill();

        activity.findViewById(R.id.fabBtn).performClick();

        byte[] image = Base64.decode((String) saved().get(0).get("Image"), Base64.DEFAULT);
        assertEquals(3, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }

    @Test
    public void backInTheTitleShowsTheRulesAndTappingItHidesThem() {
        View title = activity.findViewById(R.id.title);
        View rules = activity.findViewById(R.id.rules);

        // A plain tap must leave the rules invisible; only Back pressed down in the title field
        // shows them.
        title.performClick();
        assertEquals(View.INVISIBLE, rules.getVisibility());
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, rules.getVisibility());
    }

    @Test
    public void saveToFireBaseStoresTheEntryUnderANewKey() throws Exception {
        fill();
        // The form is the fragment in android.R.id.content, where MainActivity puts it.
        AddItemToStore form = (AddItemToStore) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // Called directly with the image bytes, the sound bytes and the two file names, outside
        // any click.
        form.SaveToFireBase(Files.readAllBytes(png().toPath()), SOUND, "cover.png", "beat.wav");

        final List<Object> read = new ArrayList<>();
        // The in-process FirebaseDatabase answers this read at once, so read holds the value as
        // soon as the listener call returns.
        FirebaseDatabase.getInstance().getReference().child("StoreMusic").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read.add(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // StoreMusic holds a map from generated keys to entries; one save must add exactly one
        // key.
        Map<?, ?> entries = (Map<?, ?>) read.get(0);
        assertEquals(1, entries.size());
        // The tree keeps the saved MusicBO itself, so the value casts back to it.
        MusicBO entry = (MusicBO) entries.values().iterator().next();
        String[] stored = {entry.getTitle(), entry.getPrice(), entry.getDblink(), entry.getPath(), entry.getPathzip(), entry.getFolderZip()};
        assertArrayEquals(TYPED, stored);
        byte[] image = Base64.decode(entry.getImage(), Base64.DEFAULT);
        assertEquals(3, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
        assertArrayEquals(SOUND, Base64.decode(entry.getSound(), Base64.DEFAULT));
    }
}
