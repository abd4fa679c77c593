/*
 * Offers a success payload with one steps group listing plus two integer codes, and an empty
 * failure marker whose class alone tells the reader the fetch did not succeed.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.StepsGroupListing.GetStepsGroupListing;

/**
 * One steps group with its teams, for the leaderboard type lbType.
 */
public class GetStepsGroupListingEvent {

    public static class OnGetDetail {
        private final GetStepsGroupListing data;
        private final int type;
        private final int lbType;

        public OnGetDetail(GetStepsGroupListing data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public GetStepsGroupListing getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        public int getLbType() {
            return lbType;
        }
    }

    /**
     * Has no fields, so a reader learns nothing beyond the failure itself.
     */
    public static class OnGetDetailFailed {
    }
}
