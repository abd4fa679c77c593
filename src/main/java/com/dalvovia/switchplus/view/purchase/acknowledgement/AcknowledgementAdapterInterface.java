/*
 * Operations an adapter offers to add, insert, clear, remove and read its AcknowledgementItem
 * rows.
 */
package com.dalvovia.switchplus.view.purchase.acknowledgement;

import java.util.List;

public interface AcknowledgementAdapterInterface {
    public void add(AcknowledgementItem response);

    public void addAll(List<AcknowledgementItem> data);

    public void addPosition(int position, AcknowledgementItem response);

    public void clear();

    public void remove(AcknowledgementItem response);

    public List<AcknowledgementItem> getList();
}
