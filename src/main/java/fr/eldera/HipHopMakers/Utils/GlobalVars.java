package fr.eldera.HipHopMakers.Utils;

import com.kinvey.android.Client;

/**
 * Objects shared by the whole app.
 */
public class GlobalVars {
    /**
     * The Kinvey client, set by MainActivity at start.
     */
    public static Client mKinveyClient;
}
