// Stand-in for groupie's data-binding Item (the old com.xwray:groupie 1.x API is not served): one row of a GroupAdapter.
package com.xwray.groupie;

import androidx.databinding.ViewDataBinding;

/**
 * A row bound through its layout's generated binding.
 */
public abstract class Item<T extends ViewDataBinding> {

    public abstract void bind(T viewBinding, int position);

    public abstract int getLayout();

    /** ItemTouchHelper swipe directions; none by default. */
    public int getSwipeDirs() {
        return 0;
    }

    public int getDragDirs() {
        return 0;
    }
}
