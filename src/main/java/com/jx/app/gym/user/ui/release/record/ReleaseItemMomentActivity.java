/*
 * Lets a user compose and publish a photo or video moment. initData reads the media paths, label
 * list and flags from the launching Intent, shows the preview, and asks for an upload token whose
 * arrival enables the publish button. Clicks open sub-screens for the video cover, address, tags
 * and friends to mention, and onActivityResult copies each result into fields and views keyed by
 * the request-code constants. On publish, startUpload builds a CreateMomentRequest from those
 * fields, lists the files to send as UploadItems, and hands both with the token to an UploadTask
 * registered in UploadTaskManager, after which the click handler calls ActivityStack.finishAll().
 */
package com.jx.app.gym.user.ui.release.record;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.model.GYMItemBean;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateMomentTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemAtFriends;
import com.jx.app.gym.user.ui.release.SelectAddressActivity;
import com.jx.app.gym.user.ui.release.SelectLabelActivity;
import com.jx.app.gym.user.ui.release.SetVideoCoverActivity;
import com.jx.app.gym.user.ui.release.SortListViewMainActivity;
import com.jx.app.gym.user.ui.widgets.FlowLayout;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.FileUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.app.gym.utils.UploadKeyGenerator;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.co.moment.CreateMomentResponse;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.img.ImageLabel;
import com.jx.gym.entity.img.Voice;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.utils.StringUtils;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * Extends MyBaseActivity, whose initData, widgetClick and setRootView hooks are overridden here
 * and whose inherited aty reference is used for the no-image toast.
 */
public class ReleaseItemMomentActivity extends MyBaseActivity {
    /**
     * Request codes for the sub-screens started with startActivityForResult; onActivityResult
     * tests each one in its own block and acts whenever the returned Intent is non-null.
     */
    public static final int GET_TAGS = 0;
    public static final int GET_SENDTO_FRIENDS = 1;
    public static final int GET_SET_VIDEO_COVER = 2;
    public static final int GET_ADDRESS = 3;
    public static final int GET_FRIENDS = 4;
    private Context mContext;
    private ColorStateList fontColorWhite;
    private ColorStateList fontColorGray;
    /**
     * Target size of the JPEG written in startUpload for image moments; width is fixed at 750 and
     * height keeps the aspect ratio, e.g. 1080x1440 becomes 750x1000.
     */
    int compressedImgWidth = 0;
    int compressedImgHeight = 0;
    private String city;
    private String address;
    private String momentType;
    private String name;
    private String street;
    private String streetNumber;
    /**
     * Path of the picture passed in for IMG moments; originalPicFile and imgFile are both built
     * from it.
     */
    String originPicPath;
    /**
     * releaseBitmap is what release_img shows; uploadBitmap holds the same object and is what
     * startUpload checks for null and rescales before publishing.
     */
    Bitmap releaseBitmap;
    Bitmap uploadBitmap;
    private InputMethodManager imm;
    private String videoPath;
    boolean notRemoveVideo;
    /**
     * Labels and voice notes attached to the picture, passed in as a serializable list; each
     * item's getCount() value selects its kind, with TYPE_DEFAULT becoming an ImageLabel and
     * anything else a Voice in startUpload.
     */
    List<GYMItemBean> mPicFaceTextList = new ArrayList<>();
    String userId = "";
    /**
     * When true, the success callback deletes the original picture file after publishing.
     */
    private boolean removeOriginalFile;
    File originalPicFile;
    File imgFile;
    File videoFile;
    private String videoPreviewPath;
    private boolean isGetName;
    private String location;
    /**
     * Paths of items whose getCount() equals TYPE_SPECIAL, collected in initData.
     */
    List<String> recordFilePathList = new ArrayList<>();
    int recordFliePathIndex = 0;
    /**
     * Visibility sent as shareTo; switched between PUBLIC and PRIVATE by the two share buttons.
     */
    private String shareToValue = "PUBLIC";
    /**
     * Set by getData once the token request succeeds and handed to the UploadTask; the publish
     * button stays disabled until then.
     */
    private String uploadToken;
    /**
     * -1 means nothing chosen; these ids round-trip through SelectLabelActivity and become the
     * topic, label and service id strings in startUpload.
     */
    private long selectedClubTopicId = -1;
    private long selectedHotTopicTagId = -1;
    private long selectedNearByTopicId = -1;
    private long selectedEventId = -1;
    private String selectEventName;
    private String selectedClubTopicName;
    private String selectedNearByTopicName;
    private String selectedHotTopicTagName;
    private String tempUserId = "#";
    /**
     * Toggled by radar_layout and sent as IsRequestHelpYN "Y" or "N".
     */
    private boolean isNeedRadarHelp;
    // 文件上传参数
    private ArrayList<UploadItem> filePathsList;
    /**
     * User ids to mention; onActivityResult keeps it free of duplicates and a friend chip's remove
     * control shrinks it.
     */
    List<String> atUserIdList = new ArrayList<>();
    private GeoCoder geoCoder;

