/*
 * A cursor adapter for food search results. Because bindView does not call super, the
 * constructor's from/to mapping is not applied to rows, and each row's food_name view shows the
 * string in cursor column 1.
 */
package com.dalvovia.switchplus.view.foodsnap.addFoodsnap;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.dalvovia.switchplus.R;

public class SearchFoodAdapter extends SimpleCursorAdapter {


    public SearchFoodAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView foodTv = view.findViewById(R.id.food_name);
        foodTv.setText(cursor.getString(1));


    }
}
