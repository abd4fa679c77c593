/*
 * Feature tests for FoodSnap. Two tests add a meal through AddFoodSnapActivity: they choose the
 * date, pick a photo from the gallery and crop it, choose foods from search suggestions and set
 * servings, then submit. The result is then checked on the FoodSnap log and, in the first test,
 * the day's detail pages. The third test queues PostFoodsnapNetwork directly and checks what the
 * backend stored. addScreen fills the main, log and addIntent fields, and the tests use them later
 * to hand the add screen's result back to MainActivity, so it must run first.
 */
package com.dalvovia.switchplus.features;

import static com.dalvovia.switchplus.features.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.Food;
import com.dalvovia.switchplus.entity.FoodItem;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import com.dalvovia.switchplus.network.PostFoodsnapNetwork;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.foodsnap.FoodSnapFragment;
import com.dalvovia.switchplus.view.foodsnap.addFoodsnap.AddFoodSnapActivity;
import com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodFragment;
import com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

import backend.FeatureRoutes;

@RunWith(RobolectricTestRunner.class)
public class FoodSnapTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void addTwoFoodsToLunchThenTheDayRatingDetailAndOtherDays() throws Exception {
        AddFoodSnapActivity add = addScreenSetToToday();
        click(add.findViewById(R.id.lunch));
        takePhoto(add);

        chooseFood(add, "rice", "Chicken rice");
        chooseFood(add, "soup", "Vegetable soup");
        RecyclerView foods = rows(list(add.findViewById(android.R.id.content), R.id.rv), 2);
        for (int i = 0; i < 2; i++) {
            // Each food's serving spinner is moved to position 1. Its listener is also called by
            // hand so the choice applies now, not when the spinner next lays out.
            Spinner servings = row(foods, i).findViewById(R.id.foodMeasurement);
            servings.setSelection(1);
            servings.getOnItemSelectedListener().onItemSelected(servings, null, 1, 1);
        }
        click(add.findViewById(R.id.btn_submit));
        Waits.until("saved", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(add.isFinishing());
        // The add screen's RESULT_OK is delivered to MainActivity by hand, using the intent
        // recorded in addScreen, so the log refreshes.
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, null);

        // the day's row: 607 + 110 kcal at lunch is over 600, so the meal counts as bad
        RecyclerView days = rows(list(log.getView(), R.id.rv), 1);
        // A meal over the limit counts as bad, so the day shows 0 good and 1 bad.
        assertEquals("0", text(row(days, 0), R.id.goodNo));
        assertEquals("1", text(row(days, 0), R.id.badNo));

        click(row(days, 0).findViewById(R.id.layoutItem));
        FoodSnapDetailActivity detail = next(main, FoodSnapDetailActivity.class);
        // lunchPage picks the second FoodFragment, which is the lunch page of the detail screen.
        RecyclerView lunch = list(lunchPage(detail).getView(), R.id.rv);
        rows(lunch, 1);
        // Each food is written as "name, N serving" followed by a newline, in the order chosen.
        assertEquals("Chicken rice, 1 serving\nVegetable soup, 1 serving\n", text(row(lunch, 0), R.id.foodTitle));
        // The total is printed as a floating-point number, so 717 calories shows as 717.0.
        assertEquals("Total calories: 717.0", text(row(lunch, 0), R.id.foodDesc));
        String today = text(detail.findViewById(android.R.id.content), R.id.date);

