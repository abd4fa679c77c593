// Stand-in for groupie's Section (library not served): an optional header followed by items.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of rows: the header (if any) and the items. With hideWhenEmpty set, the header is not
 * shown while the section has no items.
 */
public class Section {

    private final Item header;
    private final List<Item> items = new ArrayList<>();
    private boolean hideWhenEmpty;
    GroupAdapter adapter;

    public Section() {
        this(null);
    }

    public Section(Item header) {
        this.header = header;
    }

    public void setHideWhenEmpty(boolean hide) {
        hideWhenEmpty = hide;
        changed();
    }

    public void add(Item item) {
        items.add(item);
        changed();
    }

    public void add(int position, Item item) {
        items.add(position, item);
        changed();
    }

    public void remove(Item item) {
        items.remove(item);
        changed();
    }

    /** Rows shown: the header (unless hidden) plus the items. */
    public int getItemCount() {
        return visibleRows().size();
    }

    public Item getItem(int position) {
        return visibleRows().get(position);
    }

    public int getPosition(Item item) {
        return visibleRows().indexOf(item);
    }

    List<Item> visibleRows() {
        List<Item> rows = new ArrayList<>();
        if (header != null && !(hideWhenEmpty && items.isEmpty())) rows.add(header);
        rows.addAll(items);
        return rows;
    }

    private void changed() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
