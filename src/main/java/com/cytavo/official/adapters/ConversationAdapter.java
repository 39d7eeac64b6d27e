package com.cytavo.official.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.cache.im.model.MAdavantageAppraiseText;
import com.cytavo.official.cache.im.model.MApplyBack1Info;
import com.cytavo.official.cache.im.model.MApplyBack2Info;
import com.cytavo.official.cache.im.model.MAppraiseText;
import com.cytavo.official.cache.im.model.MChanceTalk;
import com.cytavo.official.cache.im.model.MFriend;
import com.cytavo.official.cache.im.model.MGif;
import com.cytavo.official.cache.im.model.MImgTxtLinkInfo;
import com.cytavo.official.cache.im.model.MInterViewInviteInfo;
import com.cytavo.official.cache.im.model.MPhone;
import com.cytavo.official.cache.im.model.MStatus;
import com.cytavo.official.cache.im.model.MText;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.List;

/**
 * Conversation list rows: partner name, avatar, relative time, unread badge and a one-line preview
 * built from the last message's type.
 */
public class ConversationAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ConversationBean> conversations;
	private DisplayImageOptions displayOptions;
	private Context context;
	private String failedText;
	private int myUid;

	public ConversationAdapter(Context context,
			List<ConversationBean> conversations,int myUid) {
		this.context = context;
		this.myUid=myUid;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.conversations = conversations;
		// Built once and reused for every row's avatar request.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.chat_head_default)
				.showImageForEmptyUri(R.drawable.chat_head_default)
				.showImageOnFail(R.drawable.chat_head_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
		failedText = context.getString(R.string.failed_text);
	}

	@Override
	public int getCount() {
		// The list passed in must not be null.
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position is written to the crash log and yields null instead of
		// throwing.
		try {
			return conversations.get(position);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (null != conversations && getItem(position) != null) {
			ViewHolder viewHolder;
			if (convertView == null) {
				view = inflater.inflate(
						R.layout.layout_private_message_list_item, parent,
						false);
				viewHolder = new ViewHolder();
				viewHolder.logo = (ImageView) view
						.findViewById(R.id.item_message_notification_pic);
				viewHolder.title = (TextView) view
						.findViewById(R.id.item_message_notification_title);
				viewHolder.content = (TextView) view
						.findViewById(R.id.item_message_notification_content);
				viewHolder.badge = (TextView) view
						.findViewById(R.id.has_bubble_count);
				viewHolder.time = (TextView) view.findViewById(R.id.time);
				view.setTag(viewHolder);
			} else {
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			ConversationBean conversation = conversations.get(position);
			// Any non-zero setTop counts as pinned. Both branches set a background, so a recycled
			// row never keeps the other row's look.
			if(conversation.setTop!=0){
				view.setBackgroundResource(R.drawable.bg_settop_listitem_background_selector);
			}else{
				view.setBackgroundResource(R.drawable.bg_list_item_background_selector);
			}
			// A null toUserInfo gives an empty title and a null avatar URL.
			viewHolder.title
					.setText(conversation.toUserInfo == null ? "" : conversation.toUserInfo.getName());
			ImageLoader.getInstance().displayImage(
					conversation.toUserInfo == null ? null : conversation.toUserInfo.getAvatar(), viewHolder.logo,
					displayOptions);
			viewHolder.time.setText(DateFormatUtil
					.formatRelativeDate(conversation.time));

			int msgCount = conversation.count;
			// The badge is capped: 150 unread shows "99+", 99 shows "99", and zero or below hides
			// it.
			if (msgCount > 0) {
				viewHolder.badge.setVisibility(View.VISIBLE);
				viewHolder.badge.setText(msgCount > 99 ? "99+" : String
						.valueOf(msgCount));
			} else {
				viewHolder.badge.setVisibility(View.GONE);
			}
			StringBuilder sb = new StringBuilder();
			// The failed-send prefix is added only to messages this user sent that have status 1.
			// Two spaces separate it from the preview.
			if (conversation.message.status == 1 && conversation.message.fromUid == myUid)
				sb.append(failedText).append("  ");
			// The preview text depends on msgType. Several types share a case when they share a
			// content class.
			switch (conversation.message.msgType) {
			// 文本消息
			case 11:
			case 21:
			case 43: {
				MText text = conversation.message.getContent(MText.class);
				if (text != null && !TextUtil.isBlank(text.text))
					sb.append(text.text);
				else
					sb.append("");
				break;
			}
			// 语音消息
			case 12: {
				sb.append("[语音]");
				break;
			}
			// 图片消息
			case 13: {
				sb.append("[图片]");
				break;
			}
			// 图文链接
			case 14:
			case 22:
			{
				MImgTxtLinkInfo img_txt = conversation.message
						.getContent(MImgTxtLinkInfo.class);
				sb.append(img_txt == null ? "" : ("[" + img_txt.title + "]"));
				break;
			}
			case 15: {// 申请交换电话
				// The sender always sees the "request sent" text. The receiver's text follows the
				// status: 2 agreed, 3 ignored, anything else pending.
				if (myUid == conversation.message.fromUid) {
					sb.append(context
							.getString(R.string.phone_request_exchange_to));
				} else {
					MStatus phone = conversation.message.getContent(MStatus.class);
					switch (phone.status) {
					case 2:
						sb.append(context
								.getString(R.string.agree_phone_exchange));
						break;
					case 3:
						sb.append(context
								.getString(R.string.ignore_phone_exchange));
						break;
					default:
						sb.append(context
								.getString(R.string.phone_request_exchange_com));
						break;
					}
				}
				break;
			}
			case 16: {// 电话交换
				MPhone text = conversation.message.getContent(MPhone.class);
				if (text != null && !TextUtil.isBlank(text.text))
					sb.append(text.text);
				else
					sb.append("");
				break;
			}
			case 17: // 加好友申请
				if (myUid == conversation.message.fromUid) {
					sb.append(context.getString(R.string.friend_add_request_to));
				} else {
					MFriend phone = conversation.message.getContent(MFriend.class);
					// Friend requests reuse the phone-exchange agree and ignore strings for
					// statuses 2 and 3.
					switch (phone.status) {
					case 2:
						sb.append(context
								.getString(R.string.agree_phone_exchange));
						break;
					case 3:
						sb.append(context
								.getString(R.string.ignore_phone_exchange));
						break;
					default:
						sb.append(context
								.getString(R.string.friend_add_request_com));
						break;
					}
				}
				break;
			case 23: {// 屏蔽了对方
				sb.append(context.getString(R.string.chat_tips_shield));
				break;
			}
			case 32: {
				MChanceTalk chance = conversation.message
						.getContent(MChanceTalk.class);
				if (chance != null && !TextUtil.isBlank(chance.title)) {
					sb.append("[" + chance.title + "]");
				} else {
					sb.append("");
				}
				break;
			}
			case 36: {// 如果是优势文案推荐描述
				MAdavantageAppraiseText content = conversation.message
						.getContent(MAdavantageAppraiseText.class);
				if (content != null && !TextUtil.isBlank(content.desc)) {
					// The description and URL are joined with no separator between them.
					sb.append(content.desc + content.url);
				} else {
					sb.append("");
				}
				break;
			}
			case 35: {// 评价文案
				MAppraiseText content = conversation.message
						.getContent(MAppraiseText.class);
				if (content != null && !TextUtil.isBlank(content.desc)) {
					sb.append(content.desc);
				} else {
					sb.append("");
				}
				break;
			}
			case 37: {
				MApplyBack1Info content = conversation.message
						.getContent(MApplyBack1Info.class);
				if (content != null && !TextUtil.isBlank(content.title))
					sb.append(content.title);
				else
					sb.append("");
				break;
			}
			case 38: {// 如果是表情
				MGif stamp = conversation.message.getContent(MGif.class);
				// An empty description falls back to the generic sticker label.
				sb.append("["
						+ (TextUtils.isEmpty(stamp.desc) ? "表情" : stamp.desc)
						+ "]");
				break;
			}
			case 39: {
				sb.append("[职业档案]");
				break;
			}
			case 40: {
				MApplyBack2Info content = conversation.message
						.getContent(MApplyBack2Info.class);
				// Only a schema starting with the command prefix produces a preview label. Any
				// other scheme adds nothing.
				String strUri = content.schema;
				Uri uri = Uri.parse(strUri);
				if (uri != null) {
					Intent intent = new Intent();
					if (strUri.startsWith(AppConstants.SCHEME_COMMAND_PREFIX)) {
						String path = uri.getPath();
						// Drops the first nine characters of the path.
						String command = path.substring(8 + 1);
						// 解析查询参数 key=value&key=value
						String queryParam = strUri.substring(
								strUri.lastIndexOf("?") + 1, strUri.length());
						String[] params = queryParam.split("&");
						HashMap<String, String> map = new HashMap<String, String>();
						for (String param : params) {
							String[] keyValue = param.split("=");
							// Pairs without a value are skipped. "a=1&b" keeps only a=1, and
							// "k=v=w" keeps k=v.
							if (keyValue.length >= 2) {
								intent.putExtra(keyValue[0], keyValue[1]);
								map.put(keyValue[0], keyValue[1]);
							}
						}

						sb.append("[职业档案]");
					}
				} else {
					sb.append("");
				}
				break;
			}
			case 41: {// 面试通知
				sb.append("[面试通知]");
				break;
			}
			case 42: {// 面试邀请
				MInterViewInviteInfo content = conversation.message
						.getContent(MInterViewInviteInfo.class);
				if (content != null && !TextUtil.isBlank(content.describe)) {
					sb.append(content.describe);
				} else {
					sb.append("");
				}
				break;
			}
			// Unknown message types show a generic placeholder text.
			default: {
				sb.append(context
						.getString(R.string.chat_other_conversion_text));
				break;
			}
			}
			// The preview is parsed as HTML, so markup inside message text is rendered, not shown
			// literally.
			viewHolder.content.setText(Html.fromHtml(sb.toString()));
		} else {
			view = null;
		}
		return view;
	}

	class ViewHolder {
		ImageView logo;
		TextView title;
		TextView content;
		TextView time;
		TextView badge;
	}


}
