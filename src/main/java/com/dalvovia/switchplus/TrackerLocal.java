/*
 * Keeps tracker readings on the device through a lazily created singleton. Each accessor parses
 * the whole JSON list for one kind from SharedPreferences, changes it in memory and writes the
 * whole list back. Every write therefore replaces everything stored under that key. Adds assign
 * ids, and edits locate entries by those ids.
 */
package com.dalvovia.switchplus;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tracker readings kept on the device.
 */
public class TrackerLocal {

    /**
     * The local store of every tracker (blood pressure, blood sugar, weight, HbA1c), one JSON list
     * per kind in SharedPreferences "tracker_local". Items are copied when stored, and an item
     * stored with id 0 (or none) gets the next free id, so each can be edited later by id.
     */
    public static class BloodPressure {

        private static final String PREFS = "tracker_local";
        private static final String BP = "bp";
        private static final String BG = "bg";
        private static final String WEIGHT = "weight";
        private static final String HBA1C = "hba1c";
        private static final Type TRACKER_LIST = new TypeToken<ArrayList<TrackerItem>>() { }.getType();
        private static final Type HBA1C_LIST = new TypeToken<ArrayList<HBA1CItem>>() { }.getType();
        /**
         * Created on the first call of sharedInstance. That method is synchronized, so concurrent
         * first calls still produce a single instance.
         */
        private static BloodPressure instance;

        private final Gson gson = new Gson();

        public static synchronized BloodPressure sharedInstance() {
            if (instance == null) {
                instance = new BloodPressure();
            }
            return instance;
        }

        private SharedPreferences prefs(Context context) {
            return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        private <T> ArrayList<T> read(Context context, String key, Type type) {
            // A missing key reads as "[]" and so as an empty list. The null check covers a stored
            // value that Gson parses to null, such as the JSON literal null.
            ArrayList<T> list = gson.fromJson(prefs(context).getString(key, "[]"), type);
            return list == null ? new ArrayList<T>() : list;
        }

        private void write(Context context, String key, List<?> list) {
            // commit() writes the preferences file before returning, so a read straight afterwards
            // sees the new list.
            prefs(context).edit().putString(key, gson.toJson(list)).commit();
        }

        private ArrayList<TrackerItem> readItems(Context context, String key) {
            return read(context, key, TRACKER_LIST);
        }

        private void addItem(Context context, String key, TrackerItem item) {
            ArrayList<TrackerItem> list = readItems(context, key);
            // The JSON round trip makes a separate object. Setting its id below leaves the
            // caller's item untouched, and later changes to the caller's item do not reach the
            // stored copy.
            TrackerItem copy = gson.fromJson(gson.toJson(item), TrackerItem.class);
            // An id of null or 0 counts as unassigned. The new id is one more than the largest
            // stored id, ignoring stored null ids. For example, stored ids 1, 4 and 2 give 5, and
            // an empty list gives 1.
            if (copy.getId() == null || copy.getId() == 0L) {
                long max = 0;
                for (TrackerItem stored : list) {
                    if (stored.getId() != null) max = Math.max(max, stored.getId());
                }
                copy.setId(max + 1);
            }
            // An item that already has a non-zero id is appended as it is, even when that id is
            // already present in the list.
            list.add(copy);
            write(context, key, list);
        }

        /**
         * Each call parses a fresh list, so a caller may change the returned list without
         * affecting storage.
         */
        public List<TrackerItem> getLocalBP(Context context) {
            return readItems(context, BP);
        }

        public void addLocalBP(Context context, TrackerItem item) {
            addItem(context, BP, item);
        }

        /** Replaces the stored reading with the same id; an unknown id changes nothing. */
        public void editLocalBP(Context context, TrackerItem item) {
            ArrayList<TrackerItem> list = readItems(context, BP);
            // Every entry whose id equals the item's id is replaced by the caller's object itself,
            // not by a copy. An item with a null id matches nothing, because equals(null) is false
            // and stored null ids are skipped.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() != null && list.get(i).getId().equals(item.getId())) {
                    list.set(i, item);
                }
            }
            // The list is written back even when nothing matched, which stores the same contents
            // that were read.
            write(context, BP, list);
        }

        /** Removes every stored blood pressure reading. */
        public void removeLocalBP(Context context) {
            write(context, BP, new ArrayList<TrackerItem>());
        }

        public List<TrackerItem> getLocalBG(Context context) {
            return readItems(context, BG);
        }

        public void addLocalBG(Context context, TrackerItem item) {
            addItem(context, BG, item);
        }

        public List<TrackerItem> getLocalW(Context context) {
            return readItems(context, WEIGHT);
        }

        public void addLocalW(Context context, TrackerItem item) {
            addItem(context, WEIGHT, item);
        }

        public Collection<HBA1CItem> getLocalHba1c(Context context) {
            return read(context, HBA1C, HBA1C_LIST);
        }

        public void addLocalHba1c(Context context, HBA1CItem item) {
            ArrayList<HBA1CItem> list = read(context, HBA1C, HBA1C_LIST);
            // The copy here is made through HBA1CItem's own toJson/fromJson. Ids are then assigned
            // by the same rule as in addItem.
            HBA1CItem copy = HBA1CItem.fromJson(item.toJson());
            if (copy.getId() == null || copy.getId() == 0L) {
                long max = 0;
                for (HBA1CItem stored : list) {
                    if (stored.getId() != null) max = Math.max(max, stored.getId());
                }
                copy.setId(max + 1);
            }
            list.add(copy);
            write(context, HBA1C, list);
        }

        /** Replaces the entry with the same id, or adds it when there is none. */
        public void editAddLocalHba1c(Context context, HBA1CItem item) {
            ArrayList<HBA1CItem> list = read(context, HBA1C, HBA1C_LIST);
            // Only the first matching entry is replaced, and it is written before returning. With
            // no match, addLocalHba1c stores a copy and assigns an id if the item has none.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() != null && list.get(i).getId().equals(item.getId())) {
                    list.set(i, item);
                    write(context, HBA1C, list);
                    return;
                }
            }
            addLocalHba1c(context, item);
        }
    }
}
