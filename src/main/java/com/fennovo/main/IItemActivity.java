/*
 * Runs the editor screen that a subclass completes. onCreate finds the views, then calls
 * initExtra, which must fill listFuntions, and then initOnCreate. initOnCreate makes the shared
 * lists, builds the functions bar and calls initTabLeft to add the browser tabs. Checking a tab
 * sets listGrid and isObject; a grid pick is routed by isObject, loads the sticker at widthSticker
 * px and hands it to the subclass's addImage. Touches on stickers go through onTouch, which moves
 * and scales each sticker's own matrix.
 */
package com.fennovo.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fennovo.bean.Bean_HListview;
import com.fennovo.bean.Bean_Photo;
import com.fennovo.bean.Bean_Tab;
import com.fennovo.dialog.DialogN_Message;
import com.fennovo.tattoomyphotoeditor.R;
import com.fennovo.view.SuperPhoto;
import com.fennovo.view.ToggleButtonIcon;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor screen: the picture (borderpanel framing panel, which holds the photo and the
 * stickers), the sticker browser (tabs in slot1 beside a grid), the functions bar and the layers
 * list. The subclass adds the tabs and the functions.
 */
public abstract class IItemActivity extends Activity implements View.OnTouchListener
{
	/**
	 * When false, grid picks in a non-object tab do nothing; object tabs ignore this flag.
	 */
	public boolean isActiveGVFrameClick = true;
	/**
	 * widthSticker is the width every sticker is scaled to; this class never assigns it, so it
	 * must be positive before the first sticker loads, because createScaledBitmap rejects a zero
	 * width.
	 */
	public int widthSticker, screen_w;
	public List<Bean_Photo> listRecent;
	public String tabSelected = "";
	public List<Bean_HListview> listFuntions;
	public DialogN_Message dialogMess;
	public View borderpanel;
	public List<Bean_Tab> listTab;
	public ToggleButton tbFrames;
	public SuperPhoto curentImg;
	/**
	 * Adapter of the layers list over listItem; its rows change only when notifyDataSetChanged is
	 * called after listItem changes.
	 */
	public BaseAdapter adapterLayer;
	public List<SuperPhoto> listItem;
	public FrameLayout panel;

	ImageView imgPhoto;
	GridView gvItems;
	View llBrowser;
	LinearLayout llSub;
	List<Bean_Photo> listGrid;
	/**
	 * isObject chooses the handler for grid picks; isSave is cleared whenever the frame gets a new
	 * photo.
	 */
	boolean isObject, isSave = true;
	float lastX, lastY, lastDist;
	int rowSize;

	public abstract void initExtra();

	public abstract void initTabLeft();

