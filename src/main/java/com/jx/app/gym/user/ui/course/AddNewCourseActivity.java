/*
 * Collects a new course or activity from a form, queues up to five chosen background images for
 * upload, and submits the result as a service creation request. initData fills in defaults and
 * fetches an upload token in the background. The type buttons, date pickers and image slots only
 * change fields of the activity until confirm is pressed. On confirm, getNewProContent validates
 * the form and builds mCreateServiceRequest, which is handed with the queued UploadItems and the
 * token to an UploadTask registered with UploadTaskManager. filePahtList and uploadImgList grow
 * and shrink together, so one index refers to the same picked image in both.
 */
package com.jx.app.gym.user.ui.course;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateServiceTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadItemFactory;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.co.service.CreateServiceResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.service.Service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class AddNewCourseActivity extends UploadImageActivity {
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;
    @BindView(id = R.id.pro_theme)//主题
    private EditText pro_theme;
    @BindView(id = R.id.edt_instructor)
    private EditText edt_instructor;
    @BindView(id = R.id.edt_course_summary)
    private EditText edt_course_summary;
    @BindView(id = R.id.start_date_text)
    private TextView start_date_text;
    @BindView(id = R.id.end_date_text)
    private TextView end_date_text;
    @BindView(id = R.id.edt_pro_detail)//项目详情
    private EditText edt_pro_detail;
    @BindView(id = R.id.edt_pro_time_remark)//时间安排
    private EditText edt_pro_time_remark;
    @BindView(id = R.id.edt_pro_location)//地点
    private EditText edt_pro_location;
    @BindView(id = R.id.edt_join_conditions)
    private EditText edt_join_conditions;
    @BindView(id = R.id.edt_charge_standard)
    private EditText edt_charge_standard;
    @BindView(id = R.id.edt_charge_standard_unit)//收费标准单位
    private EditText edt_charge_standard_unit;
    /**
     * The three type buttons form a single-choice group: on each click widgetClick sets
     * programType and restyles all three.
     */
    @BindView(id = R.id.btn_pro_type_service_pro,
            click = true)//育馆提供项目分类
            TextView btn_pro_type_service_pro;
    @BindView(id = R.id.btn_pro_type_private_course,
            click = true)//私人教练课程
            TextView btn_pro_type_private_course;
    @BindView(id = R.id.btn_pro_type_other_activity,
            click = true)//独立活动
            TextView btn_pro_type_other_activity;
    @BindView(id = R.id.btn_confirm, click = true)
    TextView btn_confirm;

    @BindView(id = R.id.btn_start_date, click = true)
    private View btn_start_date;
    @BindView(id = R.id.btn_end_date, click = true)
    private View btn_end_date;
    @BindView(id = R.id.btn_add_course_bg1, click = true)
    private View btn_add_course_bg1;
    @BindView(id = R.id.btn_add_course_bg2, click = true)
    private View btn_add_course_bg2;
    @BindView(id = R.id.btn_add_course_bg3, click = true)
    private View btn_add_course_bg3;
    @BindView(id = R.id.btn_add_course_bg4, click = true)
    private View btn_add_course_bg4;
    @BindView(id = R.id.btn_add_course_bg5, click = true)
    private View btn_add_course_bg5;
    @BindView(id = R.id.img_course_bg1)
    private ImageView img_course_bg1;
    @BindView(id = R.id.img_course_bg2)
    private ImageView img_course_bg2;
    @BindView(id = R.id.img_course_bg3)
    private ImageView img_course_bg3;
    @BindView(id = R.id.img_course_bg4)
    private ImageView img_course_bg4;
    @BindView(id = R.id.img_course_bg5)
    private ImageView img_course_bg5;
    /**
     * A new wheel is built on every selectDate call, and the dialog's confirm listener reads from
     * whichever wheel was built last.
     */
    TimePickerWheel wheelMain;
    /**
     * These three values only select a case in getNewProContent, which maps them to the service
     * type strings sent in the request.
     */
    private final int SERVICE_TYPE_PROGRAM = 0;//育馆提供项目
    private final int SERVICE_TYPE_PRIVATE_COURSE = 1;//私人教练课程
    private final int SERVICE_TYPE_OTHER_ACTIVITY = 2;//独立活动

    /**
     * Starts as SERVICE_TYPE_PROGRAM, so a form confirmed without touching the type buttons is
     * sent as SRVTYPE_SERVICE.
     */
    private int programType = SERVICE_TYPE_PROGRAM;

    private KJBitmap mKJBitmap;
    /**
     * One entry is added for each picked image; picking the same slot again replaces that slot's
     * earlier entry.
     */
    private List<UploadItem> filePahtList = new ArrayList<>();
    /**
     * Parallel to filePahtList: each pick appends one Image here and one UploadItem there.
     * removeQueuedImage removes the same index from both, so the two lists must stay in step. On
     * confirm this whole list becomes the request's image list.
     */
    private List<Image> uploadImgList = new ArrayList<>();
    /**
     * Rebuilt by every getNewProContent call, so it reflects the form as it stood at the last
     * confirm press.
     */
    private CreateServiceRequest mCreateServiceRequest;
    /**
     * Used only by selectDate to read back a date shown in a text view.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");
    /**
     * False keeps the picker to year, month and day; selectDate then reads hour and minute but
     * does not pass them to the wheel.
     */
    private boolean hasTime = false;
    /**
     * Null until the token request started in initData returns. A failed request leaves it null,
     * and confirm passes whatever value it holds to the UploadTask.
     */
    private String uploadToken;
    private User mCoachUser;
    /**
     * File name of the image currently queued for each slot, null until that slot is first filled;
     * removeQueuedImage uses it to find and drop the slot's previous entry.
     */
    private String bgFileName1;
    private String bgFileName2;
    private String bgFileName3;
    private String bgFileName4;
    private String bgFileName5;
    /**
     * Id of the last background button pressed; onSelectImageSuccess switches on it to choose
     * which slot receives the image. The starting value -1 matches no case, so a result that
     * arrives before any slot was chosen changes nothing here.
     */
    private int requestId = -1;//顶部添加的照片
    @Override
    public void initData() {
        super.initData();
        app_title_bar.setTitleText("创建新项目");
        // The signed-in user is kept so that each queued Image can carry the user's ID.
        mCoachUser= AppManager.getInstance().getUserDetailInfo().getUser();
        mKJBitmap = AppManager.getInstance().getKJBitmap();
        Date date = new Date();
        // Both dates start as today in yyyy/MM/dd, the pattern getNewProContent parses, so
        // confirming without picking sends today as both start and end date.
        start_date_text.setText(DateUtils.formatWithPattern(date, "yyyy/MM/dd"));
        end_date_text.setText(DateUtils.formatWithPattern(date, "yyyy/MM/dd"));
        if (AppManager.getInstance().getUserDetailInfo() != null) {
            // The instructor field is prefilled with the user's ID. getNewProContent sends this
            // field's text as the service manager ID, so editing the field changes the manager.
            edt_instructor.setText(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        }

        GetQiniuUploadTokenRequest request
                = new GetQiniuUploadTokenRequest();

        // The token arrives asynchronously. Only a successful load stores it, through getData, and
        // the failure callback does nothing.
        QiniuUploadTokenLoader loader = new QiniuUploadTokenLoader(this, request, new BaseRequestTask.DataObserver<GetQiniuUploadTokenResponse>() {
            @Override
            public void onLoadFinishObserver(GetQiniuUploadTokenResponse response) {
                getData(response.getUploadToken());
                Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######" + response.getUploadToken());
            }

            @Override
            public void onLoadFailObserver(String errorCode, String errorMsg) {

            }
        });
        loader.startRequest();
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_new_course);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // getNewProContent runs every check before returning, so a toast appears for each
                // failing field. It builds mCreateServiceRequest either way, and nothing is sent
                // unless it returns true.
                boolean isInputCorrect = getNewProContent();
                if (isInputCorrect) {
                    // Confirm stays disabled until the create request reports success or failure,
                    // so a second press cannot queue another task in the meantime.
                    btn_confirm.setEnabled(false);
                    final UploadTask uploadTask = new UploadTask();
                    uploadTask.setUploadItems(filePahtList);
                    // The same millisecond value serves as the task's string ID and as its key in
                    // UploadTaskManager's map.
                    final long id = System.currentTimeMillis();
                    uploadTask.setTaskId(String.valueOf(id));
                    // The request carries the Image entries for all queued pictures, whose names
                    // match the UploadItems given to the upload task.
                    mCreateServiceRequest.setImageList(uploadImgList);
                    CreateServiceTask createServiceTask = new CreateServiceTask(aty, mCreateServiceRequest, new BaseRequestTask.DataObserver<CreateServiceResponse>() {
                        @Override
                        public void onLoadFinishObserver(CreateServiceResponse response) {
                            // Both outcomes re-enable confirm, so a failed request can be retried
                            // with the same form.
                            btn_confirm.setEnabled(true);
                            ViewInject.toast("添加新课程成功");
                        }

                        @Override
                        public void onLoadFailObserver(String errorCode, String errorMsg) {
                            btn_confirm.setEnabled(true);
                            ViewInject.toast("添加新课程失败");
                            Log.d("temp", "########ErrorMsg#########" + errorMsg);
                        }
                    });
                    createServiceTask.setShowProgressDialog(true);
                    // The create request is not started here; it is given to the upload task along
                    // with the token, and startUpload begins the work.
                    uploadTask.setRequestTask(createServiceTask);
                    uploadTask.setToken(uploadToken);
                    UploadTaskManager.getInstance().getTasks().put(id, uploadTask);
                    Log.d("temp", "#######uploadTask.startUpload()##########");
                    uploadTask.startUpload();
                }
                break;
            case R.id.btn_pro_type_service_pro:
                // Each type button sets programType, gives itself the orange border and text
                // color, and resets the other two to gray.
                programType = SERVICE_TYPE_PROGRAM;
                btn_pro_type_service_pro.setBackgroundResource(R.drawable.btn_bg_light_orange_border);
                btn_pro_type_private_course.setBackgroundResource(R.drawable.btn_bg_light_gray2);
                btn_pro_type_other_activity.setBackgroundResource(R.drawable.btn_bg_light_gray2);
                btn_pro_type_service_pro.setTextColor(getResources().getColor(R.color.light_orang3));
                btn_pro_type_private_course.setTextColor(getResources().getColor(R.color.light_gray6));
                btn_pro_type_other_activity.setTextColor(getResources().getColor(R.color.light_gray6));
                break;
            case R.id.btn_pro_type_private_course:
                programType = SERVICE_TYPE_PRIVATE_COURSE;
                btn_pro_type_service_pro.setBackgroundResource(R.drawable.btn_bg_light_gray2);
                btn_pro_type_private_course.setBackgroundResource(R.drawable.btn_bg_light_orange_border);
                btn_pro_type_other_activity.setBackgroundResource(R.drawable.btn_bg_light_gray2);
                btn_pro_type_service_pro.setTextColor(getResources().getColor(R.color.light_gray6));
                btn_pro_type_private_course.setTextColor(getResources().getColor(R.color.light_orang3));
                btn_pro_type_other_activity.setTextColor(getResources().getColor(R.color.light_gray6));
                break;
            case R.id.btn_pro_type_other_activity:
                programType = SERVICE_TYPE_OTHER_ACTIVITY;
                btn_pro_type_service_pro.setBackgroundResource(R.drawable.btn_bg_light_gray2);
                btn_pro_type_private_course.setBackgroundResource(R.drawable.btn_bg_light_gray2);
                btn_pro_type_other_activity.setBackgroundResource(R.drawable.btn_bg_light_orange_border);
                btn_pro_type_service_pro.setTextColor(getResources().getColor(R.color.light_gray6));
                btn_pro_type_private_course.setTextColor(getResources().getColor(R.color.light_gray6));
                btn_pro_type_other_activity.setTextColor(getResources().getColor(R.color.light_orang3));
                break;
            case R.id.btn_start_date:
                // Each date button opens the picker bound to its own text view, which receives the
                // picked value on confirm.
                selectDate(start_date_text);
                break;
            case R.id.btn_end_date:
                selectDate(end_date_text);
                break;
            case R.id.btn_add_course_bg1:
                // The slot is recorded before the picker opens, because the image comes back later
                // through onSelectImageSuccess, which learns the slot only from requestId.
                requestId=R.id.btn_add_course_bg1;
                takePhotoOrSelectImgToUpload(false);
                break;
            case R.id.btn_add_course_bg2:
                requestId=R.id.btn_add_course_bg2;
                takePhotoOrSelectImgToUpload(false);
                break;
            case R.id.btn_add_course_bg3:
                requestId=R.id.btn_add_course_bg3;
                takePhotoOrSelectImgToUpload(false);
                break;
            case R.id.btn_add_course_bg4:
                requestId=R.id.btn_add_course_bg4;
                takePhotoOrSelectImgToUpload(false);
                break;
            case R.id.btn_add_course_bg5:
                requestId=R.id.btn_add_course_bg5;
                takePhotoOrSelectImgToUpload(false);
                break;

            default:
                break;
        }
    }

    private void selectDate(final TextView view) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View timepickerview = inflater.inflate(R.layout.timepicker, null);
        wheelMain = new TimePickerWheel(timepickerview, hasTime);
        // setMinYear is called on the class, so the limit is shared by every wheel.
        TimePickerWheel.setMinYear(2015);
        wheelMain.screenHeight = ScreenUtils.getScreenSize(aty).y;
        String time = null;
        String getText = view.getText() == null ? "" : start_date_text.getText().toString();
        time = getText;
        final Calendar calendar = Calendar.getInstance();
        // The calendar stays at the current time unless the text passes the isValidDate check for
        // this pattern and parses with dateFormat; a parse failure is only printed.
        if (DateUtils.isValidDate(time, "yyyy-MM-dd hh:ss")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so January reaches the wheel as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        if (hasTime) {
            wheelMain.setDate(year, month, day, hour, min);
        } else {
            wheelMain.setDate(year, month, day);
        }

        new AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setView(timepickerview)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The wheel's time string replaces the view's text, and
                                // getNewProContent later parses that text with yyyy/MM/dd.
                                view.setText(wheelMain.getTime());
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }


    /**
     * Callback target for the token loader; it stores the token for the next confirm press.
     */
    final void getData(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    /**
     * 获取添加课程的所有内容
     */
    @SuppressLint("UseValueOf")
    private boolean getNewProContent() {
        // Fields that do not come from the form are fixed: personal ownership and status A.
        // Creator and owner are set to the signed-in user's ID when user details are available.
        Service service = new Service();
        service.setOwnerShip("OS_PERSONAL");
        service.setStatus("A");//状态
        if (AppManager.getInstance().getUserDetailInfo() != null) {
            User user = AppManager.getInstance().getUserDetailInfo().getUser();
            service.setCreatedUserId(user.getUserID());
            service.setOwnerId(user.getUserID());
        }
        // Maps the chosen type to the service type: 0 to SRVTYPE_SERVICE, 1 to SRVTYPE_CLASS, 2 to
        // SRVTYPE_EVENT.
        switch (programType) {
            case SERVICE_TYPE_PROGRAM:
                service.setServiceType("SRVTYPE_SERVICE");//服务类型
                break;
            case SERVICE_TYPE_PRIVATE_COURSE:
                service.setServiceType("SRVTYPE_CLASS");//服务类型
                break;
            case SERVICE_TYPE_OTHER_ACTIVITY:
                service.setServiceType("SRVTYPE_EVENT");//服务类型
                break;
            default:
                break;
        }
        // Checks do not return early. Each failing field clears the flag, so the caller learns
        // only the overall result.
        boolean isInputCorrect = true;
        mCreateServiceRequest = new CreateServiceRequest();
        if (TextUtils.isEmpty(pro_theme.getText())) {
            ViewInject.toast("亲，主题不能为空哦！");
            isInputCorrect = false;
        } else {
            service.setName(pro_theme.getText().toString());//名称
        }
        if (TextUtils.isEmpty(edt_instructor.getText())) {
            ViewInject.toast("亲，授课老师不能为空哦！");
            isInputCorrect = false;
        } else {
            service.setManagerId(edt_instructor.getText().toString());
        }
        if (TextUtils.isEmpty(edt_course_summary.getText())) {
            ViewInject.toast("亲，课程特色不能为空哦！");
            isInputCorrect = false;
        } else {
            service.setSummary(edt_course_summary.getText().toString());
        }
        if (TextUtils.isEmpty(edt_pro_detail.getText())) {
            ViewInject.toast("亲，详情不能为空哦！");
            isInputCorrect = false;
        } else {
            service.setDetail(edt_pro_detail.getText().toString());
        }
        // An empty date field fails without a toast, unlike the other required fields.
        if (TextUtils.isEmpty(start_date_text.getText())) {
            isInputCorrect = false;
        } else {
            service.setStartDate(DateUtils.parseWithPattern("yyyy/MM/dd", start_date_text.getText().toString()));
        }
        if (TextUtils.isEmpty(end_date_text.getText())) {
            isInputCorrect = false;
        } else {
            service.setEndDate(DateUtils.parseWithPattern("yyyy/MM/dd", end_date_text.getText().toString()));
        }
        // Time arrangement and join conditions are optional and stay unset when empty.
        if (!TextUtils.isEmpty(edt_pro_time_remark.getText())) {
            service.setArrangement(edt_pro_time_remark.getText().toString());
        }
        if (TextUtils.isEmpty(edt_pro_location.getText())) {
            ViewInject.toast("亲，地址不能为空哦！");
            isInputCorrect = false;
        } else {
            service.setAddress(edt_pro_location.getText().toString());
        }
        if (!TextUtils.isEmpty(edt_join_conditions.getText())) {
            service.setEnrollCondition(edt_join_conditions.getText().toString());
        }
        if (TextUtils.isEmpty(edt_charge_standard.getText())) {
            ViewInject.toast("亲，收费标准不能为空哦！");
            isInputCorrect = false;
        } else {
            // The text is parsed as a float; text that is not a number makes this method return
            // false.
            try {
                service.setPrice(new Float(edt_charge_standard.getText().toString()));
            } catch (NumberFormatException e) {
                ViewInject.toast("亲，收费标准格式不正确哦！");
                isInputCorrect = false;
            }
        }
        if (TextUtils.isEmpty(edt_charge_standard_unit.getText())) {
            ViewInject.toast("亲，收费标准单位不能！");
            isInputCorrect = false;
        } else {
            service.setUnit(edt_charge_standard_unit.getText().toString());
        }
        // The service is attached even when a check failed; widgetClick sends it only when this
        // returns true.
        mCreateServiceRequest.setService(service);
        return isInputCorrect;
    }
    @Override
    protected void onSelectImageSuccess(String imgPath) {
        // Runs after the user picks or takes a photo, and routes the picture to the slot recorded
        // in requestId.
        super.onSelectImageSuccess(imgPath);
        Log.d("temp", "###########imgPath#########" + imgPath);
        // A null path is ignored, leaving the slot and both lists untouched.
        if (imgPath!= null) {
            switch (requestId) {
                case R.id.btn_add_course_bg1:
                    // The picture is copied into the cache directory under a name made from the
                    // current milliseconds, and that copy is what gets queued and previewed.
                    String fileName=String.valueOf(System.currentTimeMillis());
                    String destPath= getCacheDir().getPath()+File.separator + fileName;
                    copyFile(imgPath,destPath);
                    // The upload item is built for the signed-in user's ID with the category
                    // COURSE, and its file name becomes the slot's key.
                    UploadItem uploadItem = UploadItemFactory.getInstance().createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath, "COURSE");
                    // The slot's previous entry is dropped before the new one is added, so a
                    // refilled slot keeps one entry. For example, picking A adds A; picking B then
                    // removes A and its Image and adds B.
                    removeQueuedImage(bgFileName1);
                    filePahtList.add(uploadItem);//图片绝对路径
                    bgFileName1 = uploadItem.getFileName();
                    Image img = new Image();
                    img.setImgName(bgFileName1);
                    // Width and height are both set to the screen width, so every entry is
                    // recorded as square whatever the picture's shape.
                    img.setWidth((long) AppManager.getInstance().getScreenWidth());
                    img.setHeight((long) AppManager.getInstance().getScreenWidth());
                    img.setUserID(mCoachUser.getUserID());
                    uploadImgList.add(img);
                    // The preview loads the cached copy at 400 by 400, with a placeholder shown
                    // while it loads.
                    mKJBitmap.display(img_course_bg1, destPath, 400, 400, R.drawable.default_loading_bg);
                    break;
                // Slots 2 to 5 repeat slot 1's steps, each with its own file name field and
                // preview view.
                case R.id.btn_add_course_bg2:
                    String fileName2=String.valueOf(System.currentTimeMillis());
                    String destPath2= getCacheDir().getPath()+File.separator + fileName2;
                    copyFile(imgPath,destPath2);
                    UploadItem uploadItem2 = UploadItemFactory.getInstance().createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath2, "COURSE");
                    removeQueuedImage(bgFileName2);
                    filePahtList.add(uploadItem2);//图片绝对路径
                    bgFileName2 = uploadItem2.getFileName();
                    Image img2 = new Image();
                    img2.setImgName(bgFileName2);
                    img2.setWidth((long) AppManager.getInstance().getScreenWidth());
                    img2.setHeight((long) AppManager.getInstance().getScreenWidth());
                    img2.setUserID(mCoachUser.getUserID());
                    uploadImgList.add(img2);
                    mKJBitmap.display(img_course_bg2, destPath2, 400, 400, R.drawable.default_loading_bg);
                    break;
                case R.id.btn_add_course_bg3:
                    String fileName3=String.valueOf(System.currentTimeMillis());
                    String destPath3= getCacheDir().getPath()+File.separator + fileName3;
                    copyFile(imgPath,destPath3);
                    UploadItem uploadItem3 = UploadItemFactory.getInstance().createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath3, "COURSE");
                    removeQueuedImage(bgFileName3);
                    filePahtList.add(uploadItem3);//图片绝对路径
                    bgFileName3 = uploadItem3.getFileName();

                    Image img3 = new Image();
                    img3.setImgName(bgFileName3);
                    img3.setWidth((long) AppManager.getInstance().getScreenWidth());
                    img3.setHeight((long) AppManager.getInstance().getScreenWidth());
                    img3.setUserID(mCoachUser.getUserID());
                    uploadImgList.add(img3);
                    mKJBitmap.display(img_course_bg3, destPath3, 400, 400, R.drawable.default_loading_bg);
                    break;
                case R.id.btn_add_course_bg4:
                    String fileName4=String.valueOf(System.currentTimeMillis());
                    String destPath4= getCacheDir().getPath()+File.separator + fileName4;
                    copyFile(imgPath,destPath4);
                    UploadItem uploadItem4 = UploadItemFactory.getInstance().createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath4, "COURSE");
                    removeQueuedImage(bgFileName4);
                    filePahtList.add(uploadItem4);//图片绝对路径
                    bgFileName4 = uploadItem4.getFileName();

                    Image img4 = new Image();
                    img4.setImgName(bgFileName4);
                    img4.setWidth((long) AppManager.getInstance().getScreenWidth());
                    img4.setHeight((long) AppManager.getInstance().getScreenWidth());
                    img4.setUserID(mCoachUser.getUserID());
                    uploadImgList.add(img4);
                    mKJBitmap.display(img_course_bg4, destPath4, 400, 400, R.drawable.default_loading_bg);
                    break;
                case R.id.btn_add_course_bg5:
                    String fileName5=String.valueOf(System.currentTimeMillis());
                    String destPath5= getCacheDir().getPath()+File.separator + fileName5;
                    copyFile(imgPath,destPath5);
                    UploadItem uploadItem5 = UploadItemFactory.getInstance().createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath5, "COURSE");
                    removeQueuedImage(bgFileName5);
                    filePahtList.add(uploadItem5);//图片绝对路径
                    bgFileName5 = uploadItem5.getFileName();

                    Image img5 = new Image();
                    img5.setImgName(bgFileName5);
                    img5.setWidth((long) AppManager.getInstance().getScreenWidth());
                    img5.setHeight((long) AppManager.getInstance().getScreenWidth());
                    img5.setUserID(mCoachUser.getUserID());
                    uploadImgList.add(img5);
                    mKJBitmap.display(img_course_bg5, destPath5, 400, 400, R.drawable.default_loading_bg);
                    break;
            }
        }
    }
    /**
     * Finds the entry by file name in filePahtList and removes the same index from uploadImgList,
     * which relies on both lists having been appended together. Only the first match is removed,
     * and a null or unknown name does nothing.
     */
    private void removeQueuedImage(String fileName) {
        if (fileName == null) {
            return;
        }
        for (int i = 0; i < filePahtList.size(); i++) {
            if (fileName.equals(filePahtList.get(i).getFileName())) {
                filePahtList.remove(i);
                uploadImgList.remove(i);
                return;
            }
        }
    }
    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public void copyFile(String oldPath, String newPath) {
        // Copies through a buffer. A missing source writes nothing, and any exception is printed
        // rather than thrown, so the caller goes on to use newPath either way.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                // Each pass writes only byteread bytes, because a read can fill just part of the
                // buffer, as the last one usually does.
                byte[] buffer = new byte[1444];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
    }
}
