/*
 * Drives the launcher activity ItemActivity_Start under Robolectric with native graphics, so
 * bitmaps really decode, draw and compare by pixel. Each test starts a fresh activity through
 * start, which waits for the delayed grid fill. It then taps views found by helpers and checks the
 * activity's public fields. The helpers find tabs by their slot1 title, functions-bar buttons by
 * their index and a dialog's content by its first view.
 */
package com.fennovo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennovo.funtion.PrefManager;
import com.fennovo.tattoomyphotoeditor.R;
import com.fennovo.view.SuperPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemActivity_StartTest
{
	ItemActivity_Start activity;

	static void idle() {
		// Robolectric's main looper is paused, so posted work runs only when idle is called.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void start(Intent intent) throws Exception {
		// setup runs create, start and resume and makes the window visible, so the views are
		// measured.
		activity = Robolectric.buildActivity(ItemActivity_Start.class, intent).setup().get();
		// The 600 ms timer fills the Dragons grid from its own thread.
		for (int i = 0; i < 100 && activity.isFrist; i++) {
			// At most 100 rounds of 50 ms, about 5 s; idling each round lets the fill's posted UI
			// work run.
			Thread.sleep(50);
			idle();
		}
	}

	CompoundButton tab(String title) {
		LinearLayout slot1 = activity.findViewById(R.id.slot1);
		for (int i = 0; i < slot1.getChildCount(); i++) {
			// Returns the first tab with that title, so with two tabs titled Text this gives the
			// first one.
			if (((TextView) slot1.getChildAt(i).findViewById(R.id.tvwTitle)).getText().equals(title)) {
				return (CompoundButton) slot1.getChildAt(i).findViewById(R.id.tb);
			}
		}
		return null;
	}

	View funtion(int index) {
		// The button index is the entry's position in listFuntions: the tests below use 0 to pick
		// a photo, 1 for the message list and 2 for borders.
		return ((ViewGroup) activity.findViewById(R.id.llFuntions)).getChildAt(index);
	}

	static View content(Dialog dialog) {
		// The content frame's first child is the view that was passed to setContentView.
		return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	int stickerWidth(int index) {
		// Width of the bitmap behind that layer, which is the width the sticker was scaled to.
		return ((BitmapDrawable) activity.listItem.get(index).getDrawable()).getBitmap().getWidth();
	}

	static Uri picture(int width) throws Exception {
		File file = File.createTempFile("photo", ".png");
		// A blank PNG, width x 20, in a temp file; only its width is checked later.
		Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		return Uri.fromFile(file);
	}

	static MotionEvent twoFingers(int action, float apart) {
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// Pointer ids are 0 and 1; pointer 0 sits at (60, 40) and pointer 1 lies apart pixels to
		// its right.
		props[1].id = 1;
		coords[0].x = 60;
		coords[1].x = 60 + apart;
		coords[0].y = coords[1].y = 40;
		return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Also the README's start: launches the manifest's launcher activity and writes a screenshot. */
	@Test
	public void start() throws Exception {
		// Asks the package manager for the launch intent, so the test covers whatever the manifest
		// names as launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fennovo.tattoomyphotoeditor");
		assertEquals(ItemActivity_Start.class.getName(), launch.getComponent().getClassName());
		start(launch);
		LinearLayout slot1 = activity.findViewById(R.id.slot1);
		String titles = "";
		for (int i = 0; i < slot1.getChildCount(); i++) {
			titles += ((TextView) slot1.getChildAt(i).findViewById(R.id.tvwTitle)).getText() + " ";
		}
		// Tabs appear in addSlot1 call order; Text appears twice, and More comes last.
		assertEquals("Text Dragons Cross Anchor Animals Flower Phoenix Pattern Love Demonic Text Man Other Recent More ", titles);
		// 92 is the Dragons tab's picture count, filled by the delayed timer that start waited
		// for.
		assertEquals(92, activity.gvItems.getAdapter().getCount());
		assertEquals("Dragons", activity.tabSelected);

		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the whole window into a bitmap and writes it to target/start.png, relative to the
		// working directory.
		root.draw(new Canvas(screen));
		screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
	}

	@Test
	public void framePickAddsStickerAndRecent() throws Exception {
		// Set before start, so the new activity sees the cap of 2.
		new PrefManager(RuntimeEnvironment.getApplication()).set("MAX_RECENT", 2);
		start(null);
		// Grid position p holds dragon (p+1).png. Picks 3, 5, 3 and 7 leave recent as [3], then
		// [5, 3], then [3, 5] for the cancelled repeat, then [7, 3] once the cap of 2 drops 5.
		int[] picks = { 3, 5, 3, 7 };
		for (int pick : picks) {
			activity.gvItems.performItemClick(null, pick, pick);
			assertTrue(activity.dialog_Edit.isShowing());
			// Only the second pick of 3 is cancelled, since the first found no recent entries; the
			// others confirm with opacity 100 + pick, so pick 7 leaves alpha 107.
			if (pick == 3 && activity.listRecent.size() > 1) {
				activity.dialog_Edit.findViewById(R.id.btnCancel).performClick();
			} else {
				activity.dialog_Edit.<SeekBar>findViewById(R.id.sbOpacity).setProgress(100 + pick);
				activity.dialog_Edit.findViewById(R.id.btnOk).performClick();
			}
			assertFalse(activity.dialog_Edit.isShowing());
			idle();
		}
		// The second pick of picture 3 was cancelled: three stickers, at two thirds of the width.
		assertEquals(3, activity.listItem.size());
		assertEquals(activity.screen_w * 2 / 3, stickerWidth(0));
		assertEquals(107, activity.listItem.get(2).getImageAlpha());
		assertEquals(View.GONE, activity.findViewById(R.id.llBrowser).getVisibility());
		assertFalse(activity.tbFrames.isChecked());
		assertEquals(3, ((ListView) activity.findViewById(R.id.lvLayer)).getChildCount());
		// Newest first, each once, at most MAX_RECENT.
		assertEquals(2, activity.listRecent.size());
		assertTrue(activity.listRecent.get(0).getUrl().endsWith("dragon (8).png"));
		assertTrue(activity.listRecent.get(1).getUrl().endsWith("dragon (4).png"));
		tab("Recent").performClick();
		assertEquals(2, activity.gvItems.getAdapter().getCount());
		assertTrue(activity.tbFrames.isChecked());
	}

	@Test
	public void objectPickAddsStickerAndDragMovesIt() throws Exception {
		start(null);
		tab("Demonic").performClick();
		assertEquals("Demonic", activity.tabSelected);
		assertFalse(tab("Dragons").isChecked());
		assertEquals(79, activity.gvItems.getAdapter().getCount());
		activity.gvItems.performItemClick(null, 0, 0);
		// Object picks add the sticker directly, so the edit dialog is never created.
		assertNull(activity.dialog_Edit);
		// Object stickers are two fifths of the screen width.
		assertEquals(activity.screen_w * 2 / 5, stickerWidth(0));
		idle();

		SuperPhoto sticker = activity.listItem.get(0);
		long t = SystemClock.uptimeMillis();
		// A down at (10, 10) hits the picture, so the listener returns true and keeps the gesture.
		assertTrue(sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
		sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
		float[] values = new float[9];
		sticker.getmMatrix().getValues(values);
		// A move to (60, 40) after (10, 10) translates the sticker by (50, 30).
		assertEquals(50f, values[2], 0.01f);
		assertEquals(30f, values[5], 0.01f);
		// Left of the moved picture: not this sticker's touch.
		assertFalse(sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0)));
		// Two fingers 20 px apart, then 40: twice the size about their middle.
		sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 40, 0));
		// Pointer index 1 is shifted into the action to mark the second finger's arrival; its
		// spacing of 20 becomes lastDist.
		sticker.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 20));
		// Spacing 40 after 20 scales by 2 about x = 80, so translate x goes from 50 to 2*50 +
		// 80*(1 - 2) = 20.
		sticker.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 40));
		sticker.getmMatrix().getValues(values);
		assertEquals(2f, values[0], 0.01f);
		assertEquals(20f, values[2], 0.01f);
	}

	@Test
	public void moreOpensStoreSearch() throws Exception {
		start(null);
		tab("More").performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("market://search?q="));
		assertFalse(tab("More").isChecked());
	}

	@Test
	public void tattooTextBecomesSticker() throws Exception {
		start(null);
		// tab finds the first Text tab, which opens the tattoo text dialog.
		tab("Text").performClick();
		DialogN_Tattoo dialog = activity.dialog_TattooText;
		assertTrue(dialog.isShowing());
		EditText tvw = dialog.findViewById(R.id.tvw);
		tvw.setText("Rose");
		dialog.findViewById(R.id.t2).performClick();
		dialog.findViewById(R.id.btnF).performClick();
		idle();
		ListView lvFonts = (ListView) content(ShadowDialog.getLatestDialog());
		// The font dialog is the latest dialog; its content is the ListView built in code, and row
		// 0 is the first asset font found.
		lvFonts.performItemClick(null, 0, 0);
		assertEquals("DejaVuSans-Oblique", ((TextView) dialog.findViewById(R.id.btnF)).getText());
		dialog.findViewById(R.id.btnColor).performClick();
		ViewGroup colors = (ViewGroup) content(ShadowDialog.getLatestDialog());
		// Swatch index 2 is Color.RED in the picker's COLORS order.
		colors.getChildAt(2).performClick();
		assertEquals(Color.RED, tvw.getCurrentTextColor());
		idle();

		dialog.findViewById(R.id.btnOk).performClick();
		assertTrue(activity.dialog_Edit.isShowing());
		// Cancelling the edit returns to the tattoo dialog and adds nothing.
		activity.dialog_Edit.findViewById(R.id.btnCancel).performClick();
		assertTrue(dialog.isShowing());
		assertTrue(activity.listItem.isEmpty());

		dialog.findViewById(R.id.btnOk).performClick();
		// The preview's width is recorded and later compared with the added sticker, so the bitmap
		// is not rescaled on OK.
		int width = ((BitmapDrawable) activity.dialog_Edit.<ImageView>findViewById(R.id.imageView1).getDrawable()).getBitmap().getWidth();
		activity.dialog_Edit.findViewById(R.id.btnOk).performClick();
		assertEquals(1, activity.listItem.size());
		assertEquals(width, stickerWidth(0));
		assertFalse(dialog.isShowing());
		assertFalse(tab("Text").isChecked());
	}

	@Test
	public void tattooSizeAndTextAreKept() throws Exception {
		start(null);
		tab("Text").performClick();
		DialogN_Tattoo dialog = activity.dialog_TattooText;
		((EditText) dialog.findViewById(R.id.tvw)).setText("Ink");
		dialog.findViewById(R.id.btnSize).performClick();
		// The popup's content is a ScrollView whose first child holds the choices; index 8 is the
		// ninth choice, shown afterwards as 90.
		ViewGroup sizes = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
		sizes.getChildAt(8).performClick();
		dialog.cancel();
		assertFalse(tab("Text").isChecked());

		// A second activity shows the size and text chosen earlier, so both outlive the first
		// activity.
		start(null);
		tab("Text").performClick();
		dialog = activity.dialog_TattooText;
		assertEquals("90", ((TextView) dialog.findViewById(R.id.btnSize)).getText());
		assertEquals("Ink", ((EditText) dialog.findViewById(R.id.tvw)).getText().toString());
	}

	@Test
	public void messageBecomesSticker() throws Exception {
		start(null);
		funtion(1).performClick();
		idle();
		ListView lvMess = (ListView) content(activity.dialogN_SMSList);
		lvMess.performItemClick(null, 1, 1);
		assertFalse(activity.dialogN_SMSList.isShowing());
		assertEquals("Born to be wild", ((TextView) activity.dialogMess.findViewById(R.id.tvw)).getText());
		activity.dialogMess.findViewById(R.id.btnCancel).performClick();
		assertTrue(activity.dialogN_SMSList.isShowing());

		// Each pick closes the list, and OK then turns the message into a sticker; idle runs
		// posted work before OK is tapped.
		for (int i = 0; i < 2; i++) {
			lvMess.performItemClick(null, i, i);
			idle();
			activity.dialogMess.findViewById(R.id.btnOk).performClick();
		}
		assertEquals(2, activity.listItem.size());
		assertFalse(activity.dialogN_SMSList.isShowing());
		assertFalse(activity.dialogMess.isShowing());
	}

	@Test
	public void borderFramesPicture() throws Exception {
		start(null);
		funtion(2).performClick();
		ViewGroup llSub = activity.findViewById(R.id.llSub);
		assertEquals(4, llSub.getChildCount());
		int[] colors = { 0, Color.rgb(220, 40, 40), Color.rgb(30, 110, 220) };
		// The order 1, 2, 0 also checks that item 0 removes a border already set; isSave is reset
		// each time so the click is seen to clear it.
		for (int i : new int[] { 1, 2, 0 }) {
			activity.isSave = true;
			llSub.getChildAt(i).performClick();
			assertFalse(activity.isSave);
			if (i == 0) {
				assertEquals(0, ((ColorDrawable) activity.borderpanel.getBackground()).getColor());
			} else {
				// Pixel (8, 8) of the border bitmap must equal the expected colour for that
				// border.
				assertEquals(colors[i], ((BitmapDrawable) activity.borderpanel.getBackground()).getBitmap().getPixel(8, 8));
			}
		}
	}

	@Test
	public void pickedPhotoFillsFrame() throws Exception {
		start(null);
		funtion(0).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(activity.imgPhoto.getDrawable());
		// receiveResult matches the intent to request code 5, so fillFrame loads the 30-px-wide
		// file.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(30)));
		assertEquals(30, ((BitmapDrawable) activity.imgPhoto.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void sharedPhotoFillsFrame() throws Exception {
		// The stream extra fills the frame at start, here with a 40-px-wide picture.
		start(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, picture(40)));
		assertEquals(40, ((BitmapDrawable) activity.imgPhoto.getDrawable()).getBitmap().getWidth());
	}
}
