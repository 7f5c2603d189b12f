/*
 * Declares only the callback one store list reports clicks to, with the item's position and four
 * texts.
 */
package fr.eldera.HipHopMakers.adapter;

/**
 * Store list adapter; Store.OnItemClickListener joins its click listener with the other list's.
 */
public class StoreAdapter2 {

    public interface OnItemClickListener {
        void onItemClick(int position, String View, String icon, String Sound, String Path);
    }
}
