/*
 * Reply that lists accost labels: data holds an AccostLabs wrapper whose labs list carries
 * AccostLabsItem entries, each with a label name, id and countOfExp, all read and written through
 * plain getters and setters.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类说明：搭讪标签的数据描述
 * 
 */
public class AccostLabsResponseBean extends BaseResponseBean implements
		Serializable {
	private static final long serialVersionUID = 174309947948402008L;

	AccostLabs data;

	public AccostLabs getData() {
		return data;
	}

	public void setData(AccostLabs data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so serializing an AccostLabs also writes its enclosing response
	 * bean; that works here because the outer class is Serializable too.
	 */
	public class AccostLabs implements Serializable {
		private static final long serialVersionUID = 5512617903694311287L;
		List<AccostLabsItem> labs;

		public List<AccostLabsItem> getLabs() {
			return labs;
		}

		public void setLabs(List<AccostLabsItem> labs) {
			this.labs = labs;
		}

	}

	/**
	 * Each item is likewise bound to an enclosing AccostLabsResponseBean instance.
	 */
	public class AccostLabsItem implements Serializable {

		private static final long serialVersionUID = -3144000815306628434L;
		String labName;
		int labId;
		int countOfExp;

		public int getCountOfExp() {
			return countOfExp;
		}

		public void setCountOfExp(int countOfExp) {
			this.countOfExp = countOfExp;
		}

		public String getLabName() {
			return labName;
		}

		public void setLabName(String labName) {
			this.labName = labName;
		}

		public int getLabId() {
			return labId;
		}

		public void setLabId(int labId) {
			this.labId = labId;
		}
	}

	public enum result {
		SUCCESS, FAILED
	}
}
