package com.cytavo.official.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.cytavo.lbs.R;

/**
 * The emoji keyboard of the chat's face panel: a grid of emoji and a backspace key that repeats
 * while held. The host activity takes both as an OnEmojiconListener.
 */
public class EmojiconsFragment extends Fragment implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	private static final int[] EMOJIS = { 0x1f604, 0x1f603, 0x1f600, 0x1f60a, 0x1f609, 0x1f60d, 0x1f618,
			0x1f61c, 0x1f633, 0x1f601, 0x1f614, 0x1f60c, 0x1f612, 0x1f61e, 0x1f622, 0x1f602, 0x1f62d,
			0x1f44d, 0x1f44c, 0x1f44f, 0x1f64f, 0x1f4aa, 0x2764, 0x1f339 };

	/** What the host does with a picked emoji and the backspace key. */
	public interface OnEmojiconListener {
		void onEmojiconClicked(String emoji);

		void onEmojiconBackspaceClicked(View v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.emojicons, container, false);
		String[] emojis = new String[EMOJIS.length];
		for (int i = 0; i < EMOJIS.length; i++) {
			emojis[i] = new String(Character.toChars(EMOJIS[i]));
		}
		GridView grid = (GridView) view.findViewById(R.id.emojis_grid);
		grid.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.emojicon_item, emojis));
		grid.setOnItemClickListener(this);
		view.findViewById(R.id.emojis_backspace).setOnTouchListener(new RepeatingClickTask(50, this));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((OnEmojiconListener) getActivity()).onEmojiconClicked((String) parent.getItemAtPosition(position));
	}

	/** The backspace key, once per press and per repeat. */
	@Override
	public void onClick(View v) {
		((OnEmojiconListener) getActivity()).onEmojiconBackspaceClicked(v);
	}

	/** Clicks the held view at once, then every interval after a first pause until let go. */
	static class RepeatingClickTask implements View.OnTouchListener {
		private static final int FIRST_DELAY = 500;

		final Handler handler = new Handler();
		final int interval;
		final View.OnClickListener listener;
		private final Runnable repeat = new RepeatingClickRunnable(this);
		View view;

		RepeatingClickTask(int interval, View.OnClickListener listener) {
			this.interval = interval;
			this.listener = listener;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view = v;
				handler.removeCallbacksAndMessages(v);
				handler.postAtTime(repeat, v, SystemClock.uptimeMillis() + FIRST_DELAY);
				listener.onClick(v);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				handler.removeCallbacksAndMessages(view);
				view = null;
				return true;
			default:
				return false;
			}
		}
	}
}