        ViewGroup dates = detail.findViewById(R.id.date_layout);
        // The last child of date_layout moves forward a day. That day has no lunch entries, so the
        // list empties and the lunch page shows its prompt.
        click(dates.getChildAt(dates.getChildCount() - 1));   // next day
        Waits.until("next day empty", () -> lunch.getAdapter().getItemCount() == 0);
        assertNotEquals(today, text(detail.findViewById(android.R.id.content), R.id.date));
        Waits.until("lunch message", () -> text(lunchPage(detail).getView(), R.id.noDataTitle).equals("You haven't had your lunch?"));
        // The first child moves back, to the day of the snap, restoring the single lunch row and
        // the original date text.
        click(dates.getChildAt(0));   // back to the day of the snap
        rows(lunch, 1);
        assertEquals(today, text(detail.findViewById(android.R.id.content), R.id.date));
    }

    @Test
    public void aRefusedFirstDateKeepsTodayWhichTheArrowsMoveAndSubmitSaves() throws Exception {
        AddFoodSnapActivity add = addScreen();
        // The toast count is recorded first so the refusals below can be counted exactly.
        int toasts = ShadowToast.shownToastCount();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // addScreen leaves the screen's first date picker open; accepting tomorrow in it is
        // refused.
        DatePickerDialog picker = (DatePickerDialog) latestDialog();   // the screen's first picker: tomorrow is refused
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The arrows sit in the date text's parent: child 0 moves back a day and child 2 moves
        // forward.
        ViewGroup arrows = (ViewGroup) add.findViewById(R.id.date).getParent();
        click(arrows.getChildAt(2));   // a day forward: refused too
        // Two refusals, one from the picker and one from the arrow, each show a toast, and the
        // date stays at today.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Date set cannot be future date", ShadowToast.getTextOfLatestToast());
        assertEquals(DatetimeUtil.formatDateWithDay(DateTime.now()), text(add.findViewById(android.R.id.content), R.id.date));
        click(arrows.getChildAt(0));   // a day back
        String yesterday = DatetimeUtil.formatDateWithDay(DateTime.now().minusDays(1));
        assertEquals(yesterday, text(add.findViewById(android.R.id.content), R.id.date));

        takePhoto(add);
        chooseFood(add, "soup", "Vegetable soup");
        Spinner servings = row(rows(list(add.findViewById(android.R.id.content), R.id.rv), 1), 0).findViewById(R.id.foodMeasurement);
        servings.setSelection(1);
        servings.getOnItemSelectedListener().onItemSelected(servings, null, 1, 1);
        click(add.findViewById(R.id.btn_submit));
        Waits.until("saved", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, null);
        // The saved snap lands on yesterday's row in the log.
        assertEquals(yesterday, text(row(rows(list(log.getView(), R.id.rv), 1), 0), R.id.textDate));
    }

    @Test
    public void uploadJobReachesTheBackendWhichStoresTheSnap() throws Exception {
        // The Food is built by hand with one Apple item and a real PNG path, then the upload job
        // runs in the background.
        signIn(backend);
        FoodItem apple = new FoodItem();
        apple.setFoodId("5");
        apple.setFoodName("Apple");
        apple.setCalories(95);
        apple.setServingNo(2);
        ArrayList<FoodItem> items = new ArrayList<>();
        items.add(apple);
        Food food = new Food();
        food.setDate("2024-05-02");
        food.setMealType("Snack");
        food.setImageUrl(png().getAbsolutePath());
        food.setFoodDesc(items);
        food.setFruit(true);

        Events events = Events.record();
        MyApplication.addJobInBackground(new PostFoodsnapNetwork(1, food));
        // The recorder waits for the first FoodsnapEvent.OnUpload, whose type must be 1, and is
        // stopped afterwards.
        assertEquals(1, events.await(FoodsnapEvent.OnUpload.class).getType());
        events.stop();
        JsonObject stored = FeatureRoutes.foodsnaps(backend.get()).get(0);
        assertEquals("Snack", stored.get("mealType").getAsString());
        assertEquals("Apple", stored.getAsJsonArray("foods").get(0).getAsJsonObject().get("foodDesc").getAsString());
        assertTrue(stored.get("isFruit").getAsBoolean());
        // A positive photoBytes count shows that the image file itself reached the backend.
        assertTrue(stored.get("photoBytes").getAsInt() > 0);
    }

    private MainActivity main;
    private FoodSnapFragment log;
    private Intent addIntent;

    /** FoodSnap page from the dashboard, its add button, and today taken in the date picker the add screen opens with. */
    private AddFoodSnapActivity addScreenSetToToday() {
        AddFoodSnapActivity add = addScreen();
        click(((DatePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));   // today
        return add;
    }

    /** FoodSnap page from the dashboard and its add button, which opens the add screen with its date picker showing. */
    private AddFoodSnapActivity addScreen() {
        main = main(backend).get();
        log = page(main, MainActivity.FOODSNAP_PAGE, FoodSnapFragment.class);
        click(log.getView().findViewById(R.id.btn_add));
        // Peeking leaves the started intent in place for next() and keeps it so the result can be
        // delivered to MainActivity later.
        addIntent = shadowOf(main).peekNextStartedActivity();
        return next(main, AddFoodSnapActivity.class);
    }

    private static FoodFragment lunchPage(FoodSnapDetailActivity detail) {
        // Fragments are counted in the fragment manager's order, and the FoodFragment at count 1
        // is returned. The test fails if there are fewer than two.
        int n = 0;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof FoodFragment && n++ == 1)
                return (FoodFragment) f;
        throw new AssertionError("no lunch page");
    }

    /** Gallery pick through the photo picker, then the crop screen. */
    private static void takePhoto(AddFoodSnapActivity add) throws Exception {
        // Both permissions are granted first, so tapping the image opens the chooser straight
        // away.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.food_img));
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) latestDialog();
        // Item 1 of the chooser is taken as the gallery option.
        chooser.getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        // The gallery answers with a file URI for a fresh PNG, and the screen then starts the crop
        // activity for a result.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        ShadowActivity.IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        // UCropActivity really runs on the crop intent, and its own result code and data are
        // passed back to the add screen.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(add).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.food_img).getVisibility());
    }

    /** Types the query, waits for the search results and picks the named food from the suggestions. */
    private static void chooseFood(AddFoodSnapActivity add, String query, String name) throws Exception {
        SearchView search = add.findViewById(R.id.searchViewBtn);
        search.setQuery(query, false);
        Waits.until("suggestion " + name, () -> position(search, name) >= 0);
        int position = position(search, name);
        // SearchView keeps its suggestion listener in a private field. Reading it through
        // reflection lets the test fire a suggestion tap at the found position.
        Field f = SearchView.class.getDeclaredField("mOnSuggestionListener");
        f.setAccessible(true);
        ((SearchView.OnSuggestionListener) f.get(search)).onSuggestionClick(position);
        Waits.idle(0);
    }

    private static int position(SearchView search, String name) {
        android.database.Cursor c = search.getSuggestionsAdapter().getCursor();
        // Suggestion rows are scanned until moveToPosition fails past the end, comparing cursor
        // column 1 with the name. The result is -1 when there is no cursor or no match.
        for (int i = 0; c != null && c.moveToPosition(i); i++)
            if (c.getString(1).equals(name))
                return i;
        return -1;
    }

    private static File png() throws Exception {
        // nanoTime in the file name keeps files from separate calls apart in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meal" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap is written as a PNG at quality 100, giving a small but valid
            // image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
