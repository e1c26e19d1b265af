/*
 * Backs a ListView of chat messages for one conversation. Rows come from an array snapshot of the
 * conversation's messages. Each row is an EaseChatRow subclass picked by message type. Refresh
 * requests are posted to an inner Handler, which rebuilds the snapshot and notifies the list, and
 * can then move the selection to the last row or to a given position. Rows are read only from the
 * snapshot, so getCount is zero until the first refresh message has been handled.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseChatRowBigExpression;
import com.easemob.easeui.widget.chatrow.EaseChatRowFile;
import com.easemob.easeui.widget.chatrow.EaseChatRowImage;
import com.easemob.easeui.widget.chatrow.EaseChatRowLocation;
import com.easemob.easeui.widget.chatrow.EaseChatRowText;
import com.easemob.easeui.widget.chatrow.EaseChatRowVideo;
import com.easemob.easeui.widget.chatrow.EaseChatRowVoice;

import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastAdapter extends BaseAdapter {

	/**
	 * Codes for the inner handler. refreshSelectLast posts REFRESH_LIST before SELECT_LAST, so the
	 * selection is made against the rebuilt snapshot.
	 */
	private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private static final int HANDLER_MESSAGE_SEEK_TO = 2;

	private List<EMMessage> mMessageList = new ArrayList<EMMessage>();
	private Context mContext;

	EMConversation conversation;
	private String toChatUsername;
	/**
	 * Snapshot of the conversation's messages, replaced on each refreshList. It is null until the
	 * first refresh, which getCount and getItem treat as an empty list.
	 */
	EMMessage messages[] = null;
	ListView listView;

	public LiveBroadcastAdapter(Context context, String username,
			int chatType, ListView listView) {
		mContext = context;
		this.listView = listView;
		toChatUsername = username;
		// The conversation is looked up once here by username and reused by every later refresh.
		conversation = EMChatManager.getInstance().getConversation(username);
	}

	public void setMessageList(List<EMMessage> list) {
		mMessageList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		// Positions past the end of the snapshot return null instead of throwing.
		if (messages == null || position >= messages.length) {
			return null;
		}
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One type per message type, plus one for big-expression text rows.
		return EMMessage.Type.values().length + 1;
	}

	@Override
	public int getItemViewType(int position) {
		EMMessage message = getItem(position);
		// If Type has N constants, big-expression text rows report N while all others report their
		// ordinal 0..N-1. This keeps the two kinds of text row from sharing recycled views.
		if (message.getType() == EMMessage.Type.TXT
				&& message.getBooleanAttribute("em_is_big_expression", false)) {
			return EMMessage.Type.values().length;
		}
		return message.getType().ordinal();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		View view = convertView;
		// A recycled view always matches this row's type, as reported by getItemViewType; only
		// fresh views are built per message type.
		if (convertView == null) {
			view = createChatRow(mContext, message, position);
		}
		((EaseChatRow) view).setUpView(message, position, null);

		return view;
	}

	protected EaseChatRow createChatRow(Context context, EMMessage message, int position) {
		EaseChatRow chatRow = null;
		// Types without a case fall to default and leave chatRow null.
		switch (message.getType()) {
		case TXT:
			// Text messages flagged em_is_big_expression get the big-expression row, matching the
			// extra view type chosen in getItemViewType.
			chatRow = message.getBooleanAttribute(
					"em_is_big_expression", false) ? new EaseChatRowBigExpression(
					context, message, position, this) : new EaseChatRowText(context, message, position, this);
			break;
		case LOCATION:
			chatRow =  new EaseChatRowLocation(context, message, position, this);
			break;
		case FILE:
			chatRow =  new EaseChatRowFile(context, message, position, this);
			break;
		case IMAGE:
			chatRow =  new EaseChatRowImage(context, message, position, this);
			break;
		case VOICE:
			chatRow =  new EaseChatRowVoice(context, message, position, this);
			break;
		case VIDEO:
			chatRow =  new EaseChatRowVideo(context, message, position, this);
			break;
		default:
			break;
		}
		return chatRow;
	}
	
	public void refresh() {
		// Posts only when no refresh is already queued, so a burst of calls collapses into one
		// rebuild.
		if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
			handler.sendMessage(msg);
		}
	}

	public void refreshSelectLast() {
		// Both messages are posted unconditionally and handled in order, so SELECT_LAST always
		// finds messages set.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}


	Handler handler = new Handler() {
		private void refreshList() {
			// Rebuilds the snapshot from getAllMessages, sizing the array from a second call to
			// the same method.
			messages = conversation.getAllMessages().toArray(
					new EMMessage[conversation.getAllMessages().size()]);
			Log.d("message", "######### messages.length############"
					+ messages.length);
			for (int i = 0; i < messages.length; i++) {
				conversation.getMessage(i);
			}

			// Must follow the snapshot swap so the list reads the new count and rows.
			notifyDataSetChanged();
		}

		@Override
		public void handleMessage(android.os.Message message) {
			switch (message.what) {
			case HANDLER_MESSAGE_REFRESH_LIST:
				refreshList();
				break;
			case HANDLER_MESSAGE_SELECT_LAST:
				// An empty snapshot leaves the selection alone; with 5 messages the selection
				// moves to index 4.
				if (messages.length > 0) {
					listView.setSelection(messages.length - 1);
				}
				break;
			case HANDLER_MESSAGE_SEEK_TO:
				// arg1 carries the row index to select.
				int position = message.arg1;
				listView.setSelection(position);
				break;
			default:
				break;
			}
		}
	};

}
