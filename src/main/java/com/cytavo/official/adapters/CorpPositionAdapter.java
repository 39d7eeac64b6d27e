/*
 * Renders job postings as list rows showing a title, a shortened city name, a salary text and an
 * education or experience requirement. The info type decides which of three title views is shown.
 * The posting list is held by reference: appendPositions adds into it and setPositions replaces
 * it, and both redraw. getView recycles rows through a holder kept as the view tag and also stored
 * in the shared holder field.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.City;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.database.DatabaseCenter;

import java.util.ArrayList;

public class CorpPositionAdapter extends LookupBaseAdapter {

	private LayoutInflater inflater;

	private ArrayList<PostionListBean> positions;

	private Context context2;
	protected ListView listView;

	private String degreeFilter;

	private String cityFilter;

	private String salaryFilter;

	private City city;

	private boolean showJobInfo;

	private boolean compact;

	private String keyword;

	private String nameFilter;

	private int textMaxWidth;

	private String cityText;

	private DatabaseCenter utilHelper;

	public CorpPositionAdapter(Context context,
			ArrayList<PostionListBean> positions) {
		// Delegates with showJobInfo true and compact false.
		this(context, positions, true, false);
	}

	public CorpPositionAdapter(Context context,
			ArrayList<PostionListBean> positions, boolean showJobInfo,
			boolean compact) {
		super(context);
		context2 = context;
		inflater = (LayoutInflater) context2
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.positions = positions;
		city = new City();
		this.showJobInfo = showJobInfo;
		this.compact = compact;

		// The widest department or internship title is the screen width minus 138dp (60+44+34). On
		// a 1080px screen where 138dp converts to 414px, the cap is 666px.
		textMaxWidth = context.getResources().getDisplayMetrics().widthPixels
				- DensityUtil.dpToPx(context, 60)
				- DensityUtil.dpToPx(context, 44)
				- DensityUtil.dpToPx(context, 34);

		utilHelper = new DatabaseCenter(context2);

	}

	public int getCount() {
		return positions.size();
	}

	public Object getItem(int position) {
		return positions.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Adds into the list currently held, which is the same object the caller passed in, so that
	 * list grows too.
	 */
	public void appendPositions(ArrayList<PostionListBean> positions) {
		this.positions.addAll(positions);
		notifyDataSetChanged();
	}

	public void setPositions(ArrayList<PostionListBean> positions) {
		this.positions = positions;
		notifyDataSetChanged();
	}

	public ArrayList<PostionListBean> getPositions() {
		return this.positions;
	}

	/**
	 * One holder shared by all calls and overwritten by each getView, so it only describes the row
	 * being bound at that moment.
	 */
	PositionViewHolder holder;

	class PositionViewHolder {
		TextView jobFullName, jobDepartName, jobInternName;
		TextView cityNameView;
		TextView salaryView;
		TextView workMinView;
		View cityLine;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View corpView = null;
		// With no list there is nothing to bind, and null is returned.
		if (positions == null) {
			return corpView;
		}

		if (convertView == null) {
			// Passing the parent with attachToRoot false applies the row's layout params while
			// leaving attachment to the list.
			corpView = inflater.inflate(R.layout.item_corp_position, parent,
					false);
			holder = new PositionViewHolder();

			holder.jobFullName = (TextView) corpView
					.findViewById(R.id.jobFullFieldName);
			holder.jobDepartName = (TextView) corpView
					.findViewById(R.id.jobDepartFieldName);
			holder.jobInternName = (TextView) corpView
					.findViewById(R.id.jobInternshipFieldName);

			holder.cityNameView = (TextView) corpView
					.findViewById(R.id.cityName);
			holder.salaryView = (TextView) corpView.findViewById(R.id.salary);
			holder.workMinView = (TextView) corpView
					.findViewById(R.id.work_min_tv);
			holder.cityLine = corpView.findViewById(R.id.cityname_line);
			corpView.setTag(holder);
		} else {
			corpView = convertView;

			holder = (PositionViewHolder) corpView.getTag();

		}

		PostionListBean position2 = positions.get(position);
		// Info type 1 shows the full-time title, 10 the department title and 2 the internship
		// title, each falling back to R.string.other when blank. Any other type keeps the
		// visibilities left over from the row's previous use.
		if (position2 != null) {

			// 职位名称
			if (position2.getInfoType() == 1) {
				/* 显示全职岗位名称布局，隐藏部门、学生身份布局 */
				holder.jobFullName.setVisibility(View.VISIBLE);
				holder.jobDepartName.setVisibility(View.GONE);
				holder.jobInternName.setVisibility(View.GONE);
				// The full-time title is uncapped; the other two titles are limited to
				// textMaxWidth.
				holder.jobFullName.setMaxWidth(Integer.MAX_VALUE);

				if (TextUtil.isBlank(position2.getJobName())) {
					holder.jobFullName.setText(context2
							.getString(R.string.other));
				} else {
					holder.jobFullName.setText(position2.getJobName());
				}
			} else if (position2.getInfoType() == 10) {
				/* 显示部门岗位名称布局，隐藏全职、学生身份布局 */
				holder.jobFullName.setVisibility(View.GONE);
				holder.jobDepartName.setVisibility(View.VISIBLE);
				holder.jobInternName.setVisibility(View.GONE);
				holder.jobDepartName.setMaxWidth(textMaxWidth);

				if (TextUtil.isBlank(position2.getJobName())) {
					holder.jobDepartName.setText(context2
							.getString(R.string.other));
				} else {
					holder.jobDepartName.setText(position2.getJobName());
				}
			} else if (position2.getInfoType() == 2) {
				/* 显示学生身份布局，隐藏全职、部门岗位名称布局 */
				holder.jobFullName.setVisibility(View.GONE);
				holder.jobDepartName.setVisibility(View.GONE);
				holder.jobInternName.setVisibility(View.VISIBLE);
				holder.jobInternName.setMaxWidth(textMaxWidth);

				if (TextUtil.isBlank(position2.getInternName())) {
					holder.jobInternName.setText(context2
							.getString(R.string.other));
				} else {
					holder.jobInternName.setText(position2.getInternName());
				}

			}

			// The city text goes through the cityText field and is reset on every call; a null or
			// blank name becomes "".
			if (position2.getCityName() == null) {
				CorpPositionAdapter.this.cityText = "";
			} else if (TextUtil.isBlank(position2.getCityName().trim())) {
				CorpPositionAdapter.this.cityText = "";
			} else {
				CorpPositionAdapter.this.cityText = position2.getCityName()
						.trim();
			}

			if (!TextUtil.isBlank(CorpPositionAdapter.this.cityText)) {
				// Names longer than 12 characters keep their first 12 plus "..", so a 15-character
				// name is shown as 14 characters.
				if (CorpPositionAdapter.this.cityText.length() > 12) {
					CorpPositionAdapter.this.cityText = CorpPositionAdapter.this.cityText
							.substring(0, 12);
					CorpPositionAdapter.this.cityText += "..";
				}
				holder.cityNameView.setText(CorpPositionAdapter.this.cityText);
				holder.cityNameView.setVisibility(View.VISIBLE);
				holder.cityLine.setVisibility(View.VISIBLE);
			} else {
				holder.cityNameView.setVisibility(View.GONE);
				holder.cityLine.setVisibility(View.GONE);
			}

			// With no realSalary, a salaryMax above 1 gives "min-max" plus the per-month suffix,
			// for example 3000 and 5000. Otherwise a salaryMin of 1 or less shows negotiable, and
			// a larger salaryMin is shown with the salary_max suffix.
			if (TextUtil.isBlank(position2.getRealSalary())) {
				if (position2.getSalaryMax() > 1) {
					holder.salaryView
							.setText(TextUtil.formatCount(position2
									.getSalaryMin())
									+ "-"
									+ TextUtil.formatCount(position2
											.getSalaryMax())
									+ context2.getString(R.string.yuan_month));
				} else if (position2.getSalaryMin() <= 1) {
					holder.salaryView.setText(R.string.salary_negotiable);
				} else {
					holder.salaryView.setText(TextUtil
							.formatCount(position2.getSalaryMin())
							+ context2.getResources().getString(
									R.string.salary_max));
				}
			} else {
				// "0" and "1" mean negotiable. Any other value must parse as a long or
				// NumberFormatException is thrown. Values under 1000 are shown raw and larger ones
				// through formatCount, each followed by the unit name when present.
				if ("0".equals(position2.getRealSalary())
						|| "1".equals(position2.getRealSalary())) {
					holder.salaryView.setText(R.string.salary_negotiable);
				} else {
					if (Long.parseLong(position2.getRealSalary()) < 1000) {
						holder.salaryView.setText(position2.getRealSalary()
								+ (position2.getSalaryUnitName() == null ? ""
										: position2.getSalaryUnitName()));
					} else {
						holder.salaryView
								.setText(TextUtil.formatCount(Long
										.parseLong(position2.getRealSalary()))
										+ (position2.getSalaryUnitName() == null ? ""
												: position2
														.getSalaryUnitName()));
					}
				}
			}

			// Internship rows show the degree name, or "学历不限" when blank. Other rows show
			// experience, where 0 or 9999 years means no requirement; for example, 3 yields
			// "3年工作经验".
			if (position2.getInfoType() == 2) {
				if (TextUtil.isBlank(position2.getEducationDegreeName())) {
					holder.workMinView.setText("学历不限");
				} else {
					holder.workMinView.setText(position2
							.getEducationDegreeName());
				}
			} else {
				// 工作经验
				if (position2.getWorkedYearMin() == 0
						|| position2.getWorkedYearMin() == 9999) {
					holder.workMinView.setText("工作经验不限");
				} else {
					holder.workMinView.setText(position2.getWorkedYearMin()
							+ "年工作经验");
				}
			}
		}
		return corpView;
	}

	public void setKeyword(String keyword) {

		this.keyword = keyword;
	}

	/**
	 * Keyword is not in the filter
	 */
	boolean doesNotContain(String filter, String keyword) {
		// True when removing every occurrence of keyword leaves the length unchanged. For "1,2,3"
		// and "2", the length drops from 5 to 4, so the result is false. An empty keyword always
		// yields true.
		return (filter.length() == (filter.replace(keyword, "").length()));
	}

	/**
	 * Filter value is zero
	 */
	boolean isZero(String filterValue) {
		// Only the exact string "0" matches; "00" or " 0" do not, and a null value throws.
		return filterValue.equals("0");
	}

}
