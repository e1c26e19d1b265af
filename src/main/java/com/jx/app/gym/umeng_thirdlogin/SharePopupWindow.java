/*
 * Shows a bottom popup whose grid lists share targets, and routes a tap to a platform post, a
 * clipboard copy or a caller-supplied system share. The constructor registers the platform
 * handlers on one static UMSocialService, dims the host window and builds the grid from parallel
 * icon and title arrays. The static configureShare stores the content in static fields and gives
 * each platform its own content object on that same service, so it has to run before a share item
 * is tapped. Each post reports through a ShareResultListener, and every dismissal goes through the
 * overridden dismiss, which restores the window alpha.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享功能实现
 */
public class SharePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	/**
	 * Callback for the system share grid item; onItemClick calls it only when one has been set.
	 */
	public static interface ShareSystemListener {
		public void shareSystem();
	}

	public static final int TYPE_ARTICLE = 1;
	public static final int TYPE_POST = 2;
	public static final int TYPE_QA = 3;
	public static final int TYPE_VIDEO = 4;
	public static final int TYPE_PRODUCT = 5;

	/**
	 * Static, so every popup instance and configureShare configure and post through this one
	 * service object.
	 */
	public static UMSocialService shareService = UMServiceFactory.getUMSocialService(ShareConstants.SERVICE_NAME);

	// 分享内容相关
	public static String shareTitle;
	/**
	 * Written only by configureShare; until it runs, all four fields are null, and the copy item
	 * would put a null text on the clipboard.
	 */
	public static String shareContent;
	public static String shareTargetUrl;
	public static String shareImageUrl;

	/**
	 * Package-private because PopupTouchListener looks up the pop_shard view inside it.
	 */
	View contentView;
	private GridView gridView;
	private ShareGridAdapter adapter;
	/**
	 * Package-private because ShareResultListener shows its toasts on this activity; dismiss also
	 * uses it to restore the window alpha.
	 */
	Activity activity;
	private ShareSystemListener shareSystemListener;

	/**
	 * One map per grid cell, holding an Integer under "title" and another under "image"; initItems
	 * fills it and ShareGridAdapter reads it by position.
	 */
	List<Map> items = new ArrayList<Map>();
	/**
	 * Parallel to itemTitles by index, with 8 entries each; initItems walks this array's length,
	 * so itemTitles must never be shorter.
	 */
	Integer[] itemImages = { R.drawable.shard_weixin, R.drawable.shard_circle, R.drawable.shard_qq,
			R.drawable.shard_sina, R.drawable.shard_qizone, R.drawable.shard_sms, R.drawable.shard_copy,
			R.drawable.shard_system };
	Integer[] itemTitles = { com.elmelix.jianxiaoxi.R.string.shard_weixin, com.elmelix.jianxiaoxi.R.string.shard_circle,
			com.elmelix.jianxiaoxi.R.string.shard_qq, com.elmelix.jianxiaoxi.R.string.shard_sina,
			com.elmelix.jianxiaoxi.R.string.shard_qizone, com.elmelix.jianxiaoxi.R.string.shard_sms,
			com.elmelix.jianxiaoxi.R.string.shard_copy
			, com.elmelix.jianxiaoxi.R.string.shard_system };

	/**
	 * Passing null is allowed; the system item then only closes the popup.
	 */
	public void setSystemShareListener(ShareSystemListener shareSystemListener) {
		this.shareSystemListener = shareSystemListener;
	}

	/**
	 * Each new popup registers the platform handlers again before it builds the grid, so the
	 * handlers are in place before any item can be tapped.
	 */
	public SharePopupWindow(Activity activity) {
		this.activity = activity;

		shareService.getConfig().setSsoHandler(new SinaSsoHandler());
		shareService.getConfig().closeToast();
		
		// The app keys and secrets come from AppManager at the time the popup is built.
		addWeixinHandlers(activity);
		addQqHandlers(activity);
		addSmsHandler();
		addEmailHandler();

		// gridview
		initItems();

		LayoutInflater inflater = LayoutInflater.from(activity);
		// Dims the host window to 0.7 alpha when the popup is built, before toggle shows it;
		// dismiss puts it back to 1.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		activity.getWindow().setAttributes(lp);

		// Inflated with no parent, so the popup window itself becomes the parent once
		// setContentView runs.
		contentView = inflater.inflate(R.layout.popupwindow_my_shard, null);
		adapter = new ShareGridAdapter(activity);
		gridView = (GridView) contentView.findViewById(R.id.gv_shard);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		setAnimationStyle(R.style.popupAnimation);

		// Taps above the grid panel close the popup; see PopupTouchListener for the height check.
		contentView.setOnTouchListener(new PopupTouchListener(this));

		// Attached to the grid rather than to the content view, so the back key is handled when
		// the focusable popup's grid holds the key focus.
		gridView.setOnKeyListener(new PopupKeyListener(this));
	}

	/**
	 * Pairs the resources at the same index; for example index 0 puts the shard_weixin string and
	 * the shard_weixin drawable into one map.
	 */
	private void initItems() {
		for (int i = 0; i < itemImages.length; i++) {
			Map map = new HashMap();
			map.put("title", itemTitles[i]);
			map.put("image", itemImages[i]);
			items.add(map);
		}
	}

	/**
	 * Shows the popup pinned to the bottom of the parent's window with zero offsets, or closes it
	 * through the overridden dismiss if it is already showing.
	 */
	public void toggle(View parent) {
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else {
			dismiss();
		}
	}

	/**
	 * 配置各平台的分享内容
	 * 
	 * @param type
	 *            分享的类型，用戴的是上面的常量
	 */
	public static void configureShare(Activity activity, String shareContent, String shareTitle, String shareImageUrl, String shareTargetUrl,
			int type) {
		
		// Stored statically so the copy item and later platform objects can read the current link
		// and text without a reference to any popup.
		SharePopupWindow.shareContent = shareContent;
		SharePopupWindow.shareTitle = shareTitle;
		SharePopupWindow.shareImageUrl = shareImageUrl;
		SharePopupWindow.shareTargetUrl = shareTargetUrl;
		
		shareService.getConfig().setSsoHandler(new SinaSsoHandler());

		// Registers a QZone handler again with the AppManager key pair, so configureShare also
		// works when no popup has been built yet.
		new QZoneSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec()).addToSocialSDK();

		// The plain text is set on the service as well as on every platform object that follows.
		shareService.setShareContent(SharePopupWindow.shareContent);
		// The launcher icon image is used only for mail; urlImage, built from shareImageUrl,
		// serves the WEIXIN, circle, QZone, QQ and Sina content.
		UMImage localImage = new UMImage(activity, R.drawable.ic_launcher);
		UMImage urlImage = new UMImage(activity, SharePopupWindow.shareImageUrl);
		
		// 微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享文字 
		weixinContent.setShareContent(SharePopupWindow.shareContent);
		// 设置title
		weixinContent.setTitle(SharePopupWindow.shareTitle);
		// 设置分享内容跳转URL
		weixinContent.setTargetUrl(SharePopupWindow.shareTargetUrl);
		// 设置分享图片
		weixinContent.setShareMedia(urlImage);
		shareService.setShareMedia(weixinContent);
		// 朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		// 设置分享文字
		circleMedia.setShareContent(SharePopupWindow.shareContent);
		// 设置朋友圈title
		circleMedia.setTitle(SharePopupWindow.shareTitle);
		circleMedia.setShareImage(urlImage);
		circleMedia.setTargetUrl(SharePopupWindow.shareTargetUrl);
		shareService.setShareMedia(circleMedia);
		
		// qq分享
		UMImage qusetionImage = new UMImage(activity, SharePopupWindow.shareImageUrl);
		qusetionImage.setTargetUrl(SharePopupWindow.shareTargetUrl);

		// qq空间
		QZoneShareContent qzone = new QZoneShareContent();
		// 设置分享内容
		qzone.setShareContent(SharePopupWindow.shareContent);
		qzone.setTargetUrl(SharePopupWindow.shareTargetUrl);
		// 设置标题
		qzone.setTitle(SharePopupWindow.shareTitle);
		// 设置分享图片
		qzone.setShareImage(urlImage);
		shareService.setShareMedia(qzone);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(SharePopupWindow.shareContent);
		qqShareContent.setTitle(SharePopupWindow.shareTitle);
		qqShareContent.setShareImage(urlImage);
		qqShareContent.setTargetUrl(SharePopupWindow.shareTargetUrl);
		shareService.setShareMedia(qqShareContent);

		// 邮件分享分享
		MailShareContent mail = new MailShareContent(localImage);
		mail.setTitle(SharePopupWindow.shareTitle);
		// The mail body is the content, one space, then the link; with content "abc" and link "u"
		// it reads "abc u", and a null field appears as "null".
		String mailContent = SharePopupWindow.shareContent + " " + SharePopupWindow.shareTargetUrl;
		mail.setShareContent(mailContent);
		shareService.setShareMedia(mail);

		SmsShareContent content = new SmsShareContent();
		// SMS and Sina both get title, content and link joined by single spaces; with "T", "C" and
		// "U" the text is "T C U".
		content.setShareContent(SharePopupWindow.shareTitle + " " + SharePopupWindow.shareContent + " " + SharePopupWindow.shareTargetUrl);
		shareService.setShareMedia(content);

		SinaShareContent sinContent = new SinaShareContent(urlImage);
		sinContent.setShareContent(SharePopupWindow.shareTitle + " " + SharePopupWindow.shareContent + " " + SharePopupWindow.shareTargetUrl);
		shareService.setShareMedia(sinContent);
	}

	/**
	 * Maps the TYPE_ constants 1 to 5 to Chinese labels; any other value returns null.
	 */
	private static String getTypeName(int type) {
		if (TYPE_ARTICLE == type) {
			return "文章";
		} else if (TYPE_POST == type) {
			return "帖子";
		} else if (TYPE_QA == type) {
			return "问答";
		} else if (TYPE_VIDEO == type) {
			return "视频";
		} else if (TYPE_PRODUCT == type) {
			return "商品";
		}
		return null;
	}

	/**
	 * Registers two WEIXIN handlers with the same key pair: the first for chats with token refresh
	 * turned off, the second marked setToCircle(true) for the circle target.
	 */
	private static void addWeixinHandlers(Activity activity) {
		UMWXHandler wxHandler = new UMWXHandler(activity, AppManager.getInstance().getWxappkey(), AppManager.getInstance().getWxappSec());
		wxHandler.setRefreshTokenAvailable(false);
		wxHandler.addToSocialSDK();

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, AppManager.getInstance().getWxappkey(), AppManager.getInstance().getWxappSec());
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}
	
	/**
	 * Uses the same QQ key pair for the QQ handler and the QZone handler.
	 */
	private static void addQqHandlers(Activity activity) {
		UMQQSsoHandler qqsso = new UMQQSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec());
		qqsso.addToSocialSDK();

		QZoneSsoHandler qqzone = new QZoneSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec());
		qqzone.addToSocialSDK();
	}
	
	private static void addSmsHandler() {
		// 添加短信
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
	}

	private static void addEmailHandler() {
		// 添加email
		EmailHandler emailHandler = new EmailHandler();
		emailHandler.addToSocialSDK();
	}

	/**
	 * Every close path in this package ends here (back key, outside tap, item click, toggle), so
	 * the window alpha is restored before the popup goes away.
	 */
	@Override
	public void dismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1;
		activity.getWindow().setAttributes(lp);
		super.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Reads the map that getView stored as the cell's tag and switches on its title resource
		// id rather than on position; the case labels compile only while those R fields are
		// constant expressions.
		Map maps = (Map) view.getTag();
		int itemTitle = (Integer) maps.get("title");
		switch (itemTitle) {
		case com.elmelix.jianxiaoxi.R.string.shard_qizone:

			share(SHARE_MEDIA.QZONE);
			dismiss();
			break;
		case com.elmelix.jianxiaoxi.R.string.shard_weixin:
			share(SHARE_MEDIA.WEIXIN);
			dismiss();
			break;
		case com.elmelix.jianxiaoxi.R.string.shard_circle:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			dismiss();
			break;
		case com.elmelix.jianxiaoxi.R.string.shard_qq:
			 share(SHARE_MEDIA.QQ);
			dismiss();

			break;
		case com.elmelix.jianxiaoxi.R.string.shard_sms:
			 share(SHARE_MEDIA.SMS);
			dismiss();
			break;
		case com.elmelix.jianxiaoxi.R.string.shard_email:
			share(SHARE_MEDIA.EMAIL);
			dismiss();
			break;
		case com.elmelix.jianxiaoxi.R.string.shard_copy:
			ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the link as a plain-text clip with a null label; it uses the static field, so
			// the copied link is whatever the last configureShare stored.
			cm.setPrimaryClip(ClipData.newPlainText(null, shareTargetUrl));
			ToastUtils.show(activity, "链接复制成功");
			dismiss();
			break;
		case com.elmelix.jianxiaoxi.R.string.shard_sina:
			 share(SHARE_MEDIA.SINA);
			dismiss();
			break;
		// The popup closes whether or not a listener was set.
		case com.elmelix.jianxiaoxi.R.string.shard_system:
			if (shareSystemListener != null) {
				shareSystemListener.shareSystem();
		}
			dismiss();
			break;
		// Any other title leaves the popup open.
		default:
			break;
		}
	}

	/**
	 * Posts the content that configureShare set on the shared service, with a fresh result
	 * listener bound to this popup for its toasts.
	 */
	private void share(SHARE_MEDIA platform) {
		shareService.postShare(activity, platform, new ShareResultListener(this));
	}

	/**
	 * Inner class, so it reads the enclosing popup's items list directly.
	 */
	private class ShareGridAdapter extends BaseAdapter {
		private Context context;

		public ShareGridAdapter(Context ctx) {
			context = ctx;
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int item) {
			return items.get(item);
		}

		public long getItemId(int id) {
			return id;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new cell on every call without reusing convertView, and tags it with the
			// item map that onItemClick reads back.
			View v = LayoutInflater.from(context).inflate(R.layout.layout_shard_item, null);
			ImageView iv = (ImageView) v.findViewById(R.id.image);
			TextView tv = (TextView) v.findViewById(R.id.tv);
			Map maps = (Map) getItem(position);
			iv.setImageResource((Integer) maps.get("image"));
			tv.setText(context.getString((Integer) maps.get("title")));
			v.setTag(maps);
			return v;
		}
	}
}
