/*
 * Shows a comment dialog whose text box is filled from, and saved back to, the "text_input"
 * preferences under inputKey, so each key keeps its own draft. The send button starts unclickable:
 * initViews enables it for a saved draft, and CommentTextWatcher switches it on each edit after
 * that. A send tap checks the network, then non-blank text, then login, and only after all three
 * passes the text and key to the presenter. Cancel and background taps call the dismiss listener
 * before closing. A global layout listener goes on the activity's decor view in onCreateView and
 * comes off in onDestroyView.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.presenter.AddRemarkInfoPresenter;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

/**评论弹窗
 */
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener{
    /**
     * Set by the constructor, or from getActivity() when onCreate finds no presenter.
     * getScreenHeight and the offline toast read it.
     */
    private Activity activity;
    private AddRemarkInfoPresenter presenter;
    LinearLayout contentLayout;
    public EditText commentInput;
    TextView sendButton;
    private TextView cancelButton;
    private LinearLayout backgroundLayout;
    /**
     * Preference key for the saved draft, also passed to addRemark with the text, so dialogs with
     * different keys keep separate drafts.
     */
    String inputKey;

    public CommentDialogFragment(Activity activity, AddRemarkInfoPresenter presenter, String inputKey){
        this.activity=activity;
        this.presenter=presenter;
        this.inputKey=inputKey;
    }

    /**
     * The system restores a shown dialog through this constructor, without the activity's
     * presenter and listener, and onCreate closes it again.
     */
    public CommentDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The draft is kept in "text_input" as it is typed, so a restored dialog is closed
        // without losing it; the next tap on the comment bar opens it again.
        if (presenter == null) {
            // The restored instance takes its activity from the host, so getScreenHeight and the
            // toasts still have one.
            activity = getActivity();
            dismiss();
        }
        // setStyle must run before the dialog is built, which is why it sits in onCreate. Below
        // API 21 the default dialog style is kept.
        if (Build.VERSION.SDK_INT >= 21)
            setStyle(DialogFragment.STYLE_NORMAL, R.style.windowTranslucentStatus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.popwindow_comment, null);
        // 设置Content前设定
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window background was made transparent just above, so only the inflated layout's own
        // backgrounds show. Views must be looked up here before setListeners attaches anything to
        // them.
        initViews(view);
        setListeners();//设置监听器
        addLayoutListener();//添加软键盘监听
        return view;
    }

    private void initViews(View view) {
        backgroundLayout=(LinearLayout)view.findViewById(R.id.ll_background_dialog);
        contentLayout=(LinearLayout)view.findViewById(R.id.ll_content);
        // The button starts unclickable and keeps the layout's text color. It is enabled below
        // only when a saved draft exists.
        sendButton=(TextView)view.findViewById(R.id.tv_send);
        //设置发送按钮不可点击
        sendButton.setClickable(false);
        Log.e("click", "设置不可点击...0");
        cancelButton=(TextView)view.findViewById(R.id.tv_popwindow_cancel);
        commentInput=(EditText)view.findViewById(R.id.et_content);
        //设置编辑文本框默认文本
        //1.获取上次保存的文本
        String lastString=getActivity().getSharedPreferences("text_input",getActivity().MODE_PRIVATE).getString(inputKey, "");
        //将上次保存的文本添加到文本框内
       commentInput.setText(lastString);
        // Puts the caret after the restored draft: a 12-character draft leaves it at index 12, so
        // typing continues at the end.
        commentInput.setSelection(lastString.length());
        //如果当前文本框为空，发送按钮不可点击
        if(TextUtils.isEmpty(commentInput.getText().toString())){
        }else{
            //如果当前文本框有内容，发送按钮可以点击
            sendButton.setClickable(true);
            // A non-empty draft gets the same clickable, black state that CommentTextWatcher gives
            // typed text. An empty draft leaves the layout's color.
            sendButton.setTextColor(Color.BLACK);
        }

    }

    private void setListeners() {
        //文本改变监听器
        addCommentTextWatcher();
        // All three views share onClick, which tells them apart by view id.
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
          String input = null;
         switch (v.getId()) {
            case R.id.tv_popwindow_cancel:
                // dismissListener is called before dismiss(), so setDismissListener must have been
                // called before the user can cancel.
                this.dismissListener.onDismiss();
                dismiss();
                break;
            case R.id.tv_send:
         /*取出编辑框中输入的内容*/
                input = commentInput.getText().toString();
                // Network is checked first, so with no connection even an empty box only shows the
                // offline toast.
                if (!isNetworkAvailable()) {
                    Toast.makeText(activity, "当前无网络，请联网后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the emptiness test trims. Input "  hi " passes and is sent untrimmed. Input
                // "   " enables the button through CommentTextWatcher but lands in the "please
                // enter" toast below.
                if (!TextUtils.isEmpty(input.trim())) {
                    // A missing login entry defaults to false and counts as logged out. The dialog
                    // stays open while LoginActivity starts.
                    boolean isLogin = (boolean) PreferenceUtil.getInstance(getActivity()).get("is_user_login", false);
                    if (!isLogin) {
                        this.startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    }
                    // Neither the saved draft nor the dialog is touched after this hand-off.
                    presenter.addRemark(input,inputKey);
                } else {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case R.id.ll_background_dialog:
                this.dismissListener.onDismiss();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Set from outside through setDismissListener. Cancel and background taps call it.
     */
    private OnDismissListener dismissListener;

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        public void onDismiss();
    }
    /** 在text文本改变监听中，如果文本框没有输入内容，发送按钮不可点击*/
    private void addCommentTextWatcher() {
       commentInput.addTextChangedListener(new CommentTextWatcher(this));
    }

    /**软键盘弹出事件监听。调整各控件的位置
     * */
    private void addLayoutListener() {
         //getDecorView()应该是最外层的View。所以一般为了计算键盘的高度，getWindowVisibleDisplayFrame这个Rect要从DecorView中获取。
         View decorView = getActivity().getWindow().getDecorView();
         //为Activity的根布局设置一个ViewTreeObserver
         layoutListener = new InputLayoutListener(this,decorView);
         // Registered on the host activity's decor view rather than on the dialog's view, so it
         // outlives this view and has to be removed in onDestroyView.
         decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private InputLayoutListener layoutListener;

    @Override
    public void onDestroyView() {
        // Removal comes before super.onDestroyView so the decor view stops holding this fragment
        // through the listener once its view is gone. Resetting the field to null makes a second
        // call do nothing.
        if (layoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

     /**
      * Returns the default display's full height in pixels through the activity field, so that
      * field must already be set by the constructor or by onCreate.
      */
     final int getScreenHeight() {
         WindowManager windowManager = activity.getWindowManager();
         Display display = windowManager.getDefaultDisplay();
         DisplayMetrics outMetrics = new DisplayMetrics();
         display.getMetrics(outMetrics);
         return outMetrics.heightPixels;
    }

    /**
     * A connection that is still being set up counts as available. No active network at all gives
     * false.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CommentDialogFragment.this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);  // 获得网络状态管理器
        NetworkInfo networkinfo = manager.getActiveNetworkInfo(); // 获得当前活动的网络连接信息
        if (networkinfo == null) {  // 连接信息获取失败
            return false;
        } else {  // 连接信息获取成功
            if (networkinfo.isConnectedOrConnecting()) { // 网络已连接或正在连接
                return true;
            }
        }
        return false;
    }

}
