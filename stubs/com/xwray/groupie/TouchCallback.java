// Stand-in for groupie's TouchCallback (library not served): ItemTouchHelper callback that asks each row for its swipe/drag directions.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {

    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Item item = ((GroupAdapter.BindingHolder) viewHolder).getItem();
        return item == null ? 0 : item.getSwipeDirs();
    }

    @Override
    public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Item item = ((GroupAdapter.BindingHolder) viewHolder).getItem();
        return item == null ? 0 : item.getDragDirs();
    }
}
