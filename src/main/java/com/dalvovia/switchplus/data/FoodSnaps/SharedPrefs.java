/*
 * Keeps food snapshot records and their images in a SharedPreferences file named by
 * UserUtil.getStoreToken, so each token has its own data. All entities sit in one JSON array under
 * a fixed key, and each image is a Base64 string under its own generated key in the same file.
 * store reads the whole array, adds one item and writes it all back with a synchronous commit.
 */
package com.dalvovia.switchplus.data.FoodSnaps;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SharedPrefs {
    private final String   SharedPrefKey = "SharedPrefFoodSnaps";
    private       Type     listType      = new TypeToken<List<entity>>(){}.getType();
    /**
     * Replaced with a new parse on every get call; callers receive this list object.
     */
    private List<entity>  list          = new ArrayList<>();

    public List<entity> get(Context context) {
        list.clear();

        SharedPreferences preferences = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        // The "[]" default makes a store with no snapshots parse to an empty list.
        String commits = preferences.getString(SharedPrefKey, "[]");
        list = Util.getGson().fromJson(commits, listType);

        return list;
    }

    public String getBase64Image(Context context, String imageName) {
        return context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE).getString(imageName, "");
    }

    public void store(Context context, entity newItem){
        // Read-modify-write of the entire array, so the new item lands after all existing ones.
        List<entity> localList = get(context);
        localList.add(newItem);

        SharedPreferences preferences = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SharedPrefKey, Util.getGson().toJson(localList));
        editor.commit();
    }

    public String storeImage(Context context, String base64Image) {

        SimpleDateFormat simpleDateFormatEntryInput = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        Random rand = new Random();
        // n falls in 1000..9998, so it is always four digits. A key is "FoodSnaps", then the
        // 17-digit millisecond timestamp, then these four digits, which keeps two images saved in
        // the same millisecond apart unless the random values match.
        int n = rand.nextInt(8999) + 1000;

        String imageName = "FoodSnaps" + (simpleDateFormatEntryInput.format(new Date())) + n;

        SharedPreferences preferences = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The returned name is what FoodSnaps puts into entity.imagebase64.
        editor.putString(imageName, base64Image);
        editor.commit();

        return imageName;
    }

}
