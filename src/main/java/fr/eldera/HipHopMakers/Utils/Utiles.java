/*
 * Gathers helpers that screens call directly: a network check, a two-button question whose answer
 * goes to a Click callback, and a progress dialog. Nothing is kept between calls. ProgressDialog
 * alone is an instance method, so callers write new Utiles() first.
 */
package fr.eldera.HipHopMakers.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state and dialogs shared by the screens.
 */
public class Utiles {

    /**
     * The two buttons of the dialog that showDialog2 shows.
     */
    public interface Click {
        void Ok();

        void Cancel();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, so the check returns false instead of throwing; the
        // offline submit test relies on that.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the message with an OK button calling Ok() and a Cancel button calling Cancel().
     */
    public static void showDialog2(Context context, String message, final Click click) {
        // The show call returns at once without waiting for an answer, and either button also
        // closes the dialog; what each answer does is left to the caller's Click.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click.Ok();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click.Cancel();
                    }
                })
                .show();
    }

    /**
     * Shows a progress dialog with the message.
     */
    public void ProgressDialog(Context context, String message) {
        // A null title makes the dialog show only the message.
        android.app.ProgressDialog.show(context, null, message);
    }
}
