/*
 * Shows chat messages by mapping each message's type (0 text, 1 image, 2 voice) and sender (id 0
 * on the left, any other id on the right) to one of six view types, each with its own layout and
 * holder. Messages live in an internal list that callers extend through addMessage and
 * addMessages, and read directly through getMessages, which ChatActivity uses to store image
 * bounds. Image taps are reported through MessageClickListener. Voice rows show a fixed-length
 * label and share a single MediaPlayer field across all rows.
 */
package com.velnerex.zesthome.view.chat.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.entities.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天会话
 */
public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Even values are left-side layouts and odd values right-side ones. getItemViewType,
     * onCreateViewHolder and onBindViewHolder must all use these same constants for the casts to
     * hold.
     */
    private final int TYPE_LEFT_TEXT = 0x0, TYPE_RIGHT_TEXT = 0x1,
            TYPE_LEFT_VOICE = 0x2, TYPE_RIGHT_VOICE = 0x3,
            TYPE_LEFT_IMAGE = 0x4, TYPE_RIGHT_IMAGE = 0x5;

    /**
     * getMessages returns this same list, so edits made through it change what is shown without
     * any notify call.
     */
    private List<ChatMsgEntity> messages = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private MessageClickListener messageClickListener;

    /**
     * Shared by all voice rows. A tap stops and releases the current player before creating the
     * next one, so only one plays at a time.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Fixed avatars per side, reused for every message regardless of sender id.
     */
    private String leftAvatarUrl = "http://mvimg1.meitudata.com/551f2718c5cbf4963.jpg";
    private String rightAvatarUrl = "http://img0.imgtn.bdimg.com/it/u=2009703857,1717561993&fm=27&gp=0.jpg";

    public ChatAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Avatars are circle-cropped, with the same drawable used while loading and on failure.
     */
    private void loadAvatar(ImageView avatar, String url) {
        ImageLoader.withView(avatar)
                .load(ImageUrlBuilder.build(url))
                .circleCrop()
                .placeholder(R.drawable.fl02)
                .error(R.drawable.fl02)
                .into(avatar);
    }

    private void loadImage(final ImageView image, String url) {
        ImageLoader.withView(image)
                .load(ImageUrlBuilder.build(url))
                .centerCrop()
                .placeholder(R.drawable.fl02)
                .error(R.drawable.fl02)
                .into(image);
    }

    public List<ChatMsgEntity> getMessages() {
        return messages;
    }

    /**
     * Appends to the end and announces the single new last position.
     */
    public void addMessage(ChatMsgEntity message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void setMessageClickListener(MessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    /**
     * Appends all the given messages in order, then notifies an insertion at the final index only.
     */
    public void addMessages(List<ChatMsgEntity> messages) {
        this.messages.addAll(messages);
        notifyItemInserted(this.messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // 消息类型：0 文字，1 图片，2 语音；发送者 0 显示在左侧
        ChatMsgEntity message = messages.get(position);
        int type = message.getType();
        if (type == 0) {
            // Example: a type 0 message from sender 0 gives TYPE_LEFT_TEXT (0), and from sender 7
            // it gives TYPE_RIGHT_TEXT (1).
            viewType = message.getSenderId() == 0 ? TYPE_LEFT_TEXT : TYPE_RIGHT_TEXT;
        } else if (type == 1) {
            viewType = message.getSenderId() == 0 ? TYPE_LEFT_IMAGE : TYPE_RIGHT_IMAGE;
        } else if (type == 2) {
            viewType = message.getSenderId() == 0 ? TYPE_LEFT_VOICE : TYPE_RIGHT_VOICE;
        } else {
            viewType = super.getItemViewType(position);
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView set the holder's view type from getItemViewType for this position, so each
        // cast below matches the holder created in onCreateViewHolder.
        int viewType = holder.getItemViewType();
        final ChatMsgEntity message = messages.get(position);
        if (viewType == TYPE_LEFT_TEXT) {
            LeftTextViewHolder leftTextViewHolder = (LeftTextViewHolder) holder;
            loadAvatar(leftTextViewHolder.avatar, leftAvatarUrl);
            leftTextViewHolder.content.setText(message.getContent());
        } else if (viewType == TYPE_RIGHT_TEXT) {
            RightTextViewHolder rightTextViewHolder = (RightTextViewHolder) holder;
            loadAvatar(rightTextViewHolder.avatar, rightAvatarUrl);
            rightTextViewHolder.content.setText(message.getContent());
        } else if (viewType == TYPE_LEFT_IMAGE) {
            LeftImageViewHolder leftImageViewHolder = (LeftImageViewHolder) holder;
            loadAvatar(leftImageViewHolder.avatar, leftAvatarUrl);
            loadImage(leftImageViewHolder.contentImage, message.getContent());
            // The listener is set again on every bind, so a recycled holder reports the message it
            // currently shows.
            leftImageViewHolder.contentImage.setOnClickListener(v -> messageClickListener.onMessageClick(message, leftImageViewHolder.contentImage));
        } else if (viewType == TYPE_RIGHT_IMAGE) {
            RightImageViewHolder rightImageViewHolder = (RightImageViewHolder) holder;
            rightImageViewHolder.contentImage.setOnClickListener(v -> messageClickListener.onMessageClick(message, rightImageViewHolder.contentImage));
            loadAvatar(rightImageViewHolder.avatar, rightAvatarUrl);
            loadImage(rightImageViewHolder.contentImage, message.getContent());
        } else if (viewType == TYPE_LEFT_VOICE) {
            LeftVoiceViewHolder leftVoiceViewHolder = (LeftVoiceViewHolder) holder;
            loadAvatar(leftVoiceViewHolder.avatar, leftAvatarUrl);

            StringBuilder builder = new StringBuilder();
            // tempCount sets both the number of marks and the printed number. On the left the
            // marks come first, so a value of 3 reads ")))3'".
            int tempCount = (int) MathUtil.divide(3000.0, 1000.0, 0);
            for (int i = 0; i < tempCount; i++) {
                builder.append(")");
            }
            builder.append(tempCount).append("'");
            leftVoiceViewHolder.content.setText(builder);

            leftVoiceViewHolder.content.setOnClickListener(v -> {
                // The previous player is stopped and released before being replaced, so its
                // resources are freed even if it was playing another row's voice.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                mediaPlayer = MediaPlayer.create(context, null);
                // create can return null, and in that case nothing plays.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            });
        } else if (viewType == TYPE_RIGHT_VOICE) {
            RightVoiceViewHolder rightVoiceViewHolder = (RightVoiceViewHolder) holder;
            loadAvatar(rightVoiceViewHolder.avatar, rightAvatarUrl);

            StringBuilder builder = new StringBuilder();
            int tempCount = (int) MathUtil.divide(5000.0, 1000.0, 0);

            // On the right the number comes first and the marks follow, so a value of 5 reads
            // "5'(((((".
            builder.append(tempCount).append("'");

            for (int i = 0; i < tempCount; i++) {
                builder.append("(");
            }

            rightVoiceViewHolder.content.setText(builder);
            rightVoiceViewHolder.content.setOnClickListener(v -> {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                mediaPlayer = MediaPlayer.create(context, null);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Inflates the layout that matches the view type. Any value outside the six constants
        // falls through to the notice layout.
        if (viewType == TYPE_LEFT_TEXT) {
            viewHolder = new LeftTextViewHolder(inflater.inflate(R.layout.item_chat_left_normal, parent, false));
        } else if (viewType == TYPE_RIGHT_TEXT) {
            viewHolder = new RightTextViewHolder(inflater.inflate(R.layout.item_chat_right_normal, parent, false));
        } else if (viewType == TYPE_LEFT_VOICE) {
            viewHolder = new LeftVoiceViewHolder(inflater.inflate(R.layout.item_chat_left_voice, parent, false));
        } else if (viewType == TYPE_RIGHT_VOICE) {
            viewHolder = new RightVoiceViewHolder(inflater.inflate(R.layout.item_chat_right_voice, parent, false));
        } else if (viewType == TYPE_LEFT_IMAGE) {
            viewHolder = new LeftImageViewHolder(inflater.inflate(R.layout.item_chat_left_image, parent, false));
        } else if (viewType == TYPE_RIGHT_IMAGE) {
            viewHolder = new RightImageViewHolder(inflater.inflate(R.layout.item_chat_right_image, parent, false));
        } else {
            viewHolder = new SystemNoticeViewHolder(inflater.inflate(R.layout.item_chat_notice, parent, false));
        }


        return viewHolder;
    }

    /**
     * Each holder looks up its child views once at creation, so every later bind reuses them
     * without searching again.
     */
    private class LeftTextViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView content;

        LeftTextViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    private class RightTextViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView content;

        RightTextViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    private class LeftImageViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView contentImage;

        LeftImageViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            contentImage = (ImageView) itemView.findViewById(R.id.iv_content);
        }
    }

    private class RightImageViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView contentImage;
        TextView progress;

        RightImageViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            contentImage = (ImageView) itemView.findViewById(R.id.iv_content);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);
        }
    }

    private class LeftVoiceViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView content;

        LeftVoiceViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    private class RightVoiceViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView content;
        TextView progress;

        RightVoiceViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * Holds only the inflated notice view; no fields are bound for it.
     */
    private class SystemNoticeViewHolder extends RecyclerView.ViewHolder {
        SystemNoticeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tapped message and its image view. Only image rows call this, and the listener
     * must be set before any of them is tapped.
     */
    public interface MessageClickListener {
        void onMessageClick(ChatMsgEntity message, ImageView view);
    }

}
