/*
 * List adapter that renders people search results. Each row shows an avatar, the trimmed name, a
 * school-or-company line joined with major or position, an optional friendship line and an
 * interest button. Rows are recycled through a PersonViewHolder stored in the view's tag. The
 * button is hidden for the signed-in account, gets the gray style with no listener once isFollowed
 * is 1, and otherwise gets the green style and a PersonInterestClickListener, whose callback sets
 * isFollowed to 1 and calls notifyDataSetChanged. addPersons appends to the held list, setPersons
 * replaces it, and both trigger a redraw.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.SearchPersonsResponseBean.Person;

import java.util.List;

public class PersonSearchAdapter extends LookupBaseAdapter {
    Context context;

    /**
     * Written by PersonInterestClickListener with the position of the tapped row.
     */
    int selectedPosition;

    /**
     * Held by reference, so addPersons also grows the caller's list.
     */
    List<Person> persons;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    private LayoutInflater inflater;

    public PersonSearchAdapter(Context context, List<Person> persons) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.persons = persons;

        imageLoader = ImageLoader.getInstance();

        // The default head drawable shows while loading and on failure; images are cached in
        // memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    /**
     * Appends to the current list, which must be non-null and modifiable because addAll is called
     * on it directly.
     */
    public void addPersons(List<Person> persons) {
        this.persons.addAll(persons);
        notifyDataSetChanged();
    }

    /**
     * Replaces the held reference without copying; later changes to that list appear after the
     * next notify.
     */
    public void setPersons(List<Person> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }

    /**
     * Reassigned on every getView call to the holder of the row being bound, so it carries no
     * per-row state between calls.
     */
    PersonViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        View view = convertView;

        // A null list or a null entry at this position yields a null row view.
        if (persons == null) {
            return null;
        }

        Person person = persons.get(position);

        if (person == null) {
            return null;
        }

        // New rows look up their children once and cache them in the tag; recycled rows read the
        // holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.search_person_item, parent,
                    false);
            viewHolder = new PersonViewHolder();
            viewHolder.nameText = (TextView) view.findViewById(R.id.name);

            viewHolder.corpNameText = (TextView) view.findViewById(R.id.corpName);
            viewHolder.corpNameVipText = (TextView) view.findViewById(
                    R.id.corpNameVip);
            viewHolder.salaryText = (TextView) view.findViewById(R.id.salary);
            viewHolder.otherText = (TextView) view.findViewById(R.id.otherText);
            TextView ok = (TextView) view.findViewById(R.id.bt_interist);
            viewHolder.interestButton = ok;
            viewHolder.corpLogoView = (ImageView) view.findViewById(R.id.corpLogo);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PersonViewHolder) view.getTag();
        }

        imageLoader.displayImage(person.avatar, viewHolder.corpLogoView, displayOptions);

        // Empty or null names render as blank text so a recycled row drops the previous name.
        if (!TextUtils.isEmpty(person.name)) {
            viewHolder.nameText.setText(String.valueOf(person.name).trim());
        } else {
            viewHolder.nameText.setText("");
        }

        // Joins school-or-company and major-or-position with "|" only when both are present: ("A",
        // "B") gives "A|B", ("A", empty) gives "A", and both empty give an empty line.
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(person.schoolOrCorp)) {
            buffer.append(person.schoolOrCorp);
        }
        if (!TextUtils.isEmpty(person.majorOrPosition)) {
            if (buffer.length() > 0) {
                buffer.append("|");
            }
            buffer.append(person.majorOrPosition);
        }


        viewHolder.corpNameText.setText(buffer.toString());

        // Salary is always hidden in this list.
        viewHolder.salaryText.setVisibility(View.GONE);
        buffer = new StringBuilder();
        // isFriend 0 hides the extra line; any other value shows it.
        if (person.isFriend == 0) {
            viewHolder.otherText.setVisibility(View.GONE);
        } else {
            viewHolder.otherText.setVisibility(View.VISIBLE);
            if (person.friendsCount == 0) {
                buffer.append("你们已经是好友关系");
            } else {
                // Example: friendsCount 2 with names X and Y gives the count text, a colon, then
                // X、Y; with a null or empty name list the line stops after the count text.
                buffer.append("有" + person.friendsCount + "个共同好友");
                if (person.friendsNameList != null
                        && !person.friendsNameList.isEmpty()) {
                    buffer.append(":");
                    for (String friend : person.friendsNameList) {
                        buffer.append(friend);
                        buffer.append("、");
                    }
                    // drop the trailing separator
                    buffer.deleteCharAt(buffer.length() - 1);
                } else {
                    buffer.append("");
                }
            }
            CharSequence text = buffer.toString();
            if (!TextUtils.isEmpty(text)) {
                viewHolder.otherText.setText(text);
            } else {
                viewHolder.otherText.setText("");
            }
        }

        viewHolder.interestButton.setVisibility(View.VISIBLE);

        // Compares the signed-in account with the person's uid as strings; getAccount must not
        // return null because equals is called on it. A match uses INVISIBLE, so the button keeps
        // its layout space.
        String current = CytavoApp.getInstance().getAccount();
        if (current.equals(String.valueOf(person.uid))) {
            viewHolder.interestButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.interestButton.setVisibility(View.VISIBLE);
            // Followed rows get a null listener so that a listener left from a recycled row cannot
            // fire; unfollowed rows get a fresh listener bound to this person and position.
            if (person.isFollowed == 1) {
                viewHolder.interestButton.setText("已感兴趣");
                viewHolder.interestButton.setTextColor(Color.parseColor("#FFBBBBBB"));
                viewHolder.interestButton.setBackgroundResource(R.drawable.btn_gray);
                viewHolder.interestButton.setOnClickListener(null);
            } else {
                viewHolder.interestButton.setText("感兴趣");
                viewHolder.interestButton.setTextColor(Color.parseColor("#FF4ECC69"));
                viewHolder.interestButton.setBackgroundResource(R.drawable.btn_green);
                viewHolder.interestButton
                        .setOnClickListener(new PersonInterestClickListener(
                                this, person, position));
            }
        }
        return view;
    }

    boolean notContains(String text, String pattern) {
        return text.length() == text.replace(pattern, "").length();
    }

    boolean isZero(String text) {
        return text.equals("0");
    }

    /**
     * Per-row cache of child views, kept in the row view's tag.
     */
    class PersonViewHolder {
        TextView nameText;
        TextView corpNameText;
        TextView corpNameVipText;
        TextView salaryText;
        TextView otherText;
        TextView interestButton;
        ImageView corpLogoView;
    }
}
