/*
 * Generic RecyclerView adapter for a single row layout. Subclasses supply the layout id and fill
 * each row in createHolder. This class inflates rows, counts items and passes each item with its
 * position. The list is held by reference, so callers change it and notify the adapter themselves.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局的列表适配器：子类给出布局和每行的绑定
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    protected List<T> datas;

    public BaseAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract int getLayoutId();

    public abstract void createHolder(ViewHolder holder, T itemData, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This relies on datas being non-null, which holds whenever getItemCount reported rows.
        createHolder(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Each id is searched once per holder and then served from the cache. A lookup that finds
         * nothing caches null, so that id is searched again on the next call.
         */
        public View get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
