/*
 * Binds member entries to list rows. Each row shows a blurred background image, a logo image, the
 * name with a gender icon, school or company, position text, experience, city, tags or a
 * description, and up to five common-buddy avatars. The constructor builds shared layout
 * parameters and two image display option sets. getView fills a new or recycled row through an
 * AccostViewHolder kept in the row's tag. The background load gets an AvatarLoadingListener that
 * also fills the logo and blurs the background, each buddy avatar gets a CommonBuddyClickListener,
 * and setData swaps the list and refreshes.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.util.BitmapUtils;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.tagview.TagItem;
import com.cytavo.official.widget.tagview.TagListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * getView casts every element to AccostMembersResponseBean.Member, so the list must hold only that
 * type even though it is declared as BaseResponseBean.
 */
public class AccostMembersAdapter extends BaseSelectableAdapter {
    Context                                    context;
    /**
     * One instance is shared by every common-friends header: 18dp left and right margins and a 2dp
     * bottom margin.
     */
    LinearLayout.LayoutParams commonHeaderParams;
    /**
     * One instance is shared by every buddy avatar view: a 26dp square with an 8dp right margin.
     */
    LinearLayout.LayoutParams commonBuddyAvatarParams;
    private LayoutInflater                     inflater;
    /**
     * Holds the holder of the row bound most recently and is reassigned on every getView call.
     * Code that needs one particular row's holder must capture it during binding, as the loading
     * listener does.
     */
    AccostViewHolder                            holder;
    List<BaseResponseBean> members;
    
    /**
     * The image loader singleton, used for both the background image and the buddy avatars.
     */
    private ImageLoader avatarOptions;
    /**
     * Buddy avatars show head_default for an empty URI or a failed load, and are cached in memory
     * and on disk.
     */
    private DisplayImageOptions buddyAvatarOptions;
    /**
     * The background falls back to a blurred copy of head_default when the URI is empty. No image
     * is set for a failed load.
     */
    private DisplayImageOptions backgroundOptions;
    

