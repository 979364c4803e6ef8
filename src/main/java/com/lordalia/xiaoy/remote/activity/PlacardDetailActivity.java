/*
 * Shows one placard's image, title, date range, text and content picture, with a full-screen zoom
 * view for the picture. The placard comes either as a serialized object extra or, when an ID extra
 * is given, through PlacardDetailPresenter, which is injected only on that path. setPlacard
 * accepts a placard that arrives later. onBackPressed closes the zoom overlay through the fadeOut
 * listener and PlacardHideTask.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.placard.Placards;
import com.lordalia.xiaoy.remote.presenter.PlacardDetailPresenter;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.widget.photoview.PhotoView;
import com.lordalia.xiaoy.remote.widget.photoview.PhotoViewCallback;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class PlacardDetailActivity extends BaseActivity {
    private RelativeLayout placardContainer,contentContainer;
    private ImageView placardImage;
    private PhotoView contentPhoto;
    private TextView titleView,timeView,contentView;

    /**
     * parentView is the zoom overlay; whether it is visible decides what the back button does.
     */
    View backgroundView,parentView;
    PhotoView zoomPhoto;

    @Inject PlacardDetailPresenter presenter;

    private Placards placard;

    /**
     * Both fades last 300 ms once initViews sets their durations.
     */
    AlphaAnimation fadeIn = new AlphaAnimation(0.0f,1.0f);
    AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0.0f);

    PhotoViewCallback zoomCallback;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placard_detail);
        String placardId = getIntent().getStringExtra("KEY_PAGE_PARAMS_ID");
        // A non-empty ID takes priority over the object extra. On that path placard stays null
        // until setPlacard runs, so the first finishUnlessLogin call below fills nothing.
        if(TextUtils.isEmpty(placardId)) {
            placard = (Placards) getIntent().getSerializableExtra("KEY_PAGE_PARAMS_OBJECT");
        } else {
            getComponent().inject(this);
            presenter.setActivity(this);
            presenter.loadPlacardDetail(placardId);
        }
        unregisterLoginReceiver();
        finishUnlessLogin();
    }

    @Override protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so that Umeng analytics can measure the time spent on
        // this page.
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Calls initViews first. The layout params here are changed in place during onCreate, before
     * the first layout pass, so they apply without setLayoutParams. Horizontal sizes go through
     * scaleWidth and vertical ones through scaleWidthInt, e.g. 40 for both the side padding and
     * the top/bottom padding.
     */
    private void unregisterLoginReceiver() {
        initViews();
        contentContainer = (RelativeLayout) findViewById(R.id.rlContainer);
        contentContainer.setPadding(Yremote2Application.scaleWidth(40),Yremote2Application.scaleWidthInt(40),Yremote2Application.scaleWidth(40),Yremote2Application.scaleWidthInt(40));
        contentView = (TextView) findViewById(R.id.tvContent);
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        contentLp.leftMargin = Yremote2Application.scaleWidth(40);
        contentLp.bottomMargin = Yremote2Application.scaleWidthInt(15);
    }

    private void initViews() {
        placardContainer = (RelativeLayout) findViewById(R.id.rlPlacard);
        placardImage = (ImageView) findViewById(R.id.ivImg);
        contentPhoto = (PhotoView) findViewById(R.id.ivContentPic);
        contentPhoto.setScaleType(ImageView.ScaleType.FIT_START);
        // clickListener is a field initializer, so it is already set here even though it is
        // declared further down.
        contentPhoto.setOnClickListener(clickListener);
        titleView = (TextView) findViewById(R.id.tvPlacardTitle);
        timeView = (TextView) findViewById(R.id.tvTime);
        placardContainer.getLayoutParams().height = Yremote2Application.scaleWidthInt(230);
        RelativeLayout.LayoutParams placardImageParams = (RelativeLayout.LayoutParams) placardImage.getLayoutParams();
        placardImageParams.width = Yremote2Application.scaleWidth(290);
        placardImageParams.height = Yremote2Application.scaleWidthInt(165);
        placardImageParams.leftMargin = Yremote2Application.scaleWidth(56);
        placardImageParams.topMargin = Yremote2Application.scaleWidthInt(30);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.topMargin = Yremote2Application.scaleWidthInt(15);
        titleParams.bottomMargin = Yremote2Application.scaleWidthInt(15);
        titleParams.leftMargin = Yremote2Application.scaleWidth(24);
        parentView = findViewById(R.id.flParent);
        backgroundView = findViewById(R.id.ivBg);
        zoomPhoto = (PhotoView) findViewById(R.id.photoView);
        zoomPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        zoomPhoto.setOnClickListener(clickListener);
        zoomPhoto.enableZoom();
        fadeIn.setDuration(300);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new PlacardAnimationListener(this));


    }

    /**
     * Leaves the views unchanged while placard is null, so it can run before any data arrives. The
     * content picture is loaded twice, into the inline view and into the zoom view.
     */
    public void finishUnlessLogin() {
        if(placard != null) {
            contentView.setText(placard.getContent());
            ImageLoader.loadImage(this,placard.getPicUrl(),placardImage);
            ImageLoader.loadImage(this,placard.getContentPicUrl(),contentPhoto);
            ImageLoader.loadImage(this,placard.getContentPicUrl(),zoomPhoto);
            titleView.setText(placard.getName());
            timeView.setText(placard.getStartTime() + "至" + placard.getEndTime());
        }
    }

    private View.OnClickListener clickListener = new PlacardClickListener(this);

    /**
     * Stores a placard delivered after onCreate and refreshes the views at once.
     */
    public void setPlacard(Placards placard) {
        this.placard = placard;
        finishUnlessLogin();
    }

    @Override public void onBackPressed() {
        // When the overlay is visible, back fades the background and animates the zoomed photo out
        // instead of leaving; otherwise it acts as the normal back action.
        if(parentView.getVisibility() == View.VISIBLE){
            backgroundView.startAnimation(fadeOut);
            zoomPhoto.animateOut(zoomCallback, new PlacardHideTask(this));
        } else {
            super.onBackPressed();
        }
    }


}
