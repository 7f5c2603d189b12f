/*
 * Starts MainActivity on the share screen with a real sound file and drives its two buttons. The
 * SoundCloud button is tried with and without the SoundCloud package installed. The store share
 * button must save one StoreMusic record per tap. start() is shared by all tests and runs the main
 * looper, so the screen and the name dialog are ready.
 */
package fr.eldera.HipHopMakers.Share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.kinvey.java.model.KinveyMetaData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import fr.eldera.HipHopMakers.MainActivity;
import fr.eldera.HipHopMakers.R;
import fr.eldera.HipHopMakers.Utils.EventEntity;
import fr.eldera.HipHopMakers.Utils.GlobalVars;
import fr.eldera.HipHopMakers.dialog.FileSaveDialog;

/**
 * The share screen, as MainActivity shows it for a sound: share to SoundCloud and store share.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSoundTest {
    /**
     * The same bytes are written to the file and passed as the byte-array extra, and every check
     * compares against them.
     */
    private static final byte[] SOUND = {82, 73, 70, 70, 0, -1, 7};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity start() throws Exception {
        // A real file is written because the share intent's stream is opened and read back.
        File beat = Files.write(folder.newFile("beat.wav").toPath(), SOUND).toFile();
        Intent intent = new Intent().putExtra("sound", beat.getPath()).putExtra("soundAsByteArray", SOUND);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void soundCloudInstalledGetsOneChooserAroundTheSound() throws Exception {
        MainActivity activity = start();
        PackageInfo soundCloud = new PackageInfo();
        soundCloud.packageName = "com.soundcloud.android";
        // Makes the package manager report SoundCloud as installed; the next test leaves this out
        // to reach the missing-app branch.
        shadowOf(activity.getPackageManager()).installPackage(soundCloud);

        activity.findViewById(R.id.soundcloud).performClick();

        // Exactly one activity must start, the chooser, with nothing after it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // Without the read grant, the receiving app could not open the stream Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the Uri through the activity's resolver proves that it leads to the written
        // bytes.
        try (InputStream stream = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(SOUND, stream.readAllBytes());
        }
    }

    @Test
    public void soundCloudMissingShowsAToastAndStartsNothing() throws Exception {
        MainActivity activity = start();

        activity.findViewById(R.id.soundcloud).performClick();

        assertEquals("Install SoundCloud application", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storeShareSavesOneRecordPerName() throws Exception {
        MainActivity activity = start();

        // Each tap reads the field's current text, so changing the text between taps must give two
        // titles.
        FileSaveDialog.mFilename.setText("First beat");
        activity.findViewById(R.id.hiphopmaker).performClick();
        FileSaveDialog.mFilename.setText("Second beat");
        activity.findViewById(R.id.hiphopmaker).performClick();

        List<EventEntity> saved = GlobalVars.mKinveyClient.appData("StoreMusic", EventEntity.class).getAll();
        // Records come back in save order.
        assertEquals(2, saved.size());
        assertEquals("First beat", saved.get(0).get("Title"));
        assertEquals("Second beat", saved.get(1).get("Title"));
        for (EventEntity record : saved) {
            assertArrayEquals(SOUND, Base64.decode((String) record.get("Sound"), Base64.DEFAULT));
            KinveyMetaData.AccessControlList acl = (KinveyMetaData.AccessControlList) record.get("_acl");
            // Every record must be readable by all users but not writable by all users.
            assertTrue(acl.isGloballyReadable() && !acl.isGloballyWriteable());
        }
    }
}
