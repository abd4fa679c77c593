/*
 * Shows one meal's foods for one day inside the detail screen's pager. The arguments carry the day
 * and a meal number from 1 to 4. init turns the number into an English meal key, used to filter
 * foods, and a localized name, used in the empty message. Foods arrive from the host activity
 * through callBackData, or from the event bus while the fragment is started; both paths keep only
 * foods whose meal type equals the key and append them to the adapter. The host clears the adapter
 * through clearData before loading another day.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.data.FoodSnaps.entityDetail;
import com.dalvovia.switchplus.entity.Food;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class FoodFragment extends Fragment {
    public Unbinder unbinder;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.noDataLayout)
    public FrameLayout noDataLayout;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.noDataTitle)
    public TextView noDataTitle;
    private static final String TAG = FoodFragment.class.getSimpleName();
    private static final String FOOD_DATA = "food_data";
    private FoodAdapter adapter;
    private String mMealType;
    private String mMealName;
    private String mDateId;
    private static final String FOOD_ID = "food_id";
    private static final String FOOD_TYPE = "food_type";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is made once per fragment instance, so rows already loaded survive when the
        // view is destroyed and built again.
        if (adapter == null)
            adapter = new FoodAdapter(getActivity().getSupportFragmentManager(), new ArrayList<>());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs after ButterKnife has filled the view fields, which init and the data callbacks
        // need.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView runs again.
        unbinder.unbind();
    }

    private void init() {
        if (getArguments().containsKey(FOOD_ID) && getArguments().containsKey(FOOD_TYPE)) {
            mDateId = getArguments().getString(FOOD_ID);
            int type = getArguments().getInt(FOOD_TYPE);

            // 1, 2 and 3 are breakfast, lunch and dinner; any other number, 4 included, becomes
            // snack. The key must match Food.getMealType exactly, since filtering uses equals.
            if (type == 1) {
                mMealType = "Breakfast";
                mMealName = getActivity().getString(R.string.breakfast);
            } else if (type == 2) {
                mMealType = "Lunch";
                mMealName = getActivity().getString(R.string.lunch);
            } else if (type == 3) {
                mMealType = "Dinner";
                mMealName = getActivity().getString(R.string.dinner);
            } else {
                mMealType = "Snack";
                mMealName = getActivity().getString(R.string.snack);
            }
        }

        recyclerView.setAdapter(adapter);
        // A loaded adapter skips the request, so a recreated view shows its old rows.
        if (adapter.getItemCount() == 0) {
            callNetwork(DatetimeUtil.convertDateServer(new DateTime(mDateId)));
        }
    }

    private void addDummyData() {

    }

    public static Fragment newInstance(String data, int type) {
        Fragment fragment = new FoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FOOD_ID, data);
        bundle.putInt(FOOD_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetDetail event) {
        AnimationUtils.showView(recyclerView, progress, true, true);

        // Only type 1 fills rows; any other type shows the no-data text. A zero total leaves the
        // host's calorie label unchanged, and the cast requires the host to be
        // FoodSnapDetailActivity.
        if (event.getType() == 1) {
            if (event.getTotalCal() != 0.0) {
                ((FoodSnapDetailActivity) getActivity()).setTotalCal(event.getTotalCal());
            }
            event.getMealType().equals(mMealType);
            event.getMealType();
            // Nothing changes when the detail list is empty or its meal type differs from this
            // page's key.
            if (event.getDetail().size() > 0 && event.getMealType().equals(mMealType)) {
                noDataLayout.setVisibility(View.GONE);
                ArrayList<Food> foods = event.getDetail();
                for (int i = 0; i < foods.size(); i++) {
                    if (foods.get(i).getMealType().equals(mMealType))
                        adapter.add(foods.get(i));
                }
                if (adapter.getItemCount() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataTitle.setText(getString(R.string.you_havent_had_your) + " " + mMealName.toLowerCase() + "?");
                }
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataTitle.setText(getString(R.string.no_data));
        }
    }

    /**
     * The host calls this with the same day's data for every page, so each page sets the same
     * total and keeps its own meal's foods. Foods are appended, so the adapter must be cleared
     * first when the day changes, or the old day's rows stay.
     */
    public void callBackData(entityDetail event){
        ((FoodSnapDetailActivity) getActivity()).setTotalCal(event.totalCalories);

        if (event.foodsnapInfo.size() > 0) {
            noDataLayout.setVisibility(View.GONE);

            for (int i = 0; i < event.foodsnapInfo.size(); i++) {
                if (event.foodsnapInfo.get(i).getMealType().equals(mMealType))
                    adapter.add(event.foodsnapInfo.get(i));
            }
        }

        // The empty text joins the you_havent_had_your string, a space, the meal name in lower
        // case and a question mark.
        if (adapter.getItemCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataTitle.setText(getString(R.string.you_havent_had_your) + " "  + mMealName.toLowerCase() + "?");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // EventBus throws on a second register, so the check keeps a restart from failing; events
        // reach this page only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetListFailed failed) {
        AnimationUtils.showView(recyclerView, progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.failed_to_call_foodsnap), Toast.LENGTH_SHORT).show();
    }

    public void callNetwork(String dateId) {
    }

    /**
     * Empties this meal's rows before another day's data comes in.
     */
    public void clearData() {
        adapter.clear();
    }
}
