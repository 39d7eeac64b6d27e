/*
 * Selectable list adapter that renders job beans as rows with logo, position name, company name,
 * salary text, an experience or settlement line, city and keyword tags. getView inflates
 * gouda_item2 only for rows that have no view yet and caches their views in a GoudaJobViewHolder
 * tag. It then rebinds every field from the job at that position, and the logo click opens the
 * company page through CompanyClickListener2. setData swaps the backing list and redraws, ignoring
 * null. Salary text comes from a nested decision on realSalary, salaryMin, salaryMax, the unit
 * name and infoType, with "面议" (negotiable) as the fallback.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.tagview.TagItem;
import com.cytavo.official.widget.tagview.TagListView;

import java.util.ArrayList;
import java.util.List;

public class GoudaJobAdapter extends BaseSelectableAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-visible so CompanyClickListener2 can start activities and read resources through it.
	 */
	Context context;
	/**
	 * Typed as BaseResponseBean, but getView casts each element to GoudaJobResponseBean, so any
	 * other element type fails there with a ClassCastException.
	 */
	List<BaseResponseBean> jobs;
	/**
	 * Reassigned at the start of every getView, so it points at the row currently being bound.
	 */
	GoudaJobViewHolder holder;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;

	public GoudaJobAdapter(Context context, List<BaseResponseBean> jobs) {
		super();
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.jobs = jobs;

		mImageLoader = ImageLoader.getInstance();// 初始化加载工具
		// A null or empty logo URL and a failed load both show the no-logo drawable; images are
		// cached in memory and on disk and scaled exactly to the view.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	/**
	 * 暴露给外部调用改变数据的方法
	 * 
	 * @param jobs
	 *            待设置的数据
	 */
	@Override
	public void setData(List jobs) {
		// A null list is ignored, and the previous data stays on screen.
		if (jobs != null) {
			this.jobs = jobs;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.jobs.size();
	}

	@Override
	public Object getItem(int position) {
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// IDs are positions, so they do not stay stable across setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// With a null list no row is built, and null is returned.
		if (null == jobs) {
			return v;
		}
		final GoudaJobResponseBean job = (GoudaJobResponseBean) jobs
				.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gouda_item2, parent, false);
			// 初始化holder的tags
			holder = new GoudaJobViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.iv_logo);
			holder.positionNameView = (TextView) convertView
					.findViewById(R.id.tv_positionName);
			holder.companyNameView = (TextView) convertView
					.findViewById(R.id.tv_companyName);
			holder.companyNameVipView = (TextView) convertView
					.findViewById(R.id.tv_companyName_vip);
			holder.salaryRangeView = (TextView) convertView
					.findViewById(R.id.tv_salaryRange);
			holder.workExperienceView = (TextView) convertView
					.findViewById(R.id.tv_workExperience);
			holder.workplaceView = (TextView) convertView
					.findViewById(R.id.tv_workplace);
			holder.tagView = (TagListView) convertView
					.findViewById(R.id.tagview);
			// Runs only when a row is inflated, so a recycled row keeps the visibility it was
			// given then.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				// 隐藏发送和屏蔽
				convertView.findViewById(R.id.ivIgnore).setVisibility(View.GONE);
				convertView.findViewById(R.id.ivSend).setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			// 取得绑定到convertView的holder并显示数据
			holder = (GoudaJobViewHolder) convertView.getTag();
		}

		mImageLoader.displayImage(job.getLogoUrl(), holder.logoView,
				options);
		holder.positionNameView.setText(job.getName());

		// B2C companies show their name in the VIP-styled view. The other view is made INVISIBLE
		// rather than GONE, so both keep their layout space.
		if (job.getCorpCard() != null && job.getCorpCard().isB2C()) {
			holder.companyNameVipView.setText(job.getCompanyName());
			holder.companyNameVipView.setVisibility(View.VISIBLE);
			holder.companyNameView.setVisibility(View.INVISIBLE);
		} else {
			holder.companyNameView.setText(job.getCompanyName());
			holder.companyNameView.setVisibility(View.VISIBLE);
			holder.companyNameVipView.setVisibility(View.INVISIBLE);
		}

		// A positive realSalary takes precedence over the min/max range fields.
		if (job.getRealSalary() > 0) {
			// 薪资
			if (job.getRealSalary() >= 1000) {

				// From 1000 upward the amount goes through TextUtil formatting, using
				// formatCountPlus for infoType 10 and formatCount otherwise, followed by the unit
				// name.
				if (job.getInfoType() == 10) {
					if (job.getRealSalary() == 0) {
						holder.salaryRangeView.setText("面议");
					} else {
						holder.salaryRangeView.setText(TextUtil
								.formatCountPlus(job.getRealSalary())
								+ job.getSalaryUnitName());
					}
				} else {
					if (job.getRealSalary() == 0) {
						holder.salaryRangeView.setText("面议");
					} else {
						holder.salaryRangeView.setText(TextUtil
								.formatCount(job.getRealSalary())
								+ job.getSalaryUnitName());
					}
				}
			} else {
				// Below 1000 the raw number is printed. For example, realSalary 800 with unit name
				// "元/天" gives "800元/天".
				if (job.getRealSalary() == 0) {
					holder.salaryRangeView.setText("面议");
				} else {
					holder.salaryRangeView.setText(String.valueOf(job
							.getRealSalary())
							+ job.getSalaryUnitName());
				}
			}
		} else {
			// A salaryMin of exactly 1 goes straight to "面议"; any other value builds the text from
			// salaryMin and salaryMax.
			if (job.getSalaryMin() != 1) {
				// 如果最高工资大于1则按最高最低工资范围显示
				if (job.getSalaryMax() > 1) {
					// 如果工资单位不为空则按单位计算方式
					if (!TextUtils.isEmpty(job.getSalaryUnitName())) {
						// With a unit name, a zero on either bound gives "面议". Equal bounds print
						// one formatted value, and different bounds print "min-max", each followed
						// by the unit.
						if (job.getInfoType() == 10) {
							if (job.getSalaryMin() == 0
									|| job.getSalaryMax() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								if (job.getSalaryMin() == job.getSalaryMax()) {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ job.getSalaryUnitName());
								} else {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ "-"
													+ TextUtil
															.formatCountPlus(job
																	.getSalaryMax())
													+ job.getSalaryUnitName());
								}
							}
						} else {
							if (job.getSalaryMin() == 0
									|| job.getSalaryMax() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								if (job.getSalaryMin() == job.getSalaryMax()) {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ job.getSalaryUnitName());
								} else {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ "-"
													+ TextUtil
															.formatCountPlus(job
																	.getSalaryMax())
													+ job.getSalaryUnitName());
								}
							}

						}
					} else {
						// Without a unit name the same rules apply, but "元/月" (yuan per month) is
						// appended instead.
						if (job.getInfoType() == 10) {
							if (job.getSalaryMin() == 0
									|| job.getSalaryMax() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								if (job.getSalaryMin() == job.getSalaryMax()) {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ "元/月");
								} else {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ "-"
													+ TextUtil
															.formatCountPlus(job
																	.getSalaryMax())
													+ "元/月");
								}
							}
						} else {
							if (job.getSalaryMin() == 0
									|| job.getSalaryMax() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								if (job.getSalaryMin() == job.getSalaryMax()) {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ "元/月");
								} else {
									holder.salaryRangeView
											.setText(TextUtil
													.formatCountPlus(job
															.getSalaryMin())
													+ "-"
													+ TextUtil
															.formatCountPlus(job
																	.getSalaryMax())
													+ "元/月");
								}
							}
						}
					}
				} else {
					// 最高工资不大于1则只显示最低工资
					if (!TextUtils.isEmpty(job.getSalaryUnitName())) {
						// When salaryMax is 1 or below, only salaryMin is shown. Outside infoType
						// 10 it is printed as formatCount(salaryMin) + "+" + unit, marking it as a
						// minimum.
						if (job.getInfoType() == 10) {
							if (job.getSalaryMin() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								holder.salaryRangeView.setText(TextUtil
										.formatCountPlus(job.getSalaryMin())
										+ job.getSalaryUnitName());
							}
						} else {
							if (job.getSalaryMin() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								holder.salaryRangeView.setText(TextUtil
										.formatCount(job.getSalaryMin())
										+ "+"
										+ job.getSalaryUnitName());
							}
						}

					} else {
						// The variant without a unit name appends "元/月" for infoType 10, or "+元/月"
						// otherwise.
						if (job.getInfoType() == 10) {
							if (job.getSalaryMin() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								holder.salaryRangeView
										.setText(TextUtil
												.formatCountPlus(job
														.getSalaryMin())
												+ "元/月");
							}
						} else {
							if (job.getSalaryMin() == 0) {
								holder.salaryRangeView.setText("面议");
							} else {
								holder.salaryRangeView
										.setText(TextUtil.formatCount(job
												.getSalaryMin())
												+ "+元/月");
							}
						}

					}
				}
			} else {
				holder.salaryRangeView.setText("面议");
			}
		}

		// Labels longer than 8 characters after trimming drop to 12sp, and 8 or fewer use 14sp.
		// For example, a 10-character range label gets 12sp. The size is reset on each bind
		// whenever the text is non-empty, so recycled rows pick up the right size.
		if (holder.salaryRangeView.getText() != null
				&& !"".equals(holder.salaryRangeView.getText().toString()
						.trim())) {
			if (holder.salaryRangeView.getText().toString().trim().length() > 8) {
				holder.salaryRangeView.setTextSize(12f);
			} else {
				holder.salaryRangeView.setTextSize(14f);
			}
		}

		// 经验
		if (job.getInfoType() == 1) {

			// For infoType 1 the line shows required work years with the experience icon, and a
			// minimum of 0 or 9999 reads "工作经验不限" (no experience required).
			holder.workExperienceView.setCompoundDrawablesWithIntrinsicBounds(
					0, R.drawable.icon_workexp_switch, 0, 0);
			if (job.getWorkedYearMin() == 0 || job.getWorkedYearMin() == 9999) {
				holder.workExperienceView.setText("工作经验不限");
			} else {
				if (TextUtil.isBlank(job.getWorkedYearMin() + "")) {
					holder.workExperienceView.setText("—");
				} else {
					holder.workExperienceView.setText(job.getWorkedYearMin()
							+ "年工作经验");
				}

			}
		} else if (job.getInfoType() == 2) {
			// For infoType 2 the line shows internship days with the time icon, and 0 days shows
			// "—".
			holder.workExperienceView
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.icon_time_switch, 0, 0);
			if (TextUtil.isBlank(job.getInternshipDays() + "")
					|| job.getInternshipDays() == 0) {
				holder.workExperienceView.setText("—");
			} else {
				holder.workExperienceView.setText(job.getInternshipDays()
						+ "天");
			}
		} else if (job.getInfoType() == 10) {
			// For infoType 10 the line shows the salary settlement name with the wallet icon, or
			// "—" when that name is null or blank. Any other infoType leaves the icon and text the
			// recycled row already had.
			holder.workExperienceView.setCompoundDrawablesWithIntrinsicBounds(
					0, R.drawable.icon_wallet_switch, 0, 0);
			if (job.getSalarySettlingName() == null
					|| "".equals(job.getSalarySettlingName().trim())) {
				holder.workExperienceView.setText("—");
			} else {
				holder.workExperienceView.setText(job.getSalarySettlingName());
			}
		}

		// 工作地
		if ((job.getCityName() == null) || "".equals(job.getCityName().trim())) {
			// A null or whitespace-only city shows "—".
			holder.workplaceView.setText("—");
		} else {
			holder.workplaceView.setText(job.getCityName());
		}

		// 标签
		String[] tags;
		// Keywords are comma-separated; "a,b" gives two tags with ids 0 and 1. A null value gives
		// an empty array, so the row is still handed a fresh, empty tag list.
		if (job.getKeywords() == null) {
			tags = new String[0];
		} else {
			tags = job.getKeywords().split(",");
		}

		List<TagItem> list = new ArrayList<TagItem>();
		for (int i = 0; i < tags.length; i++) {
			TagItem tagItem = new TagItem();
			tagItem.setId(i);
			// Every tag is marked checked.
			tagItem.setChecked(true);
			tagItem.setTitle(tags[i]);

			list.add(tagItem);
		}
		holder.tagView.setTags(list);
		
		// A new listener is attached on every bind, so a recycled row's logo click opens the
		// company of the job now shown in it.
		holder.logoView.setOnClickListener(new CompanyClickListener2(this,job));

		v = convertView;
		return v;
	}

	/**
	 * ViewHolder内部类,缓存view控件
	 * 
	 */
	public static final class GoudaJobViewHolder {
		private ImageView logoView;
		private TextView positionNameView;
		private TextView companyNameView;
		private TextView companyNameVipView;
		private TextView salaryRangeView;
		private TextView workExperienceView;
		private TextView workplaceView;
		private TagListView tagView;
	}

}
