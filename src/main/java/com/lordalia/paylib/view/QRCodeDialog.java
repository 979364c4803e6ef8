/*
 * Builds and drives a landscape Android payment dialog that shows a QR code, the product name, the
 * amount and the source, with a help image and a logo beside them. The constructor builds the
 * inner QRDialogView and a Dialog sized from 1920x1080 design units. Callers then use showQRDialog
 * to show a spinner, updateUI to fill the labels for a pay type code, and showQRImage to swap the
 * spinner for the generated QR bitmap. Cancel and dismiss both clear the QR image, so a reopened
 * dialog starts blank. A static helper, toRoundCorner, clips any bitmap to rounded corners.
 */
package com.lordalia.paylib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordalia.paylib.PayType;
import com.lordalia.paylib.R;
import com.lordalia.paylib.utils.BitmapUtils;
import com.lordalia.paylib.utils.LOG;

public class QRCodeDialog {
	
	private static final String TAG = "PaySelectModeWindow";
	
	
	/**
	 * The dialog's only content view, built once in the constructor; every public method reaches
	 * its widgets through its getters.
	 */
	QRDialogView payView;
	
	private Context mContext;

	public QRCodeDialog(Context context) {
		mContext = context;
		payView = new QRDialogView(mContext);
		// The field is declared further down but assigned here, so every other method relies on
		// the constructor having run.
		dialog = new Dialog(mContext, R.style.Dialog);
		dialog.setContentView(payView);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				// Clears the old code so that a later showQRDialog shows only the spinner. The
				// dismiss listener below does the same, because a dialog can be dismissed without
				// being cancelled.
				payView.getQRImageView().setImageBitmap(null);
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				payView.getQRImageView().setImageBitmap(null);
			}
		});
		// Both dimensions go through int4scalX, the same helper used for every layout size below,
		// so the window and its children scale from the same 1920x1080 design grid.
		final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = DisplayHelper.int4scalX(1920);
		params.height = DisplayHelper.int4scalX(1080);
		dialog.getWindow().setAttributes(params);
	}
	
	/**
	 * Replaces any earlier key listener; the caller decides what keys such as back do while the QR
	 * is shown.
	 */
	public void setQRDialogOnKeyLsn(DialogInterface.OnKeyListener onKeyListener) {
		dialog.setOnKeyListener(onKeyListener);
	}
	
	private Dialog dialog;
	
	/**
	 * Puts the dialog in its loading state: spinner visible, centre logo hidden. showQRImage later
	 * reverses both, so call it after this method.
	 */
	public void showQRDialog() {
		dialog.show();
		payView.getProgressBar().setVisibility(View.VISIBLE);
		payView.getQRLogoView().setVisibility(View.GONE);
	}
	
	/**
	 * type must not be null, because equals is called on it. A code that matches neither pay type
	 * leaves payType null. The help background is then untouched, and updatePayType still fills
	 * the amount, source and name but leaves the title and scan hint unchanged.
	 */
	public void updateUI (String type, String amount, String source, String productName) {
		PayType payType = null;
		if (type.equals(PayType.tenpay.getCode())) {
			payType = PayType.tenpay;
			payView.getHelpView().setBackgroundResource(R.drawable.stv_pay_qr_help_wx);
		} else if (type.equals(PayType.alipay.getCode())) {
			payType = PayType.alipay;
			payView.getHelpView().setBackgroundResource(R.drawable.stv_pay_qr_help_zfb);
		}
		payView.updatePayType(payType, amount, source, productName);
	}
	
	public void dismissQRDialog() {
		dialog.dismiss();
	}
	
	/**
	 * A horizontal row holding, in add order, the info column, the help image and the logo. The
	 * widget fields are set once by initView and are rewritten only by updatePayType and the outer
	 * class.
	 */
	class QRDialogView extends LinearLayout {
		
		private ImageView qrLogo;
		private ImageView qrImage;
		private ImageView helpView;
		private ProgressBar progressBar;
		private TextView amout;
		private TextView sourceText;
		private TextView backView;
		private TextView name;
		private TextView scanText;

		public QRDialogView(Context context) {
			super(context);
			setBackgroundResource(R.drawable.stv_pay_qr_background);
			setOrientation(HORIZONTAL);
			initView();
		}
		
		public ImageView getQRLogoView(){
			return qrLogo;
		}
		
		public ImageView getQRImageView() {
			return qrImage;
		}
		
		public ImageView getHelpView() {
			return helpView;
		}
		
		
		/**
		 * Sets the title and scan-hint text only for the two known types; any other value, null
		 * included, keeps whatever text they held before.
		 */
		public void updatePayType(PayType payType, String amount, String source, String productName) {
			LOG.zz(TAG, "amount = " + amount);
			amout.setText(getDisplayAmount(amount));
			sourceText.setText(source);
			name.setText(productName);
			if (payType == PayType.tenpay) {
				backView.setText("微信支付");
				scanText.setText("使用微信扫一扫扫描二维码");
			} else if (payType == PayType.alipay){
				backView.setText("支付宝支付");
				scanText.setText("使用手机支付宝扫描二维码");
			}
		}
		
		// Amount comes in fen; formats it as yuan with two decimals
		private CharSequence getDisplayAmount(String amount){
			// The last two characters become the decimals. For example, "7" gives "0.07", "50"
			// gives "0.50", and "12345" gives "123" + "." + "45" = "123.45". An empty or null
			// amount shows the error text instead.
			CharSequence display;
			if (!TextUtils.isEmpty(amount)) {
				StringBuffer sb = new StringBuffer();
				if (amount.length() == 1) {
					display = sb.append("0.0").append(amount);
				} else if (amount.length() == 2) {
					display = sb.append("0.").append(amount);
				} else {
					display = sb.append(amount.substring(0, amount.length()-2))
						.append(".")
						.append(amount.substring(amount.length()-2, amount.length()));
				}
			} else {
				display = "金额错误";
			}
			return display;
		}
		
		/**
		 * The info column must be added before the help view and logo, because the order of
		 * addView calls sets their left-to-right order in this horizontal row.
		 */
		private void initView() {
			initPayInfoView();
			initHelpView();
		}

		private void initPayInfoView(){
			// The left column is 1150 design units wide. Its rows are stacked vertically: title,
			// name, amount, source, then the QR block.
			LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(DisplayHelper.int4scalX(1150), LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout payInfoView = new LinearLayout(mContext);
			payInfoView.setLayoutParams(llp1);
			payInfoView.setOrientation(VERTICAL);
			
			LinearLayout.LayoutParams llp11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llp11.leftMargin = DisplayHelper.int4scalX(140);
			llp11.topMargin = DisplayHelper.int4scalX(50);
			backView = new TextView(mContext);
			backView.setLayoutParams(llp11);
			backView.setTextSize(DisplayHelper.getTextScaleSize(46));
			backView.setTextColor(0xffeeeeee);
			payInfoView.addView(backView);
			
			LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			nameParams.leftMargin = DisplayHelper.int4scalX(420);
			nameParams.topMargin = DisplayHelper.int4scalX(70);
			LinearLayout namellayout = new LinearLayout(mContext);
			namellayout.setLayoutParams(nameParams);
			namellayout.setOrientation(HORIZONTAL);
			TextView name1 = new TextView(mContext);
			name1.setTextColor(0xffffffff);
			name1.setTextSize(DisplayHelper.getTextScaleSize(37));
			name1.setText("商品名称 : ");
			name = new TextView(mContext);
			name.setTextSize(DisplayHelper.getTextScaleSize(32));
			name.setTextColor(0xffeeeeee);
			namellayout.addView(name1);
			namellayout.addView(name);
			payInfoView.addView(namellayout);
			
			LinearLayout.LayoutParams llayout3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llayout3Params.leftMargin = DisplayHelper.int4scalX(420);
			LinearLayout llayout3 = new LinearLayout(mContext);
			llayout3.setLayoutParams(llayout3Params);
			llayout3.setOrientation(HORIZONTAL);
			TextView amoutText = new TextView(mContext);
			amoutText.setText("交易金额 : ");
			amoutText.setTextColor(0xffffffff);
			amoutText.setTextSize(DisplayHelper.getTextScaleSize(37));
			amout = new TextView(mContext);
			amout.setTextColor(0xffff6101);
			amout.setTextSize(DisplayHelper.getTextScaleSize(62));
			TextView yuan = new TextView(mContext);
			yuan.setText("元");
			yuan.setTextColor(0xffff6101);
			yuan.setTextSize(DisplayHelper.getTextScaleSize(37));
			llayout3.addView(amoutText);
			llayout3.addView(amout);
			llayout3.addView(yuan);
			payInfoView.addView(llayout3);
			
			LinearLayout.LayoutParams llayout4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llayout4Params.leftMargin = DisplayHelper.int4scalX(420);
			LinearLayout llayout4 = new LinearLayout(mContext);
			llayout4.setLayoutParams(llayout4Params);
			llayout4.setOrientation(HORIZONTAL);
			TextView yuan2 = new TextView(mContext);
			yuan2.setText("交易来源 : ");
			yuan2.setTextColor(0xffffffff);
			yuan2.setTextSize(DisplayHelper.getTextScaleSize(37));
			sourceText = new TextView(mContext);
			sourceText.setTextSize(DisplayHelper.getTextScaleSize(32));
			sourceText.setTextColor(0xffeeeeee);
			llayout4.addView(yuan2);
			llayout4.addView(sourceText);
			payInfoView.addView(llayout4);
			
			// The QR block is indented 415 units so that it lines up roughly with the label rows
			// above, which use a 420 left margin.
			LinearLayout.LayoutParams llpQRCode = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout qrLayout = new LinearLayout(getContext());
			qrLayout.setOrientation(LinearLayout.VERTICAL);
			qrLayout.setLayoutParams(llpQRCode);
			qrLayout.setGravity(Gravity.START);
			qrLayout.setPadding(DisplayHelper.int4scalX(415), 0, 0, 0);
			
			// A fixed 450-unit square holds the code. Its RelativeLayout stacks its children, so
			// the spinner and logo can overlay the image.
			LinearLayout.LayoutParams rrllpQRCode = new LinearLayout.LayoutParams(DisplayHelper.int4scalX(450), DisplayHelper.int4scalX(450));
			rrllpQRCode.topMargin = DisplayHelper.int4scalX(25);
			rrllpQRCode.bottomMargin = DisplayHelper.int4scalX(10);

			RelativeLayout rlImg = new RelativeLayout(mContext);
			rlImg.setLayoutParams(rrllpQRCode);
			
			

			RelativeLayout.LayoutParams rlpa = new RelativeLayout.LayoutParams(DisplayHelper.int4scalX(250), DisplayHelper.int4scalX(250));
			rlpa.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			progressBar = new ProgressBar(getContext());
			progressBar.setLayoutParams(rlpa);

			// The logo is 55 units square and centred, so it sits in the middle of the code. It
			// starts GONE until showQRImage reveals it.
			RelativeLayout.LayoutParams rlpQRLogo = new RelativeLayout.LayoutParams(DisplayHelper.int4scalX(55), DisplayHelper.int4scalX(55));
			rlpQRLogo.addRule(RelativeLayout.CENTER_IN_PARENT);
			qrLogo = new ImageView(getContext());
			qrLogo.setLayoutParams(rlpQRLogo);
			qrLogo.setBackgroundResource(R.drawable.stv_pay_qr_qrimage_logo);
			qrLogo.setVisibility(View.GONE);

			RelativeLayout.LayoutParams rlpQRCode = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			qrImage = new ImageView(getContext());
			qrImage.setLayoutParams(rlpQRCode);
			// The 40-unit padding on every side leaves a border of the background drawable around
			// the bitmap.
			qrImage.setPadding(DisplayHelper.int4scalX(40), DisplayHelper.int4scalX(40), DisplayHelper.int4scalX(40), DisplayHelper.int4scalX(40));
			qrImage.setBackgroundResource(R.drawable.stv_pay_qr_qrimage_bg);

			// Add order sets drawing order: the image is at the bottom, with the spinner and then
			// the logo drawn on top of it.
			rlImg.addView(qrImage);
			rlImg.addView(progressBar);
			rlImg.addView(qrLogo);

			LinearLayout.LayoutParams scanLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout scanLayout = new LinearLayout(getContext());
			// These paddings, and the one on scanText, are raw pixels, not scaled values, unlike
			// the other sizes in this layout.
			scanLayout.setPadding(10, 0, 0, 0);
			scanLayout.setOrientation(LinearLayout.HORIZONTAL);
			scanLayout.setGravity(Gravity.START);
			scanLayout.setLayoutParams(scanLayoutParams);


			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayHelper.int4scalX(50), DisplayHelper.int4scalX(50));
			iconParams.topMargin = DisplayHelper.int4scalX(5);
			ImageView scanIcon = new ImageView(mContext);
			scanIcon.setLayoutParams(iconParams);
			scanIcon.setImageResource(R.drawable.stv_pay_qr_help_img);

			scanText = new TextView(getContext());
			scanText.setGravity(Gravity.CENTER);
			scanText.setPadding(15, 0, 0, 0);
			scanText.setTextSize(DisplayHelper.getTextScaleSize(37));

			scanLayout.addView(scanIcon);
			scanLayout.addView(scanText);

			qrLayout.addView(rlImg);
			qrLayout.addView(scanLayout);

			payInfoView.addView(qrLayout);
			addView(payInfoView);
		}
		
		public ProgressBar getProgressBar() {
			return progressBar;
		}
		
		/**
		 * helpView gets no drawable here; its background is set only when updateUI recognises a
		 * pay type. Because it is added before the logo, it sits to the left of it.
		 */
		private void initHelpView(){
			LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(DisplayHelper.int4scalX(261), DisplayHelper.int4scalX(106));
			llp3.topMargin = DisplayHelper.int4scalX(50);
			ImageView openOptionLogo = new ImageView(getContext());
			openOptionLogo.setLayoutParams(llp3);
			openOptionLogo.setBackgroundResource(R.drawable.stv_pay_logo);
			
			LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(DisplayHelper.int4scalX(340), DisplayHelper.int4scalX(730));
			llp2.topMargin = DisplayHelper.int4scalX(210);
			helpView = new ImageView(mContext);
			helpView.setLayoutParams(llp2);
			addView(helpView);
			
			addView(openOptionLogo);
		}
		
		
	}
	
	
	
	
	//展示二维码
	public void showQRImage(String uri){
		// The visibility switch runs first. If decoding or encoding throws, the spinner is already
		// hidden, and the image view keeps its earlier bitmap, which is null after a dismiss. The
		// launcher icon is passed to createQRCode together with a size of 500.
		try {
			payView.getProgressBar().setVisibility(View.GONE);
			payView.getQRLogoView().setVisibility(View.VISIBLE);
			Bitmap logo = BitmapUtils.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.ic_launcher, 0, 0);
			Bitmap bitmap = BitmapUtils.createQRCode(uri , 500, logo);
			payView.getQRImageView().setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
			LOG.zz(TAG, "initContentView e = " + e.getMessage());
		}
	}
	
	/**
	 * Returns null for a null input; otherwise returns a new bitmap of the same size with 20-pixel
	 * rounded corners. The input bitmap is only read.
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap2) {
		if(bitmap2 == null) {
			return null;
		}
        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap output = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
 
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 20;
 
        paint.setAntiAlias(true);
        // Clears the new canvas to fully transparent, so the area outside the rounded rectangle
        // has zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Draws an opaque rounded rectangle as a mask. With SRC_IN only its alpha matters, so the
        // grey colour never appears in the output.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
 
        // SRC_IN keeps source pixels only where the destination is opaque, so the drawn bitmap
        // fills the rounded rectangle and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap2, rect, rect, paint);
 
        return output;
    }
}
