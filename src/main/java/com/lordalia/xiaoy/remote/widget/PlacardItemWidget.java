/*
 * Builds a vertical row in code: a 16sp black title, a 12sp gray time line and a full-width
 * picture 8dp below them, with 12dp padding on all sides. bindPlacard fills the views and keeps
 * the placard. The click listener, set once in the constructor, reads that kept field and sends it
 * to PlacardDetailActivity under the extra key KEY_PAGE_PARAMS_OBJECT. Because of this, a rebound
 * row opens whichever placard was bound last.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.activity.PlacardDetailActivity;
import com.lordalia.xiaoy.remote.domain.entity.placard.Placards;
import com.lordalia.xiaoy.remote.utils.ImageLoader;

/**
 * One placard in the placard list: its title, its time span and its picture. A tap opens the
 * placard's detail page.
 */
public class PlacardItemWidget extends LinearLayout {

    private final TextView nameView;
    private final TextView timeView;
    private final ImageView picView;
    private Placards placard;

    public PlacardItemWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameView.setTextColor(Color.BLACK);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timeView = new TextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeView.setTextColor(Color.GRAY);
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picView = new ImageView(context);
        // Adjusting the view bounds lets the picture's height follow its aspect ratio at full
        // width.
        picView.setAdjustViewBounds(true);
        picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams picParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        picParams.topMargin = dp(8);
        addView(picView, picParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first bindPlacard does nothing.
                if (placard == null) return;
                Intent intent = new Intent(getContext(), PlacardDetailActivity.class);
                intent.putExtra("KEY_PAGE_PARAMS_OBJECT", placard);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to pixels for this screen; the cast truncates, so 12dp at density 1.5 gives 18.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void bindPlacard(Placards placard) {
        this.placard = placard;
        nameView.setText(placard.getName());
        String start = placard.getStartTime();
        String end = placard.getEndTime();
        // Example: with both times it shows "start - end"; with only a start it shows the start
        // alone; with only an end it shows " - end" with a leading space; with neither the line is
        // empty.
        timeView.setText((start == null ? "" : start) + (end == null ? "" : " - " + end));
        String picUrl = placard.getPicUrl();
        // A missing or empty url hides the picture so it takes no space; a later bind with a url
        // makes it visible again.
        if (picUrl == null || picUrl.isEmpty()) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), picUrl, picView);
        }
    }
}
