/*
 * Hosts a RongIM conversation screen. The launching intent's data URI supplies the conversation
 * type, the target id and a fallback title, and a ConversationFragment for that target is placed
 * in the layout. The title shows the matching friend's nickname from the application-wide list
 * when one is found, and otherwise the title parameter. A send listener records analytics for sent
 * messages, and a behaviour listener opens friend info on an avatar tap; both are installed on
 * RongIM and cleared in onDestroy. Links with the rong scheme may also connect to RongIM with the
 * stored token.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.BaseActivity;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.presenter.FriendAddPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ConversationActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    FriendAddPresenter conversationPresenter;

    @Bind(R.id.ib_back)
    ImageButton ib_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ib_info)
    ImageButton ib_info;
    @Bind(R.id.ll_content)
    LinearLayout rong_content;

    /**
     * Set only when targetId matches a friend in the application list; the title and the info
     * button depend on it.
     */
    Friend friend = null;
    String targetId;
    private String targetIds;
    private String title;
    Conversation.ConversationType conversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so conversationPresenter exists before any avatar tap uses it.
        getComponent().inject(this);
        ActivityUtils.setup(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_conversation);
        // Binding must come before handleIntent and unregisterLoginReceiver, which use tv_title,
        // ib_back and ib_info.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        finishUnlessLogin();
        handleIntent(intent);
        // Runs after handleIntent because it reuses conversationType and targetId. When RongIM is
        // already connected, it opens the conversation a second time and replaces the fragment.
        handleRongLink(intent);
        // Attaches the back and info click handlers and installs the send-message listener on
        // RongIM.
        unregisterLoginReceiver();
        setupKeyboardListener();
    }

    @Override
    protected void onDestroy() {
        // Both listeners are inner classes holding this activity and are registered with RongIM,
        // so they are cleared here.
        RongIM.setConversationBehaviorListener(null);
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().setSendMessageListener(null);
        }
        super.onDestroy();
    }


    /**
     * The intent must carry a data URI. The last path segment is upper-cased to match an enum
     * name, so a URI ending in /conversation/private?targetId=42 gives type PRIVATE and target 42.
     * A segment that matches no type makes valueOf throw.
     */
    private void handleIntent(Intent intent) {
        targetId = intent.getData().getQueryParameter("targetId");//获取会话id
        targetIds = intent.getData().getQueryParameter("targetIds");
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));

        List<Friend> friends = Yremote2Application.getApp().getFriends();
        if (friends != null) {
            // Linear search by id. The first match wins, and a null list leaves friend null.
            for (Friend fiend : friends) {
                if (fiend.getId().equals(targetId)) {
                    friend = fiend;
                    break;
                }
            }
        }
        openConversation(conversationType, targetId);

        title = intent.getData().getQueryParameter("title");

        if (friend != null) {
            tv_title.setText(friend.getNickName());
        } else {
            tv_title.setText(title);
        }
    }

    void openConversation(Conversation.ConversationType type, String targetId) {
        ConversationFragment fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        fragment.setUri(uri);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.rong_content, fragment);
        // Lets the replace go through even after the state has been saved. In that case the fragment
        // may be missing after a restore.
        ft.commitAllowingStateLoss();
        // Set again on each call; onDestroy clears it.
        RongIM.setConversationBehaviorListener(new ConversationBehaviorHandler());
    }

    private void handleRongLink(Intent intent) {
        // Read before the scheme check, with "default" returned when no token is stored.
        String token = (String) PreferenceUtil.getInstance(this).get("RONG_IM_TOKEN", "default");
        // Only rong-scheme URIs go further; a null intent or null data returns without connecting.
        if (intent == null || intent.getData() == null || ! intent.getData().getScheme().equals("rong")) return;

        // A link with push=true always connects. Otherwise it connects only when RongIM or its
        // client is missing, and if both exist it reopens the conversation.
        if (intent.getData().getQueryParameter("push") != null && intent.getData().getQueryParameter("push").equals("true")) {
            connectRong(token);
        } else {
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                connectRong(token);
            } else {
                openConversation(conversationType, targetId);
            }
        }
    }

    private void finishUnlessLogin() {
    }

    private void connectRong(String token) {
        // Connects only from the process whose name equals the package name, so the app's other
        // processes skip it.
        if (getApplicationInfo().packageName.equals(Yremote2Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new ConversationConnectCallback(this));
        }
    }


        @Override
        public void onClick (View v){
            switch (v.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.ib_info:
                    if (friend != null) {
                        DialogFragmentUtils.showDialogFragment(BuddyInfoDialogFragment.newInstance(friend,false), this, "buddy_info");
                    }
                    break;
            }
        }


        private void unregisterLoginReceiver () {
            ib_back.setOnClickListener(this);
            ib_info.setOnClickListener(this);

            RongIM.getInstance().setSendMessageListener(new SendMessageListener());
        }


        private class SendMessageListener implements RongIM.OnSendMessageListener {

            @Override
            public Message onSend(Message message) {

                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                if (message.getSentStatus() == Message.SentStatus.FAILED) {
                    if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)) {
                        //不在聊天室
                    } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)) {
                        //不在讨论组
                    } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {
                        //不在群组
                    } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST)) {
                        //你在他的黑名单中
                    }
                }
                MessageContent messageContent = message.getContent();
                // The success event is sent only for text messages with no error code. The picture
                // event is sent for every image message, whatever the outcome. The failure event
                // is sent for any message with an error code. Example: a failed image send records
                // both addPicture and imSendMsgFail.
                if (messageContent instanceof TextMessage) {//发出的文本消息
                    TextMessage textMessage = (TextMessage) messageContent;
                    Log.d(className, "onSent-TextMessage:" + textMessage.getContent());
                    if (sentMessageErrorCode == null) {
                        MobclickAgent.onEvent(ConversationActivity.this, EventNames.imSendMsgSuccess);
                    }
                } else if (messageContent instanceof ImageMessage) {//发出的是图片消息
                    ImageMessage imageMessage = (ImageMessage) messageContent;
                    Log.d(className, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
                    MobclickAgent.onEvent(ConversationActivity.this, EventNames.addPicture);
                } else if (messageContent instanceof VoiceMessage) {//发出的是音频消息
                    VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                    Log.d(className, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
                } else if (messageContent instanceof RichContentMessage) {//发出的是图文消息
                    RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                    Log.d(className, "onSent-RichContentMessage:" + richContentMessage.getContent());
                } else {
                    Log.d(className, "onSent-其他消息，自己来判断处理");
                }
                if (sentMessageErrorCode != null){
                    MobclickAgent.onEvent(ConversationActivity.this, EventNames.imSendMsgFail);
                }
                return false;
            }
        }

        /**
         * Handles taps on avatars and messages in the conversation view; every callback returns
         * false.
         */
        private class ConversationBehaviorHandler implements RongIM.ConversationBehaviorListener {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
                // A known friend opens the local info dialog. Any other user id goes to the
                // presenter, which is given this activity as its context first.
                String userId = user.getUserId();
                Friend friend = null;
                List<Friend> friends = Yremote2Application.getApp().getFriends();
                if (friends != null && friends.size() != 0) {
                    for (Friend f : friends) {
                        if (f.getId().equals(userId)) {
                            friend = f;
                            break;
                        }
                    }
                }
                if (friend != null) {
                    DialogFragmentUtils.showDialogFragment(BuddyInfoDialogFragment.newInstance(friend, false), ConversationActivity.this, "buddy_info");
                } else {
                    conversationPresenter.setContext(ConversationActivity.this);
                    conversationPresenter.showUserInfo(userId);
                }
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }
        }

        private void setupKeyboardListener () {
            // Observes layout passes of the whole window's decor view, handing the listener both
            // this activity and that view.
            final View rootView = getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this,rootView));
        }

    }
