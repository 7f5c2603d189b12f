/*
 * Declares a callback with the same signature as StoreAdapter2's, so one class can implement both.
 */
package fr.eldera.HipHopMakers.adapter;

/**
 * Store list adapter; Store.OnItemClickListener joins its click listener with the other list's.
 */
public class StoreDubStepAdater {

    public interface OnItemClickListener {
        void onItemClick(int position, String View, String icon, String Sound, String Path);
    }
}
