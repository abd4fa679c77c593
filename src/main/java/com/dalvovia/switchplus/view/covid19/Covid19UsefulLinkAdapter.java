/*
 * RecyclerView adapter over a list of link items that the caller supplies and the adapter keeps
 * using directly. Each row is built from the link-item layout and filled by its holder, which also
 * receives the same Handler.Callback for clicks.
 */
package com.dalvovia.switchplus.view.covid19;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A class describing the covid 19 useful link adapter
 */
public class Covid19UsefulLinkAdapter  extends RecyclerView.Adapter<Covid19UsefulLinkBindingHolder> implements Covid19UsefulLinkAdapterInterface {

    private final ArrayList<Covid19UrlItem> list;
    private Handler.Callback callback;

    public Covid19UsefulLinkAdapter(Handler.Callback callback, ArrayList<Covid19UrlItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void add(Covid19UrlItem object) {
        list.add(object);
        // Redraws the whole list, since no item position is reported.
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int index, Covid19UrlItem object) {
    }

    @Override
    public void addAll(List<Covid19UrlItem> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Unlike add and addAll, clear and remove do not notify, so the view updates only on a
        // later notify call.
        list.clear();
    }

    @Override
    public int getItemCount() { return list.size(); }

    @Override
    public List<Covid19UrlItem> getList() {
        return this.list;
    }

    @Override
    public void remove(Covid19UrlItem covid19UrlItem) {
        list.remove(covid19UrlItem);
    }

    @Override
    public void onBindViewHolder(Covid19UsefulLinkBindingHolder holder, final int position) {
        final Covid19UrlItem covid19UrlItem = list.get(position);
        // Every row gets the same callback, so the click handling lives with whoever built the
        // adapter.
        holder.setCovid19UsefulLink(callback, covid19UrlItem);
    }

    @Override
    public Covid19UsefulLinkBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_covid_19_useful_link, parent, false);
        return new Covid19UsefulLinkBindingHolder(view);
    }
}
