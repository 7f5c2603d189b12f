/*
 * Being a GenericJson map, a record takes any field name with put and gives it back with get.
 */
package fr.eldera.HipHopMakers.Utils;

import com.google.api.client.json.GenericJson;
import com.kinvey.java.model.KinveyMetaData;

/**
 * One record of a Kinvey collection: its fields are put by name, its access list under "_acl".
 */
public class EventEntity extends GenericJson {

    public void setAcl(KinveyMetaData.AccessControlList acl) {
        put("_acl", acl);
    }
}