	public abstract void addImage(Bitmap bitmap, int alpha);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iitem_activity);
		screen_w = getResources().getDisplayMetrics().widthPixels;
		// 56 dp as pixels: density 2.0 gives 112 px.
		rowSize = (int) (56 * getResources().getDisplayMetrics().density);
		panel = (FrameLayout) findViewById(R.id.panel);
		imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
		llBrowser = findViewById(R.id.llBrowser);
		llSub = (LinearLayout) findViewById(R.id.llSub);
		tbFrames = (ToggleButton) findViewById(R.id.tbFrames);
		tbFrames.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				llBrowser.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});
		gvItems = (GridView) findViewById(R.id.gvItems);
		gvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// isObject holds the value of the tab the user last checked; a tab added already
				// checked leaves it unchanged.
				if (isObject) {
					onGVObjectItemClick(listGrid.get(position));
				} else {
					onGVFrameItemClick(listGrid.get(position));
				}
			}
		});
		// initExtra must run before initOnCreate so that listFuntions is ready for initView; in
		// the other order, initView would meet a null list.
		initExtra();
		initOnCreate();
	}

	public void initOnCreate()
	{
		listRecent = new ArrayList<Bean_Photo>();
		listTab = new ArrayList<Bean_Tab>();
		listItem = new ArrayList<SuperPhoto>();
		adapterLayer = new ImageAdapter(listItem);
		initView();
		initTabLeft();
	}

	/** Builds the functions bar from listFuntions and attaches the layers list. */
	public void initView()
	{
		LinearLayout llFuntions = (LinearLayout) findViewById(R.id.llFuntions);
		for (final Bean_HListview item : listFuntions) {
			Button btn = new Button(this);
			btn.setText(item.getTitle());
			btn.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The sub-bar is cleared first, so a tap on any button removes the images left
					// by the previous entry.
					llSub.removeAllViews();
					// The order of checks decides the kind: a list wins over a listener, and id 5
					// is checked only when neither is set.
					if (item.getList() != null) {
						for (int i = 0; i < item.getList().size(); i++) {
							final int index = i;
							ImageView img = new ImageView(IItemActivity.this);
							// Each image shows its Bean_Mess's drawable, and its listener gets the
							// image's index, such as 0 for the first border.
							img.setImageResource(item.getList().get(i).getRes());
							img.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									item.getReadyListener().onItemClick(v, index);
								}
							});
							llSub.addView(img, rowSize, rowSize);
						}
					} else if (item.getReadyListener() != null) {
						item.getReadyListener().onClick(v);
					} else if (item.getId() == 5) {
						// Request code 5 is matched in onActivityResult, which loads the chosen
						// picture.
						startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 5);
					}
				}
			});
			llFuntions.addView(btn);
		}
		((ListView) findViewById(R.id.lvLayer)).setAdapter(adapterLayer);
	}

	public void initOverlay()
	{
		borderpanel = findViewById(R.id.borderpanel);
	}

	public void initFunsPainting()
	{
		listFuntions = new ArrayList<Bean_HListview>();
	}

	/** Fills the frame with the picture shared to the app, if there is one. */
	public void getExtraFillFrame()
	{
		Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
		if (uri != null) {
			fillFrame(uri);
		}
	}

	void fillFrame(Uri uri)
	{
		Bitmap bitmap = null;
		// Any failure to open or decode leaves bitmap null, and try-with-resources closes the
		// stream either way.
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
		}
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} else {
			imgPhoto.setImageBitmap(bitmap);
			setIsSave(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without data leaves the current photo as it is.
		if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
			fillFrame(data.getData());
		}
	}

	ToggleButtonIcon addTab(String title, int icon)
	{
		// The tab view comes from gridlib's layout and is added to slot1 in call order, which is
		// the on-screen tab order.
		View v = getLayoutInflater().inflate(com.fennovo.gridlib.R.layout.item_tab_left, null);
		ToggleButtonIcon tb = (ToggleButtonIcon) v.findViewById(R.id.tb);
		((TextView) v.findViewById(com.fennovo.gridlib.R.id.tvwTitle)).setText(title);
		tb.setIcon(icon);
		((LinearLayout) findViewById(com.fennovo.gridlib.R.id.slot1)).addView(v);
		return tb;
	}

	/**
	 * A tab of the sticker browser. The first tab is only marked checked: the subclass fills the
	 * grid for it. Picks from an object tab go to onGVObjectItemClick, others to
	 * onGVFrameItemClick.
	 */
	public void addSlot1(boolean checked, final String title, int icon, final List<Bean_Photo> list, final boolean isObject)
	{
		final ToggleButtonIcon tb = addTab(title, icon);
		// setChecked runs before the listener is attached, so this first check loads no grid and
		// leaves isObject as it was.
		if (checked) {
			tb.setChecked(true);
			tabSelected = title;
		}
		tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Unchecking the others fires their listeners with false, which do nothing, so
					// no second grid load happens.
					for (Bean_Tab tab : listTab) {
						if (tab.getTb() != tb) {
							tab.getTb().setChecked(false);
						}
					}
					tabSelected = title;
					IItemActivity.this.isObject = isObject;
					tbFrames.setChecked(true);
					initLeft(list);
				}
			}
		});
		// Added after its listener is set; the listener reads listTab at tap time, so tabs added
		// later are also unchecked.
		listTab.add(new Bean_Tab(title, tb));
	}

	/** The last tab: the store's search for more apps. */
	public void addSlot1More()
	{
		final ToggleButtonIcon tb = addTab("More", android.R.drawable.ic_menu_more);
		tb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A ToggleButton flips its state before the click listener runs, so this puts it
				// back to unchecked.
				tb.setChecked(false);
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=tattoo")));
				} catch (ActivityNotFoundException e) {
				}
			}
		});
	}

	public void initLeft(List<Bean_Photo> list)
	{
		listGrid = list;
		gvItems.setAdapter(new ImageAdapter(list));
	}

	public Bitmap getBitmapAsset(String url)
	{
		// Strips the asset url prefix to get an AssetManager path, and a path without the prefix
		// is used as is; open errors and undecodable files give null.
		try (InputStream in = getAssets().open(url.replace("file:///android_asset/", ""))) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	/** The picture at widthSticker px wide, or null when it can't be read. */
	public Bitmap getBitmapSticker(Bean_Photo photo)
	{
		Bitmap bitmap = getBitmapAsset(photo.getUrl());
		if (bitmap == null) {
			return null;
		}
		// The height keeps the aspect ratio in integer pixels: a 200x300 picture with widthSticker
		// 120 becomes 120x180, since 300*120/200 = 180.
		return Bitmap.createScaledBitmap(bitmap, widthSticker, bitmap.getHeight() * widthSticker / bitmap.getWidth(), true);
	}

	public void onGVFrameItemClick(Bean_Photo photo)
	{
		if (isActiveGVFrameClick) {
			addPhoto(photo);
		}
	}

	public void onGVObjectItemClick(Bean_Photo photo)
	{
		addPhoto(photo);
	}

	void addPhoto(Bean_Photo photo)
	{
		addImageBitmap(getBitmapSticker(photo));
		showContent();
		// Keeps the toggle in step with the browser just hidden; its listener sets GONE again.
		tbFrames.setChecked(false);
	}

	public void addImageBitmap(Bitmap bitmap)
	{
		addImage(bitmap, 255);
	}

	public void showContent()
	{
		llBrowser.setVisibility(View.GONE);
	}

	public void setIsSave(boolean isSave)
	{
		this.isSave = isSave;
	}

	/**
	 * One finger drags the touched sticker, two scale it about their middle. A touch outside the
	 * sticker's picture returns false, so the sticker under it gets the touch.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The listener must be set only on SuperPhoto views, or this cast throws.
		SuperPhoto img = (SuperPhoto) v;
		Matrix matrix = img.getmMatrix();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			float[] point = { event.getX(), event.getY() };
			Matrix inverse = new Matrix();
			// Maps the touch back into drawable pixels: with the matrix moved by (50, 30), a touch
			// at (20, 40) becomes (-30, 10), left of the picture.
			matrix.invert(inverse);
			inverse.mapPoints(point);
			Drawable drawable = img.getDrawable();
			if (point[0] < 0 || point[1] < 0 || point[0] > drawable.getIntrinsicWidth() || point[1] > drawable.getIntrinsicHeight()) {
				return false;
			}
			// Only a hit selects a sticker, so curentImg keeps the previous sticker after a miss.
			curentImg = img;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The spacing when the second finger lands is the baseline for the first scale step.
			lastDist = spacing(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float dist = spacing(event);
				// Scales by the change in spacing about the fingers' midpoint: fingers at x 60 and
				// 80, then 60 and 100, give a factor of 40/20 = 2 about x = 80.
				matrix.postScale(dist / lastDist, dist / lastDist, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				lastDist = dist;
			} else {
				// One finger moves the sticker by the change since the last event: a down at (10,
				// 10) and then a move to (60, 40) shift it by (50, 30).
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			}
			// The new matrix is applied only while the view's scale type is MATRIX.
			img.setImageMatrix(matrix);
			break;
		}
		// When the first finger lifts, the drag goes on from the second.
		int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		// Recorded after every event, DOWN included, so the first move's change is measured from
		// the touch point.
		lastX = event.getX(index);
		lastY = event.getY(index);
		return true;
	}

	private float spacing(MotionEvent event)
	{
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	/** Rows of pictures: the grid's thumbnails, or the layers list's stickers. */
	class ImageAdapter extends BaseAdapter
	{
		private List<?> list;

		ImageAdapter(List<?> list)
		{
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView img = convertView == null ? new ImageView(IItemActivity.this) : (ImageView) convertView;
			img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowSize));
			Object item = list.get(position);
			if (item instanceof Bean_Photo) {
				img.setImageBitmap(getBitmapAsset(((Bean_Photo) item).getUrlThuml()));
			} else {
				// A layer's drawable must be a BitmapDrawable, as setImageBitmap gives, or this
				// cast throws.
				img.setImageBitmap(((BitmapDrawable) ((SuperPhoto) item).getDrawable()).getBitmap());
			}
			return img;
		}
	}
}
