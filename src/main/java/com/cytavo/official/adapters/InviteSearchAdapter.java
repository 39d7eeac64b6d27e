/*
 * Shows invite-search results, one row per InviteFriend. Each row has a selection-state icon, an
 * avatar, and text fields that highlight the current keyword. A row counts as selected when the
 * friend's isSelect is 1 or its uid appears in the selectedUids list given at construction.
 * setKeyword stores the keyword and redraws, and bindHighlightedText escapes the text around each
 * literal match before joining it with colored keyword markup.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.InviteFriend;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 邀请朋友搜索结果适配器
 *
 */
public class InviteSearchAdapter extends BaseAdapter {

    /**
     * Wraps the escaped keyword in the color tag that Html.fromHtml renders.
     */
    private static final String HIGHLIGHT_FORMAT = "<font color='#00b4c9'>%1$s</font>";

    private Context context;

    private List<InviteFriend> friends;

    /**
     * Null or blank until setKeyword is called, and then text is shown without highlighting.
     */
    private String keyword;

    /**
     * Read on every getView, so changes to this list show up on the next redraw.
     */
    private List<Integer> selectedUids;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    public InviteSearchAdapter(Context context, List<InviteFriend> friends, List<Integer> selectedUids) {
        this.context = context;
        this.friends = friends;
        this.selectedUids = selectedUids;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();

    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the new keyword shows at once.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions and shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated. Views of a recycled row are found again through
        // findViewCached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mycontacts_item_search_layout,
                    parent, false);
        }

        CircleImageView headView = (CircleImageView) ViewHolderUtil.findViewCached(convertView,
                R.id.cardholder_head_image);

        TextView nameView = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.cardholder_name);

        TextView positionView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.cardholder_position_major_name);

        TextView companyView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.cardholder_company_school_name);
        ImageView stateIcon = (ImageView) ViewHolderUtil.findViewCached(convertView, R.id.item_state_img);

        final InviteFriend friend = friends.get(position);

        // Linear scan over selectedUids on every bind. Each entry is unboxed, so a null entry
        // throws a NullPointerException here.
        boolean uidSelected = false;
        for (int i = 0; i < selectedUids.size(); i++) {
            if (friends.get(position).uid == selectedUids.get(i).intValue()) {
                uidSelected = true;
            }
        }
        // Already invited shows btn_select_opt whatever isSelect holds. Otherwise isSelect == 1
        // or a uid in selectedUids shows the selected icon, and anything else the normal one.
        if (friend.invited) {
            stateIcon.setImageResource(R.drawable.btn_select_opt);
        } else {
            if (friend.isSelect == 1 || uidSelected) {
                stateIcon.setImageResource(R.drawable.btn_select_optfor);
            } else {
                stateIcon.setImageResource(R.drawable.btn_select_normal);
            }
        }
        // An empty avatar URI shows head_default, per displayOptions.
        imageLoader.displayImage(friend.avatar, headView, displayOptions);

        if (!TextUtil.isBlank(friend.name)) {
            bindHighlightedText(nameView, friend.name);
        } else {
            nameView.setText("");
        }
        // Position line prefers positionName, then majorName, and is cleared when both are blank.
        if (!TextUtil.isBlank(friend.positionName)) {
            bindHighlightedText(positionView, friend.positionName);
        } else if (!TextUtil.isBlank(friend.majorName)) {
            bindHighlightedText(positionView, friend.majorName);
        } else {
            positionView.setText("");
        }

        String corpName = friend.corpName;
        String schoolName = friend.schoolName;

        // Company line prefers corpName, then schoolName, and is cleared when both are blank.
        if (!TextUtil.isBlank(corpName)) {
            bindHighlightedText(companyView, corpName);
        } else if (!TextUtil.isBlank(schoolName)) {
            bindHighlightedText(companyView, schoolName);
        } else {
            companyView.setText("");
        }

        return convertView;
    }

    /**
     * Matching is exact and case-sensitive, since the keyword is quoted as a regex literal.
     */
    private void bindHighlightedText(TextView textView, String source) {
        if (TextUtil.isBlank(source)) {
            textView.setText("");
        } else if (TextUtil.isBlank(keyword)) {
            textView.setText(source);
        } else {
            // the keyword is matched literally in the raw text, then each piece is escaped
            String escapedKeyword = TextUtils.htmlEncode(keyword);
            // Example: source "A&B" and keyword "B" give "A&amp;<font
            // color='#00b4c9'>B</font>", shown as A&B with B colored.
            String[] parts = source.split(Pattern.quote(keyword), -1);
            // Each piece is escaped after splitting, so markup characters in the source show as
            // text.
            for (int i = 0; i < parts.length; i++) {
                parts[i] = TextUtils.htmlEncode(parts[i]);
            }
            // Split limit -1 keeps empty end pieces. Source "BAB" with keyword "B" gives ["", "A",
            // ""] and a colored B at both ends.
            textView.setText(Html.fromHtml(TextUtils.join(
                    String.format(HIGHLIGHT_FORMAT, escapedKeyword), parts)));
        }

    }

}
