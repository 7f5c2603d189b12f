/*
 * Builds a dialog with a title, one text field and an OK button, and shares the field through a
 * static so another screen can read the typed name later.
 */
package fr.eldera.HipHopMakers.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import fr.eldera.HipHopMakers.R;

/**
 * Asks for the name under which the share screen stores the sound.
 */
public class FileSaveDialog extends DialogFragment {
    /**
     * The name field, read by the share screen's store share.
     */
    public static EditText mFilename;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new field replaces the static on every build, so readers always see the field of the
        // latest dialog.
        mFilename = new EditText(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sound_name)
                .setView(mFilename)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
