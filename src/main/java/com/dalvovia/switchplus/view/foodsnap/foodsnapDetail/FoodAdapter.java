/*
 * Shows the foods of one meal as RecyclerView rows. The adapter works directly on the list handed
 * to its constructor. add, clear and addAll each change that list and then redraw every row. Each
 * row is bound from one Food: a title, a description or calorie total, an image, fruit and
 * vegetable badges, a result icon, and a button that opens the more-info dialog on the fragment
 * manager given at construction.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FoodItemBinding;
import com.dalvovia.switchplus.entity.Food;

import java.util.ArrayList;
import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodItemHolder> {
    private final FragmentManager fm;
    /**
     * Held as given, not copied, so the caller's list and the rows stay the same object.
     */
    private final ArrayList<Food> list;

    public FoodAdapter(FragmentManager fragmentManager, ArrayList<Food> list) {
        this.list = list;
        this.fm = fragmentManager;
    }

    public void add(Food item) {
        list.add(item);
        // No item-level notification is used, so every change rebinds all visible rows.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Food> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FoodItemHolder holder, int position) {
        Food item = list.get(position);
        Context context = holder.binding.getRoot().getContext();
        // bind data here
        String title = (String) item.getFoodDesc();
        // Rows are recycled, so the title is blanked first; otherwise a row with no string title
        // would keep the previous food's text.
        holder.binding.foodTitle.setText("");
        if (item.getFoodDesc() instanceof String) {
            if (!TextUtils.isEmpty(title)) {
                holder.binding.foodTitle.setText(title);
            }
        }

        if (!TextUtils.isEmpty(item.getDesc())) {
            holder.binding.foodDesc.setText(item.getDesc());
        } else {
            holder.binding.foodDesc.setText("");
        }

        item.getImage(context, holder.binding.foodImg);

        if (item.isFruit()) {
            holder.binding.fruitIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.drawable.fruit_icon));
            holder.binding.fruitIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.fruitIcon.setVisibility(View.GONE);
        }

        if (item.isVegetable()) {
            holder.binding.vegetableIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.drawable.vege_icon));
            holder.binding.vegetableIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vegetableIcon.setVisibility(View.GONE);
        }

        // The badge container is hidden only when both badges are hidden, so a food with neither
        // flag takes no space for it.
        if (!item.isFruit() && !item.isVegetable()) {
            holder.binding.includedLayout.setVisibility(View.GONE);
        } else {
            holder.binding.includedLayout.setVisibility(View.VISIBLE);
        }

        // The checks run in order, so a food marked both excellent and bad shows the good icon;
        // with no flag set the pending icon stays.
        int resultIconResId = R.drawable.pending_icon;

        if (item.isExcellent()) {
            resultIconResId = R.drawable.good_result;
        } else if (item.isAverage()) {
            resultIconResId = R.drawable.moderate_result;
        } else if (item.isBad()) {
            resultIconResId = R.drawable.bad_result;
        }

        holder.binding.resultIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), resultIconResId));

        // A positive calorie count replaces the description with a calorie line and hides the
        // result icon but keeps its space; with 250 calories the description becomes the
        // total_calories text, a space, then the number.
        if (item.getCalories() > 0) {
            holder.binding.resultIcon.setVisibility(View.INVISIBLE);

            holder.binding.foodDesc.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.total_calories) + " " + item.getCalories());
        } else {
            holder.binding.resultIcon.setVisibility(View.VISIBLE);
        }

        // Each click builds a new dialog and shows it with an empty tag on the manager passed to
        // the constructor.
        holder.binding.moreInfo.setOnClickListener(v -> MoreInfoDialogFragment.newInstance().show(fm, ""));
    }

    @NonNull
    @Override
    public FoodItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_item, parent, false);
        return new FoodItemHolder(itemView);
    }

    public class FoodItemHolder extends RecyclerView.ViewHolder {
        public final FoodItemBinding binding;

        public FoodItemHolder(View root) {
            super(root);
            // Binds the food_item root inflated in onCreateViewHolder, so the holder works only
            // with views from that layout.
            binding = DataBindingUtil.bind(root);
        }
    }
}
