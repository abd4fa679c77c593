/*
 * Sends a stock update for one medicine and relays the result on EventBus. request hands all three
 * held strings, with lang, os and token, to NetworkURL.postUpdateInventory. It sends that address
 * through the inherited post helper and builds no multipart body. onReply forwards the type and
 * data, and onFailed posts the failure event.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.event.ReminderEvent;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets a medicine's stock and the quantity at which to remind; empty quantities stop tracking
 * the stock.
 */
public class PostUpdateInventoryNetwork extends EnvelopeNetwork {

    /**
     * Quantities stay strings and pass through unchanged, so an empty string reaches the URL
     * builder as it is.
     */
    private final String myMedicineId, currentQuantity, remindQuantity;

    public PostUpdateInventoryNetwork(int controllerId, String myMedicineId, String currentQuantity, String remindQuantity) {
        super(controllerId);
        this.myMedicineId = myMedicineId;
        this.currentQuantity = currentQuantity;
        this.remindQuantity = remindQuantity;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        return post(context, NetworkURL.postUpdateInventory(lang, os, token, myMedicineId, currentQuantity, remindQuantity));
    }

    @Override
    protected void onReply(int type, String data) {
        // OnUpdateInventory takes the type before the data, the reverse of the profile events'
        // order.
        EventBus.getDefault().post(new ReminderEvent.OnUpdateInventory(type, data));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ReminderEvent.OnUpdateInventoryFailed());
    }
}
