/*
 * Shows one moment passed in the "moment" intent extra: its text, a square image or video area as
 * wide as the screen, a follow button for its author and a title bar that shares images. initData
 * reads the extra, wires the listeners and starts a detail request whose result replaces mMoment
 * and fills momentInfo. Every onResume rebuilds the media view and decides whether the follow
 * button shows, using the login state and the shared concern list. Each onStart sends a view-log
 * request. Touches on the media view go through the shared GestureListener to mOnTouchHandler,
 * which toggles the like, opens the image or video, or goes back.
 */
package com.jx.app.gym.user.ui.gymknowledge;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.request.AddUserConcernTask;
import com.jx.app.gym.request.CreateMomentViewLogTask;
import com.jx.app.gym.request.MomentDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.momentdetails.MemoDetailImageView;
import com.jx.app.gym.user.ui.momentdetails.MemoDetailVideoView;
import com.jx.app.gym.user.ui.momentdetails.MomentItemInfoView;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.MemoDetailTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.CollectionUtils;
import com.jx.app.gym.utils.GestureListener;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.co.account.AddUserConcernResponse;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.co.comment.AddLikeResponse;
import com.jx.gym.co.moment.CreateMomentViewLogRequest;
import com.jx.gym.co.moment.CreateMomentViewLogResponse;
import com.jx.gym.co.moment.GetMomentDetailRequest;
import com.jx.gym.co.moment.GetMomentDetailResponse;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class KnowledgeDetailActivity extends NoLoginBaseActivity
{
    /**
     * The media view now inside pic_video_content, rebuilt in onResume. shareToThirds casts it to
     * MemoDetailImageView, so sharing must stay limited to IMG moments, as onNextClicked does.
     */
    private View momentDetailContent;

    @BindView (id = R.id.pic_video_content)
    RelativeLayout pic_video_content;

    /**
     * Screen width in pixels; it is also used as the height, so the media area is square.
     */
    private int pic_video_content_width;

    private int getPic_video_content_height;

    @BindView (id = R.id.momenetTextContent)
    TextView momenetTextContent;

    @BindView (id = R.id.textContentLayout)
    RelativeLayout textContentLayout;

    @BindView (id = R.id.app_title_bar)
    MemoDetailTitleBar titleBar;

    @BindView (id = R.id.locationText)
    TextView locationText;

    @BindView (click = true, id = R.id.momentInfo)
    MomentItemInfoView momentInfo;

    @Override
    public void setRootView()
    {
        setContentView(R.layout.knowledge_detail_info_layout);
    }

    @BindView (click = true, id = R.id.infoWraper)
    RelativeLayout infoWraper;

    /** 照片使用的照相设备型号 */
    private String cameraModel;

    /** 资源类型：IMG 或 VID */
    String resourceType;

    Moment mMoment;

    @Override
    public void initData()
    {
        super.initData();
        // If the extra is missing, mMoment is null and the next line throws a
        // NullPointerException.
        mMoment = (Moment) getIntent().getSerializableExtra("moment");
        // Fixed from the intent copy. The detail response later replaces mMoment but never updates
        // resourceType, so the media type chosen here holds for the whole screen.
        resourceType = mMoment.getResourceType();
        pic_video_content_width = ScreenUtils.getScreenSize(AppManager.getInstance()).x;
        getPic_video_content_height = pic_video_content_width;

        // Width and height are both set to the screen width, so a 1080-pixel-wide screen gives a
        // 1080 x 1080 area.
        pic_video_content.getLayoutParams().width = pic_video_content_width;
        pic_video_content.getLayoutParams().height = pic_video_content_width;
        cameraModel = mMoment.getCamerModel();
        momenetTextContent.setText(mMoment.getContent());
        titleBar.setmMoment(mMoment);

        GetMomentDetailRequest request = new GetMomentDetailRequest();
        request.setMomentId(mMoment.getId());
        // Looked up here, not bound by annotation, so onResume and setConcernUser rely on initData
        // having assigned it first.
        btn_conce = findViewById(R.id.btn_conce);
        btn_conce.setOnClickListener (new LoginRequiredClickListener()
        {
            @Override
            public void checkLoginOnClick(View v)
            {
                setConcernUser();
            }
        });


        // On success, mMoment becomes the server copy, so later likes, comments, shares and follow
        // checks use it. A failure is ignored and the intent copy stays in use.
        new MomentDetailLoader(aty, request, new DataObserver<GetMomentDetailResponse>()
        {
            @Override
            public void onLoadFinishObserver(GetMomentDetailResponse getMomentDetailResponse)
            {
                mMoment = getMomentDetailResponse.getMoment();
                momentInfo.setMoment(mMoment);

            }

            @Override
            public void onLoadFailObserver(String errorCode, String errorMessage)
            {

            }
        }).startRequest();


        titleBar.setOnClickListener(new TitleBarClickListener()
        {
            @Override
            public void onNextClicked()
            {
                if (resourceType.equals("IMG"))
                {
                    shareToThirds();
                }
                else
                {
                    ToastUtils.show(KnowledgeDetailActivity.this, getString(R.string.prompt_cant_share_video));
                }
            }

            @Override
            public void onBackClicked()
            {
                onBackPressed();
            }
        });
        // Every media view built in onResume gets this same listener, so all taps and double taps
        // reach mOnTouchHandler.
        onTouchListener.setHandler(mOnTouchHandler);
        setTouchFinishAnim(findViewById(R.id.scroll_view));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // onStart runs again whenever the screen becomes visible, so coming back from the comment
        // list logs another view.
        addReadRecord();
    }

    /**
     * ShareSDK is initialised on every call. The shared text is a fixed first line followed by the
     * moment content, and the image URL comes from the current image view.
     */
    final void shareToThirds()
    {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));
        // text是分享文本
        oks.setText("来自健者邦" + '\n' + mMoment.getContent());
        // imageUrl是图片的网络路径
        oks.setImageUrl((((MemoDetailImageView) momentDetailContent).getImgUrl()));

        oks.show(this);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // A new content view is built on every resume and replaces the previous one in
        // pic_video_content. A type other than IMG or VID leaves it null, and addView then
        // receives null.
        if (momentDetailContent != null)
        {
            // The old view is removed first so that only one media view is ever inside
            // pic_video_content.
            pic_video_content.removeView(momentDetailContent);
        }
        momentDetailContent = null;
        if (resourceType.equals("IMG"))
        {
            momentDetailContent = new MemoDetailImageView(aty);
            momentDetailContent.setOnTouchListener(onTouchListener);
        }
        else if (resourceType.equals("VID"))
        {
            momentDetailContent = new MemoDetailVideoView(aty,mMoment);
            momentDetailContent.setOnTouchListener(onTouchListener);
        }
        pic_video_content.addView(momentDetailContent);

        // Shown only when the moment has a location, but the text set is the moment's title. It is
        // never hidden again once shown.
        if (mMoment.getLocation() != null)
        {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(mMoment.getTitle());
        }
        if (AppManager.getInstance().isLogedIn())
        {

        }
        // 关注
        if (AppManager.getInstance().isLogedIn()
                && (CollectionUtils.containsUserId(AppManager.getInstance().getConcernUserList(), mMoment
                        .getUserId()) || mMoment.getUserId()
                        .equals(
                                AppManager.getInstance().getUserDetailInfo().getUser()
                                    .getUserID())))
        {
            // Hidden when the user is logged in and the author is already in the concern list or
            // is the user. Otherwise it shows, including for users who are not logged in.
            btn_conce.setVisibility(View.INVISIBLE);
        }
        else
        {
            btn_conce.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void widgetClick(View view)
    {
        super.widgetClick(view);
        // momentInfo and infoWraper are bound with click = true and both open the comment list.
        switch (view.getId())
        {
            case R.id.moment_img:
                android.util.Log.d("temp", "#######moment_img click#######");
                break;
            case R.id.infoWraper:
                goComment();
                break;
            case R.id.btn_conce:
                setConcernUser();

                break;

            case R.id.momentInfo:
                goComment();
                break;
            default:
                break;
        }
    }
    private void goComment()
    {

        // Passes the current mMoment, which is the server copy once the detail request has
        // finished.
        Intent intent = new Intent(aty, CommentListActivity.class);
        intent.putExtra("moment", mMoment);
        showActivity(aty, intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    View btn_conce;

    /**
     * Follows the moment's author with a one-element id list. On success the author is added to
     * the shared concern list, so onResume hides the button here and on later screens. On failure
     * a toast is shown and the button stays visible.
     */
    final void setConcernUser()
    {

        AddUserConcernRequest request = new AddUserConcernRequest();
        List<String> list = new ArrayList<String>();
        list.add(mMoment.getUserId());
        request.setFriendIdList(list);
        new AddUserConcernTask(aty, request, new DataObserver<AddUserConcernResponse>()
        {
            @Override
            public void onLoadFinishObserver(AddUserConcernResponse getMomentDetailResponse)
            {
                btn_conce.setVisibility(View.INVISIBLE);
                // Adds the User object. onResume matches this list against the author's id through
                // CollectionUtils.containsUserId.
                AppManager.getInstance().getConcernUserList().add(mMoment.getUser());
                ToastUtils.show(KnowledgeDetailActivity.this,
                        getString(R.string.str_concern_successed));
                btn_conce.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailObserver(String errorCode, String errorMessage)
            {
                ToastUtils.show(KnowledgeDetailActivity.this,
                        getString(R.string.str_concern_failed));
                btn_conce.setVisibility(View.VISIBLE);
            }
        }).startRequest();
    }
    /**
     * Sends the like request with "N". The local flag changes only on success, so after a failed
     * request it stays "Y" and the next double tap tries to cancel again.
     */
    final void cancelLike()
    {
        AddLikeRequest request = new AddLikeRequest();
        request.setLikedType("MOMENT");
        request.setIsLikeYN("N");
        request.setLikedId(mMoment.getId().toString());
        request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser()
                .getUserID());

        AddLikeTask likeTask = new AddLikeTask(this, request,
                new DataObserver<AddLikeResponse>()
                {
                    @Override
                    public void onLoadFinishObserver(
                            AddLikeResponse getMomentDetailResponse)
                    {
                        mMoment.setIsLikedByMeYN("N");
                    }

                    @Override
                    public void onLoadFailObserver(String errorCode, String errorMessage)
                    {}
                });
        likeTask.startRequest();
    }
    @Override
    public void onBackPressed()
    {
            finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

    }



    /**
     * Created on the thread that builds the activity, so messages from the GestureListener are
     * handled there. msg.what picks the gesture.
     */
    protected Handler mOnTouchHandler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
                // 双击：点赞或取消点赞
                case 2:
                    if (AppManager.getInstance().isLogedIn())
                    {
                        // The constant goes first, so a null flag counts as not liked and a double
                        // tap sends a like.
                        if ("Y".equals(mMoment.getIsLikedByMeYN()))
                        {
                            cancelLike();
                        }
                        else
                        {
                            onDobleClick();
                        }
                    }
                    else
                    {
                        login();
                    }
                    break;
                // 单击：查看图片或播放视频
                case 7:

                    if (resourceType.equals("IMG"))
                    {
                        // Opens only the first image; an empty image list throws here.
                        Image image = (Image) mMoment.getImageList().get(0);
                        BitmapUtils.showImage(aty, image.getURL());
                    }
                    else if (resourceType.equals("VID"))
                    {
                        // msg.obj must be the touched media view, which for VID is the
                        // MemoDetailVideoView built in onResume.
                        View view = (View) msg.obj;
                        ((MemoDetailVideoView)view).onClick(view);
                    }
                    break;
                // 返回
                case 3:

                    onBackPressed();
                    break;
                default:
                    break;

            }
        };
    };
    final int DELAY_CLICK_EVENT = 200;
    /**
     * The praise dialog shows at once, before the server answers. The flag becomes "Y" only on
     * success, and a failure is ignored.
     */
    final void onDobleClick()
    {
        showPraiseDialog();

        AddLikeRequest request = new AddLikeRequest();
        request.setLikedType("MOMENT");
        request.setIsLikeYN("Y");
        request.setLikedId(mMoment.getId().toString());
        request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser()
                .getUserID());

        AddLikeTask likeTask = new AddLikeTask(this, request,
                new DataObserver<AddLikeResponse>()
                {
                    @Override
                    public void onLoadFinishObserver(
                            AddLikeResponse getMomentDetailResponse)
                    {
                        mMoment.setIsLikedByMeYN("Y");
                    }

                    @Override
                    public void onLoadFailObserver(String errorCode, String errorMessage)
                    {

                    }
                });
        likeTask.startRequest();
    }

    GestureListener onTouchListener = new GestureListener();

    private int doubleClickCount = 0;

    private LoginRequiredClickListener checkLoginOnClickListener = new LoginRequiredClickListener()
    {
        @Override
        public void checkLoginOnClick(View v)
        {
        }
    };

    /**
     * Starts login with a boolean extra set to true. This screen stays on the back stack under it.
     */
    final void login()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION",
                true);
        startActivity(intent);

    }
    /**
     * Logs a view with the device model, an IP address (the Wi-Fi one if connected, else the local
     * one), the address when a location is known, and the moment id. Nothing is sent when mMoment
     * is null, and both success and failure are ignored.
     */
    private void addReadRecord()
    {
        if (mMoment != null)
        {
            com.jx.app.gym.app.AppManager accountManager = com.jx.app.gym.app.AppManager
                    .getInstance();
            CreateMomentViewLogRequest request = new CreateMomentViewLogRequest();
            request.setDevice(new String(android.os.Build.MODEL));
            if (accountManager.isWifiConnect())
            {
                request.setiPAddress(accountManager.getWifiIpAddress());
            }
            else
            {
                request.setiPAddress(accountManager.getLocalIpAddress());
            }
            if (accountManager.getLocation() != null)
            {
                request.setLocation(accountManager.getLocation().getAddrStr());
            }
            android.util.Log.d("deviceinfo",
                    "#######android.os.Build.MODEL###" + android.os.Build.MODEL);
            request.setMomentId(mMoment.getId());

            new CreateMomentViewLogTask(aty, request,
                    new DataObserver<CreateMomentViewLogResponse>()
                    {
                        @Override
                        public void onLoadFinishObserver(
                                CreateMomentViewLogResponse createMomentViewLogResponse)
                        {

                        }

                        @Override
                        public void onLoadFailObserver(String errorCode, String errorMessage)
                        {}
                    }).startRequest();

        }
    }
}
