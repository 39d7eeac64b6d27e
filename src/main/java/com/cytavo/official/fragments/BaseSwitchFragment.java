/*
 * Base for screens that show items as a stack of swipeable cards with left and right buttons, plus
 * a swap-in area for empty or network-error content. onCreate inflates the layout into rootView
 * and then attaches the card and button listeners. Subclasses fill dataList, call setAdapter and
 * then refresh. refresh resets the card stack, hands the data to the adapter, and sets the
 * background layers and button row from the item count. showContent, showNetworkError and
 * showCards switch between the alternative-content area and the card area.
 */
package com.cytavo.official.fragments;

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

public class BaseSwitchFragment<T> extends NewBaseFragment {
	SwipeFlingAdapterView cardView; // 卡片
	BaseSelectableAdapter cardAdapter;
	Button leftButton, rightButton;
	private ImageView leftBottomImage, rightBottomImage;

	private ViewGroup emptyLayout;

	private View bgOneView;

	private View bgTwoView;

	private View switchButtonsLayout;
	private SwipeFlingAdapterView.onFlingListener flingListener;
	SwipeListener swipeListener;

	View.OnClickListener leftClickListener;

	View.OnClickListener rightClickListener;

	View switchLayout;

	private View networkErrorView;

	private ImageView filterImage;

	/**
	 * Inflated in initViews without a parent; onCreateView here returns only the superclass's
	 * view.
	 */
	View rootView;

	/**
	 * Handed to the adapter by refresh; its size drives updateButtons.
	 */
	ArrayList<T> dataList = new ArrayList<T>();

