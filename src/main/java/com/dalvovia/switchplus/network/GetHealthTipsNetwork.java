/*
 * Serves both the tips list and a single tip's detail from one job, chosen by healthTipsId. The
 * same null test picks both the URL and the event posted, so each request reaches its own
 * subscriber.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.HealthTips;
import com.dalvovia.switchplus.entity.HealthTipsDetails;
import com.dalvovia.switchplus.event.ModuleEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Code 196609: the health tips list, or one tip's detail.
 */
public class GetHealthTipsNetwork extends EnvelopeNetwork {
    /** null asks for the list, an id for that tip's detail. */
    private final Integer healthTipsId;

    public GetHealthTipsNetwork(Integer healthTipsId) {
        super(1);
        this.healthTipsId = healthTipsId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        // For example, null calls getHealthTips, while 5 calls getHealthTipsDetails with 5.
        return healthTipsId == null ? NetworkURL.getHealthTips(lang, os, token)
                : NetworkURL.getHealthTipsDetails(lang, os, token, healthTipsId);
    }

    @Override
    protected void onReply(int type, String data) {
        // Lists are parsed with HealthTips.toList and details with HealthTipsDetails.toList, each
        // matching the URL chosen above.
        if (healthTipsId == null)
            EventBus.getDefault().post(new ModuleEvent.OnGetList(type, HealthTips.toList(data)));
        else
            EventBus.getDefault().post(new ModuleEvent.OnGetDetail(type, HealthTipsDetails.toList(data)));
    }

    @Override
    protected void onFailed() {
        // Both list and detail failures post the same OnGetListFailed event.
        EventBus.getDefault().post(new ModuleEvent.OnGetListFailed());
    }
}
