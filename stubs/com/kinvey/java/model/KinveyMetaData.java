/*
 * Stand-in for the Kinvey SDK's record metadata (the SDK is not served): only the access list.
 */
package com.kinvey.java.model;

public class KinveyMetaData {

    /**
     * Whether every user may read, and may write, a record.
     */
    public static class AccessControlList {
        private boolean globallyReadable, globallyWriteable;

        public boolean isGloballyReadable() {
            return globallyReadable;
        }

        public void setGloballyReadable(boolean globallyReadable) {
            this.globallyReadable = globallyReadable;
        }

        public boolean isGloballyWriteable() {
            return globallyWriteable;
        }

        public void setGloballyWriteable(boolean globallyWriteable) {
            this.globallyWriteable = globallyWriteable;
        }
    }
}