    /**
     * Generated file name of the uploaded image, shared by the Image and each ImageLabel built in
     * startUpload.
     */
    String uploadFileCallBackName;
    File uploadImgFile;

    /**
     * Reads the current location from AppManager and the media and flags from the Intent, and adds
     * this activity to ActivityStack, the stack cleared by finishAll after publishing. The
     * deprecation warning comes from getColorStateList(int).
     */
    @SuppressWarnings("deprecation")
    @Override
    public void initData() {
        super.initData();
        mContext = this;
        ActivityStack.getInstance().addActivity(this);
        city = AppManager.getInstance().getLocation().getCity();
        address = AppManager.getInstance().getLocation().getAddrStr();
        street = AppManager.getInstance().getLocation().getStreet();
        streetNumber = AppManager.getInstance().getLocation().getStreetNumber();
        // Concatenation turns a null part into the text "null", so name is never null and the
        // check below depends only on city.
        name = street + streetNumber;

        // Requested before anything else; publishing waits for getData, which the token callback
        // calls.
        getToken();

        momentType = getIntent().getStringExtra(
                "KEY_WORDS_MOMENT_TYPE");
        removeOriginalFile = getIntent().getBooleanExtra(
                "KEY_WORDS_REMOVE_ORIGINAL_FILE", false);
        notRemoveVideo = getIntent().getBooleanExtra(
                "KEY_WORDS_NOT_REMOVE_VIDEO", false);
        userId = AppManager.getInstance().getUserDetailInfo().getUser()
                .getUserID();


        // isGetName decides whether startUpload sends city·name as the location or an empty
        // string.
        if (city == null || name == null) {
            isGetName = false;
        } else {
            select_address.setText(city + "·" + name);
            isGetName = true;
        }


        // Kept disabled until getData receives the upload token.
        btn_confirm_release.setEnabled(false);

        fontColorWhite = getResources().getColorStateList(R.color.white);
        fontColorGray = getResources().getColorStateList(R.color.light_gray19);
        // momentType is required from the Intent; values other than IMG and VID leave uploadBitmap
        // null, so publishing stops at startUpload's no-image check.
        if (momentType.equals("IMG")) {
            ll_cover.setVisibility(View.GONE);
            originPicPath = getIntent().getStringExtra(
                    "KEY_WORD_ORIGIN_PIC_PATH");
            // Unchecked cast of the serializable extra; a missing extra leaves the list null,
            // which the later loops test for.
            mPicFaceTextList = (List<GYMItemBean>) getIntent()
                    .getSerializableExtra(
                            "AUDIO_OR_TEXT_LABEL_LIST");
            originalPicFile = new File(originPicPath);
            imgFile = new File(originPicPath);

            if (null != originPicPath) {
                // Full-size decode; startUpload later writes this bitmap out at 750 px wide.
                releaseBitmap = BitmapFactory.decodeFile(originPicPath);
                release_img.setCornerRadius(10, 10, 10, 10);
                release_img.setImageBitmap(releaseBitmap);
                uploadBitmap = releaseBitmap;
            }

            // Only TYPE_SPECIAL items are collected here; startUpload chooses label versus voice
            // by TYPE_DEFAULT instead.
            if (null != mPicFaceTextList) {
                for (GYMItemBean pft : mPicFaceTextList) {
                    if (pft.getCount() == GYMItemBean.TYPE_SPECIAL) {
                        recordFilePathList.add(pft.getContent());
                    }
                }
            }


        } else if (momentType.equals("VID")) {
            ll_cover.setVisibility(View.VISIBLE);


            // The preview image is the cover uploaded with the video, and imgFile points at it so
            // the success callback can delete it.
            videoPreviewPath = getIntent().getStringExtra("VIDEO_PREVIEW_PATH");
            Log.d("temp", "#####onActivityResult#######" + getIntent().getStringExtra("VIDEO_PREVIEW_PATH"));
            imgFile = new File(videoPreviewPath);

            videoPath = getIntent().getStringExtra(
                    "KEY_WORDS_VIDEO_PATH");
            videoFile = new File(videoPath);
            // Loads the preview with the size argument 150, the same call used after a new cover
            // is chosen in onActivityResult.
            releaseBitmap = BitmapUtils.loadScaledBitmap(
                    videoPreviewPath, this, 150);

            release_img.setCornerRadius(10, 10, 10, 10);
            release_img.setImageBitmap(releaseBitmap);
            uploadBitmap = releaseBitmap;
            Log.d("temp", "########SetVideoCoverActivity.class1###########" + videoPath);

        }

        app_title_bar.setTitleText(R.string.str_edit_content);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    @BindView(id = R.id.app_title_bar)
    AppTitleBar app_title_bar;
    @BindView(id = R.id.xin_qing_edt)
    EditText editText;
    @BindView(id = R.id.release_img, click = true)
    RoundedImageView release_img;// 作为视频封面图片
    @BindView(id = R.id.re_release_img, click = true)
    RelativeLayout re_release_img;
    @BindView(id = R.id.share_to_public, click = true)
    TextView share_to_public;
    @BindView(id = R.id.share_to_private, click = true)
    TextView share_to_private;
    @BindView(id = R.id.private_img)
    ImageView private_img;
    @BindView(id = R.id.select_address, click = true)
    CustomTextView select_address;
    @BindView(id = R.id.img_address, click = true)
    ImageView img_address;
    @BindView(id = R.id.ll_cover, click = true)
    LinearLayout ll_cover;
    @BindView(id = R.id.tx_set_cover)
    TextView tx_set_cover;
    @BindView(id = R.id.btn_confirm_release, click = true)
    Button btn_confirm_release;
    @BindView(id = R.id.radar_layout, click = true)
    RelativeLayout radar_layout;
    @BindView(id = R.id.radarImg)
    ImageView radarImg;
    @BindView(id = R.id.clubTopiclabel)
    TextView clubTopiclabel;
    @BindView(id = R.id.eventlabel)
    TextView eventlabel;
    @BindView(id = R.id.nearByTopiclabel)
    TextView nearByTopiclabel;
    @BindView(id = R.id.hotTopiclabel)
    TextView hotTopiclabel;
    @BindView(id = R.id.selectLabel, click = true)
    TextView selectLabel;
    @BindView(id = R.id.selectedTags)
    LinearLayout selectedTags;
    @BindView(id = R.id.atlabel)
    ImageView atlabel;
    @BindView(id = R.id.selectTagsLayout, click = true)
    RelativeLayout selectTagsLayout;

    @BindView(id = R.id.ll_add_Friends, click = true)
    FlowLayout ll_add_Friends;
    @BindView(id = R.id.tx_select_friends, click = true)
    CustomTextView tx_select_friends;
    @BindView(id = R.id.selectaddressLayout, click = true)
    LinearLayout selectaddressLayout;
    @BindView(id = R.id.atfriends, click = true)
    ImageView atfriends;
    
    @BindView(id = R.id.ll_select_friends, click = true)
    LinearLayout ll_select_friends;


    // 获取七牛上传凭证
    private void getToken() {
        GetQiniuUploadTokenRequest request = new GetQiniuUploadTokenRequest();
        new QiniuUploadTokenLoader(this, request, new BaseRequestTask.DataObserver<GetQiniuUploadTokenResponse>() {
            @Override
            public void onLoadFinishObserver(GetQiniuUploadTokenResponse response) {
                getData(response.getUploadToken());
                Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######");
            }

            @Override
            public void onLoadFailObserver(String errCode, String s) {
            }
        }).startRequest();
    }

    /**
     * 保存上传凭证并允许发布
     */
    final void getData(String uploadToken) {
        btn_confirm_release.setEnabled(true);
        this.uploadToken = uploadToken;
    }

    /**
     * Routes clicks on the views bound with click = true; ids not listed return without action.
     */
    @Override
    public void widgetClick(View view) {
        Log.d("temp", "########SetVideoCoverActivity.class2###########" + this.videoPath);

        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.release_img:
            case R.id.re_release_img:
                Log.d("temp", "########SetVideoCoverActivity.class3###########" + this.videoPath);
                // Only video moments have a selectable cover, so taps on an image do nothing; the
                // current video and preview paths let the cover screen return a new
                // VIDEO_PREVIEW_PATH.
                if (momentType.equals("VID")) {
                    Log.d("temp", "########SetVideoCoverActivity.class3###########" + this.videoPath);

                    Intent coverIntent = new Intent(this,
                            SetVideoCoverActivity.class);
                    coverIntent.putExtra(
                            "KEY_WORDS_MOMENT_TYPE", "VID");
                    coverIntent.putExtra("KEY_WORDS_VIDEO_PATH",
                            videoPath);
                    coverIntent.putExtra("VIDEO_PREVIEW_PATH", videoPreviewPath);

                    startActivityForResult(coverIntent, GET_SET_VIDEO_COVER);
                }
                break;

            case R.id.btn_confirm_release:// 发布
                // Disabled before startUpload to block repeat taps while the request is built.
                btn_confirm_release.setEnabled(false);
                startUpload();
                if (uploadBitmap == null) {
                    btn_confirm_release.setEnabled(true);
                    break;
                }
                // Picks the media word for the start-of-upload toast: picture for IMG, video for
                // VID, the generic moment text otherwise.
                String momentString =this.getString(R.string.str_moment) ;
                if (momentType.equals("IMG")) {
                    momentString = this.getString(R.string.str_picture);
                } else if (momentType.equals("VID")) {
                    momentString = this.getString(R.string.str_video);
                }
                ToastUtils.show(this, getString(R.string.start_upload_moment, momentString));
                // Closes the stacked activities right away; the UploadTask stays referenced by
                // UploadTaskManager, and the create callbacks use the AppManager instance as toast
                // context.
                ActivityStack.getInstance().finishAll();
                break;

            case R.id.radar_layout:
                // Flips the help flag and swaps background and icon to match; the flag is only
                // read when the request is built.
                if (isNeedRadarHelp) {
                    isNeedRadarHelp = false;
                    radar_layout
                            .setBackgroundResource(R.drawable.release_radar_unselected_background);
                    radarImg.setImageResource(R.drawable.radar_nor);
                } else {
                    isNeedRadarHelp = true;
                    radar_layout
                            .setBackgroundResource(R.drawable.release_radar_selected_background);
                    radarImg.setImageResource(R.drawable.radar);
                }

                break;

            case R.id.share_to_public:
                chooseSharetoPublic();

                break;

            case R.id.share_to_private:
                chooseSharetoPrivate();
                break;

            case R.id.selectaddressLayout:
            case R.id.img_address:
            case R.id.select_address:
                // Sends the current selection so the address screen can start from it; its reply
                // comes back under GET_ADDRESS.
                Intent intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("isgetname", isGetName);
                intent.putExtra("name", name);
                intent.putExtra("address", address);

                startActivityForResult(intent, GET_ADDRESS);
                break;
            case R.id.selectTagsLayout:
            case R.id.selectLabel:
                // Passes all four current tag ids and names, -1 and null when unset, so the label
                // screen can preselect them; the reply replaces all four in onActivityResult.
                Intent mintent = new Intent(this, SelectLabelActivity.class);
                mintent.putExtra("selectedClubTopicId", selectedClubTopicId);
                mintent.putExtra("selectedHotTopicTagId", selectedHotTopicTagId);
                mintent.putExtra("selectedNearByTopicId", selectedNearByTopicId);
                mintent.putExtra("selectedEventId", selectedEventId);
                mintent.putExtra("selectedClubTopicName", selectedClubTopicName);
                mintent.putExtra("selectedHotTopicTagName", selectedHotTopicTagName);
                mintent.putExtra("selectedNearByTopicName", selectedNearByTopicName);
                mintent.putExtra("selectEventName", selectEventName);
                startActivityForResult(mintent, GET_TAGS);
                break;
            case R.id.ll_select_friends:
            case R.id.atfriends:
            case R.id.tx_select_friends:
            case R.id.ll_add_Friends:
                // List type 1 and the user id set up the friend list; the chosen user comes back
                // under GET_FRIENDS.
                Intent seIntent = new Intent(this, SortListViewMainActivity.class);
                seIntent.putExtra("KEY_WORDS_SORT_LIST_TYPE", 1);
                seIntent.putExtra("KEY_WORDS_SORT_LIST_USERID", userId);
                startActivityForResult(seIntent, GET_FRIENDS);
                break;
            default:
                return;
        }
    }

