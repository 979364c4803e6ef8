/*
 * Shows a dialog with a friend's head image, nickname and one row per game role, with an optional
 * add-friend button. newInstance stores the friend and the addBuddy flag in the arguments, and
 * onCreateView sizes the window and reads them back. bindViews then fills every view from them, so
 * the fragment has to be built through newInstance. Button presses go to AddFriendClickListener,
 * which reads addFriendButton, friend and listener directly and reports to the host through
 * OnAddFriendListener. markAsAdded lets the host relabel the button later.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.domain.entity.friend.GameRole;
import com.lordalia.xiaoy.remote.fragment.ActivityAwareDialogFragment;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.widget.CircleImageView;

import java.util.List;

/**
 * 被添加游戏好友的信息
 */

public class BuddyInfoDialogFragment extends ActivityAwareDialogFragment {

    private TextView nickNameView;
    private View divider;
    private ScrollView scrollView;
    private CircleImageView headImage;
    private LinearLayout container;
    private boolean addBuddy;
    /**
     * Package-private, like friend and listener, because AddFriendClickListener reads them from
     * outside this class.
     */
    TextView addFriendButton;
    Friend friend;
    private View rootView;
    OnAddFriendListener listener;
    /**
     * Implemented by the host to send the friend request; the click listener always passes the
     * string "1" as phoneUserId.
     */
    public interface OnAddFriendListener {
        void onAddFriend(Friend friend, String phoneUserId);
    }
    /**
     * The friend must not be null, since bindViews calls its getters without a check.
     */
    public static BuddyInfoDialogFragment newInstance(Friend friend, boolean addBuddy){
        BuddyInfoDialogFragment fragment = new BuddyInfoDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("friend", friend);
        args.putBoolean("addBuddy", addBuddy);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.dialog_fragment_buddyinfo, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is six sevenths of Yremote2Application.screenMinPixels, integer-divided: with 1080
        // that is 6480 / 7 = 925 pixels. Height wraps the content.
        window.setLayout(Yremote2Application.screenMinPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        // friend and addBuddy must be read before bindViews, which uses both; getArguments is null
        // unless newInstance built the fragment.
        this.friend = (Friend) getArguments().getSerializable("friend");
        this.addBuddy = getArguments().getBoolean("addBuddy");
        bindViews(rootView);
        this.rootView = rootView;
        return rootView;
    }

    private void bindViews(View rootView){
        headImage = (CircleImageView) rootView.findViewById(R.id.civHead);
        nickNameView = (TextView) rootView.findViewById(R.id.tvNickName);
        addFriendButton = (TextView) rootView.findViewById(R.id.tvAddFriend);
        divider = rootView.findViewById(R.id.divider);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
        container = (LinearLayout) rootView.findViewById(R.id.llContainer);

        // The listener is attached before the status check, so an already-added friend's button
        // still has it, but a disabled button does not deliver the click.
        addFriendButton.setOnClickListener(new AddFriendClickListener(this));
        // Status 1 shows the already-added label and disables the button; the addBuddy check below
        // may still hide it entirely.
        if (friend.getStatus() == 1) {
            addFriendButton.setText("已添加");
            addFriendButton.setEnabled(false);
        }
        ImageLoader.loadImageWithFallbackTarget(getContext(), friend.getHeadImg(), headImage, R.mipmap.icon_wanzhe,
                R.mipmap.icon_wanzhe);
        nickNameView.setText(friend.getNickName());
        // Without addBuddy the button is removed from layout, whatever the friend's status.
        if (!this.addBuddy) {
            addFriendButton.setVisibility(View.GONE);
        }
        List<GameRole> gameItems = friend.getGameItems();
        // A null list and an empty list are handled the same way: the divider is hidden and the
        // scroll area gets a scaled height of 0.
        if (gameItems == null) {
            divider.setVisibility(View.GONE);
            scrollView.getLayoutParams().height = Yremote2Application.scaleWidthInt(0);
        } else if (gameItems.size() == 0) {
            divider.setVisibility(View.GONE);
            scrollView.getLayoutParams().height = Yremote2Application.scaleWidthInt(0);
        } else {
            // The scroll area is sized for at most two rows, 240 scaled units for one role and 480
            // for two or more; longer lists scroll inside it.
            if (gameItems.size() == 1) {
                scrollView.getLayoutParams().height = Yremote2Application.scaleWidthInt(240);
            } else { // 大于或者等于2个
                scrollView.getLayoutParams().height = Yremote2Application.scaleWidthInt(480);
            }
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            for (int i = 0; i < gameItems.size(); i++) {
                // Each row is inflated against container for its layout params but added
                // explicitly, one per role, in list order.
                View childView = (View) mInflater.inflate(R.layout.view_game_role_info, container, false);
                container.addView(childView);
                GameRole gameRole = gameItems.get(i);
                // Each field is filled only when its string is non-empty; otherwise the row keeps
                // what its layout defines, including the power view's visibility.
                if (!TextUtils.isEmpty(gameRole.getGamePic())) {
                    CircleImageView civRoleHead = (CircleImageView) childView.findViewById(R.id.civRoleHead);
                    ImageLoader.loadImageWithFallbackTarget(getContext(), gameItems.get(i).getGamePic(), civRoleHead, R.mipmap
                            .icon_wanzhe, R.mipmap.icon_wanzhe);
                }
                if (!TextUtils.isEmpty(gameRole.getGameNickName())) {
                    TextView textRole = (TextView) childView.findViewById(R.id.tvRole);
                    textRole.setText(gameRole.getGameNickName());
                    textRole.setTextSize(Yremote2Application.pxToDp(40));
                }
                if (!TextUtils.isEmpty(gameRole.getGameName())) {
                    TextView textGame = (TextView) childView.findViewById(R.id.tvGame);
                    textGame.setTextSize(Yremote2Application.pxToDp(34));
                    textGame.setText(gameRole.getGameName());
                }
                if (!TextUtils.isEmpty(gameRole.getGamePower())) {
                    TextView textGamePower = (TextView) childView.findViewById(R.id.tvGamePower);
                    textGamePower.setVisibility(View.VISIBLE);
                    textGamePower.setTextSize(Yremote2Application.pxToDp(34));
                    // Only the value after the prefix is colored. The prefix is 4 characters, so
                    // for power "1200" the string has length 8 and the span covers indices 4 to 8.
                    SpannableString gamepowerStr = new SpannableString("战斗力：" + gameRole.getGamePower());
                    gamepowerStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5900")), "战斗力：".length(), gamepowerStr
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textGamePower.setText(gamepowerStr);
                }
            }
        }
    }
    /**
     * Called from AddFriendClickListener only when a listener is set.
     */
    final void logCurrentUserId(){
        // Reads the IM user id if available, otherwise the phone user id; the value is not used
        if (Yremote2Application.getApp().getImToken() != null) {
            Yremote2Application.getApp().getImToken().getUserId();
        } else if (Yremote2Application.getApp().getPhoneUser() != null) {
            Yremote2Application.getApp().getPhoneUser().getId();
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses myDialogTheme and is cancelable, so the back key dismisses the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.myDialogTheme);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroyonDestroy", "run");
    }

    /**
     * Changes only the text and leaves the enabled state as it is; called before onCreateView,
     * addFriendButton is still null.
     */
    public void markAsAdded() {
        addFriendButton.setText("已添加");
    }

    /**
     * Held only in a field, not in the arguments, so it must be set again if the fragment is
     * recreated. Without one, a click still disables the button but sends nothing.
     */
    public void setListener(OnAddFriendListener listener) {
        this.listener = listener;
    }
}
