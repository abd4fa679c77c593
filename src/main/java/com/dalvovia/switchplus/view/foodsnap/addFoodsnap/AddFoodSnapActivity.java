/*
 * Records one meal as a food snap: the user picks a date that may not be in the future, a meal
 * type and a photo cropped to a square, then searches foods by name and adds the matches as rows.
 * Search text longer than two characters restarts a one-second timer, so only the last query in
 * that window reaches MessageController. Search results arrive as FoodsnapEvent callbacks, become
 * a MatrixCursor for the search view's suggestions and are kept in queryList, and picking a
 * suggestion adds that FoodItem to foodSection. onSubmit requires a photo, at least one food and
 * servings on every row, copies the rows into a Food and saves it through FoodSnaps on a
 * background thread. A dialog then reports success and closes the screen.
 */
package com.dalvovia.switchplus.view.foodsnap.addFoodsnap;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import generated.menu.helper.util.MenuItemHelper;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.data.FoodSnaps.FoodSnaps;
import com.dalvovia.switchplus.databinding.ActivityAddFoodSnapBinding;
import com.dalvovia.switchplus.entity.Food;
import com.dalvovia.switchplus.entity.FoodItem;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.ImageLoader;
import com.dalvovia.switchplus.util.ImageUtils;
import com.dalvovia.switchplus.util.PhotoPickerHelper;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.Dialogs.dialogLoading;
import com.dalvovia.switchplus.widget.SwipeTouchCallback;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * Serves as the layout's data-binding handler, set in onCreate, for the click callbacks such as
 * onSubmit and onSetDate, and as the search view's query listener.
 */
