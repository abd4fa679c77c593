/*
 * Immutable event bus messages for the food snap screens: a snap list, one snap's detail, an
 * upload outcome and a food search, plus empty failure markers. Every constructor takes the type
 * first except OnUpload's, which takes the data string first. Each getter returns the stored
 * reference, so lists are not copied.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.Food;
import com.dalvovia.switchplus.entity.FoodItem;
import com.dalvovia.switchplus.entity.Foodsnap;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the food snap jobs: list, detail, upload and food search.
 */
public class FoodsnapEvent {

    /**
     * The snap list is typed as List, while the other list results here use ArrayList.
     */
    public static class OnGetList {
        private final int type;
        private final List<Foodsnap> list;

        public OnGetList(int type, List<Foodsnap> list) {
            this.type = type;
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public List<Foodsnap> getList() {
            return list;
        }
    }

    public static class OnGetListFailed {
    }

    /**
     * Detail of one snap: the total calories as a double, the meal type as text, and its Food
     * entries.
     */
    public static class OnGetDetail {
        private final int type;
        private final double totalCal;
        private final String mealType;
        private final ArrayList<Food> detail;

        public OnGetDetail(int type, double totalCal, String mealType, ArrayList<Food> detail) {
            this.type = type;
            this.totalCal = totalCal;
            this.mealType = mealType;
            this.detail = detail;
        }

        public int getType() {
            return type;
        }

        public double getTotalCal() {
            return totalCal;
        }

        public String getMealType() {
            return mealType;
        }

        public ArrayList<Food> getDetail() {
            return detail;
        }
    }

    /**
     * Its data getter is named getOnUpload, not getData as in the other events.
     */
    public static class OnUpload {
        private final String data;
        private final int type;

        public OnUpload(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the data string that was passed to the constructor.
         */
        public String getOnUpload() {
            return data;
        }
    }

    public static class OnUploadFailed {
    }

    /**
     * Search hits as FoodItem rows, a different type from the Food entries in OnGetDetail.
     */
    public static class OnSearchList {
        private final int type;
        private final ArrayList<FoodItem> list;

        public OnSearchList(int type, ArrayList<FoodItem> list) {
            this.type = type;
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public ArrayList<FoodItem> getList() {
            return list;
        }
    }

    /**
     * Empty marker for a failed search, separate from OnGetListFailed so the two screens' handlers
     * stay apart.
     */
    public static class OnSearchListFailed {
    }
}
