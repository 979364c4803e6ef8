/*
 * Lists every entry of a Placard passed as a serialized extra, adding one PlacardItemWidget per
 * entry to the container in list order. The extra must be present; an empty list leaves the
 * container blank.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.placard.Placard;
import com.lordalia.xiaoy.remote.widget.PlacardItemWidget;

public class PlacardActivity extends BaseActivity {
    private LinearLayout container;

    private Placard placard;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placard);
        placard = (Placard) getIntent().getSerializableExtra("KEY_PAGE_PARAMS_OBJECT");
        initViews();
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.llContainer);
        for(int i = 0;i < placard.getPlacards().size();i ++){
            PlacardItemWidget placardItemWidget = new PlacardItemWidget(this);
            // Each widget is bound before it is added, so it appears already filled.
            placardItemWidget.bindPlacard(placard.getPlacards().get(i));
            container.addView(placardItemWidget);
        }
    }
}
