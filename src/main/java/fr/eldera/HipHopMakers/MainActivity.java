/*
 * Picks the first screen from the launching intent and creates the Kinvey client before any screen
 * uses it.
 */
package fr.eldera.HipHopMakers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.kinvey.android.Client;

import fr.eldera.HipHopMakers.Share.fragment_ShareSound;
import fr.eldera.HipHopMakers.Store.AddItemToStore;
import fr.eldera.HipHopMakers.Utils.GlobalVars;
import fr.eldera.HipHopMakers.dialog.FileSaveDialog;

/**
 * Launcher: sets the Kinvey client going, then shows the store form, or the share screen with
 * FileSaveDialog over it when started with a "sound" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the fragment is added, so the screens find the client in place; it is
        // replaced on every create, rotation included.
        GlobalVars.mKinveyClient = new Client();
        // After a recreation the fragment manager restores the fragment and dialog itself, so
        // adding them again would stack duplicates.
        if (savedInstanceState == null) {
            // Only the presence of the extra is read here; its value is left to the share screen.
            boolean share = getIntent().hasExtra("sound");
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    share ? fragment_ShareSound.newInstance() : AddItemToStore.newInstance()).commit();
            if (share) {
                new FileSaveDialog().show(getSupportFragmentManager(), "FileSaveDialog");
            }
        }
    }
}