    /**
     * Marks PUBLIC as chosen by swapping backgrounds and text colors, and hides the private icon
     * and the radar option.
     */
    private void chooseSharetoPublic() {
        shareToValue = "PUBLIC";
        share_to_private.setBackgroundDrawable(null);
        share_to_public.setBackgroundResource(R.drawable.share_selected);
        share_to_public.setTextColor(fontColorWhite);
        share_to_private.setTextColor(fontColorGray);
        private_img.setVisibility(View.GONE);
        radar_layout.setVisibility(View.GONE);
    }

    /**
     * Mirror of chooseSharetoPublic that marks PRIVATE and shows the private icon instead.
     */
    private void chooseSharetoPrivate() {
        shareToValue = "PRIVATE";
        share_to_public.setBackgroundDrawable(null);
        share_to_private.setBackgroundResource(R.drawable.share_selected);
        share_to_public.setTextColor(fontColorGray);
        share_to_private.setTextColor(fontColorWhite);
        private_img.setVisibility(View.VISIBLE);
        radar_layout.setVisibility(View.GONE);
    }

    /**
     * resultCode is not read; each block runs only when its request code matches and a non-null
     * Intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_TAGS && null != data) {
            boolean areSelectedTags = false;
            hotTopiclabel.setText("");
            nearByTopiclabel.setText("");
            eventlabel.setText("");


            // Missing extras fall back to -1 for ids and null for names, the same unset state
            // startUpload tests for.
            selectedClubTopicId = data.getLongExtra("selectedClubTopicId", -1);
            selectedClubTopicName = data.getStringExtra("selectedClubTopicName");

            selectedHotTopicTagId = data.getLongExtra("selectedHotTopicTagId", -1);
            selectedHotTopicTagName = data.getStringExtra("selectedHotTopicTagName");

            selectedNearByTopicId = data.getLongExtra("selectedNearByTopicId", -1);
            selectedNearByTopicName = data.getStringExtra("selectedNearByTopicName");

            selectedEventId = data.getLongExtra("selectedEventId", -1);
            selectEventName = data.getStringExtra("selectEventName");


            // Each non-empty name is shown wrapped in # marks, e.g. Running becomes #Running#; if
            // any is shown the tag row replaces the select prompt.
            if (!StringUtils.isEmpty((CharSequence) selectedClubTopicName)) {
                areSelectedTags = true;
                clubTopiclabel.setText("#" + selectedClubTopicName + "#");
            }
            if (selectedHotTopicTagName != null && !selectedHotTopicTagName.equals("")) {
                areSelectedTags = true;

                hotTopiclabel.setText("#" + selectedHotTopicTagName + "#");
            }
            if (selectedNearByTopicName != null && !selectedNearByTopicName.equals("")) {
                areSelectedTags = true;

                nearByTopiclabel.setText("#" + selectedNearByTopicName + "#");
            }
            if (selectEventName != null && !selectEventName.equals("")) {
                areSelectedTags = true;
                eventlabel.setText("#" + selectEventName + "#");
            }

            if (areSelectedTags) {
                selectedTags.setVisibility(View.VISIBLE);
                selectLabel.setVisibility(View.GONE);
                atlabel.setImageResource(R.drawable.ico_label);
            } else {
                selectedTags.setVisibility(View.GONE);
                selectLabel.setVisibility(View.VISIBLE);
                atlabel.setImageResource(R.drawable.ico_label_press);
            }
        }
        if (requestCode == GET_SET_VIDEO_COVER && null != data) {
            // A new cover replaces the preview path, imgFile and the shown bitmap, so the next
            // publish uploads this image as the video's preview.
            videoPreviewPath = data.getStringExtra("VIDEO_PREVIEW_PATH");
            imgFile = new File(videoPreviewPath);
            releaseBitmap = BitmapUtils.loadScaledBitmap(videoPreviewPath, this, 150);

            release_img.setCornerRadius(10, 10, 10, 10);
            release_img.setImageBitmap(releaseBitmap);
            uploadBitmap = releaseBitmap;

            Log.d("temp", "#####requestCode == GET_SET_VIDEO_COVER#######" + videoPreviewPath);
            Log.d("temp", "#####requestCode == GET_SET_VIDEO_COVER#######" + releaseBitmap);
            ll_cover.setVisibility(View.VISIBLE);


        }
        if (requestCode == GET_ADDRESS && null != data) {
            // When the address screen returns isgetname false, the label reverts to the
            // placeholder and startUpload will send an empty location.
            address = data.getStringExtra("address");
            name = data.getStringExtra("name");
            isGetName = data.getBooleanExtra("isgetname", false);
            city = data.getStringExtra("city");
            if (isGetName) {
                select_address.setText(city + "·" + name);
            } else {
                img_address.setImageResource(R.drawable.ico_address_press);
                select_address.setText("所在位置");
            }
        }
        if (requestCode == GET_FRIENDS && null != data) {
            atfriends.setImageResource(R.drawable.ico_a);
            String selectedUserName = data.getStringExtra(
                    "KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME");
            final String selectedUserId = data.getStringExtra(
                    "KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID");
            String selectedUserHead = data.getStringExtra(
                    "KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERHEAD");
            tx_select_friends.setVisibility(View.GONE);

            // Picking the same friend again is ignored, so each id gets one chip.
            if (!atUserIdList.contains(selectedUserId)) {
                atUserIdList.add(selectedUserId);
                final ItemAtFriends friends = new ItemAtFriends(this);
                friends.updata(selectedUserName, selectedUserHead);
                ll_add_Friends.addView(friends);

                // The chip's own remove control drops both the view and the id; the at icon
                // reverts once the list is empty.
                friends.findViewById(R.id.atfriends).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ll_add_Friends.removeView(friends);
                                atUserIdList.remove(selectedUserId);
                                if (atUserIdList.size() == 0) {
                                    atfriends
                                            .setImageResource(R.drawable.ico_a_press);
                                }
                            }
                        });
            }

        }
    }

    /**
     * Builds the create-moment request from the screen state, lists every local file to send as
     * UploadItems, and queues both in one UploadTask together with the token from getData.
     */
    public void startUpload() {
        Log.d("temp", "#########startUpload###########");
        // Returns with no upload when there is no bitmap. In that case the caller enables the
        // button again and keeps this screen open.
        if (uploadBitmap == null) {
            ViewInject.longToast(aty, getString(R.string.str_no_img_tips));
            return;
        }

        CreateMomentRequest request = new CreateMomentRequest();

        // Location text uses the same city·name form shown on select_address.
        if (isGetName) {
            request.setLocation(city + "·" + name);
        } else {
            request.setLocation("");
        }
        request.setAtUserIdList(atUserIdList);
        request.setMomentType("MOMENT");
        request.setUserId(userId);
        if (isNeedRadarHelp) {
            request.setIsRequestHelpYN("Y");
        } else {
            request.setIsRequestHelpYN("N");
        }

        // Rebuilt on every call, so each publish starts from an empty file list.
        filePathsList = new ArrayList<UploadItem>();

        if (null != editText && null != editText.getText()) {
            request.setContent(editText.getText().toString());
        }

        request.setShareTo(shareToValue);
        // For VID the preview image is listed before the video, and the Video entry refers to both
        // by their generated file names.
        if (momentType.equals("VID")) {// 视频动态
            UploadItem uploadItem2 = new UploadItem();
            uploadItem2.setPath(videoPreviewPath);
            uploadItem2.setKey(UploadKeyGenerator.getInstance().generateKey(userId,
                    videoPreviewPath, "MEMO"));
            filePathsList.add(uploadItem2);

            UploadItem uploadItem = new UploadItem();
            uploadItem.setPath(videoPath);
            uploadItem.setKey(UploadKeyGenerator.getInstance().generateKey(userId,
                    videoPath, "MEMO"));
            filePathsList.add(uploadItem);

            // Size is read from the video file on disk at publish time.
            List<Video> videoList = new ArrayList<Video>();
            Video video = new Video();
            video.setName(uploadItem.getFileName());
            File video1File = new File(uploadItem.getPath());
            video.setSize(video1File.length());
            video.setPreviewImageName(uploadItem2.getFileName());// 视频截图
            request.setCamerModel("SQUARE");
            videoList.add(video);
            request.setVideoList(videoList);

        } else if (momentType.equals("IMG")) {
            // Image moments upload a new JPEG named after the current time in milliseconds, not
            // the original file.
            String fileName = String.valueOf(System.currentTimeMillis());
            String destPath = StoragePaths.getInstance().getImageReleaseDir()
                    + File.separator + fileName + ".jpeg";

            UploadItem uploadItem = new UploadItem();
            uploadItem.setPath(destPath);
            uploadItem.setKey(UploadKeyGenerator.getInstance().generateKey(userId,
                    destPath, "MEMO"));
            filePathsList.add(uploadItem);


            // The 1 by 1 defaults would only apply to a null bitmap, which the early return
            // already rules out.
            int height = 1;
            int width = 1;
            if (null != uploadBitmap) {
                height = uploadBitmap.getHeight();
                width = uploadBitmap.getWidth();
            }


            // Width is fixed at 750 and height scaled in integer arithmetic: 1080 wide by 1440
            // high gives 1440*750/1080 = 1000, and any fraction is truncated.
            int newHeight = height *750/width;
            int newWidth = 750;
            compressedImgWidth = newWidth;
            compressedImgHeight = newHeight;


            // The scaled file has to be written before its length is read for the Image size
            // below.
            BitmapUtils.saveBitmap(uploadBitmap, destPath, compressedImgWidth,
                    compressedImgHeight);

            Image image = new Image();
            image.setHeight((long) compressedImgHeight);
            image.setWidth((long) compressedImgWidth);
            uploadImgFile = new File(destPath);
            // A new File is never null, so the size is always set; length() gives 0 if no file was
            // written at destPath.
            if (null != uploadImgFile) {
                image.setSize(uploadImgFile.length());
            }
            uploadFileCallBackName = uploadItem.getFileName();
            image.setImgName(uploadFileCallBackName);
            image.setUserID(userId);

            if (null != mPicFaceTextList) {
                List<ImageLabel> imageLabelList = new ArrayList<ImageLabel>();
                List<Voice> voiceList = new ArrayList<Voice>();
                recordFliePathIndex = 0;
                // TYPE_DEFAULT items become text labels placed on the image; all others become
                // voice notes whose audio file is also added to the upload list.
                for (GYMItemBean pft : mPicFaceTextList) {
                    if (pft.getCount() == GYMItemBean.TYPE_DEFAULT) {
                        ImageLabel imageLabel = new ImageLabel();
                        Log.d("temp", "#########ImageLabel  pft.getMoodDescribe()####" + pft.getTitle());
                        imageLabel.setContent(pft.getTitle());
                        imageLabel.setImgName(uploadFileCallBackName);

                        // Latitude goes to locationX and longitude to locationY, the same mapping
                        // used for voices below.
                        double locationX = pft.getLatitude();
                        double locationY = pft.getLongitude();
                        imageLabel.setLocationX(locationX);
                        imageLabel.setLocationY(locationY);
                        imageLabel.setUserID(userId);
                        imageLabelList.add(imageLabel);
                    } else {
                        Voice voice = new Voice();
                        // getStatus() supplies the duration and getContent() the local audio path,
                        // which feeds the upload key, the upload path and the file size.
                        voice.setDuration((long) pft.getStatus());
                        UploadItem uploadItem2 = new UploadItem();
                        uploadItem2.setKey(UploadKeyGenerator.getInstance().generateKey(
                                userId, pft.getContent(), "MEMO"));
                        uploadItem2.setPath(pft.getContent());
                        voice.setVoiceName(uploadItem2.getFileName());
                        filePathsList.add(uploadItem2);
                        File voiceFile2 = new File(pft.getContent());
                        if (null != voiceFile2)
                            voice.setSize(voiceFile2.length());
                        voice.setDuration((long) pft.getStatus());

                        double locationX = pft.getLatitude();
                        double locationY = pft.getLongitude();

                        voice.setLocationX(locationX);
                        voice.setLocationY(locationY);

                        voice.setUserID(userId);
                        voiceList.add(voice);
                    }
                }
                // Empty lists are left unset rather than sent empty.
                if (imageLabelList.size() > 0) {
                    image.setLabels(imageLabelList);
                }
                if (voiceList.size() > 0) {
                    image.setVoices(voiceList);
                }

            }
            List<Image> images = new ArrayList<Image>();
            images.add(image);
            request.setImageList(images);
            request.setCamerModel("SQUARE");
        }

        // Tag ids are sent as #id# strings: the event id as service ids, the club topic as topic
        // ids, and hot-topic and nearby ids joined by a comma as label ids, e.g. 12 and 34 give
        // #12#,#34#.
        StringBuffer hashTagBuffer = new StringBuffer();
        String labelIds = "";
        String serviceIds = "";
        String topicIds = "";

        if (selectedEventId != -1) {
            serviceIds = "#" + selectedEventId + "#";
        }


        // The club topic needs a positive id, so 0 is dropped, while the other three only leave
        // out -1.
        if (selectedClubTopicId > 0) {
            topicIds = "#" + selectedClubTopicId + "#";
        }
        if (selectedHotTopicTagId != -1) {
            hashTagBuffer.append("#").append(selectedHotTopicTagId).append("#");
        }
        if (selectedNearByTopicId != -1) {
            if (hashTagBuffer.toString().length() > 0) {
                hashTagBuffer.append(",");
            }
            hashTagBuffer.append("#").append(selectedNearByTopicId).append("#");
        }

        if (!StringUtils.isEmpty((CharSequence) topicIds)) {
            Log.d("label", "#####request.setTopicIds#######" + topicIds);
            request.setTopicIds(topicIds);
        }


        labelIds = hashTagBuffer.toString();

        if (null != labelIds && !labelIds.equals("")) {
            Log.d("label", "#####request.setLabelIDs#######" + labelIds);
            request.setLabelIDs(labelIds);
        }
        if (null != serviceIds && !serviceIds.equals("")) {
            Log.d("label", "#####request.setServiceIDs#######" + serviceIds);
            request.setServiceIDs(serviceIds);
        }

        //上传任务
        UploadTask uploadTask = new UploadTask();
        uploadTask.setUploadItems(filePathsList);
        // The same millisecond timestamp serves as the task id and the UploadTaskManager key.
        long ctime = System.currentTimeMillis();
        uploadTask.setTaskId(String.valueOf(ctime));

        // The create request is not started here; it goes into the task through setRequestTask
        // below.
        CreateMomentTask createMomentTask = new CreateMomentTask(this, request, new BaseRequestTask.DataObserver<CreateMomentResponse>() {
            @Override
            public void onLoadFinishObserver(CreateMomentResponse response) {
                // Runs when the create request succeeds. It removes the preview file, the original
                // image only when removeOriginalFile is set, and the temporary video directory.
                // originalPicFile and imgFile point at the same path for images.
                String msgInfo = response.getBody();
                System.out.println(msgInfo);
                ToastUtils.show(AppManager.getInstance(), AppManager.getInstance().getString(R.string.start_upload_successed));
                sendBroadcast(new Intent("ACTION_MOMENT_RELEASE_SUCCESS"));

                if (removeOriginalFile && originalPicFile != null && originalPicFile.exists()) {
                    originalPicFile.delete();
                }
                // For image moments imgFile is the original picture, so it is removed only with
                // removeOriginalFile; for videos it is the preview and is removed whenever it
                // exists.
                if (imgFile != null && imgFile.exists()
                        && (removeOriginalFile || !"IMG".equals(momentType))) {
                    imgFile.delete();
                }
                if (videoFile != null && videoFile.exists()) {
                    if (!notRemoveVideo) {
                    }
                }
                btn_confirm_release.setEnabled(true);

                //删除视频临时目录
                String tmpPath = StoragePaths.getInstance().getVideoTmpDir();
                Log.d("temp", "###################tmpPath######tmpPathtmpPath###########" + tmpPath);
                FileUtils.deleteFile(tmpPath, true);
            }

            @Override
            public void onLoadFailObserver(String errCode, String s) {
                // Re-enables the button and shows the failure toast; local files are left in place
                // on failure.
                String msgInfo = s;
                System.out.println(msgInfo);
                btn_confirm_release.setEnabled(true);
                Log.d("temp", "!!!!!!!!!!!! CreateMomentTask createMomentTask = new CreateMomentTask(!!!!!!!!!!!!!!!!!!!!!!!!!!!!" +s);
                ToastUtils.show(AppManager.getInstance(), AppManager.getInstance().getString(R.string.start_upload_failed));
            }
        });
        uploadTask.setRequestTask(createMomentTask);

        uploadTask.setToken(uploadToken);

        Log.d("progress", "#########uploadTokenuploadTokenuploadToken###########");

        // Registered before it starts, then the broadcast tells progress listeners to refresh.
        UploadTaskManager.getInstance().getTasks().put(ctime, uploadTask);
        uploadTask.startUpload();
        sendBroadcast(new Intent("ACTION_REFRESH_UPLOAD_PROGRESS"));
        Log.d("progress", "#########uploadTask.startUpload()###########");

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_release_item_moment);


    }

}
