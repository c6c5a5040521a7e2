/*
 * Keeps the live room's chat list, sends the viewer's typed messages and shows the room's notices
 * and broadcasts. Once refresh registers it with the shared live handler, chat arrives through the
 * LiveChatListener methods and is appended to the adapter's list. When a barrage layout is set,
 * the same text, without the sender's name, also goes over the video. Broadcasts go both into the
 * list and into the rotating broadcast bar; notices go into the bar only. The keyboard height
 * moves the input bar up, and back closes an open emoticon panel first.
 */
package com.zalvator.jsnlpt.live.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.zalvator.jsnlpt.databinding.LivePortraitChatLayoutBinding;
import com.zalvator.jsnlpt.databinding.LivePortraitChatSingleBinding;
import com.zalvator.jsnlpt.live.EmoticonHelper;
import com.zalvator.jsnlpt.live.barrage.BarrageLayout;
import com.zalvator.jsnlpt.live.listener.DWLiveCoreHandler;
import com.zalvator.jsnlpt.live.listener.LiveChatListener;
import com.zalvator.jsnlpt.live.room.KeyboardHeightListener;
import com.zalvator.jsnlpt.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import lib.toast.core.ToastUtil;

/**
 * The chat of the live room: the messages, an input with emoticons, and the room's broadcasts.
 * Messages also go to the barrage over the video.
 */
public class LiveChatComponent extends RelativeLayout implements KeyboardHeightListener, LiveChatListener {

    private final LivePortraitChatLayoutBinding binding;
    /**
     * Owns the rows; its add method is the only way rows enter, and each add scrolls to the end.
     */
    private final ChatAdapter adapter = new ChatAdapter();
    /**
     * Optional; while it is null, messages go only to the list.
     */
    private BarrageLayout barrageLayout;
    private View popView;
    private ChatComponentClickListener clickListener;

    public LiveChatComponent(Context context) {
        this(context, null);
    }

