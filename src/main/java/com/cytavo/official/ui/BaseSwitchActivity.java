/*
 * Base class for card-swiping screens. A SwipeFlingAdapterView shows items as a stack of cards,
 * with left and right buttons, a filter icon, and an empty area that can show a supplied view or a
 * network-error view in place of the cards. Subclasses fill items, call setAdapter, and then call
 * refresh. refresh binds items to the adapter and uses the item count to decide which background
 * layers, buttons and filter icon are visible. Card flings, card clicks and button clicks go to
 * listener objects that initListeners builds with this activity.
 */
package com.cytavo.official.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.BaseSelectableAdapter;
import com.cytavo.official.log.CrashHandler;
import com.example.swipecardlib.SwipeFlingAdapterView;

import java.util.ArrayList;

public abstract class BaseSwitchActivity<T> extends BaseNotificationActivity {

	SwipeFlingAdapterView swipeFrame;

	Button leftButton;
	Button rightButton;

	private ImageView leftBottomImage;
	private ImageView rightBottomImage;

	private View bgOneView;
	private View bgTwoView;
	private ViewGroup emptyLayout;

	BaseSelectableAdapter adapter;

	View switchLayout;
	/**
	 * Card data handed to the adapter by refresh. updateCardVisibility counts this list, not the
	 * adapter.
	 */
	ArrayList<T> items = new ArrayList<T>();

	/**
	 * Fades from transparent to opaque; initViews sets its duration to 200 ms.
	 */
	private AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	View layoutMain;

	private View switchButtons;

	private SwipeFlingAdapterView.onFlingListener flingListener;

	public interface SwitchListener extends SwipeFlingAdapterView.onFlingListener {

	}

	public interface CardEventListener extends SwitchListener {
	}

	SwitchListener switchListener;

	View.OnClickListener leftClickListener;

	View.OnClickListener rightClickListener;

	private ImageView filterImage;
	// 是否显示筛选图标
	private boolean filterVisible = true;
	private View networkErrorView;
	/**
	 * Resource ids for each button and its bottom icon. setLeftButtonBackground and
	 * setRightButtonBackground overwrite these pairs.
	 */
	int ignoreButtonBg = R.drawable.selector_btn_gouda_ignore;
	int sendButtonBg = R.drawable.selector_btn_gouda_send;

