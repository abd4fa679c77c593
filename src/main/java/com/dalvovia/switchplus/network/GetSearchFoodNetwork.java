/*
 * Runs a food search for the query given at construction: url sends it as the query value of
 * GetSearchFood. onReply posts FoodItem.toList of the data in OnSearchList, and onFailed posts
 * OnSearchListFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.FoodItem;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Code 327684: foods whose name contains the query.
 */
public class GetSearchFoodNetwork extends EnvelopeNetwork {
    private final String query;

    public GetSearchFoodNetwork(String query) {
        // The controller id is fixed at 1 here rather than taken from the caller.
        super(1);
        this.query = query;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getSearchFood(lang, os, token, query);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new FoodsnapEvent.OnSearchList(type, FoodItem.toList(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new FoodsnapEvent.OnSearchListFailed());
    }
}
