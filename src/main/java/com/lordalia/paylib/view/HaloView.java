/*
 * Wraps one child view in a RelativeLayout whose padding comes from a nine-patch focus image, so
 * the background shows around the child. init reads that padding, centres the child and registers
 * the view as its own focus listener. The layout helpers then pull the margins outward by the same
 * padding, so the child stays where the caller placed it. On focus the view is raised above its
 * siblings, and the event is passed on to one optional listener.
 */
package com.lordalia.paylib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lordalia.paylib.R;
import com.lordalia.paylib.utils.LOG;

public class HaloView<T extends View> extends RelativeLayout implements View.OnFocusChangeListener {
	/**
	 * Only set by the (Context, T) constructor; the XML constructors leave it null, so init adds
	 * no child.
	 */
	private T contentView;
	/**
	 * Padding read from the nine-patch chunk; it stays null when the decoded bitmap has no valid
	 * chunk, in which case init skips the rest of its setup.
	 */
	private Rect paddingRect;
	private OnFocusChangeListener onFocusGhangeListener;
	
	public HaloView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public HaloView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public HaloView(Context context, T t) {
		super(context);
		// Assigned before init so that init can centre the child and add it.
		this.contentView = t;
		init();
	}
	
	public T getContentView() {
		return contentView;
	}
	
	// 初始化View内容
	private void init() {
		// 设置背景
        setBackgroundResource(R.drawable.stv_pay_selector_wx);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.focus_scale_bg);
		byte[] npinfo = bitmap.getNinePatchChunk();
		if (NinePatch.isNinePatchChunk(npinfo)) {
			// 从九宫格图的chunk中读取内边距
			NinePatchChunk chunk = NinePatchChunk.deserialize(npinfo);
			paddingRect = chunk.mPaddings;
			// Padding the layout by the chunk insets leaves that border free around the centred
			// child.
			setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
			setFocusable(true);
			// The view listens to its own focus changes and forwards them through onFocusChange.
			setOnFocusChangeListener(this);
            RelativeLayout.LayoutParams protectlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            protectlp.addRule(CENTER_IN_PARENT);
            if (getContentView() != null) {
                getContentView().setLayoutParams(protectlp);
                addView(getContentView());
            }
			LOG.CC(String.format("HaloView.init L:%s,T:%s,R:%s,B:%s", paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom));
		}
	}
	
	public Rect getPaddingRect() { return paddingRect; }
	
	/** 初始化InitParams */
	public void initLayoutParams(ViewGroup.LayoutParams lp) {
		if (lp instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) lp;
			// Shifts the view outward by the padding so the child lands on the caller's margins;
			// for example, a leftMargin of 100 with a left padding of 20 becomes 80. The passed
			// params are changed in place, and params of any other type are applied unchanged.
			p.leftMargin -= paddingRect.left;
			p.topMargin -= paddingRect.top;
			p.bottomMargin -= paddingRect.bottom;
			p.rightMargin -= paddingRect.right;
		}
		else if (lp instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) lp;
			p.leftMargin -= paddingRect.left;
			p.topMargin -= paddingRect.top;
			p.bottomMargin -= paddingRect.bottom;
			p.rightMargin -= paddingRect.right;
		}
		else if (lp instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) lp;
			p.leftMargin -= paddingRect.left;
			p.topMargin -= paddingRect.top;
			p.bottomMargin -= paddingRect.bottom;
			p.rightMargin -= paddingRect.right;
		}
		
		this.setLayoutParams(lp);
	}
	
	public void initLayoutParamsAutoLayoutChildView(ViewGroup.LayoutParams params) {
		if (params instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
			// Builds fresh WRAP_CONTENT params that carry only the adjusted margins, so the halo
			// sizes itself to the child plus the padding.
			RelativeLayout.LayoutParams _p = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_p.leftMargin = p.leftMargin - paddingRect.left;
			_p.topMargin = p.topMargin - paddingRect.top;
			// A zero bottom or right margin is left at zero instead of becoming minus the padding.
			if (p.bottomMargin != 0)
                _p.bottomMargin = p.bottomMargin - paddingRect.bottom;
			if (p.rightMargin != 0)
                _p.rightMargin = p.rightMargin - paddingRect.right;
			this.setLayoutParams(_p);
		}
		else if (params instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) params;
			LinearLayout.LayoutParams _p = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_p.leftMargin = p.leftMargin - paddingRect.left;
			_p.topMargin = p.topMargin - paddingRect.top;
			if (p.bottomMargin != 0)
                _p.bottomMargin = p.bottomMargin - paddingRect.bottom;
			if (p.rightMargin != 0)
                _p.rightMargin = p.rightMargin - paddingRect.right;
			this.setLayoutParams(_p);
		}
		else if (params instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
			FrameLayout.LayoutParams _p = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_p.leftMargin = p.leftMargin - paddingRect.left;
			_p.topMargin = p.topMargin - paddingRect.top;
			if (p.bottomMargin != 0)
                _p.bottomMargin = p.bottomMargin - paddingRect.bottom;
			if (p.rightMargin != 0)
                _p.rightMargin = p.rightMargin - paddingRect.right;
			this.setLayoutParams(_p);
		}
        // The caller's width and height go to the child, so a content view must be set; the halo
        // then wraps the child.
        getContentView().setLayoutParams(new RelativeLayout.LayoutParams(params.width, params.height));
	}
	
	// 聚焦
	private void onFocus() {
		// Raising the focused halo draws its border above any neighbouring views it overlaps.
		bringToFront();
	}
	
	// 失去焦点
	private void lostFocus() {
	}
	
	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	public void addOnFocusChangeListener(OnFocusChangeListener onFocusGhangeListener) {
		this.onFocusGhangeListener = onFocusGhangeListener;
	}
	
	public void setViewBackgroud(int bgId) {
		this.setBackgroundResource(bgId);
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			onFocus();
			if (null != onFocusGhangeListener) {
				onFocusGhangeListener.onFocusChange(this, true);
			}
		}
		else {
			lostFocus();
			if (null != onFocusGhangeListener) {
				onFocusGhangeListener.onFocusChange(this, false);
			}
		}
	}
}
