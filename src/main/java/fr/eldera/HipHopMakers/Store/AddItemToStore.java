/*
 * Builds a form for offering a sound in the store: a title, price, download link, three path
 * fields, a picture and an audio file. The two pick buttons open a file chooser, and
 * onActivityResult turns each chosen Uri into a local File kept in static fields. The submit
 * button reads both files into byte arrays, picks an image name and calls saveUpdateAttachment.
 * That method encodes picture and sound as text and saves them, with the form fields, to the
 * Kinvey collection "StoreMusic" without waiting. SaveToFireBase writes the same data as a MusicBO
 * under a new key of the Firebase node "StoreMusic".
 */
package fr.eldera.HipHopMakers.Store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ipaulpro.afilechooser.utils.FileUtils;
import com.kinvey.android.AsyncAppData;
import com.kinvey.android.Client;
import com.kinvey.java.core.KinveyClientCallback;
import com.kinvey.java.model.KinveyMetaData;

import fr.eldera.HipHopMakers.DataBaseContact.DbBitmapUtility;
import fr.eldera.HipHopMakers.R;
import fr.eldera.HipHopMakers.Utils.EventEntity;
import fr.eldera.HipHopMakers.Utils.GlobalVars;
import fr.eldera.HipHopMakers.Utils.MusicBO;
import fr.eldera.HipHopMakers.Utils.Utiles;

import java.io.File;
import java.io.IOException;

public class AddItemToStore extends Fragment {
    private ImageView imgPreview;
    private CoordinatorLayout rootLayout;
    private EditText titleEdit,price,dblink;
    EditText path;
    TextView pathzip,FolderZip;
    private Uri fileUri;


    //image////////////////
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final String IMAGE_DIRECTORY_NAME = "SafetyCheck";
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Request codes that let onActivityResult tell the picture pick (1234) from the sound pick
     * (1235).
     */
    private static final int REQUEST_CHOOSER = 1234;
    private static final int REQUEST_CHOOSER_Music = 1235;

    /**
     * Static, so a pick survives this fragment and is seen by later instances; only
     * onActivityResult assigns them, and nothing here clears them.
     */
    private static File imageFile,soundFile;
    /**
     * Filled on submit; a one-byte array marks a file that was not picked.
     */
    byte[] imageBytes=null;
    byte[] soundbyte=null;

    private String text_user;



    private Double longitude,latitude;



