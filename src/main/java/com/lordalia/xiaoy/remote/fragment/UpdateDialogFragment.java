/*
 * Shows an update prompt that the user cannot cancel, with the release note from an Update passed
 * in the arguments. newInstance stores the Update under the key data and keeps the confirm
 * listener in a field; onCreateView reads the Update back and fills the text view. Cancel records
 * the version in preferences and closes; confirm passes the Update to the listener when one is set
 * and closes. onResume puts the view into the dialog and sizes it to six sevenths of the screen
 * width.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

/**
 * 更新提示对话框
 */
@SuppressLint("ValidFragment")
public class UpdateDialogFragment extends ActivityAwareDialogFragment {

  @Bind(R.id.tv_update) TextView tvUpdate;
  /**
   * 更新信息
   */
  private Update updateInfo;
  private int status = -1;
  /**
   * 更新接口
   */
  private UpdateConfirmListener updateListener = null;

  /**
   * 供系统重建使用的空构造器
   */
  public UpdateDialogFragment() {
  }

  /**
   * 构造器
   *
   * @param listener 更新接口
   */
  @SuppressLint("ValidFragment")
  private UpdateDialogFragment(UpdateConfirmListener listener) {
    // The listener is not saved in the arguments, so an instance recreated through the empty
    // constructor has none, and its update button only dismisses.
    this.updateListener = listener;
  }

  /**
   * 静态化实例
   *
   * @param update 升级信息
   * @param listener 更新接口
   * @return 更新提示框
   */
  public static UpdateDialogFragment newInstance(Update update, UpdateConfirmListener listener) {
    UpdateDialogFragment fragment = new UpdateDialogFragment(listener);
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", update);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_fragment_update, container, false);
    ButterKnife.bind(this, view);
    // The arguments must hold an Update under the key data, as newInstance stores it.
    updateInfo = getArguments().getParcelable("data");
    Logger.log("onCreateViewonCreateView", "" + updateInfo.note);
    tvUpdate.setText(updateInfo.note);  //更新提示
    return view;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * 取消按钮
   */
  @OnClick(R.id.button_cancel) void cancel() {
    PreferenceUtil.markUpdated(getActivity(), updateInfo.version);
    // Allowing state loss means the dismiss does not throw if the state has already been saved.
    dismissAllowingStateLoss();
  }

  /**
   * 点击升级按钮软件更新接口
   */
  @OnClick(R.id.button_update) void updateClick() {
    if (updateListener != null) {
      updateListener.onUpdateConfirmed(updateInfo);
    }
    dismissAllowingStateLoss();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), R.style.myDialogTheme);
    // Neither back press nor an outside touch closes the dialog; only the two buttons do.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override public void onResume() {
    super.onResume();
    if (getDialog() != null) {
      getDialog().setContentView(getView());
      getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // The multiply and divide happen in int before the float conversion; for example, 1080 px
      // gives 6480 / 7 = 925.
      float width = (metrics.widthPixels * 6) / 7;
      getDialog().getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Logger.log("onDestroyonDestroy", "run");
  }

  public interface UpdateConfirmListener {
    void onUpdateConfirmed(Update update);
  }
}
