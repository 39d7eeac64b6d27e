/*
 * Response listing opener choices as pictures and text contents, plus an isNeed value that starts
 * at 1.
 */
package com.cytavo.official.bean;

import com.cytavo.official.cache.im.gif.GifCellModel4Opener;
import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * 提交新的打招呼接口类
 */
public class NewOpenersResponseBean2 extends BaseResponseBean{

	public enum result{
		SUCCESS,
		FAILED
	}
	
	public Data data;
	
	public class Data{
		public List<GifCellModel4Opener> pictures;

		public List<OpenerContent> contents;
		
		public int isNeed = 1;
	}
	
	public class OpenerContent{
		public String content;
		public int isSelected;
	}
	
	/**
	 * Selects at most one item: the first picture, or the first content only when pictures is null
	 * or empty. For example, 2 pictures and 3 contents sets pictures[0].isSelected to 1 and leaves
	 * contents untouched. Null data changes nothing.
	 */
	public static void setInitStatus(Data data){
		if(data!=null){
			if(data.pictures!=null&&data.pictures.size()>0){
				data.pictures.get(0).isSelected=1;
			}else if(data.contents!=null&&data.contents.size()>0){
				data.contents.get(0).isSelected=1;
			}
		}
	}
}