    public static AddItemToStore newInstance() {
        AddItemToStore myFragment = new AddItemToStore();

        Bundle args = new Bundle();
        myFragment.setArguments(args);

        return myFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.addmusicfragment, container,
                false);
        setHasOptionsMenu(true);
        rootLayout= inflate.findViewById(R.id.rootLayout);
        ImageView camera= inflate.findViewById(R.id.camera);
        titleEdit= inflate.findViewById(R.id.title);
        price= inflate.findViewById(R.id.price);
        dblink= inflate.findViewById(R.id.dblink);
         path= inflate.findViewById(R.id.path);
         pathzip= inflate.findViewById(R.id.pathzip);
         FolderZip= inflate.findViewById(R.id.FolderZip);
        Button fabbtn= inflate.findViewById(R.id.fabBtn);
        final TextView rules= inflate.findViewById(R.id.rules);
        ImageView addsound = inflate.findViewById(R.id.addsound);
        // A back key press while the title has focus shows the rules text and returns true, which
        // consumes the event so nothing else handles it; a click on the title hides the rules
        // again.
        titleEdit
                .setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                                && (keyCode == KeyEvent.KEYCODE_BACK)) {

                            rules.setVisibility(TextView.VISIBLE);
                            return true;
                        }
                        return false;
                    }
                });
        imgPreview = inflate.findViewById(R.id.imgPreview);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the ACTION_GET_CONTENT Intent
                Intent getContentIntent = FileUtils.createGetContentIntent();

                Intent intent = Intent.createChooser(getContentIntent, "Select a file");
                // The result arrives in onActivityResult under REQUEST_CHOOSER; the sound button
                // below uses REQUEST_CHOOSER_Music the same way.
                startActivityForResult(intent, REQUEST_CHOOSER);
            }
        });
        addsound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the ACTION_GET_CONTENT Intent
                Intent getContentIntent = FileUtils.createGetContentIntent();

                Intent intent = Intent.createChooser(getContentIntent, "Select a file");
                startActivityForResult(intent, REQUEST_CHOOSER_Music);
            }
        });
        titleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rules.setVisibility(TextView.INVISIBLE);
            }
        });
        fabbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, a dialog with empty Ok and Cancel actions is shown and nothing is sent.
                if (!Utiles.isConnected(getActivity())) {

                    Utiles.showDialog2(getActivity(),
                            getString(R.string.network), new Utiles.Click() {

                                @Override
                                public void Ok() {

                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                } else {

                    text_user =titleEdit.getText().toString();


                    // A title is required unless imageBytes is already set; since the reads below
                    // assign it, any earlier submit lets an empty title pass.
                    if(text_user.length() > 0||imageBytes!=null) {
                        try{
                            // A file not picked gets a one-byte placeholder; the other is still
                            // read. A file that cannot be read stops the submit with a message.
                            imageBytes= imageFile == null ? new byte[1] : DbBitmapUtility.readFile(imageFile);
                            soundbyte= soundFile == null ? new byte[1] : DbBitmapUtility.readFile(soundFile);
                        }catch (IOException e){
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Could not read the picked file", Toast.LENGTH_SHORT).show();
                            return;
                        }catch (NullPointerException e){
                            Log.d("byte", "isnull");
                            imageBytes = new byte[1];
                            soundbyte = new byte[1];
                        }

                        try {
                            // The image name follows the array length. With 1 byte the name is
                            // "NoPicture.png"; with more it is built from the client user id and
                            // the current millis, e.g. user "u1" at 42 ms gives
                            // "u1_attachment_42.png". A zero-length file matches neither branch,
                            // and nothing is saved.
                            if(imageBytes.length==1){
                                saveUpdateAttachment(imageBytes,soundbyte, "NoPicture.png","audiofile.wav");

                            }
                            if(imageBytes.length>1){
                                saveUpdateAttachment(imageBytes,soundbyte, getClient().user().getId()+"_attachment_"+System.currentTimeMillis()+".png","audiofile.wav");
                            }
                        }catch (NullPointerException e){
                            saveUpdateAttachment(imageBytes,soundbyte,"NoPicture.png","audiofile.wav");

                        }

                    }else {
                        Utiles.showDialog2(getActivity(), "Enter a text",
                                new Utiles.Click() {

                                    @Override
                                    public void Ok() {

                                    }

                                    @Override
                                    public void Cancel() {

                                    }
                                });
                    }



                }
            }
        });

        return inflate;
    }


    /**
     * send image, sound and text
     */
    public void saveUpdateAttachment(byte[] image, byte[] sound,String imagefilename, String soundfilename) {
        // Captured so the failure callback can still show a toast after this method has returned.
        final Activity activity = getActivity();
        new Utiles().ProgressDialog(getActivity(), getString(R.string.sending));
        // Save new entity to the network
        final EventEntity updateEntity = new EventEntity();

        // Check if entity has an attachment
        if ( (image != null) && (imagefilename != null)&&(sound!=null)) {

            // Reached only when image, sound and image name are all non-null; neither file name is
            // stored on the entity, only the field texts and the encoded contents.
            Log.i("Kinvey - Client", "there is an attachment!");
            // Set entity values
            updateEntity.put("Title", titleEdit.getText().toString());
            updateEntity.put("Price", price.getText().toString());
            updateEntity.put("DBLink", dblink.getText().toString());
            updateEntity.put("Path", path.getText().toString());
            updateEntity.put("PathZip", pathzip.getText().toString());
            updateEntity.put("FolderZip", FolderZip.getText().toString());


            // Every user can read the saved item, while global write access is turned off.
            KinveyMetaData.AccessControlList acl = new KinveyMetaData.AccessControlList();
            acl.setGloballyReadable(true);
            acl.setGloballyWriteable(false);
            updateEntity.setAcl(acl);

            // The image bytes are decoded into a bitmap by DbBitmapUtility.getImage and turned
            // back into a string, so the stored text is the re-encoded bitmap rather than the
            // original file bytes.
            String encodedImage =DbBitmapUtility.BitmapToString(DbBitmapUtility.getImage(image));
            Log.e("ImageSend", encodedImage);
            updateEntity.put("Image", encodedImage);
            // Base64.DEFAULT pads the end and inserts a line break after every 76 output
            // characters; e.g. 3 sound bytes become 4 characters.
            String encodedSound = Base64.encodeToString(sound, Base64.DEFAULT);
            Log.e("ImageSoundSend", encodedSound);
            updateEntity.put("Sound", encodedSound);



            // Save a new entity (Asynchronous command)
            AsyncAppData<EventEntity> myevents = GlobalVars.mKinveyClient.appData("StoreMusic", EventEntity.class);
            // Asynchronous: this returns at once; a failure is logged and shown to the user.
            myevents.save(updateEntity, new KinveyClientCallback<EventEntity>() {
                @Override
                public void onFailure(Throwable e) {
                    Log.e("TAG", "failed to save event data", e);
                    Toast.makeText(activity, "Could not send the item", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(EventEntity r) {
                    // Success only logs; the form stays filled.
                    Log.d("TAG", "saved data for entity " );
                }
            });
        }
    }
    /**
     * Same checks and encoding as saveUpdateAttachment, but the entry goes to Firebase. push()
     * reserves a new unique child under "StoreMusic", and a one-time read of that empty child
     * fires. Its callback then writes the MusicBO there.
     */
    public void SaveToFireBase(final byte[] image, final byte[] sound, final String imagefilename, final String soundfilename) {

        final Activity activity = getActivity();
        new Utiles().ProgressDialog(getActivity(), getString(R.string.sending));

        // Check if entity has an attachment
        if ( (image != null) && (imagefilename != null)&&(sound!=null)) {
             // Encoded once up front and made final so the listener below can use them.
             final String encodedImage =DbBitmapUtility.BitmapToString(DbBitmapUtility.getImage(image));
           final String encodedSound = Base64.encodeToString(sound, Base64.DEFAULT);
            // New entry under StoreMusic
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            final DatabaseReference myRef = database.getReference().child("StoreMusic").push();

            // Attach a listener to read the data at our posts reference
            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Field texts are read when the callback runs, not when the method was called,
                    // so edits made in between are sent.
                    MusicBO music = new MusicBO(titleEdit.getText().toString(),
                            price.getText().toString(),
                            dblink.getText().toString(),
                            path.getText().toString(),
                            pathzip.getText().toString(),
                            FolderZip.getText().toString(),
                            encodedImage,
                            encodedSound
                            );

                    // setValue replaces whatever is at the pushed key; the listener only reports
                    // errors.
                    myRef.setValue(music, new DatabaseReference.CompletionListener() {
                        @Override
                        public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                            // A failed write is printed and shown to the user; no retry.
                            if (databaseError != null) {
                                System.out.println("Data could not be saved " + databaseError.getMessage());
                                Toast.makeText(activity, "Could not send the item", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                // A cancelled read writes nothing and reports nothing.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });

        }

    }
    /**
     * Returns the global Kinvey client; the submit handler asks it for the user id that goes into
     * image names.
     */
    public Client getClient() {
        return GlobalVars.mKinveyClient;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Other request codes are ignored; a cancelled pick leaves the earlier file in place.
        switch (requestCode) {
            case REQUEST_CHOOSER:
                // Inside each case the local variable path hides the EditText field of the same
                // name; only a path that FileUtils resolves and reports as local is kept.
                if (resultCode == Activity.RESULT_OK) {
                    // User has picked a file, do something here.
                    final Uri uri = data.getData();

                    // Get the File path from the Uri
                    String path = FileUtils.getPath(getActivity(), uri);

                    // Alternatively, use FileUtils.getFile(Context, Uri)
                    if (path != null && FileUtils.isLocal(path)) {
                        imageFile = new File(path);
                    }

                }
                break;
            case REQUEST_CHOOSER_Music:
                if (resultCode == Activity.RESULT_OK) {
                    // User has picked a file, do something here.
                    final Uri uri = data.getData();

                    // Get the File path from the Uri
                    String path = FileUtils.getPath(getActivity(), uri);

                    // Alternatively, use FileUtils.getFile(Context, Uri)
                    if (path != null && FileUtils.isLocal(path)) {
                        // A sound pick that is not local leaves soundFile unchanged, so a submit
                        // may still send an earlier choice.
                        soundFile = new File(path);

                    }

                }
                break;
        }
    }


}
