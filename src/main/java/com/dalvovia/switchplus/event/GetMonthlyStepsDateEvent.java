/*
 * Bundles a list of steps group items and two integer codes into one object whose fields are set
 * once in the constructor and read back through getters.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.StepsGroup.GetStepsGroupItem;

import java.util.ArrayList;

/**
 * The monthly steps groups of the user, for the leaderboard type lbType.
 */
public class GetMonthlyStepsDateEvent {

    public static class OnGetList {
        private final ArrayList<GetStepsGroupItem> list;
        private final int type;
        private final int lbType;

        /**
         * The list reference is stored as given, so later changes the sender makes to that list
         * show through getList.
         */
        public OnGetList(ArrayList<GetStepsGroupItem> list, int type, int lbType) {
            this.list = list;
            this.type = type;
            this.lbType = lbType;
        }

        public ArrayList<GetStepsGroupItem> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public int getLbType() {
            return lbType;
        }
    }
}
