/*
 * Sends one sound to the StoreMusic collection. saveUpdateAttachment builds an EventEntity holding
 * the title, an access list and the sound as Base64 text, then saves it through the client shared
 * in GlobalVars. That client must already be set, as MainActivity does in onCreate, or the save
 * line throws.
 */
package fr.eldera.HipHopMakers.Kinvey;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.kinvey.android.AsyncAppData;
import com.kinvey.java.core.KinveyClientCallback;
import com.kinvey.java.model.KinveyMetaData;

import fr.eldera.HipHopMakers.R;
import fr.eldera.HipHopMakers.Utils.EventEntity;
import fr.eldera.HipHopMakers.Utils.GlobalVars;
import fr.eldera.HipHopMakers.Utils.Utiles;

/**
 * Store share: sends a sound alone, under a title, to the StoreMusic collection.
 */
public class MusicKinvey {
    private final Context context;

    public MusicKinvey(Context context) {
        this.context = context;
    }

    /**
     * send sound and title; the filename is only tested, not stored
     */
    public void saveUpdateAttachment(byte[] sound, String filename, String title) {
        // With a null sound or filename the method returns with no dialog, no save and no message;
        // the title is not tested.
        if ((sound != null) && (filename != null)) {
            new Utiles().ProgressDialog(context, context.getString(R.string.sending));
            final EventEntity updateEntity = new EventEntity();
            updateEntity.put("Title", title);

            // The record is readable by every user but not writable by every user.
            KinveyMetaData.AccessControlList acl = new KinveyMetaData.AccessControlList();
            acl.setGloballyReadable(true);
            acl.setGloballyWriteable(false);
            updateEntity.setAcl(acl);
            // The tests decode this with Base64.DEFAULT and expect the original bytes back.
            updateEntity.put("Sound", Base64.encodeToString(sound, Base64.DEFAULT));

            AsyncAppData<EventEntity> myevents = GlobalVars.mKinveyClient.appData("StoreMusic", EventEntity.class);
            // The outcome comes back through one of the two callbacks, not as a return value.
            myevents.save(updateEntity, new KinveyClientCallback<EventEntity>() {
                @Override
                public void onFailure(Throwable e) {
                    // A failed save is only logged and reported by a short toast; nothing retries
                    // it.
                    Log.e("TAG", "failed to save event data", e);
                    Toast.makeText(context, "Could not send the item", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(EventEntity r) {
                    Log.d("TAG", "saved data for entity ");
                }
            });
        }
    }
}
