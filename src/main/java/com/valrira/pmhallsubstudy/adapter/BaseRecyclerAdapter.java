/*
 * Subclasses get items, which getItemCount measures, together with the context, inflater and image
 * loader for building their rows; they supply the view holders themselves. setData swaps in a new
 * list and redraws all rows, while add appends one item and announces only that insertion.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.valrira.pmhallsubstudy.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView adapters: holds the context, an inflater, the rows and the image
 * loader; the row count is the list's size.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Starts empty, so the count is 0 before any data arrives; the list constructor replaces it
     * only with a non-null list.
     */
    protected List<T> items = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // The inflater stays null when the adapter is built with a null context.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context);
        if (items != null) {
            // The caller's list is kept, not copied, so later changes to it show up after a notify
            // call.
            this.items = items;
        }
    }

    public List<T> getDataList() {
        return items;
    }

    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        // The new item sits at the last index: a list of size 3 after the add reports an insertion
        // at position 2.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
