/*
 * Response payload for the home page. data splits into three lists: ad items, non-ad partitions,
 * and count entries. Each non-ad partition carries its own list of content entries. All nested
 * classes are inner and non-static, so creating one needs an enclosing instance.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class LoadHomePageResponseBean extends BaseResponseBean {

	public SquareBean data;

	public class SquareBean {
		/**
		 * 广告位数据
		 */
		public List<Item2> adContent;
		/**
		 * 非广告位数据
		 */
		public List<Item1> notAdContent;

		public List<Item3> usercounts;
	}

	/**
	 * A non-ad partition: its content list plus name, count, privilege, partition id, create time
	 * and carousel style.
	 */
	public class Item1 {
		public List<Item1_1> partitionContents;
		/**
		 * 模块名称
		 */
		public String partitionName;

		public int count;

		/**
		 * 用户权限
		 */
		public int privilege;
		/**
		 * 模块id
		 */
		public int squareId;

		public long createDate;
		/**
		 * 轮播栏显示样式
		 */
		public int partitionStyle;
	}

	/**
	 * Item1_1 and Item2 declare the same fields in a different order but are distinct types, so a
	 * list of one cannot hold the other, and a field added to one must be added to the other by
	 * hand.
	 */
	public class Item1_1 {
		// 内容摘要
		public String contentSubTitle;
		// 内容标题
		public String contentTitle;
		/**
		 * 结束时间
		 */
		public long endDate;
		/**
		 * 内容id
		 */
		public int id;
		/**
		 * 图片地址
		 */
		public String picUrl;
		/**
		 * 外链
		 */
		public String redirectUrl;
		/**
		 * 所属模块id
		 */
		public int squarePartitionId;
		/**
		 * 更新时间
		 */
		public long updateDate;

		public long createDate;

		/**
		 * A single string, not a list, so any split into separate parameters happens wherever it
		 * is read.
		 */
		public String parameterList;

		/**
		 * contentBackgroundCoulor
		 */
		public String contentBackgroundCoulor;
		

		/*
		 * 用户权限
		 */
		public int contentPrivilege;

		public String partitionDescription;

		/**
		 * Plain ints that stay 0 until set, so 0 cannot be told apart from a missing value.
		 */
		public int redirectFlag;

		public int redirectType;
	}

	public class Item2 {
		// 内容摘要
		public String contentSubTitle;
		// 内容标题
		public String contentTitle;
		/**
		 * 结束时间
		 */
		public long endDate;
		/**
		 * 内容id
		 */
		public int id;
		/**
		 * 图片地址
		 */
		public String picUrl;
		/**
		 * 外链
		 */
		public String redirectUrl;
		/**
		 * 所属模块id
		 */
		public int squarePartitionId;
		/**
		 * 更新时间
		 */
		public long updateDate;

		public long createDate;

		public String parameterList;

		public int contentPrivilege;

		/**
		 * contentBackgroundCoulor
		 */
		public String contentBackgroundCoulor;

		public String partitionDescription;

		public int redirectFlag;

		public int redirectType;
	}

	/**
	 * A count entry whose number is kept as the string countStr, not as an int, alongside colour,
	 * privilege and redirect details.
	 */
	public class Item3 {
		/**
		 * 显示数字
		 */
		public String countStr;
		/**
		 * 底色
		 */
		public String diSe;

		public int id;
		/*
		 * 用户权限
		 */
		public int privilege;

		public int redirectFlag;

		public int redirectType;

		public String redirectUrl;
		/**
		 * typename
		 */
		public String typename;

		public int type;
	}
}
