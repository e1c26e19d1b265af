/*
 * Form for posting a question as a TOPIC moment under one service, with a title, body text and up
 * to two image slots. Tapping an empty slot starts photo capture or selection and requests a Qiniu
 * upload token, while tapping a filled slot asks before removing that image. Picked images are
 * decoded and kept as bitmaps, and refreshImageViews lays out both slots from the list size.
 * Submitting checks the title and then the content. With no images it creates the moment directly;
 * otherwise it saves each bitmap as a JPEG and queues an upload task that carries the create
 * request.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.graphics.Bitmap;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.CreateMomentTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.NologinUploadImageActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.app.gym.utils.UploadKeyGenerator;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.entity.img.Image;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class KnowledgeRaiseQuestionActivity extends NologinUploadImageActivity implements View.OnClickListener {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;

	@BindView(id = R.id.editTextTitle)
	private EditText titleEditText;
	@BindView(id = R.id.editTextContent)
	private EditText contentEditText;
	@BindView(id = R.id.imageViewFirst)
	private ImageView firstImage;
	@BindView(id = R.id.imageViewSecond)
	private ImageView secondImage;

	@BindView(id = R.id.textViewCount)
	TextView countText;


	private String selectedImagePath;
	private String serviceName;
	private long serviceId;
	List<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
	/**
	 * Set from the last bitmap handled in submitQuestion and overwritten for each one.
	 */
	int imageWidth=0;
	int imageHeight=0;
	File imageFile;
	String imageName;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_knowledge_raise_question);
	}

	@Override
	public void initData() {
		super.initData();
		titleBar.setTitleText(R.string.knowledge_qa_raise_title_label);
		titleBar.setTitleRightText(getString(R.string.knowledge_qa_raise_label));
		titleBar.setOnClickListener(new RaiseQuestionTitleListener());

		titleEditText.addTextChangedListener(titleWatcher);

		serviceName = getIntent().getStringExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME");
		serviceId = getIntent().getLongExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", -1);
		
		Log.d("temp","##############mServiceIdmServiceIdmServiceId####################"+serviceId);

		firstImage.setOnClickListener(this);
		secondImage.setOnClickListener(this);
		// Shows the starting state: the first slot with the add icon, the second hidden.
		refreshImageViews();
	}


	/**
	 * The value stored here is what submitQuestion later passes to the upload task's setToken.
	 */
	final void setSelectedImagePath(String selectedImagePath) {
		this.selectedImagePath = selectedImagePath;
	}
	
	/**
	 * Example: with 0 bitmaps only the first slot shows, as the add icon; with 1, the first shows
	 * the photo and the second becomes the add slot; with 2 or more, both show photos and any
	 * bitmap past index 1 is not displayed.
	 */
	final void refreshImageViews() {
		if (selectedBitmaps.size() == 0) {
			firstImage.setVisibility(View.VISIBLE);
			secondImage.setVisibility(View.INVISIBLE);
			firstImage.setImageResource(R.drawable.btn_fqa_add);
			firstImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else if (selectedBitmaps.size() == 1) {
			firstImage.setVisibility(View.VISIBLE);
			secondImage.setVisibility(View.VISIBLE);
			firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			firstImage.setImageBitmap(selectedBitmaps.get(0));
			secondImage.setImageResource(R.drawable.btn_fqa_add);
			secondImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else {
			firstImage.setVisibility(View.VISIBLE);
			secondImage.setVisibility(View.VISIBLE);
			firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			firstImage.setImageBitmap(selectedBitmaps.get(0));
			secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			secondImage.setImageBitmap(selectedBitmaps.get(1));
		}
	}

	/**
	 * Built at instance construction with this activity; initData attaches it to the title field.
	 */
	TextWatcher titleWatcher = new QuestionLengthWatcher(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewFirst:
			// A filled first slot asks to remove image 0; an empty one opens the picker and
			// requests an upload token at the same time.
			if (selectedBitmaps.size() > 0) {
				confirmRemoveImage(0);
				break;
			} else {
				takePhotoOrSelectImgToUpload(true);
				requestUploadToken();
				break;
			}
		case R.id.imageViewSecond:
			// The second slot only removes when two images exist; with one image it is the add
			// slot, matching refreshImageViews.
			if (selectedBitmaps.size() > 1) {
				confirmRemoveImage(1);
				break;
			} else {
				takePhotoOrSelectImgToUpload(true);
				requestUploadToken();
				break;
			}

		}
	}

	private void requestUploadToken() {
		GetQiniuUploadTokenRequest requestPar = new GetQiniuUploadTokenRequest();
		QiniuUploadTokenLoader loader = new QiniuUploadTokenLoader(this, requestPar, new UploadTokenObserver(this));
		loader.startRequest();
	}

	private void confirmRemoveImage(final int imageIndex) {
		SelectionDialog dialog = new SelectionDialog(this);
		dialog.setHintText(getString(R.string.knowledge_qa_picture_remove_alert));
		dialog.setCancelButton(getString(R.string.str_cancle), new DialogDismissClickListener(this, dialog));
		// Confirm hands the index and the dialog to RemoveImageClickListener; cancel gets only the
		// dialog.
		dialog.setConfirmButton(getString(R.string.str_confirm), new RemoveImageClickListener(this, imageIndex, dialog));
		dialog.show();
	}

	@Override
	protected void onSelectImageSuccess(String imagePath) {
		if (selectedBitmaps.contains(imagePath)) {
			ToastUtils.show(this, R.string.knowledge_qa_picture_duplicated_alert);
		} else {
			// Each picked image is decoded with 250 by 250 bounds before it is stored and the
			// slots are redrawn.
			Bitmap bitmap = BitmapUtils.decodeBitmap(imagePath, 250.0F, 250.0F);
			selectedBitmaps.add(bitmap);
			refreshImageViews();
		}
	}

	private class RaiseQuestionTitleListener extends TitleBarClickListener {

		@Override
        public void onNextClicked() {
			// The progress dialog is shown before validation; submitQuestion closes it again on
			// each failed check.
			showProgressDialog();
			submitQuestion();
		}

		@Override
		public void onBackClicked() {
			KnowledgeRaiseQuestionActivity.this.finish();
		}
	}
	
	private void submitQuestion() {
		String title = titleEditText.getText().toString();
		String content = contentEditText.getText().toString();
		// Title is checked before content, so only the first missing field is reported and
		// focused; the progress dialog shown for the submit is closed again.
		if (title.length() == 0) {
			ToastUtils.show(this, R.string.knowledge_qa_raise_need_title_alert);
			titleEditText.requestFocus();
			disMissProgressDialog();
		} else if (content.length() == 0) {
			ToastUtils.show(this, R.string.knowledge_qa_raise_need_content_alert);
			contentEditText.requestFocus();
			disMissProgressDialog();
		} else {

			
			// Builds a public TOPIC moment with square camera model for the cached user. The
			// service id is wrapped in hashes, so service 12 becomes "#12#".
			CreateMomentRequest requestPar = new CreateMomentRequest();
			String uid = AppManager.getInstance().getCachedUserId();
			requestPar.setUserId(uid);

			requestPar.setMomentType("TOPIC");
			requestPar.setShareTo("PUBLIC");
			requestPar.setCamerModel("SQUARE");
			requestPar.setContent(content);
			requestPar.setTitle(title);
			requestPar.setServiceIDs("#" + serviceId + "#");
			Log.d("temp","##############mS request.setServiceIDs###################"+serviceId);
			if (selectedBitmaps != null && selectedBitmaps.size() > 0) {
				UploadTask task = new UploadTask();
				List<Image> imageList = new ArrayList<Image>();
				ArrayList<UploadItem> imgs = new ArrayList<UploadItem>(); // pre任务相关的图片名和文件路径
				for (Bitmap bitmap : selectedBitmaps) {
					String curId = String.valueOf(System.currentTimeMillis());
					// Each bitmap is saved in the image release directory as <current
					// millis>.jpeg; its upload key comes from the user id, that path and "MEMO".
					final String imgPath = StoragePaths.getInstance().getImageReleaseDir() + File.separator + curId + ".jpeg";
					UploadItem item = new UploadItem();
					item.setPath(imgPath);
					item.setKey(UploadKeyGenerator.getInstance().generateKey(uid, imgPath, "MEMO"));
					imgs.add(item);
					// Width is fixed at 750 and height keeps the aspect ratio in integer math: a
					// 1000x800 bitmap gives 800*750/1000 = 600 and is saved as 750x600.
					int targetHeight = bitmap.getHeight() * 750 / bitmap.getWidth();
					int targetWidth = 750;
					imageWidth = targetWidth;
					imageHeight= targetHeight;
					BitmapUtils.saveBitmap(bitmap, imgPath, targetWidth, targetHeight);
					Image image=new Image();
					image.setHeight((long) imageHeight);
					image.setWidth((long) imageWidth);
					imageFile=new File(imgPath);
					if(imageFile!=null){
						// The size is read after saveBitmap has written the file, so it is the
						// size of the saved JPEG.
						image.setSize(imageFile.length());
					}
					// The image name is taken from the upload item, so the moment's image entry
					// and the uploaded file refer to the same item.
					imageName=item.getFileName();
					image.setImgName(imageName);
					image.setUserID(uid);
					imageList.add(image);
				}
				if (imageList != null && imageList.size() > 0) {
					requestPar.setImageList(imageList);
				}
				task.setUploadItems(imgs);
				// The same millisecond value is both the key in the manager's task map and the
				// string task id.
				long taskId = System.currentTimeMillis();
				task.setTaskId(String.valueOf(taskId));
				// The create request goes with the upload task instead of being sent now; its
				// observer gets this activity.
				task.setRequestTask(new CreateMomentTask(this, requestPar, new PublishMomentObserver(this)));
				task.setToken(selectedImagePath);
				// The task is put in the manager's map before startUpload is called.
				UploadTaskManager.getInstance().getTasks().put(taskId, task);
				task.startUpload();
			} else {
				// Without images the moment is created at once, and the result goes to a different
				// observer than on the upload path.
				CreateMomentTask task = new CreateMomentTask(this, requestPar, new RaiseQuestionObserver(this));
				task.startRequest();
			}
		}
	}
}
