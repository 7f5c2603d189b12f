/*
 * Builds one OnItemClickListener from this package, assigns it to both adapters' listener types,
 * and checks that calls through either reach it in call order. The two assignments compile only
 * while that type is a subtype of both adapter interfaces, so losing either one makes this file
 * fail to compile.
 */
package fr.eldera.HipHopMakers.Store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.eldera.HipHopMakers.adapter.StoreAdapter2;
import fr.eldera.HipHopMakers.adapter.StoreDubStepAdater;

/**
 * One Store.OnItemClickListener serves both store lists.
 */
public class OnItemClickListenerTest {

    @Test
    public void oneListenerReceivesClicksFromBothLists() {
        final List<String> clicks = new ArrayList<>();
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String View, String icon, String Sound, String Path) {
                // Joins all five arguments with spaces, so each expected string shows every value
                // in order.
                clicks.add(position + " " + View + " " + icon + " " + Sound + " " + Path);
            }
        };
        StoreAdapter2.OnItemClickListener hipHop = listener;
        StoreDubStepAdater.OnItemClickListener dubStep = listener;

        hipHop.onItemClick(1, "Boom", "icon1", "sound1", "path1");
        dubStep.onItemClick(2, "Wobble", "icon2", "sound2", "path2");

        assertEquals(Arrays.asList("1 Boom icon1 sound1 path1", "2 Wobble icon2 sound2 path2"), clicks);
    }
}