    public AccostMembersAdapter(Context context, List<BaseResponseBean> members) {
        this.context = context;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.members = members;
        
        commonHeaderParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        commonHeaderParams.setMargins(DensityUtil.dpToPx(this.context, 18),0, DensityUtil.dpToPx(this.context, 18),DensityUtil.dpToPx(this.context, 2));
        
        commonBuddyAvatarParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this.context, 26), DensityUtil.dpToPx(this.context, 26));
        commonBuddyAvatarParams.setMargins(0, 0,DensityUtil.dpToPx(this.context, 8), 0);
        
        avatarOptions = ImageLoader.getInstance();
        buddyAvatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        
        // Blurred once here, so every row with an empty avatar URI shares this one drawable
        // instead of blurring again on each bind.
        Bitmap defaultBackground = BitmapUtils.loadBlurredResource(this.context, R.drawable.head_default, 0.5f, 5);
        Drawable defaultDrawable = new BitmapDrawable(this.context.getResources(), defaultBackground);
        
        backgroundOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();


    }
    
    /**
     * A null list is ignored and the current list kept. Otherwise the reference is replaced and
     * the list view told to redraw.
     */
    @Override
    public void setData(List members) {
        if(members != null) {
            this.members = members;
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccostMembersResponseBean.Member member ;

        if (members == null) {
            return null;
        }
        
        // If an element is not a Member, this cast throws ClassCastException.
        member = (AccostMembersResponseBean.Member) members.get(position);

        // Child views are looked up only when a row is inflated. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.switch_item_dashan2, parent, false);
            
            holder = new AccostViewHolder();
            holder.backgroundView = (ImageView) convertView.findViewById(R.id.iv_bg);
            holder.dividerView = convertView.findViewById(R.id.dividerCommonFriends);
            holder.commonFriendsLayout = (LinearLayout) convertView.findViewById(R.id.commonFriendsLayout);
            
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_logo);
           
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.positionView = (TextView) convertView.findViewById(R.id.tv_positionName);
            holder.companyView = (TextView) convertView.findViewById(R.id.tv_companyName);
            holder.descView= (TextView) convertView.findViewById(R.id.tvDesc);
            holder.experienceIconView = (ImageView) convertView.findViewById(R.id.iv_workExperience);
            holder.experienceView = (TextView) convertView.findViewById(R.id.tv_workExperience);
            holder.workplaceView = (TextView) convertView.findViewById(R.id.tv_workplace);

            holder.tagView = (TagListView) convertView.findViewById(R.id.tagview);

            // Build.VERSION.SDK is the API level as a string, parsed here. Below 11 the ignore and
            // send icons are hidden. This check runs only at inflation, so its result carries over
            // to every later reuse of the row.
            if (Integer.parseInt(Build.VERSION.SDK) < 11) {
                convertView.findViewById(R.id.ivIgnore).setVisibility(View.GONE);
                convertView.findViewById(R.id.ivSend).setVisibility(View.GONE);
            }

            convertView.setTag(holder);

        } else {

              holder = (AccostViewHolder) convertView.getTag();
        }
        
        // When the name is blank, neither the text nor the gender icon is updated, so a recycled
        // row keeps its earlier name and icon.
        if(!TextUtil.isBlank(member.name)) {
            holder.nameView.setText(member.name);
            Drawable drawable = null;

            // A gender of 1 picks the male icon and 2 the female icon. Any other value leaves
            // drawable null, which removes the end icon from the name.
            if(member.gender == 1) {
                drawable = context.getResources().getDrawable(R.drawable.icon_male);
            }
            else if(member.gender == 2) {
                drawable = context.getResources().getDrawable(R.drawable.icon_female);
            }
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        
        
        // Loads the avatar into the background view. The listener is given this call's holder, so
        // the logo it fills belongs to this row even after the shared holder field has moved on to
        // another row.
        avatarOptions.displayImage(member.avatar, holder.backgroundView, backgroundOptions, new AvatarLoadingListener(AccostMembersAdapter.this, holder));
        
        if(TextUtil.isBlank(member.schoolOrCorp)) {
            holder.companyView.setVisibility(View.GONE);
        }
        else {
            holder.companyView.setVisibility(View.VISIBLE);
            holder.companyView.setText(member.schoolOrCorp);
        }
        
        // Position text rules: both parts blank hides the view, and one part blank shows the other
        // alone. With both present they are joined, so "Engineer" and "Internet" become "Engineer
        // | Internet".
        if(TextUtil.isBlank(member.majorOrPosition) && TextUtil.isBlank(member.degreeOrIndustry)) {
            holder.positionView.setVisibility(View.GONE);
        }    
        else if(TextUtil.isBlank(member.majorOrPosition) || TextUtil.isBlank(member.degreeOrIndustry)){
            holder.positionView.setVisibility(View.VISIBLE);
            holder.positionView.setText( TextUtil.isBlank(member.majorOrPosition)?member.degreeOrIndustry:member.majorOrPosition);
        }
        else {
            holder.positionView.setVisibility(View.VISIBLE);
            holder.positionView.setText(member.majorOrPosition +" | "+ member.degreeOrIndustry);
        }
    

      
        // A blank experience shows a dash, so the text left from a recycled row's earlier member
        // is replaced.
        if(TextUtil.isBlank(member.startOrExperience)) {
            //没工作经验
            holder.experienceView.setText("—");
        }
        else {
            holder.experienceView.setText(member.startOrExperience);
        }
        

        //identity  int 身份(0表示学生,1表示工作)
        if(member.identity == 0) {
            holder.experienceIconView.setImageResource(R.drawable.icon_school);
        }
        else if(member.identity == 1) {
            holder.experienceIconView.setImageResource(R.drawable.icon_work);
        }
        
        // A city that is null or only whitespace shows a dash, e.g. "  " gives "—".
        if(member.cityName == null || "".equals(member.cityName.trim())) {
            holder.workplaceView.setText("—");
        }
        else {
            holder.workplaceView.setText(member.cityName);
        }
        
        // With no tags, the tag view is hidden and the description is shown, or cleared when
        // blank. With tags, the description is cleared.
        if(member.tags == null || member.tags.size() == 0) {
            holder.tagView.setVisibility(View.GONE);
            if(!TextUtil.isBlank(member.desc)) {
                holder.descView.setText(member.desc);
            }
            else {
                holder.descView.setText("");
            }
        }
        else {
            holder.descView.setText("");
            holder.tagView.setVisibility(View.VISIBLE);
            // Each tag string becomes a selectable TagItem whose position is its index in
            // member.tags. For ["a", "b"] that gives positions 0 and 1.
            List<TagItem> tagList = new ArrayList<TagItem>();
            for (int i = 0; i < member.tags.size(); i++) {
                TagItem item = new TagItem();
                item.setPosition(i);
                item.setSelectable(true);
                item.setText(member.tags.get(i));
                tagList.add(item);
            }

            holder.tagView.setTags(tagList);
        }
        
        if(member.commonBuddies != null && member.commonBuddies.size() > 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
            // Removes the header and avatars added when this recycled row showed another member,
            // before they are added again.
            holder.commonFriendsLayout.removeAllViews();
            holder.commonFriendsLayout.setVisibility(View.VISIBLE);

            // The header is the layout's first child, so it counts toward the six-child limit
            // checked in the loop.
            TextView commonFriendsTextView = new TextView(context);
            commonFriendsTextView.setLayoutParams(commonHeaderParams);
            commonFriendsTextView.setGravity(Gravity.CENTER);
            commonFriendsTextView.setTextColor(Color.parseColor("#999999"));
            commonFriendsTextView.setTextSize(12);
            commonFriendsTextView.setText("共同好友");
            holder.commonFriendsLayout.addView(commonFriendsTextView);
            
            
            // Buddies with a blank avatar are skipped and add no view, so they neither show nor
            // count toward the limit.
            for(AccostMembersResponseBean.CommonBuddy buddy : member.commonBuddies) {
                if(!TextUtil.isBlank(buddy.avatar)) {
                    CircleImageView buddyAvatarView = new CircleImageView(context);
                    buddyAvatarView.setLayoutParams(commonBuddyAvatarParams);
                    buddyAvatarView.setOnClickListener(new CommonBuddyClickListener(AccostMembersAdapter.this, buddy));
                 
                    holder.commonFriendsLayout.addView(buddyAvatarView);
                    avatarOptions.displayImage(buddy.avatar, buddyAvatarView, buddyAvatarOptions);
                    // Stops at six children, the header plus five avatars. Returning here skips
                    // nothing else, because this block is the last step of getView.
                    if(holder.commonFriendsLayout.getChildCount() >= 6) {
                        return convertView;
                    }
                }
            }
        }
        else {
            // With no buddies, the divider and the layout are hidden. Old children stay in the
            // layout but are not visible.
            holder.dividerView.setVisibility(View.GONE);
            holder.commonFriendsLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Its private fields are still reachable from the enclosing adapter. logoView is
     * package-private so that AvatarLoadingListener can set it.
     */
    public static final class AccostViewHolder {
        private ImageView  backgroundView;
        private View dividerView;
        private LinearLayout commonFriendsLayout;
        ImageView  logoView;
        private TextView   positionView;
        private TextView   companyView;
        private TextView   descView;
        private ImageView  experienceIconView;
        private TextView   experienceView;
        private TextView   workplaceView;
        private TextView   nameView;
        private TagListView   tagView;
    }

}
