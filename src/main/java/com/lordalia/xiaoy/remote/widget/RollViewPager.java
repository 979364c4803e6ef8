/*
 * Shows a pager of images and lets the user tap a page or swipe between pages while also sharing
 * touches with a scrolling parent. startRolling builds the ImagePagerAdapter the first time it is
 * called and queues a WHAT_SCROLL message on the handler after 3000 ms. Later calls refresh the
 * adapter and re-queue that message. dispatchTouchEvent decides, move by move, whether ancestors
 * may take the gesture, while onTouchEvent detects taps, corrects a rightward swipe on the last
 * page and restarts rolling. The autoScrolling flag is switched by attach, detach, startRolling
 * and a press.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.adapter.ImagePagerAdapter;

import java.util.List;

public class RollViewPager extends ViewPager {
    private OnItemClickListener itemClickListener;
    /**
     * downX and downY hold the press point for dispatchTouchEvent; upX and upY, despite their
     * names, also hold the press point, which onTouchEvent compares against the release.
     */
    private int downX;
    private int upX;
    private int downY;
    private int upY;

    /**
     * Only the list objects set before the first startRolling reach the adapter; once the adapter
     * exists, later calls only notify it.
     */
    List<ImageView> indicators;
    private List<String> imageUrls;
    ImagePagerAdapter adapter;
    private int defaultResourceId;

    int currentIndex = 0;

    public RollViewPager(Context context) {
        super(context);
        // Field initializers run before this body, so pageChangeListener is already built when it
        // is registered here.
        setOnPageChangeListener(pageChangeListener);
    }

    public RollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnPageChangeListener(pageChangeListener);
    }

    public void setTopNewsPoints(List<ImageView> indicators) {
        this.indicators = indicators;
    }
    public void setImageUrls(List<String> imageUrlList) {
        this.imageUrls = imageUrlList;
    }

    public void setDefaultResourceId(int defaultResourceId) {
        this.defaultResourceId = defaultResourceId;
    }

    public void startRolling() {
        if (adapter == null) {
            adapter = new ImagePagerAdapter(getContext(), indicators, imageUrls);
            adapter.setCurrentIndex(defaultResourceId);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        autoScrolling = true;
        // Clearing first keeps at most one WHAT_SCROLL pending, however often startRolling is
        // called.
        handler.removeMessages(WHAT_SCROLL);
        handler.sendEmptyMessageDelayed(WHAT_SCROLL, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        autoScrolling = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        autoScrolling = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event is claimed, so children never see a touch and the pager's own onTouchEvent
        // handles all of it.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        System.out.println("action:" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // A press first asks every ancestor not to intercept, so the pager owns the
                // gesture until a move says otherwise.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) Math.abs(ev.getX() - downX);
                int offsetY = (int) Math.abs(ev.getY() - downY);
                // A mostly vertical move of more than 15 px, e.g. 40 px down and 10 px across,
                // releases the gesture to the parent.
                if (offsetY > offsetX && offsetY > 15) {
                    requestDisallowInterceptTouchEvent(false);
                } else {
                    // On the first page, a drag to the right (finger x past downX) has no page to
                    // reveal, so ancestors may take it; a drag to the left stays here.
                    if (getCurrentItem() == 0) {
                        if (downX - ev.getX() < 0) {
                            requestDisallowInterceptTouchEvent(false);
                        }
                        if (downX - ev.getX() > 0) {
                            requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (getCurrentItem() == adapter.getCount() - 1) {
                        // The last page mirrors the first: a drag to the left goes to ancestors
                        // and a drag to the right stays.
                        if (downX - ev.getX() > 0) {
                            requestDisallowInterceptTouchEvent(false);
                        }
                        if (downX - ev.getX() < 0) {
                            requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        // The event is always passed on, so intercept requests change who gets the next events,
        // not this one.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrolling = false;
                upX = (int) ev.getX();
                upY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture cancelled by a parent restarts rolling, since the press had turned
                // autoScrolling off.
                startRolling();
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) ev.getX();
                int upY = (int) ev.getY();
                // A release close to the press point counts as a click
                if (Math.abs(this.upX - upX) < 20 && Math.abs(this.upY - upY) < 20) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getCurrentItem());
                    }
                }
                // On the last page a release to the right of the press steps back one page, e.g.
                // with 5 pages, item 4 becomes (4 - 1) % 5 = 3.
                if (getCurrentItem() == adapter.getCount() - 1 && downX - ev.getX() < 0) {
                    setCurrentItem((getCurrentItem()-1) % adapter.getCount());
                }
                startRolling();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private OnPageChangeListener pageChangeListener = new RollPageChangeListener(this);

    /**
     * Set true by startRolling and on attach, false on detach and on each press.
     */
    boolean autoScrolling = false;
    private final int WHAT_SCROLL = 99;

    Handler handler = new RollAutoScrollHandler(this);

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
