/*
 * Keeps its own copy of the items and the picked index. setItems replaces the items and shows the
 * first one. A click builds a modal ListPopupWindow anchored to this view, listing the items'
 * string forms. Picking a row updates the index and the text and closes the popup, and only then
 * is the click passed to the optional listener.
 */
package com.lordalia.xiaoy.remote.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner drawn as a text: it shows the chosen item (item 0 at first) and, when tapped, a drop
 * down list of all items. Items are shown by their toString().
 */
public class NiceSpinner extends TextView {

    /**
     * Holds copies of the references from the caller's list, so later changes to that list show
     * only after setItems is called again.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Index of the last picked row; setItems resets it to 0.
     */
    private int selectedIndex;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public <T> void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        selectedIndex = 0;
        // With an empty list the text is cleared and clicks do nothing, since showDropDown returns
        // early.
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void showDropDown() {
        if (items.isEmpty()) return;
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            // String.valueOf turns a null item into the text "null" instead of failing.
            texts.add(String.valueOf(item));
        }
        // A new popup is built on every click; the field holds the latest one so the row click can
        // dismiss it.
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                setText(String.valueOf(items.get(position)));
                popup.dismiss();
                // The popup's own parent, view, position and id are passed on, so position indexes
                // the list given to setItems.
                if (onItemClickListener != null) onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        popup.show();
    }
}
