package com.dalvovia.switchplus.view.covid19;

import java.util.List;

/**
 * A class that handles the interface for the list items
 */
public interface Covid19UsefulLinkAdapterInterface {
    /**
     * List operations that callers use to change the adapter's items.
     */
    void add(Covid19UrlItem object);
    void addPosition(int index, Covid19UrlItem object);
    void addAll(List<Covid19UrlItem> list);
    void clear();
    List<Covid19UrlItem> getList();
    void remove(Covid19UrlItem object);
}
