/*
 * Shows the share screen for a recorded sound and offers two actions. The sound's file path and
 * bytes are read once in onCreateView, from the hosting activity's intent extras "sound" and
 * "soundAsByteArray". They are kept in fields that both click handlers use. The SoundCloud button
 * hands the file to a system chooser as a content Uri, but only when the device is online, a path
 * was given and the SoundCloud package is installed. The other button passes the byte array to
 * MusicKinvey for upload, named by the text of FileSaveDialog.mFilename.
 */
package fr.eldera.HipHopMakers.Share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import fr.eldera.HipHopMakers.Kinvey.MusicKinvey;
import fr.eldera.HipHopMakers.R;
import fr.eldera.HipHopMakers.Utils.Utiles;
import fr.eldera.HipHopMakers.dialog.FileSaveDialog;

import java.io.File;

/**
 * Share to SoundCloud and Store share
 */
public class fragment_ShareSound extends Fragment {
    private ImageView share_soundcloud;
    private Button hiphopmaker;
    private String audio;
    /**
     * Package name looked up through PackageManager to decide whether the share chooser may open.
     */
    private String packagename ="com.soundcloud.android";
    private byte[] soundAsByteArray;

    public static fragment_ShareSound newInstance() {
        fragment_ShareSound myFragment = new fragment_ShareSound();

        Bundle args = new Bundle();
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Replaces the thread policy with one that permits every operation, so StrictMode flags
        // nothing done on this thread afterwards, including in the click handlers below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        final View view = inflater.inflate(R.layout.fragment_sharesound,
                container, false);
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle("Share");

        share_soundcloud= view.findViewById(R.id.soundcloud);
        hiphopmaker= view.findViewById(R.id.hiphopmaker);

        // These are the activity's intent extras, not the fragment's arguments; without extras
        // both audio and soundAsByteArray stay null, and the SoundCloud button then does nothing.
        Bundle extras = this.getActivity().getIntent().getExtras();
        if (extras != null) {
            audio = extras.getString("sound");
            soundAsByteArray= extras.getByteArray("soundAsByteArray");

        }
        share_soundcloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, or with no path, the click is ignored with no message; only a missing
                // SoundCloud app gets a toast.
                if (Utiles.isConnected(getActivity())) {
                    if(audio!=null) {
                        if(isPackageInstalled(packagename, getActivity())) {
                            Intent share = new Intent(Intent.ACTION_SEND).setType("audio/*");
                            // The file is handed on as a content Uri that the chosen app is
                            // granted to read.
                            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(audio)));
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                startActivity(Intent.createChooser(share, "Share to"));
                            } catch (ActivityNotFoundException e) {
                            }


                        }else{
                            Toast.makeText(getActivity(), "Install SoundCloud application", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        hiphopmaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same filename text is passed for both name arguments; soundAsByteArray is
                // null when the intent had no such extra.
                new MusicKinvey(getActivity()).saveUpdateAttachment(soundAsByteArray, FileSaveDialog.mFilename.getText().toString(), FileSaveDialog.mFilename.getText().toString());

            }
        });
        return view;
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException, e.g. false for com.soundcloud.android on a device without the app.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();

    }



    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


}
