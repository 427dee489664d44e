/*
 * Base RecyclerView adapter that keeps a list of items, inflates a subclass-chosen layout per view
 * type and hands each item to bindItem. The list methods change the backing list first and then
 * send the matching RecyclerView notification, so they must run on the thread that owns the
 * RecyclerView. Click, long-click, context-menu and touch listeners are wired to each item view
 * when its holder is created and report the holder's layout position at the time of the event.
 */
package app.credits;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    // Set from the parent in onCreateViewHolder, so it is null until the first holder is made.
    public Context context;

    // The list passed to the constructor is kept, not copied, so the caller's later changes show
    // up here without a notification.
    public List<T> items;

    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener longClickListener;
    public OnItemContextMenuListener contextMenuListener;
    public OnItemTouchListener touchListener;

    public BaseListAdapter(List<T> items) {
        // A null argument becomes an empty ArrayList, so items starts out non-null.
        this.items = items != null ? items : new ArrayList<>();

        if (!this.items.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public abstract int getItemLayout(int viewType);

    // Uses context, so call it only after a holder has been created.
    public String getString2(@StringRes int id) {
        return context.getString(id);
    }

    public void onItemViewCreated(@NonNull View itemView, @NonNull ViewGroup parent) {
    }

    // index must be between 0 and the current size; only the new row is notified.
    public void add(int index, T item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void insertAll(int index, List<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            items.addAll(index, dataList);
            // Notifies the exact range, for example 3 items at index 2 refresh positions 2 to 4.
            notifyItemRangeInserted(index, dataList.size());
        }
    }

    public void append(T item) {
        items.add(item);
        // After the add the new item sits at size - 1, for example position 5 in a list that grew
        // to 6.
        notifyItemInserted(items.size() - 1);
    }

    // Same effect as addItems: appends and redraws the whole list; a null or empty list changes
    // nothing and sends no notification.
    public void appendAll(List<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            items.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    // Unlike appendAll, it notifies even when the new list is null or empty, so the view shows an
    // empty list.
    public void replaceAll(List<T> dataList) {
        items.clear();
        if (dataList != null && dataList.size() > 0) {
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            items.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    // Replaces in place by removing and reinserting at pos, and reports a single change rather
    // than a remove and an insert.
    public void setItem(int pos, T t) {
        items.remove(pos);
        items.add(pos, t);
        notifyItemChanged(pos);
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnContextMenuListener(OnItemContextMenuListener listener) {
        contextMenuListener = listener;
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        touchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(getItemLayout(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);

        // Listeners are read when the event fires, so click, long-click and context-menu listeners
        // may be set after holders exist.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    // Returns the listener's answer, which decides whether the long press is
                    // consumed; with no listener it returns false.
                    return longClickListener.onItemLongClick(v, holder.getLayoutPosition());
                }
                return false;
            }
        });
        holder.itemView.setOnCreateContextMenuListener((menu, v, menuInfo) -> dispatchContextMenu(holder, menu, v, menuInfo));
        holder.itemView.setClickable(true);

        // The touch listener is only attached when one was set before the holder is created
        if (touchListener != null) {
            holder.itemView.setOnTouchListener((v, event) -> dispatchTouch(holder, v, event));
        }

        onItemViewCreated(itemView, parent);

        return holder;
    }

    private void dispatchItemClick(BaseViewHolder holder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }

    private boolean dispatchTouch(BaseViewHolder holder, View v, MotionEvent event) {
        touchListener.onItemTouch(v, event, holder.getLayoutPosition());
        // Returns false so the touch is not consumed and the item's click and long-click handling
        // still run.
        return false;
    }

    private void dispatchContextMenu(BaseViewHolder holder, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (contextMenuListener != null) {
            contextMenuListener.onCreateContextMenu2(menu, v, menuInfo, holder.getLayoutPosition());
        }
    }

    // Finds the first item equal to dataToRemove by indexOf and removes only that one through
    // remove; nothing happens when the item is absent or the list is empty.
    public void removeItem(T dataToRemove) {
        int indexToRemove = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.contains(dataToRemove)) {
                indexToRemove = items.indexOf(dataToRemove);
                break;
            }
        }

        if (indexToRemove >= 0) {
            remove(indexToRemove);
        }
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Subclasses fill the views here; position and item refer to the same entry.
    public abstract void bindItem(@NonNull BaseViewHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    // Static accessor letting another class read the long-click listener.
    public static OnItemLongClickListener getLongClickListener(BaseListAdapter baseListAdapter) {
        return baseListAdapter.longClickListener;
    }


}
