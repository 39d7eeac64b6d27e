/*
 * Toggles the selection of appraisal grid items, keeping the activity's selectedPositions,
 * selectedItems, selectedTexts and appraiseBeans in step. Selected items get selected icons and
 * colors. A repeat click restores the normal look and removes the item from all four lists. When
 * the third item is chosen, the rest of the grid is shown disabled, and RatingBarAppraise is
 * started with an AdvantageBean and the chosen texts. The activity then finishes. Each path is
 * wrapped in trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AdvantageAppraiseBean;
import com.cytavo.official.bean.AdvantageBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class AdvantageAppraiseItemClickListener implements AdapterView.OnItemClickListener {

    final AdvantageAppraiseActivity activity;
    /**
     * Rows are HashMaps read by grid position, with the label under the "ItemText" key.
     */
    final ArrayList list;

    AdvantageAppraiseItemClickListener(AdvantageAppraiseActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        // Starts each click as true; the deselect loop below sets it false when the position was
        // already chosen, so nothing is added back.
        activity.isNewSelection = true;
        HashMap map = (HashMap) list.get(position);
        AdvantageAppraiseBean ad = new AdvantageAppraiseBean();

        TextView nomalTextView = (TextView) view.findViewById(R.id.ItemText);
        ImageView nomalImageView = (ImageView) view.findViewById(R.id.ItemImage);

        // The first selection fills every list and styles the view, then returns before the
        // three-item check runs.
        if (activity.selectedPositions.size() == 0 || activity.selectedPositions.isEmpty()) {
            activity.selectedPositions.add(position);
            activity.selectedItems.add(map);
            activity.selectedTexts.add((String) map.get("ItemText"));

            // Bean positions are 1-based: grid position 0 is stored as 1, and deselection matches
            // on position + 1.
            ad.position = position + 1;
            ad.content = (String) map.get("ItemText");
            activity.appraiseBeans.add(ad);

            nomalImageView.setImageResource(activity.selectedIcons[position]);
            nomalTextView.setTextColor(activity.getResources().getColor(R.color.xingxing_ziti_xuanzhong));
            view.setBackgroundResource(R.drawable.xingxing_appraise_completed);

            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        // Only handles clicks while one or two items are chosen.
        if ((activity.selectedPositions.size() > 0) && (activity.selectedPositions.size() <= 2)) {
            for (int j = 0; j < activity.selectedPositions.size(); j++) {
                // A click on a chosen position restores the normal color, icon and background. It
                // removes the text, the bean with position + 1, the map and the position.
                if (activity.selectedPositions.get(j) == position) {
                    View cureentView = activity.gridView.getChildAt(position);
                    TextView currentTextView = (TextView) cureentView
                            .findViewById(R.id.ItemText);
                    ImageView currentImageView = (ImageView) cureentView
                            .findViewById(R.id.ItemImage);

                    currentTextView.setTextColor(activity.getResources()
                            .getColor(R.color.xingxing_ziti_normal));
                    currentImageView.setImageResource(activity.normalIcons[position]);
                    view.setBackgroundResource(R.drawable.xingxing_baise_bg);

                    activity.selectedTexts.remove((String) map.get("ItemText"));
                    for (int k = 0; k < activity.appraiseBeans.size(); k++) {
                        if (activity.appraiseBeans.get(k).position == position + 1) {
                            activity.appraiseBeans.remove(k);
                            break;
                        }
                    }
                    activity.selectedItems.remove(map);
                    activity.selectedPositions.remove(j);
                    activity.isNewSelection = false;
                }
            }

            if (activity.isNewSelection) {
                activity.selectedPositions.add(position);
                nomalImageView.setImageResource(activity.selectedIcons[position]);
                nomalTextView.setTextColor(activity.getResources().getColor(R.color.xingxing_ziti_xuanzhong));
                view.setBackgroundResource(R.drawable.xingxing_appraise_completed);

                // These assign the same list objects, so later changes to the activity lists also
                // show through appraiseInfo.
                activity.appraiseInfo.positiondianjis = activity.selectedPositions;
                activity.selectedItems.add(map);
                activity.selectedTexts.add((String) map.get("ItemText"));
                activity.appraiseInfo.appraisewenzis = activity.selectedTexts;

                ad.position = position + 1;
                ad.content = (String) map.get("ItemText");
                activity.appraiseBeans.add(ad);
                // Keeps appraiseBeans in the bean type's natural order, whatever order the clicks
                // came in.
                Collections.sort(activity.appraiseBeans);
            }
            // Reaching three items, for example positions 1, 4 and 7, removes them from
            // allPositions and greys out every other child's text and icon.
            if (activity.selectedItems.size() == 3) {
                // removeAll changes allPositions itself, so the chosen positions are gone from it
                // for the rest of this activity.
                activity.allPositions.removeAll(activity.selectedPositions);
                for (int j = 0; j < activity.allPositions.size(); j++) {
                    View cureentView = activity.gridView.getChildAt(activity.allPositions.get(j));
                    TextView currentTextView = (TextView) cureentView.findViewById(R.id.ItemText);
                    ImageView currentImageView = (ImageView) cureentView.findViewById(R.id.ItemImage);

                    currentTextView.setTextColor(activity.getResources().getColor(R.color.xingxing_ziti_unable));
                    currentImageView.setImageResource(activity.disabledIcons[activity.allPositions.get(j)]);
                }

                AdvantageBean addvbean = new AdvantageBean();
                addvbean.hostId = activity.hostId;
                addvbean.list = activity.appraiseBeans;
                for (int j = 0; j < addvbean.list.size(); j++) {

                }
                Intent intent = new Intent();
                intent.putExtra("name", activity.name);
                intent.putExtra("from", activity.from);
                intent.putExtra("advantageBean", addvbean);
                intent.putStringArrayListExtra("apprise_content", activity.selectedTexts);
                intent.setClass(activity, RatingBarAppraise.class);
                // Starts the rating screen with request code 10001 and then finishes this activity
                // at once.
                activity.startActivityForResult(intent, 10001);
                activity.finish();
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
