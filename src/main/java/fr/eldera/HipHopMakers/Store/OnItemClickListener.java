/*
 * Merges the item-click callbacks of two store adapters into one interface, so a single listener
 * taking position, view, icon, sound and path strings serves both.
 */
package fr.eldera.HipHopMakers.Store;

import fr.eldera.HipHopMakers.adapter.StoreAdapter2;
import fr.eldera.HipHopMakers.adapter.StoreDubStepAdater;

public interface OnItemClickListener extends StoreAdapter2.OnItemClickListener ,StoreDubStepAdater.OnItemClickListener{
    /**
     * onItemClick is called when an item is clicked
     *
     */
    @Override
    void onItemClick(int position, String View, String icon, String Sound,String Path);
}
