/*
 * Feeds a RecyclerView with voice-message rows, choosing a "mine" or "other" layout for each
 * Message by comparing its sender with the application's current user. getItemViewType returns an
 * enum ordinal, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in
 * duration, name and avatar. Every row's play area shares one click listener and carries its
 * position as a tag. The adapter owns a single MediaPlayer whose completion listener is registered
 * once in the constructor; the playing image and position are set from outside through the
 * setters.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.Message;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;

import java.lang.ref.SoftReference;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image of the row currently playing, set through setPlayingImage.
     */
    ImageView playingImage;
    private int playingPosition;
    SoftReference<ImageView> imageRef;
    private String userId = "test";
    private LayoutInflater inflater;
    Context context;
    List<Message> messages;
    /**
     * One player shared by all rows, so only one message can sound at a time through it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created once and attached to every row's play wrapper instead of allocating a listener per
     * bind.
     */
    private View.OnClickListener clickListener =
            new VoicePlayClickListener(MessageAdapter.this);

    public MessageAdapter(Context context, List<Message> messages) {

        // Keeps the default userId unless the current user is an MtUser; a CangYiUser or a null
        // user leaves it unchanged.
        User user= Yremote2Application.getCurrentUser();
        if(user != null && user instanceof MtUser) {
            userId = (((MtUser) user).userID);
        }

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.messages = messages;

        // Registered once here because the same MediaPlayer instance is reused for every playback.
        mediaPlayer.setOnCompletionListener(new StopAnimationOnCompletion(MessageAdapter.this));
    }

    public void setPlayingPosition(int playingPosition){
        this.playingPosition = playingPosition;
    }

    public void setPlayingImage(ImageView imageView){
        this.playingImage = imageView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two ordinals returned by getItemViewType arrive here. OTHER_MESSAGE maps to the
        // other-message layout and MINE_MESSAGE to the mine layout.
        if(viewType==MessageType.OTHER_MESSAGE.ordinal()){
            return new OtherMessageViewHolder(inflater.inflate(R.layout.adapter_other_message,null));
        } else if(viewType==MessageType.MINE_MESSAGE.ordinal()){
            return new MineMessageViewHolder(inflater.inflate(R.layout.adapter_mine_message,null));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Message message = messages.get(position);

        if (holder instanceof OtherMessageViewHolder) {
            OtherMessageViewHolder  otherMessageViewHolder = ((OtherMessageViewHolder) holder);

            // Duration is followed by two single quotes, e.g. a duration of 5 shows as 5''.
            String time = message.getDuration() + "''";
            otherMessageViewHolder.tv_time.setText(time);

               // With no sender, the server name, user name and avatar are left as the recycled
               // holder last had them.
               if(message.getUser()!=null && message.getUser()!=null){
                   if(message.getUser() instanceof MtUser) {
                       MtUser user = (MtUser) message.getUser();
                       otherMessageViewHolder.tvServerName.setText(user.serverName);
                       // An MtUser with a null or empty userName gets a fixed placeholder label
                       // instead.
                       if(TextUtils.isEmpty(user.userName))
                           otherMessageViewHolder.tvUserName.setText("匿名玩家");
                       else
                           otherMessageViewHolder.tvUserName.setText(user.userName);

                       // The avatar resource depends only on the sender's class: MtUser uses
                       // head_server, CangYiUser uses head_server1.
                       otherMessageViewHolder.sdv_icon.setBackgroundResource(R.mipmap.head_server);

                   } else if(message.getUser() instanceof CangYiUser) {
                       CangYiUser user = (CangYiUser) message.getUser();
                       // A CangYiUser keeps its server name in ServerInfo and its name in
                       // UserInfo, unlike MtUser's flat fields.
                       otherMessageViewHolder.tvServerName.setText(user.ServerInfo.serverName);
                       if(TextUtils.isEmpty(user.UserInfo.userName))
                           otherMessageViewHolder.tvUserName.setText("匿名玩家");
                       else
                           otherMessageViewHolder.tvUserName.setText(user.UserInfo.userName);

                       otherMessageViewHolder.sdv_icon.setBackgroundResource(R.mipmap.head_server1);
                   }
               }


            otherMessageViewHolder.rl_play_wrapper.setClickable(true);
            otherMessageViewHolder.rl_play_wrapper.setOnClickListener(clickListener);
            // The shared listener is handed only the clicked view, so the tag carries which
            // position was tapped. It is rewritten on every bind because holders are recycled
            // across positions.
            otherMessageViewHolder.rl_play_wrapper.setTag(position);

        }  else if (holder instanceof MineMessageViewHolder) {

            MineMessageViewHolder  mineMessageViewHolder = (MineMessageViewHolder)(holder);
            mineMessageViewHolder.rl_play_wrapper.setClickable(true);
            mineMessageViewHolder.rl_play_wrapper.setOnClickListener(clickListener);
            mineMessageViewHolder.rl_play_wrapper.setTag(position);

            String time = message.getDuration() + "''";
            mineMessageViewHolder.tv_time.setText(time);

            // The mine row has no server name. An empty userName falls back to a different fixed
            // label than the other row uses.
            if(message.getUser()!=null) {
                if (message.getUser() instanceof MtUser) {
                    MtUser user = (MtUser) message.getUser();
                    if (TextUtils.isEmpty(user.userName))
                        mineMessageViewHolder.tvUserName.setText("我");
                    else
                        mineMessageViewHolder.tvUserName.setText(user.userName);

                    mineMessageViewHolder.sdv_icon.setBackgroundResource(R.mipmap.head_server);
                }else if (message.getUser() instanceof CangYiUser) {
                    CangYiUser user = (CangYiUser) message.getUser();
                    if (TextUtils.isEmpty(user.UserInfo.userName))
                        mineMessageViewHolder.tvUserName.setText("我");
                    else
                        mineMessageViewHolder.tvUserName.setText(user.UserInfo.userName);

                    mineMessageViewHolder.sdv_icon.setBackgroundResource(R.mipmap.head_server1);
                }
            }

        }
    }

    /**
     * Starts from OTHER_MESSAGE and switches to MINE_MESSAGE only when the sender and the current
     * user are the same class and their ids are equal. For example, an MtUser sender whose userID
     * is "42", while the current MtUser's userID is also "42", gives MINE_MESSAGE. A CangYiUser
     * sender while an MtUser is logged in gives OTHER_MESSAGE, and so does a null sender.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        int messageType = MessageType.OTHER_MESSAGE.ordinal();

        if(message.getUser() instanceof MtUser && Yremote2Application.getCurrentUser() instanceof MtUser) {
            MtUser user = (MtUser)message.getUser();
            MtUser currentMtUser = (MtUser)Yremote2Application.getCurrentUser();
            if (user.userID.equals(currentMtUser.userID)) {//mine
                DebugLog.error("mine message");
                messageType = MessageType.MINE_MESSAGE.ordinal();
            } else {
                DebugLog.error("other message");
                messageType = MessageType.OTHER_MESSAGE.ordinal();
            }
        } else if(message.getUser() instanceof CangYiUser && Yremote2Application.getCurrentUser() instanceof CangYiUser) {
            CangYiUser user = (CangYiUser)message.getUser();
            CangYiUser currentCangyiUser = (CangYiUser)Yremote2Application.getCurrentUser();
            // CangYiUser ids are compared through the nested UserInfo object.
            if (user.UserInfo.userID.equals(currentCangyiUser.UserInfo.userID)) {//mine
                DebugLog.error("mine message");
                messageType = MessageType.MINE_MESSAGE.ordinal();
            } else {
                DebugLog.error("other message");
                messageType = MessageType.OTHER_MESSAGE.ordinal();
            }
        }

        return messageType;
    }

    @Override
    public int getItemCount() {
        // A null message list is treated as empty.
        return messages==null?0:messages.size();
    }

    /**
     * Ordinals serve as the view-type ints, so reordering these constants changes which layout
     * each type number means.
     */
    private enum MessageType {
        OTHER_MESSAGE, MINE_MESSAGE
    }

    /**
     * Holder for the current user's own messages, with no server-name view.
     */
    public class MineMessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_icon)
        ImageView sdv_icon;
        @Bind(R.id.iv_voice_anim)
        ImageView iv_voice_anim;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.rl_play_wrapper)
        RelativeLayout rl_play_wrapper;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;

        public MineMessageViewHolder(View convertView) {
            super(convertView);
            // Fills the @Bind fields through the generated binder; the fields are null before this
            // line.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for messages from other users, which adds the sender's server name.
     */
    public class OtherMessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_icon)
        ImageView sdv_icon;
        @Bind(R.id.iv_voice_anim)
        ImageView iv_voice_anim;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.rl_play_wrapper)
        RelativeLayout rl_play_wrapper;
        @Bind(R.id.tv_server_name)
        TextView tvServerName;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;



        public OtherMessageViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