	int refusalIconBg = R.drawable.icon_refusal_press_switch;
	int favIconBg = R.drawable.icon_fav_press_switch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();
	}

	private void initViews() {
		// Inflated with a null root and not attached to the window here, so its views are looked
		// up through layoutMain rather than through the activity.
		layoutMain = LayoutInflater.from(mContext).inflate(
				R.layout.layout_switch_main, null);
		swipeFrame = (SwipeFlingAdapterView) layoutMain.findViewById(R.id.frame);
		leftButton = (Button) layoutMain.findViewById(R.id.left);
		rightButton = (Button) layoutMain.findViewById(R.id.right);

		leftBottomImage = (ImageView) layoutMain.findViewById(R.id.left_bottom);
		rightBottomImage = (ImageView) layoutMain
				.findViewById(R.id.right_bottom);

		// 底层的两个
		bgOneView = layoutMain.findViewById(R.id.bgOne);
		bgTwoView = layoutMain.findViewById(R.id.bgTwo);
		switchLayout = layoutMain.findViewById(R.id.layoutSwitch);
		emptyLayout = (ViewGroup) layoutMain.findViewById(R.id.layoutEmpty);

		fadeIn.setDuration(200);

		switchButtons = layoutMain.findViewById(R.id.layoutSwitchButtons);

		filterImage = (ImageView) layoutMain.findViewById(R.id.ivFilter);
		// 网络不佳的情况
		networkErrorView = LayoutInflater.from(mContext).inflate(
				R.layout.layout_network_error, null);
	}

	/**
	 * Must run before refresh, getItemCount or any swipe call, since all of them go through the
	 * adapter.
	 */
	public void setAdapter(BaseSelectableAdapter adapter) {
		this.adapter = adapter;
		swipeFrame.setAdapter(this.adapter);
	}

	@SuppressLint("NewApi")
	private void initListeners() {
		flingListener = new SwipeCardListener(this);
		swipeFrame.setFlingListener(flingListener);
		swipeFrame.setOnItemClickListener(new SwipeItemClickListener(this));
		leftButton.setOnClickListener(new SwipeSelectLeftClickListener(this));
		rightButton.setOnClickListener(new BaseSwitchClickListener(this));
	}

	public void setSwitchListener(SwitchListener switchListener) {
		this.switchListener = switchListener;
	}

	public void setLeftClickListener(View.OnClickListener leftClickListener) {
		this.leftClickListener = leftClickListener;
	}

	public void setRightClickListener(View.OnClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
	}

	/**
	 * Resets the active card view before handing items to the adapter, then updates the visible
	 * layers for the new count.
	 */
	public void refresh() {
		swipeFrame.initActiveView();
		adapter.setData(items);

		updateCardVisibility();
	}

	private void updateCardVisibility() {
		if (items == null) {
			return;
		}

		int count = items.size();
		// Background layers by count: 0 or 1 items show neither, 2 items show bgOne only, and 3 or
		// more show bgTwo only. For example, 5 items leave bgOne hidden.
		if (count == 1 || count == 0) {
			bgTwoView.setVisibility(View.INVISIBLE);
			bgOneView.setVisibility(View.INVISIBLE);
		} else if (count == 2) {
			bgTwoView.setVisibility(View.INVISIBLE);
			bgOneView.setVisibility(View.VISIBLE);
		} else {
			bgTwoView.setVisibility(View.VISIBLE);
			bgOneView.setVisibility(View.INVISIBLE);
		}

		// With no items, the buttons leave the layout and the filter icon is hidden. When
		// filterVisible is false, the icon stays hidden whatever the count.
		if (count == 0) {
			switchButtons.setVisibility(View.GONE);
			filterImage.setVisibility(View.INVISIBLE);
		} else {
			switchButtons.setVisibility(View.VISIBLE);
			filterImage.setVisibility(View.VISIBLE);
		}

		if (!filterVisible) {
			filterImage.setVisibility(View.INVISIBLE);
		}

	}

	/** After the top card left: the stacked backgrounds follow the count left. */
	void loadNext() {
		updateCardVisibility();
	}

	public void setItemClickListener(SwipeFlingAdapterView.OnItemClickListener listener) {
		swipeFrame.setOnItemClickListener(listener);
	}

	/**
	 * Counted from the adapter attached to swipeFrame, which can differ from items until refresh
	 * runs.
	 */
	public int getItemCount() {
		return swipeFrame.getAdapter().getCount();
	}

	public void swipeLeft() {
		// The count check skips the top-card call when the adapter holds no items.
		if (getItemCount() > 0) {
			swipeFrame.getTopCardListener().selectLeft();
		}
	}

	public void swipeRight() {
		if (getItemCount() > 0) {
			swipeFrame.getTopCardListener().selectRight();
		}
	}

	public void swipeLeftNoMove() {
		if (getItemCount() > 0) {
			swipeFrame.getTopCardListener().selectLeftNomove();
		}
	}

	public void swipeRightNoMove() {
		if (getItemCount() > 0) {
			swipeFrame.getTopCardListener().selectRightNomove();
		}
	}

	/**
	 * Turning the icon off hides it at once; turning it on only takes effect at the next
	 * updateCardVisibility.
	 */
	public void setFilterVisible(boolean b) {
		filterVisible = b;
		if (!filterVisible)
			filterImage.setVisibility(View.INVISIBLE);
	}

	/**
	 * 用给定的View替换EmptyLayout中的内容
	 * 
	 * @param emptyView
	 */
	private void setEmptyLayoutContent(View emptyView) {
		// Removing every child first lets the reused networkErrorView be added again. Without
		// that, addView would fail on a view that already has this parent.
		emptyLayout.removeAllViews();
		if (emptyView != null) {
			emptyLayout.addView(emptyView);
		}
	}

	/**
	 * Swaps the cards for the given view; a null view shows an empty area. Errors go to the crash
	 * log.
	 */
	void showEmptyView(View view) {
		try {
			setEmptyLayoutContent(view);
			emptyLayout.setVisibility(View.VISIBLE);
			switchLayout.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
	}

	/**
	 * Same visibility swap as showCardsSafely, but without the exception guard.
	 */
	void showCards() {
		emptyLayout.setVisibility(View.INVISIBLE);
		switchLayout.setVisibility(View.VISIBLE);
	}

	void showNetworkErrorView() { // emptyLayout中的View是替换的
		try {
			setEmptyLayoutContent(networkErrorView);
			emptyLayout.setVisibility(View.VISIBLE);
			switchLayout.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
	}

	void showCardsSafely() {
		try {
			emptyLayout.setVisibility(View.INVISIBLE);
			switchLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
	}

	/**
	 * Stores the first two ids and applies the button background. The bottom image gets the third
	 * id, not the stored second one.
	 */
	public void setLeftButtonBackground(int buttonBgDrawableId,
			int bottomBgDrawableId, int bottomBgDrawableImg) {
		ignoreButtonBg = buttonBgDrawableId;
		refusalIconBg = bottomBgDrawableId;
		leftButton.setBackgroundResource(ignoreButtonBg);
		leftBottomImage.setBackgroundResource(bottomBgDrawableImg);
	}

	public void setRightButtonBackground(int buttonBgDrawableId,
			int bottomBgDrawableId, int bottomBgDrawableImg) {
		sendButtonBg = buttonBgDrawableId;
		favIconBg = bottomBgDrawableId;
		rightButton.setBackgroundResource(sendButtonBg);
		rightBottomImage.setBackgroundResource(bottomBgDrawableImg);
	}
}