public class AddFoodSnapActivity  extends BaseActivity implements AddFoodSnapInterface, SearchView.OnQueryTextListener {
    /**
     * Filled by scaleRadioIcon with the four meal buttons, in the order breakfast, lunch, dinner,
     * snack.
     */
    public ArrayList<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Column names for the suggestion cursor. CursorAdapter needs the "_id" column, and the
     * suggestion listeners read the food name back from index 1.
     */
    public static String[] columns=new String[]{"_id","FOOD_NAME"};
    private ActivityAddFoodSnapBinding binding;
    private dialogLoading loading;
    private GroupAdapter groupAdapter;
    private SearchFoodAdapter searchViewAdapter;
    /**
     * Path of the cropped image file, written only by handleCropResult. While it is null or empty,
     * onSubmit refuses to save.
     */
    private String photoUrl;
    /**
     * Today from the start, then written by the date picker and the arrows (never with a future
     * date) and read by onSubmit.
     */
    private Instant dateTime;
    /**
     * Holds the chosen foods. onSubmit casts every item to AddFoodItem, so only AddFoodItem rows
     * may be added here.
     */
    private Section foodSection;
    /**
     * Sent unchanged to Food.setMealType. The toggle listener in init replaces it whenever a meal
     * button is checked.
     */
    private String mealType="Breakfast";
    private boolean hasNewFood=false;
    /**
     * The food list behind the current suggestion cursor. A suggestion's position is used directly
     * as an index here, so it must keep the order of the rows built in convertToCursor. It stays
     * null until the first non-empty search result arrives.
     */
    private ArrayList<FoodItem> queryList;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFoodSnapActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and initSearch run, because both reach views through
        // it. init also opens the date picker at once.
        binding = DataBindingUtil.setContentView(AddFoodSnapActivity.this, R.layout.activity_add_food_snap);
        binding.setHandler(this);
        loading = new dialogLoading(this);
        init();
        initSearch();

    }


    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Opens a picker set to today. A date after the current moment is refused with a toast and the
     * date and its label keep their old values. The cancel button closes the whole screen, not just
     * the dialog.
     */
    @Override
    public void onSetDate(@Nullable View view) {
        // These values only set the picker's starting date. Calendar.MONTH is zero-based, which is
        // what DatePickerDialog expects.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatetimeUtil turns the picker's chosen date into epoch milliseconds, which then
                // becomes a threeten Instant. The result still goes through showDate's future
                // check.
                showDate(DateTimeUtils.toInstant(new Date(DatetimeUtil.getTimeInMillis(view))));
            }
        }, mYear, mMonth, mDay);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The same listener could be reused for other buttons, so it acts only on the
                // negative one.
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    finish();
                }
            }
        });
        dialog.setTitle(getString(R.string.select_date));
        dialog.show();
    }

    @Override
    public void onPrevDate(View view) {
        // Steps back one calendar day in the device zone, so across a daylight-saving change the
        // step is 23 or 25 hours, not a fixed 24. A date earlier than one already accepted is
        // never in the future, so this step is always taken.
        showDate(dateTime.atZone(ZoneId.systemDefault()).minusDays(1).toInstant());
    }

    @Override
    public void onNextDate(View view) {
        // Starting from the Instant.now() set in init, for example today at 10:00, one day later
        // is tomorrow at 10:00, which is after now and is refused.
        showDate(dateTime.atZone(ZoneId.systemDefault()).plusDays(1).toInstant());
    }

    /** Takes the date unless it is after the current moment, which is refused with a toast. */
    private void showDate(Instant date) {
        // Compares against the moment of the call. A date picked for today passes as long as its
        // time of day is not later than the current time.
        if (date.isAfter(Instant.now())) {
            Toast.makeText(AddFoodSnapActivity.this, "Date set cannot be future date", Toast.LENGTH_SHORT).show();
        } else {
            dateTime = date;
            binding.date.setText(DatetimeUtil.formatDateWithDay(dateTime, AddFoodSnapActivity.this));
        }
    }

    @Override
    public void onSubmit(View view) {
        // Checks run in order: photo, then at least one food, then servings on each row. Only the
        // first two cases set a view to focus.
        boolean warning=false;
        View goto_view=null;
        // TextUtils.isEmpty treats null and "" alike, so no photo at all and an empty path both
        // count as missing.
        if(!TextUtils.isEmpty(photoUrl)){
            if(foodSection.getItemCount()>0){
                warning=false;
                for(int i=0;i<foodSection.getItemCount();i++){
                    // The loop does not stop at the first bad row: every row without servings
                    // shows its own toast.
                    if(!((AddFoodItem)foodSection.getItem(i)).isSpinnerEntered()){
                        Toast.makeText(this,getString(R.string.please_fill_in_servings),Toast.LENGTH_SHORT).show();
                        warning=true;
                    }
                }
            }else{
                warning=true;
                goto_view=binding.searchViewBtn;
                Toast.makeText(this,"Please add what did you have",Toast.LENGTH_SHORT).show();
            }

        }else{
            warning=true;
            goto_view=binding.foodImg;
            Toast.makeText(this,getString(R.string.please_add_the_food_img),Toast.LENGTH_SHORT).show();
        }

        // Builds the record only when all three checks have passed.
        if (!warning) {

                Food food = new Food();
            // Uses DatetimeUtil.formatDate for the saved value, a different formatter from
            // formatDateWithDay, which builds the on-screen label.
            food.setDate(DatetimeUtil.formatDate(dateTime, AddFoodSnapActivity.this));
            food.setMealType(mealType);
            food.setImageUrl(photoUrl);
            ArrayList<FoodItem> foodItems = new ArrayList<>();
            if(foodSection.getItemCount()>0){
                for (int i = 0; i < foodSection.getItemCount(); i++) {
                    AddFoodItem addFoodItem = (AddFoodItem) foodSection.getItem(i);
                    // Copies four fields (id, calories, name, servings) into a fresh FoodItem, so
                    // the saved list does not hold the rows' own objects.
                    FoodItem foodItem = new FoodItem();
                    foodItem.setFoodId(addFoodItem.getFoodItem().getFoodId());
                    foodItem.setCalories(addFoodItem.getFoodItem().getCalories());
                    foodItem.setFoodName(addFoodItem.getFoodItem().getFoodName());
                    foodItem.setServingNo(addFoodItem.getFoodItem().getServingNo());
                    foodItems.add(foodItem);
                }
            }

            food.setFoodDesc(foodItems);
            // The vegetable and fruit checkboxes are read at submit time, not tracked as they
            // change.
            food.setVegetable(binding.isVegetable.isChecked());
            food.setFruit(binding.isFruit.isChecked());
            food.setFood(hasNewFood);
            postNetwork(food);
        }else{
            // In the servings case goto_view stays null, so only the toasts are shown.
            if(goto_view!=null){
                // Only an EditText target gets an inline error. Any other view just takes focus.
                if(goto_view instanceof EditText){
                    ((EditText)goto_view).setError(getString(R.string.field_requried));
                }
                goto_view.requestFocus();
            }
        }
    }

    private void init() {
        setToolbar();
        // Today stands until the picker, shown as soon as the screen opens, takes another date.
        showDate(Instant.now());
        onSetDate(null);
        // Must run after the binding exists, since it reads the four meal buttons from it.
        scaleRadioIcon();
        binding.toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps each button id to the string stored on the Food. An id not listed here
                // leaves the previous meal type in place.
                switch (checkedId){
                    case R.id.breakfast:
                        mealType="Breakfast";
                        break;
                    case R.id.lunch:
                        mealType="Lunch";
                        break;
                    case R.id.dinner:
                        mealType="Dinner";
                        break;
                    case R.id.snack:
                        mealType="Snack";
                        break;

                }
            }
        });





        groupAdapter = new GroupAdapter();
        // A separate header section is added first, so it sits above foodSection in the adapter.
        Item header = new AddFoodHeaderItem(getString(R.string.no_food_added));
        Section section = new Section(header);
        section.setHideWhenEmpty(true);
        groupAdapter.add(section);
        binding.rv.setAdapter(groupAdapter);

        // foodSection is the adapter's second group, so adapter positions count the header group
        // first and the food rows after it.
        foodSection = new Section();
        groupAdapter.add(foodSection);

        new ItemTouchHelper(new SwipeTouchCallback(this) {
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position is turned into an item and then into its index within
                // foodSection. Undo needs that index to put the row back where it was.
                final Item removedItem = groupAdapter.getItem(viewHolder.getAdapterPosition());
                final int position = foodSection.getPosition(removedItem);

                foodSection.remove(removedItem);
                Snackbar snackbar = Snackbar.make(viewHolder.itemView, getString(R.string.food_is_deleted), Snackbar.LENGTH_LONG);
                snackbar.setAction(getString(R.string.undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Undo puts the same item object back at the index it was removed from.
                        foodSection.add(position, removedItem);
                    }
                });
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);

                        // DISMISS_EVENT_ACTION means the Undo action closed the snackbar. Every
                        // other dismissal leaves the row deleted.
                        if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                            if (removedItem instanceof AddFoodItem) {
                                ((AddFoodItem) removedItem).getFoodItem();
                            }
                        }
                    }
                });
                snackbar.show();
            }
        }).attachToRecyclerView(binding.rv);
    }


    private void setToolbar() {
        // The title goes on the toolbar's own TextView rather than through the action bar's title.
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.foodsnap));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(AddFoodSnapActivity.this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    private void initSearch(){
        binding.searchViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the search view expands it, not only a tap on its icon.
                binding.searchViewBtn.onActionViewExpanded();
            }
        });
        binding.searchViewBtn.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the query field gains focus while it already holds text, the view
                // collapses. SearchView.onActionViewCollapsed also clears the query.
                if (hasFocus) {
                    if (binding.searchViewBtn.getQuery().length() > 0) {
                        binding.searchViewBtn.onActionViewCollapsed();
                    }
                }
            }
        });

        binding.searchViewBtn.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Reads the food name from column 1 of the suggestion row.
                Cursor cursor = (Cursor)binding.searchViewBtn.getSuggestionsAdapter().getItem(position);
                String txt = cursor.getString(1);
                // setQuery also fires onQueryTextChange, so a food name longer than two characters
                // starts a fresh delayed search for that name.
                binding.searchViewBtn.setQuery(txt, false);
                binding.searchViewBtn.clearFocus();
                // The suggestion's position indexes queryList. This holds only while the cursor
                // and queryList come from the same convertToCursor call.
                if(queryList.size()>0){
                    FoodItem item=queryList.get(position);
                    foodSection.add(new AddFoodItem(item,AddFoodSnapActivity.this));
                }

                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                Cursor cursor = (Cursor)binding.searchViewBtn.getSuggestionsAdapter().getItem(position);
                String txt = cursor.getString(1);
                binding.searchViewBtn.setQuery(txt, false);
                binding.searchViewBtn.clearFocus();
                if(queryList.size()>0){
                    FoodItem item=queryList.get(position);
                    foodSection.add(new AddFoodItem(item,AddFoodSnapActivity.this));
                }
                // Emptying the query fires onQueryTextChange with "", which is under the
                // three-character threshold, so no search starts.
                binding.searchViewBtn.setQuery("",false);

                return true;
            }

        });
        binding.searchViewBtn.setOnQueryTextListener(this);
        // The adapter starts with a null cursor. Rows arrive later through changeCursor when
        // search results come in.
        searchViewAdapter=new SearchFoodAdapter(this,R.layout.search_food_list_item,null,columns,null,-1000);
        binding.searchViewBtn.setSuggestionsAdapter(searchViewAdapter);
    }

    /**
     * Sends the query only when Util.hasInternet reports a connection. Otherwise it shows the
     * offline dialog and sends nothing.
     */
    private void callNetwork(String query){
        if(Util.hasInternet(this)){
            MessageController.init().initNetwork(327684,query);
        }else{
            DialogUtil.showOffline(this,getString(R.string.no_internet_connection),getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Delays the search: only onFinish does any work, after the full second. Typing "app", "appl"
     * and "apple" within a second of each other restarts the timer each time, so only "apple" is
     * sent.
     */
    public CountDownTimer searchDelayTimer =new CountDownTimer(1000,500) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reads mQuery when the timer ends, so the last query stored by loadData is the one
            // sent.
            callNetwork(mQuery);
        }
    };
    public String mQuery;
    /**
     * Called on the main thread. Cancelling before starting makes every new query restart the full
     * second.
     */
    private void loadData(String query){

        binding.progressSearch.setVisibility(View.VISIBLE);
        searchDelayTimer.cancel();
        searchDelayTimer.start();
        this.mQuery=query;
    }
    private ArrayList<FoodItem> getDummyData(){
        // Parses the asset file "SearchFoodItem" into FoodItems through FoodItem.toList.
        return FoodItem.toList(Util.loadJSONFromAsset(this,"SearchFoodItem"));
    }

    /**
     * Replaces queryList with the new list and builds one cursor row per item: the food id as a
     * string under "_id" and the name under "FOOD_NAME". Cursor rows follow the list's order,
     * which the suggestion positions depend on.
     */
    private MatrixCursor convertToCursor(ArrayList<FoodItem> list){
        if(queryList!=null&&queryList.size()>0){
            queryList.clear();
        }

        queryList=list;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (FoodItem object : list) {
            cursor.addRow(new String[] {String.valueOf(object.getFoodId()),object.getFoodName()});
        }

        return cursor;
    }





    @Override
    public boolean onQueryTextSubmit(String query) {
        // Queries of two characters or fewer are ignored: "ab" sends nothing, "abc" starts the
        // delay.
        if(query.length()>2){
            loadData(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if(newText.length()>2){
            loadData(newText);
        }
        return true;
    }

    /**
     * Resizes each meal button's left drawable (index 0) to a 20dp square. setCompoundDrawables
     * uses the bounds just set rather than the drawable's natural size.
     */
    private void scaleRadioIcon(){
        radioButtons.add(binding.breakfast);
        radioButtons.add(binding.lunch);
        radioButtons.add(binding.dinner);
        radioButtons.add(binding.snack);
        for(int i=0;i<radioButtons.size();i++){
            final Drawable drawable =  radioButtons.get(i).getCompoundDrawables()[0];
            drawable.setBounds( 0, 0,Util.dpToPx(this,20),Util.dpToPx(this,20));
            radioButtons.get(i).setCompoundDrawables( drawable, null, null, null);
        }
    }

    /**
     * addFoodsnap runs on a new thread, off the main thread. The Handler is created here on the
     * main thread and is bound to its looper, so the empty message sent after addFoodsnap returns
     * is handled there, where it dismisses the loading dialog and shows the success dialog.
     */
    private void postNetwork(final Food food){
        Handler handler=new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                loading.dismiss();
                final AlertDialog.Builder builder = new AlertDialog.Builder(AddFoodSnapActivity.this);
                builder.setMessage(AddFoodSnapActivity.this.getString(R.string.successfully_add_foodsnap));
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
            }
        };
        Thread thread=new Thread(){
            @Override
            public void run() {
                FoodSnaps.sharedInstance().addFoodsnap(AddFoodSnapActivity.this,food);
                handler.obtainMessage().sendToTarget();
            }
        };
        // The loading dialog is shown before the thread starts, so the handler's dismiss always
        // has a dialog to close.
        loading.show();
        thread.start();
    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means that when the menu is rebuilt, its items are not added a second
        // time.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Adjusts the entries of the settings submenu
        MenuItemHelper.setItemVisible(MenuItemHelper.setItemVisible(MenuItemHelper.setItemVisible(MenuItemHelper.setItemVisible(
                menu.findItem(R.id.action_setting).getSubMenu(), R.id.action_language_screen, false, menu, R.id.action_setting),
                R.id.action_help, true, menu, R.id.action_setting),
                R.id.action_change_password, true, menu, R.id.action_setting),
                R.id.action_change_tracker, true, menu, R.id.action_setting)
                .findItem(R.id.action_consent).setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow sets RESULT_OK before finishing. Any id not handled here goes to
        // BaseActivity.
        switch (item.getItemId()){
            case R.id.action_logout:
                logout(this);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is about to show: the tips item is always hidden and the
        // settings item always shown.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful picker result starts the crop. A successful crop result stores the photo.
        // The error branch checks only the result code, whatever the request was.
        if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && resultCode == Activity.RESULT_OK) {
            Uri[] uris = PhotoPickerHelper
                    .onActivityResult(this, requestCode, resultCode, data);

            // Only the first picked image is used, even if several come back.
            if (uris.length > 0) {
                File f = new File(ImageUtils.getIndividualCacheDirectory(this)
                        , System.currentTimeMillis() + ".jpg");
                // The crop output is named by the current time in milliseconds. Its path is
                // recorded once the crop succeeds.

                Uri inputUri = uris[0];

                // UCrop's start(this) sends its result back to this method with
                // UCrop.REQUEST_CROP, which the second branch handles. The 1:1 ratio keeps the
                // photo square.
                if (inputUri != null) {
                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));

                    //Start Crop Activity

                    UCrop.of(inputUri, Uri.fromFile(f))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Any RESULT_ERROR lands here, whatever the request code.
            handleCropError(data);
        }
    }
    @Override
    public void onUploadPhoto(@Nullable View view) {
        // If either permission is missing, it asks for storage and camera together and stops.
        // onRequestPermissionsResult calls back in once both are granted, so the picker opens
        // without a second tap.
        if (!PhotoPickerHelper.hasRequiredCameraPermission(this)
                || !PhotoPickerHelper.hasRequiredGalleryPermission(this)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    22);
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            return;

        // The picker dialog is shown only when the helper returns one.
        if (PhotoPickerHelper.getPickerDialog(this) != null)
            PhotoPickerHelper.getPickerDialog(this).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the request code and the grant results and checks both permissions again through
        // the helper, so a partial grant does nothing.
        if (PhotoPickerHelper.hasRequiredGalleryPermission(this)
                && PhotoPickerHelper.hasRequiredCameraPermission(this)) {
            onUploadPhoto(null);
        }
    }
    /**
     * After a successful crop, the photo path is stored, the image is shown, and the search view
     * is opened and focused so the user can go straight to adding foods.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // UCrop's output is the file Uri passed to UCrop.of, so getPath gives the path of the
            // cache file created in onActivityResult.
            photoUrl = resultUri.getPath();
            binding.foodImg.setVisibility(View.VISIBLE);
            ImageLoader.gliderLoaderSquare(this, resultUri,binding.foodImg);
            binding.searchViewBtn.onActionViewExpanded();
            binding.searchViewBtn.requestFocus();
            binding.searchViewBtn.setFocusable(true);
            binding.searchViewBtn.setFocusableInTouchMode(true);
            onSearchRequested();
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        // Shows UCrop's own error message when there is one, otherwise a generic toast.
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnUploadFailed event){
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(this,getString(R.string.failed_to_upload),Toast.LENGTH_SHORT).show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnUpload event){
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        // Type 1 with a payload shows the success dialog, whose button closes the screen. Type 1
        // without a payload shows a no-data toast. Any other type does nothing after the view
        // change above.
        if(event.getType()==1){
            if(event.getOnUpload()!=null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(AddFoodSnapActivity.this);
                builder.setMessage(getString(R.string.successfully_add_foodsnap));
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
            }else{
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnSearchListFailed event){
        // Hides the search progress shown by loadData, then reports the failure.
        binding.progressSearch.setVisibility(View.GONE);
        Toast.makeText(this,getString(R.string.failed_search),Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnSearchList event){
        binding.progressSearch.setVisibility(View.GONE);
        // Type 1 with results swaps in a new cursor; CursorAdapter.changeCursor closes the old
        // one. An empty list leaves the current suggestions and queryList as they were and only
        // shows the not-found dialog. Any other type shows the failed-search toast.
        if(event.getType()==1){
            if(event.getList().size()>0) {
                MatrixCursor cursor = convertToCursor(event.getList());
                searchViewAdapter.changeCursor(cursor);
            }
            else{
                runOnUiThread(new Runnable(){
                    public void run() {
                        new androidx.appcompat.app.AlertDialog.Builder(AddFoodSnapActivity.this)
                                .setTitle(R.string.food_not_found)
                                .setMessage(R.string.no_food_msg_foodsnap)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                })
                                .show();
                    }
                });
            }
        }else{
            Toast.makeText(this,getString(R.string.failed_search),Toast.LENGTH_SHORT).show();
        }
    }
}