    public LiveChatComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LivePortraitChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.chatContainer.setLayoutManager(new LinearLayoutManager(context));
        binding.chatContainer.setAdapter(adapter);
        binding.idPushChatSend.setOnClickListener(v -> sendMessage());
        // The emoji button toggles the emoticon grid between shown and gone.
        binding.idPushChatEmoji.setOnClickListener(v -> binding.idPushEmojiGrid.setVisibility(
                binding.idPushEmojiGrid.getVisibility() == VISIBLE ? GONE : VISIBLE));
        binding.idPushEmojiGrid.setAdapter(new EmoticonAdapter());
        // A tapped cell's position is its index in the emoticon resource array, the same index the
        // grid adapter uses for its items.
        binding.idPushEmojiGrid.setOnItemClickListener((parent, view, position, id) ->
                EmoticonHelper.insertEmoticon(getContext(), binding.idPushChatInput, position));
        binding.idPushEmojiGrid.setVisibility(GONE);
    }

    /**
     * Starts receiving the room's chat; called once the room is logged in.
     */
    public void refresh() {
        // The handler sends the viewer's own messages to onChatMessageSent and all others to
        // onChatMessage; calling this again only replaces the listener.
        DWLiveCoreHandler.getInstance().setChatListener(this);
    }

    /**
     * Closes the emoticon panel if it is open.
     *
     * @return whether the back press was used for that
     */
    public boolean consumeBackPress() {
        if (binding.idPushEmojiGrid.getVisibility() == VISIBLE) {
            binding.idPushEmojiGrid.setVisibility(GONE);
            return true;
        }
        return false;
    }

    public void setPopView(View popView) {
        this.popView = popView;
    }

    public void setBarrageLayout(BarrageLayout barrageLayout) {
        this.barrageLayout = barrageLayout;
    }

    public void setOnChatComponentClickListener(ChatComponentClickListener listener) {
        this.clickListener = listener;
    }

    private void sendMessage() {
        // Trimmed first, so input of only spaces counts as empty and is refused with a toast.
        String text = binding.idPushChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("聊天内容不能为空");
            return;
        }
        // Nothing is added to the list here; rows come only from the listener callbacks, where the
        // viewer's own messages arrive through onChatMessageSent.
        DWLive.getInstance().sendPublicChatMsg(text);
        // The input is cleared, the grid closed and the keyboard hidden only after a send, never
        // after empty input.
        binding.idPushChatInput.setText("");
        binding.idPushEmojiGrid.setVisibility(GONE);
        KeyboardUtils.hideSoftInput(binding.idPushChatInput);
    }

    /**
     * Keeps the input above the soft keyboard.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Moves the input bar up by the keyboard height, e.g. 600 px gives translationY -600; a
        // height of 0 or less puts the bar back.
        binding.idPushChatLayout.setTranslationY(height > 0 ? -height : 0);
    }

    private void addMessage(ChatMessage message) {
        // The row joins name, a full-width colon and the message, e.g. name N with message hi
        // gives N：hi; the barrage gets only hi.
        adapter.add(new ChatItem(message.getUserName() + "：", message.getMessage(), false));
        if (barrageLayout != null) {
            barrageLayout.addBarrage(EmoticonHelper.insertEmoticons(getContext(),
                    new SpannableString(message.getMessage())));
        }
    }

    private void addBroadcast(BroadCastMsg msg) {
        // Broadcast rows carry an empty name and the broadcast flag, so the bind step shows them
        // in the system broadcast view.
        adapter.add(new ChatItem("", msg.getContent(), true));
        // The same text also enters the rotating broadcast bar, which skips empty text.
        binding.autoScrollView.addMessage(msg.getContent());
    }

    @Override
    public void onChatHistory(ArrayList<ChatMessage> chatMessages) {
        // History is added one message at a time, so the list scrolls after each one and the
        // barrage, if started, shows every past message too.
        for (ChatMessage message : chatMessages) {
            addMessage(message);
        }
    }

    @Override
    public void onChatMessage(ChatMessage message) {
        addMessage(message);
    }

    @Override
    public void onChatMessageSent(ChatMessage sendMsg) {
        // The viewer's own messages are listed the same way as everyone else's.
        addMessage(sendMsg);
    }

    @Override
    public void onSendError(String error) {
        ToastUtil.show(error);
    }

    /**
     * Kicks, user count and praise count are ignored by the chat.
     */
    @Override
    public void onKicked(String reason) {
    }

    @Override
    public void onUserCountChanged(int userCount) {
    }

    @Override
    public void onNoticeReceived(String notice) {
        // Notices go only to the broadcast bar, not to the chat list.
        binding.autoScrollView.addMessage(notice);
    }

    @Override
    public void onBroadcastHistory(ArrayList<BroadCastMsg> broadCastMsgs) {
        for (BroadCastMsg msg : broadCastMsgs) {
            addBroadcast(msg);
        }
    }

    @Override
    public void onBroadcast(BroadCastMsg broadCastMsg) {
        addBroadcast(broadCastMsg);
    }

    @Override
    public void onPraiseCountChanged(int praiseCount) {
    }

    /**
     * One row of the list; only content, without the name, is used for the link check.
     */
    private static class ChatItem {
        final String name;
        final String content;
        final boolean broadcast;

        ChatItem(String name, String content, boolean broadcast) {
            this.name = name;
            this.content = content;
            this.broadcast = broadcast;
        }
    }

    private class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
        private final List<ChatItem> items = new ArrayList<>();

        void add(ChatItem item) {
            items.add(item);
            // Only the new last position is reported as inserted, so rows must be appended at the
            // end and never reordered.
            notifyItemInserted(items.size() - 1);
            binding.chatContainer.scrollToPosition(items.size() - 1);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LivePortraitChatSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChatItem item = items.get(position);
            // The image view is hidden for every row; no row here fills it.
            holder.item.pcChatImg.setVisibility(GONE);
            // Exactly one of the message and broadcast views shows per row; both are set on every
            // bind because holders are reused.
            holder.item.pcChatSingleMsg.setVisibility(item.broadcast ? GONE : VISIBLE);
            holder.item.pcChatSystemBroadcast.setVisibility(item.broadcast ? VISIBLE : GONE);
            if (item.broadcast) {
                holder.item.pcChatSystemBroadcast.setText(item.content);
            } else {
                holder.item.pcChatSingleMsg.setText(EmoticonHelper.insertEmoticons(getContext(),
                        new SpannableString(item.name + item.content)));
            }
            // A message that is a link opens it through the click listener.
            if (!item.broadcast && Patterns.WEB_URL.matcher(item.content).matches()) {
                // Patterns.WEB_URL has to match the whole content, so a link inside other words
                // does not make the row clickable.
                holder.item.pcChatSingleMsg.setOnClickListener(v -> {
                    // With no listener set, the click does nothing.
                    if (clickListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "content_url");
                        bundle.putString("url", item.content);
                        clickListener.onClickChatComponent(v, bundle);
                    }
                });
            } else {
                // Clears a listener left over from a link row this holder showed before.
                holder.item.pcChatSingleMsg.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final LivePortraitChatSingleBinding item;

            Holder(LivePortraitChatSingleBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }

    private class EmoticonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One grid cell per emoticon resource.
            return EmoticonHelper.emoticonResIds.length;
        }

        @Override
        public Object getItem(int position) {
            return EmoticonHelper.emoticonResIds[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when it is an ImageView; otherwise it makes a new one.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            imageView.setImageResource(EmoticonHelper.emoticonResIds[position]);
            return imageView;
        }
    }
}
