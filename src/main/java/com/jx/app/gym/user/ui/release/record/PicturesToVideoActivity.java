/*
 * Lets the user pick photos from the device albums and passes them to a slideshow screen. The
 * first grid lists the albums from AlbumHelper. Tapping an album swaps in a second grid of its
 * images through ImageGridAdapter, whose select callback appends image paths to mPathList. The
 * preview grid (GridAdapter) shows mPathList with a delete button on each item. The start button
 * opens ImageSliderActivity with the list once at least three photos are chosen.
 */
package com.jx.app.gym.user.ui.release.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.release.picture.ImageSliderActivity;
import com.jx.app.gym.user.ui.widgets.album.AlbumHelper;
import com.jx.app.gym.user.ui.widgets.album.ImageBucket;
import com.jx.app.gym.user.ui.widgets.album.ImageBucketAdapter;
import com.jx.app.gym.user.ui.widgets.album.ImageGridAdapter;
import com.jx.app.gym.user.ui.widgets.album.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * initView calls findViewById, which only succeeds if super.onCreate has already set the layout
 * that setRootView provides.
 */
public class PicturesToVideoActivity 
	extends MyBaseActivity {

	/** 标题栏 */
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.btn_back_to_main_album, click = true)
	CustomTextView btn_back_to_main_album;

	@BindView(id = R.id.btn_start_conver, click = true)
	CustomTextView btn_start_conver;

	GridAdapter mGridAdapter;
	ImageGridAdapter mImageGridAdapter;

	/** 相册相关 */

	AlbumHelper helper;
	/**
	 * initData2 fills this before initView hands it to ImageBucketAdapter, so that call order in
	 * onCreate must stay.
	 */
	List<ImageBucket> dataList;
	/**
	 * After an album is tapped this holds that bucket's own imageList, not a copy.
	 */
	List<ImageItem> mImageItemDataList = new ArrayList<ImageItem>();
	ImageBucketAdapter mImageBucketAdapter;
	GridView album_gridView;
	GridView album_detail_gridView;
	GridView preview_gridview;

	KJBitmap mKJBitmap = new KJBitmap();

	public static final String EXTRA_IMAGE_LIST = "imagelist";

	/**
	 * This field is static, so every instance shares it and each onCreate decodes it again.
	 */
	public static Bitmap bimap;

	private int mWindowWidth;

	/**
	 * Holds the selected paths in pick order. The select listener caps it at 5, the start button
	 * needs at least 3, and it is the only data source of GridAdapter.
	 */
	List<String> mPathList=new ArrayList<String>();

	private final int IMG_TO_VIDEO=1;

	int mConverCount=0;

	/**
	 * This handler is passed to each ImageGridAdapter created in showAlbumDeatil.
	 */
	Handler mHandler=new Handler()
	{
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{
			case IMG_TO_VIDEO:
				if(mConverCount<mPathList.size())
				{
					
				}
				break;
			default:
				break;
			}
		};
	};


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The singleton is given the application context, not the activity, before getImageBuckets
		// is called.
		helper = AlbumHelper.getInstance();
		helper.init(getApplicationContext());
		initData2();
		initView();

		long l=System.currentTimeMillis();
		String timestamp=String.valueOf(l);

		app_title_bar.setTitleText("相册");
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_pictures_to_video);
	}

	public void widgetClick(View v) 
	{
		super.widgetClick(v);
		switch (v.getId()) 
		{
		// Opening an album makes the album grid INVISIBLE. This branch shows it again and makes
		// the detail grid GONE.
		case R.id.btn_back_to_main_album:
			album_gridView.setVisibility(View.VISIBLE);
			album_detail_gridView.setVisibility(View.GONE);
			break;
		case R.id.btn_start_conver:
			// With fewer than three paths nothing is launched. For example, two picks do nothing
			// and three open the slider.
			if(mPathList!=null && mPathList.size()>=3)
			{
				Intent intent = new Intent(aty, ImageSliderActivity.class);
				// The cast works because mPathList is an ArrayList, which is Serializable.
				intent.putExtra("pic_path_list", (Serializable)mPathList);
				startActivity(intent);
			}
			
			if(mConverCount<mPathList.size())
			{
			}
			break;
		default:
			break;
		}
	}

	private void initData2()
	{
		dataList = helper.getImageBuckets(false);
		bimap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);

	}

	private void initView()
	{
		album_gridView = (GridView) findViewById(R.id.album_gridview);
		album_detail_gridView = (GridView) findViewById(R.id.album_detail_gridview);
		preview_gridview = (GridView) findViewById(R.id.preview_gridview);

		mImageBucketAdapter=new ImageBucketAdapter(this, dataList);
		album_gridView.setAdapter(mImageBucketAdapter);
		album_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				// The detail grid is rebuilt from scratch with the tapped bucket's images.
				mImageItemDataList=dataList.get(position).imageList;
				album_gridView.setVisibility(View.INVISIBLE);
				album_detail_gridView.setVisibility(View.VISIBLE);
				showAlbumDeatil();	
			}
		});

		mGridAdapter=new GridAdapter(this);
		mGridAdapter.update();
		preview_gridview.setAdapter(mGridAdapter);
	}

	ImageGridAdapter.OnImageSelectListener mOnImageSelectListener=new ImageGridAdapter.OnImageSelectListener() 
	{
		@Override
		public void onImageSelect(String imageInfo) 
		{
			// A null value is ignored. Duplicates are not checked, so picking the same photo twice
			// adds its path twice.
			if(imageInfo!=null)
			{
				// When the list already holds 5 paths, the sixth pick only shows the toast.
				if(mPathList.size()<5)
				{
					mPathList.add(imageInfo);
					mGridAdapter.notifyDataSetChanged();
				}
				else
				{
					ViewInject.toast("亲，最多可选5张照片");
				}
				Log.d("temp","##########mOnImageSelectListener#########"+imageInfo);
			}
		}
	};

	final void showAlbumDeatil()
	{
		// The transparent selector hides the default press highlight on grid cells.
		album_detail_gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// A new adapter is built and the listener re-attached each time an album is opened.
		mImageGridAdapter = new ImageGridAdapter(this,mImageItemDataList,mHandler);
		album_detail_gridView.setAdapter(mImageGridAdapter);
		mImageGridAdapter.setOnImageSelectListener(mOnImageSelectListener);
		album_detail_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				mImageGridAdapter.notifyDataSetChanged();
			}
		});	
	}

	@SuppressLint("HandlerLeak")
	public class GridAdapter extends BaseAdapter
	{
		/**
		 * A value of -1 means no position is selected.
		 */
		private int selectedPosition = -1;
		private boolean shape;
		private LayoutInflater inflater;

		public GridAdapter(Context context)
		{
			inflater = LayoutInflater.from(context);
		}

		public boolean isShape()
		{
			return shape;
		}

		public void setShape(boolean shape)
		{
			this.shape = shape;
		}

		public void update()
		{

		}

		public int getCount()
		{
			// The count follows mPathList directly, so every change to the list must be followed
			// by notifyDataSetChanged.
			return mPathList.size();
		}

		public Object getItem(int item)
		{
			return null;
		}

		public long getItemId(int id)
		{
			return 0;
		}

		public void setSelectedPosition(int position)
		{
			this.selectedPosition = position;
		}

		public int getSelectedPosition() 
		{
			return selectedPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ViewHolder holder = null;
			// New cells are inflated only when there is no recycled view; recycled cells reuse the
			// holder saved in their tag.
			if (convertView == null) 
			{
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				holder.btnDelete = (ImageView) convertView
						.findViewById(R.id.btn_delete_icon);
				convertView.setTag(holder);
			} 
			else 
			{
				holder = (ViewHolder) convertView.getTag();
			}

			// The tag stores the path, not the position, so deletion still finds the right entry
			// after earlier items shift. With duplicate paths, the first equal entry is removed.
			holder.btnDelete.setTag(mPathList.get(position));
			// The image is loaded asynchronously at a requested size of 80 by 80.
			mKJBitmap.display(holder.image, mPathList.get(position),80,80);
			holder.btnDelete.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					String tag = (String) v.getTag();
					if(tag!=null)
					{
						for (int i = 0; i < mPathList.size(); i++)
						{
							if(mPathList.get(i).equals(tag))
							{
								mPathList.remove(i);
								break;
							}
						}
						mGridAdapter.notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}

		public class ViewHolder 
		{
			public ImageView image;
			public ImageView btnDelete;
		}

	}
}
