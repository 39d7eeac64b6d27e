/*
 * Supplies a fixed set of eight skill cells, each pairing an icon with a localized skill name and
 * a caller-supplied percentage, and enlarges the icon of the selected cell. getView reuses
 * recycled views through a holder stored as the view tag. It reads icons, skillNames and percents
 * at the same position and sizes the icon from selectedIndex. setPercents and setSelectedIndex
 * change that state, but only setSelectedIndex triggers a redraw.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;

public class AdvantageAdapter extends BaseAdapter{
	
	private Context context;
	
	/**
	 * icons and skillNames are parallel arrays indexed by position; getCount follows icons, so
	 * percents must also hold at least eight entries or getView throws.
	 */
	private int[] icons = new int[] { R.drawable.icon_pos01_max, R.drawable.icon_pos02_max,
            R.drawable.icon_pos03_max, R.drawable.icon_pos04_max,
            R.drawable.icon_pos05_max, R.drawable.icon_pos06_max,
            R.drawable.icon_pos07_max, R.drawable.icon_pos08_max };
	
	private int[] skillNames=new int[]{R.string.team_spirit,R.string.learning_ability,
			R.string.willpower,R.string.executive_ability,R.string.professional_skill,
			R.string.communication_skill,R.string.management_ability,R.string.creative_ability
			};
	
	private int[] percents;
	
	private LayoutInflater inflater;
	
	/**
	 * Starts at 0, so the first cell is drawn as selected until setSelectedIndex picks another.
	 */
	private int selectedIndex;
	
	public AdvantageAdapter(Context context, int[] percents) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.percents = percents;
	}
	
	/**
	 * Does not call notifyDataSetChanged, so new values appear only on the next redraw.
	 */
	public void setPercents(int[] percents) {
		this.percents = percents;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	public void setSelectedIndex(int selectedIndex ){
		// An unchanged index skips a redundant redraw.
		if(this.selectedIndex != selectedIndex){
			this.selectedIndex = selectedIndex;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdvantageViewHolder holder = null;
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.item_advantages_evaluate_list_gallery, null);
			holder = new AdvantageViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.imageview);
			holder.label = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(holder);
		} else {
			holder = (AdvantageViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(icons[position]);
		// With a percentage of 75 the label reads as the skill name followed by " 75%".
		holder.label.setText(context.getString(skillNames[position])+" "+percents[position]+"%");

		// The selected icon is 44dp with 18dp and 12dp margins, and the others are 25dp with 27dp
		// and 22dp; both sum to 74dp, so the cell height stays the same whichever cell is
		// selected.
		if(selectedIndex == position) {
		    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 44.0f), DensityUtil.dpToPx(context, 44.0f));
		    params.setMargins(0, DensityUtil.dpToPx(context, 18.0f), 0, DensityUtil.dpToPx(context, 12.0f));
		    holder.icon.setLayoutParams(params);
		}else{
		    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 25.0f), DensityUtil.dpToPx(context, 25.0f));
		    params.setMargins(0, DensityUtil.dpToPx(context, 27.0f), 0, DensityUtil.dpToPx(context, 22.0f));
		    holder.icon.setLayoutParams(params);
		}
		return convertView;
	}
	
	/**
	 * Caches the icon and label so recycled cells skip findViewById.
	 */
	static class AdvantageViewHolder {
		ImageView icon;
		TextView label;
	}

	
}
