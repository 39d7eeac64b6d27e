package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a job near the user: the job, and its place card (address, traffic, distance,
 * the HR's replies) and similar-job count.
 */
public class LbsPositionDetaiResponseBean extends PositionDetailBean {

	private static final long serialVersionUID = 1L;

	public PoiCard poiCard;

	public List<String> poiKeyWords;

	public boolean isShowTraffic;

	public String jobPoi;

	public int simJobCount;

	public boolean isOnlyOneInd;

	public String corpIndustry;

	/**
	 * Where the job is and how to get there.
	 */
	public static class PoiCard implements Serializable {

		private static final long serialVersionUID = 1L;

		public Double lat;

		public Double lng;

		public String jobAddress;

		public int replyRate;

		public String replyStr;

		public List<String> jobRequiredTags;

		public String busInfoStr;

		public String subWayStr;

		public String distance;
	}
}
