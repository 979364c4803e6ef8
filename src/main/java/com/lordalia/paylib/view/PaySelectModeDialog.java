/*
 * Shows a dialog with a title and a row of payment-type buttons built in code. The outer class
 * owns the Dialog and forwards add, show, dismiss and key handling to it or to the inner
 * PaySelectView, which holds the horizontal container of types. Callers add types with
 * addPayTypeView, and each button is tagged with its type code for the click listener.
 * isPaySelectModeLoaded tells whether any types are present. Dismissing the dialog empties the
 * container, so types must be added again before the next show.
 */
package com.lordalia.paylib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.paylib.PayType;
import com.lordalia.paylib.R;
import com.lordalia.paylib.utils.LOG;

public class PaySelectModeDialog
{
    private static final String TAG = "PaySelectModeWindow";
    private Context mContext;

    
    private Dialog dialog;
    /**
     * Package-private inner view used as the dialog's content; it owns the type container that is
     * cleared on dismiss.
     */
    PaySelectView mPayView;
    
    public PaySelectModeDialog(Context context)
    {
    	mContext = context;
        
        // The view is built before the Dialog so it can be passed in as content; the dismiss
        // listener below reaches it through this field.
        mPayView = new PaySelectView(mContext);
        dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setContentView(mPayView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
            	// Clearing here makes isPaySelectModeLoaded return false after each dismiss, so
            	// adding the types again on the next show does not duplicate buttons.
            	mPayView.getTypeContainerView().removeAllViews();
            }
            
        });
        
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Both sizes use the horizontal factor, which keeps the 800:500 ratio; on a 1280-wide
        // screen the dialog is 533x333. DisplayHelper.initDisplayParams must have run before
        // construction, or both sizes are 0.
        lp.width = DisplayHelper.int4scalX(800);
        lp.height = DisplayHelper.int4scalX(500);
        dialog.getWindow().setAttributes(lp);
    }

    public void setSelectModeDialogOnKeyLsn(DialogInterface.OnKeyListener lsn)
    {
    	dialog.setOnKeyListener(lsn);
    }
    
    public void dismissSelectDialog()
    {
       dialog.dismiss();
    }
    
    public void showPaySelectWindow()
    {
        dialog.show();
    }

    public void addPayTypeView(String payType, View.OnClickListener l)
    {
        mPayView.addPayTypeView(payType, l);
    }

    public boolean isPaySelectModeLoaded()
    {
        return mPayView.isPaySelectModeLoaded();
    }

    class PaySelectView extends LinearLayout
    {
        private static final int ID_TITLE_VIEW = 1511272104;
        private LinearLayout payTypeContainer;

        public PaySelectView(Context context)
        {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundResource(R.drawable.stv_pay_select_paymode_background);
            initView();
        }

        private void initView()
        {
                // The title comes first and the content row second, because this vertical
                // LinearLayout stacks children in the order they are added.
                initTitleView();
            initContentView();
        }

        private void initTitleView()
        {
            LinearLayout.LayoutParams lpmlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView titleView = new TextView(getContext());
            titleView.setLayoutParams(lpmlp);
            titleView.setText("选择支付方式");
            titleView.setTextColor(Color.WHITE);
            titleView.setId(ID_TITLE_VIEW);
            titleView.setPadding(DisplayHelper.int4scalX(10), DisplayHelper.int4scalX(10), DisplayHelper.int4scalX(10), DisplayHelper.int4scalX(10));
            titleView.setGravity(Gravity.CENTER);
            addView(titleView);

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayHelper.int4scalX(5));
            lp1.leftMargin = DisplayHelper.int4scalX(3);
            lp1.rightMargin = DisplayHelper.int4scalX(3);
            
            ImageView viewImg = new ImageView(getContext());
            viewImg.setLayoutParams(lp1);
            viewImg.setBackgroundColor(Color.WHITE);
            addView(viewImg);
        }


        private void initContentView()
        {
            // The container fills the rest of the dialog, so the weighted children share its full
            // width.
            LinearLayout.LayoutParams lpMlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            payTypeContainer = new LinearLayout(getContext());
            payTypeContainer.setOrientation(HORIZONTAL);
            payTypeContainer.setLayoutParams(lpMlp);
            addView(payTypeContainer);
        }

        public void addPayTypeView(String payType, OnClickListener l)
        {
            LOG.zz(TAG, "addPayTypeView");
            LinearLayout.LayoutParams lpmlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 with MATCH_PARENT width splits the row equally; three types get a third
            // each.
            lpmlp.weight = 1;
            LinearLayout child = new LinearLayout(getContext());
            child.setOrientation(VERTICAL);
            child.setGravity(Gravity.CENTER);
            child.setLayoutParams(lpmlp);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayHelper.int4scalX(230), DisplayHelper.int4scalX(230));
            Button btn = new Button(getContext());
            btn.setOnClickListener(l);
            btn.setLayoutParams(lp);
            // The tag carries the type code so that a shared click listener can tell buttons apart
            // through getTag.
            btn.setTag(payType);
            
            LinearLayout.LayoutParams lpWrapWrap = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tx = new TextView(getContext());
            tx.setTextColor(Color.WHITE);
            
            // A code that matches none of the three types leaves the button without a background
            // and the label empty.
            if (payType.equals(PayType.ypay.getCode()))
            {
            	btn.setBackgroundResource(R.drawable.ic_launcher);
            	tx.setText("y币支付");
            }
            else if (payType.equals(PayType.tenpay.getCode()))
            {
            	btn.setBackgroundResource(R.drawable.stv_pay_selector_wx);
            	tx.setText("微信支付");
            }
            else if (payType.equals(PayType.alipay.getCode()))
            {
            	btn.setBackgroundResource(R.drawable.stv_pay_selector_zfb);
            	tx.setText("支付宝支付");
            }
            
            tx.setGravity(Gravity.CENTER);
            tx.setLayoutParams(lpWrapWrap);
            
            child.addView(btn);
            child.addView(tx);
            payTypeContainer.addView(child);
            // Each new child asks for focus, so the last type added ends up focused.
            child.requestFocus();
        }

        public boolean isPaySelectModeLoaded()
        {
            // True once at least one type has been added since construction or the last dismiss.
            if (payTypeContainer.getChildCount() > 0)
            {
                return true;
            }
            return false;
        }
        
        public ViewGroup getTypeContainerView() {
        	return payTypeContainer;
        }
    }
}