	/**
	 * Fades from transparent to opaque over 200 ms once initViews sets the duration.
	 */
	private AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);

	/**
	 * Current background and icon resources for the two buttons; the style setters overwrite them.
	 */
	int leftBgRes = R.drawable.selector_btn_gouda_ignore;
	int rightBgRes = R.drawable.selector_btn_gouda_send;

	int refuseIconRes = R.drawable.icon_refusal_press_switch;
	int favIconRes = R.drawable.icon_fav_press_switch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run first because initListeners attaches listeners to the views it looks
		// up.
		initViews();
		initListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);

	}

	private void initViews() {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_switch_main,
				null);
		cardView = (SwipeFlingAdapterView) rootView.findViewById(R.id.frame);
		leftButton = (Button) rootView.findViewById(R.id.left);
		rightButton = (Button) rootView.findViewById(R.id.right);
		leftBottomImage = (ImageView) rootView.findViewById(R.id.left_bottom);
		rightBottomImage = (ImageView) rootView.findViewById(R.id.right_bottom);
		bgOneView = rootView.findViewById(R.id.bgOne);
		bgTwoView = rootView.findViewById(R.id.bgTwo);
		switchLayout = rootView.findViewById(R.id.layoutSwitch);
		emptyLayout = (ViewGroup) rootView.findViewById(R.id.layoutEmpty);
		fadeAnimation.setDuration(200);

		switchButtonsLayout = rootView
				.findViewById(R.id.layoutSwitchButtons);
		filterImage = (ImageView) rootView.findViewById(R.id.ivFilter);
		networkErrorView = LayoutInflater.from(context).inflate(
				R.layout.layout_network_error, null);
	}

	public void setAdapter(BaseSelectableAdapter adapter) {
		cardAdapter = adapter;
		cardView.setAdapter(cardAdapter);
	}

	@SuppressLint("NewApi")
	private void initListeners() {
		flingListener = new SwipeCardListener(this);

		cardView.setFlingListener(flingListener);
		// setOnItemClickListener below replaces this listener.
		cardView.setOnItemClickListener(new CardItemClickListener2(this));

		leftButton.setOnClickListener(new BaseSwitchFragmentClickListener(this));

		rightButton.setOnClickListener(new SwitchFragmentClickListener(this));

	}

	public void setSwipeListener(SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	public void setLeftClickListener(View.OnClickListener leftClickListener) {
		this.leftClickListener = leftClickListener;
	}

	public void setRightClickListener(View.OnClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
	}

	public void refresh() {
		// Requires setAdapter to have been called first, since cardAdapter is used directly.
		cardView.initActiveView();
		cardAdapter.setData(dataList);
		updateButtons();
	}

	private void updateButtons() {
		if (dataList != null) {
			int count = dataList.size();
			// Background layers: with 0 or 1 card both are hidden, with 2 only bgOne shows, and
			// with 3 or more only bgTwo shows; for example, 5 cards give bgTwo visible and bgOne
			// invisible.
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
			// With no cards the button row is removed from the layout, while the filter icon is
			// hidden but keeps its space.
			if (count == 0) {
				switchButtonsLayout.setVisibility(View.GONE);
				filterImage.setVisibility(View.INVISIBLE);
			} else {
				switchButtonsLayout.setVisibility(View.VISIBLE);
				filterImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The top card was removed: the layers and buttons follow the new count.
	 */
	void onCardRemoved() {
		updateButtons();
	}

	public void setOnItemClickListener(SwipeFlingAdapterView.OnItemClickListener onItemClickListener) {
		cardView.setOnItemClickListener(onItemClickListener);
	}

	public int getCardCount() {
		// Returns 0 until an adapter is set, so the swipe methods never ask for a top card
		// listener on an empty or unset stack.
		if (cardView != null && cardView.getAdapter() != null) {
			return cardView.getAdapter().getCount();
		} else {
			return 0;
		}
	}

	public void swipeLeft() {
		if (getCardCount() > 0) {
			cardView.getTopCardListener().selectLeft();
		}
	}

	public void swipeRight() {
		if (getCardCount() > 0) {
			cardView.getTopCardListener().selectRight();
		}
	}

	public void swipeLeftNoMove() {
		if (getCardCount() > 0) {
			cardView.getTopCardListener().selectLeftNomove();
		}
	}

	public void swipeRightNoMove() {
		if (getCardCount() > 0) {
			cardView.getTopCardListener().selectRightNomove();
		}
	}

	/**
	 * 设置显示的内容
	 * 
	 * @param view
	 */
	private void setContentView(View view) {
		// The container holds at most one child: each call clears it first, and a null view leaves
		// it empty.
		emptyLayout.removeAllViews();

		if (view != null) {
			emptyLayout.addView(view);
		}
	}

	/**
	 * 显示除卡片view之外的其他view
	 * 
	 * @param view
	 */
	void showContent(View view) {
		// Exceptions are logged rather than rethrown, so a failure while swapping content leaves
		// the visibility unchanged.
		try {
			setContentView(view);
			emptyLayout.setVisibility(View.VISIBLE);
			switchLayout.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 显示卡片view
	 */
	void showCards() {
		emptyLayout.setVisibility(View.INVISIBLE);
		switchLayout.setVisibility(View.VISIBLE);
	}
	
	void showNetworkError() {
		try {
			setContentView(networkErrorView);
			emptyLayout.setVisibility(View.VISIBLE);
			switchLayout.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * Same visibility switch as showCards, but exceptions are logged instead of thrown.
	 */
	void showCardsSafe() {
		try {
			emptyLayout.setVisibility(View.INVISIBLE);
			switchLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	
	/**
	 * Adds no methods of its own; it is the fling listener type under the name this class's setter
	 * takes.
	 */
	public interface SwipeListener extends SwipeFlingAdapterView.onFlingListener {
	}

	public void setLeftButtonStyle(int bgRes, int iconRes, int bottomRes) {
		// The icon resource is only stored here, while the button background and the image under
		// it change immediately.
		leftBgRes = bgRes;
		refuseIconRes = iconRes;
		leftButton.setBackgroundResource(leftBgRes);
		leftBottomImage.setBackgroundResource(bottomRes);
	}

	public void setRightButtonStyle(int bgRes, int iconRes, int bottomRes) {
		rightBgRes = bgRes;
		favIconRes = iconRes;
		rightButton.setBackgroundResource(rightBgRes);
		rightBottomImage.setBackgroundResource(bottomRes);
	}
}
