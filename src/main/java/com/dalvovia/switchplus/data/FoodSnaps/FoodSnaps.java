/*
 * Records meal snapshots and reads them back in three views: per-date grade counts, one date's
 * entries, and a stored photo. addFoodsnap copies a Food into an entity, sums its calories and
 * sets one grade flag from meal-type limits. It can also save the photo as Base64 under a
 * generated key, then appends the entity through SharedPrefs. getFoodsnap and getFoodsnapOnDate
 * reload the whole stored list on each call, and getImage looks an image up by the key kept in the
 * entity. All persistent state lives in SharedPrefs; the single shared instance holds only that
 * helper and a Gson list type.
 */
package com.dalvovia.switchplus.data.FoodSnaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.entity.Food;
import com.dalvovia.switchplus.entity.FoodItem;
import com.dalvovia.switchplus.entity.Foodsnap;
import com.dalvovia.switchplus.util.ImageUtils;
import com.dalvovia.switchplus.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodSnaps {
    private SharedPrefs sharedPrefs;
    private Type       listType;

    /**
     * Single instance shared by every caller; it is created on the first sharedInstance call and
     * reused afterwards.
     */
    private static FoodSnaps _init;

    private FoodSnaps() {
        // Gson type for the List<entityFoodDesc> JSON that getFoodsnapOnDate parses out of each
        // entity's foodDesc string.
        listType    = new TypeToken<List<entityFoodDesc>>(){}.getType();
        sharedPrefs = new SharedPrefs();
    }

    public static FoodSnaps sharedInstance(){
        if (_init == null){
            _init = new FoodSnaps();
        }
        return _init;
    }

    public void addFoodsnap(Context context, Food food){
        entity item = new entity();

        item.dateSnapped = food.getDate();
        item.mealType = food.getMealType();
        // The description is kept as a JSON string, so it must be parsed again before it can be
        // shown.
        item.foodDesc = Util.getGson().toJson(food.getFoodDesc());
        item.isVegetable = food.isVegetable();
        item.isFruit = food.isFruit();
        item.isFood = food.isFood();
        ArrayList<FoodItem> foodFromJSONList = null;

        // Calories are summed only when the description is an ArrayList, and otherwise stay 0. For
        // example, items of 150 calories at 2 servings and 100 at 1 serving give 400.
        if (food.getFoodDesc() instanceof ArrayList<?>) {
            foodFromJSONList = (ArrayList<FoodItem>) food.getFoodDesc();
            for (FoodItem itemForEach : foodFromJSONList) {
                item.calories += (itemForEach.getCalories() * itemForEach.getServingNo());
            }
        }

        // getMealType() must be non-null because toLowerCase is called on it. Examples: a
        // 150-calorie snack is average and a 400-calorie lunch is excellent. A meal type other
        // than snack, lunch, dinner or breakfast leaves all three flags false.
        if (food.getMealType().toLowerCase().equals("snack")) {
            if (item.calories <= 120) {
                item.excellent = true;
            } else if (item.calories <= 200) {
                item.average = true;
            } else {
                item.bad = true;
            }
        } else if (Arrays.asList("dinner", "lunch").contains(food.getMealType().toLowerCase())) {
            if (item.calories <= 500) {
                item.excellent = true;
            } else if (item.calories <= 600) {
                item.average = true;
            } else {
                item.bad = true;
            }
        } else if (food.getMealType().toLowerCase().equals("breakfast")) {
            if (item.calories <= 300) {
                item.excellent = true;
            } else if (item.calories <= 500) {
                item.average = true;
            } else {
                item.bad = true;
            }
        }

        // The image URL is read as a local file path. If it cannot be decoded, imagebase64 stays
        // null; otherwise it holds the key returned by storeImage, not the image data.
        if (!TextUtils.isEmpty(food.getImageUrl())) {

            Bitmap bitmap = BitmapFactory.decodeFile(food.getImageUrl());

            if (bitmap != null) {
                String base64Image = ImageUtils.toBase64(bitmap);
                item.imagebase64 = sharedPrefs.storeImage(context, base64Image);
            }

        }

        // Appends to the stored array; earlier snapshots are kept, including ones with the same
        // date.
        sharedPrefs.store(context, item);
    }

    public ArrayList<Foodsnap> getFoodsnap(Context context){
        Map<String, entityMenu> mappingRequests = new HashMap<>();

        // The first entity seen for a date creates its entityMenu, and each later one adds its
        // flags to that same object through reset.
        for(entity item : sharedPrefs.get(context)){
            if (!mappingRequests.containsKey(item.dateSnapped)) {
                mappingRequests.put(item.dateSnapped, new entityMenu(item));
            } else {
                mappingRequests.get(item.dateSnapped).reset(item);
            }
        }

        ArrayList<entityMenu> sortedList = new ArrayList<>(mappingRequests.values());
        // Sorting uses entityMenu.compareTo, so dates are ordered as strings, with the greatest
        // string first.
        Collections.sort(sortedList, Collections.reverseOrder());
        // Serializes the menus and parses them back to convert them into Foodsnap objects.
        return Foodsnap.toList(Util.getGson().toJson(sortedList));
    }

    public entityDetail getFoodsnapOnDate(Context context, String at){
        entityDetail detail = new entityDetail();

        for(entity item : sharedPrefs.get(context)){
            // Only entries whose date string matches exactly are included.
            if (item.dateSnapped.equals(at)) {

                String foodDesc = "";

                // Turns the JSON item list into readable lines. For example, name "Rice" with
                // servingNo 2 becomes "Rice, 2 serving\n". The item comes from a fresh parse, so
                // overwriting foodDesc does not change the stored JSON.
                List<entityFoodDesc> foodDescArray = Util.getGson().fromJson(item.foodDesc, listType);
                for (entityFoodDesc desc : foodDescArray) {
                    foodDesc += desc.name + ", " + desc.servingNo + " serving\n";
                }

                item.foodDesc = foodDesc;

                // Converts the entity to Food through a JSON round trip, relying on matching field
                // names.
                detail.foodsnapInfo.add(Food.fromJson(Util.getGson().toJson(item)));
                detail.totalCalories += item.calories;
            }
        }

        return detail;
    }

    public Bitmap getImage(Context context, String imageName) {

        // An unknown image name yields no image data, and decodeByteArray then returns null.
        byte[] imageAsBytes = Base64.decode(sharedPrefs.getBase64Image(context, imageName), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }
}
