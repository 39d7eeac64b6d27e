/*
 * Edits the user's skill tags. onCreate wires the tag, add, save and back listeners, disables
 * save, and loads the profile detail behind a loading dialog. Saved tags are drawn by
 * refreshTagViews and tracked in tagNames and selectedTagNames, while unsaved ones wait in
 * newTagNames until submitTags posts them in one request; deleteTag removes one saved tag at once,
 * by name. Leaving goes through onBackPressed, which hands back needsRefresh or first asks about
 * unsaved tags.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AddTagRequestBean;
import com.cytavo.official.bean.ProfileDetailBean;
import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.tagview.TagListView;

import java.util.ArrayList;

/**
 * My skill tags: add new ones (saved together), delete saved ones (at once). Returns whether the
 * profile needs reloading.
 */
public class ProfileSkillTagsEditUI extends BaseActivity {

	/**
	 * Filled from the profile load; may be null, which refreshTagViews tolerates.
	 */
	ArrayList<SkillTagBean> tags;
	/** Names of all tags shown; selectedTagNames the saved ones, newTagNames those not saved yet. */
	ArrayList<String> tagNames = new ArrayList<String>();
	ArrayList<String> selectedTagNames = new ArrayList<String>();
	ArrayList<String> newTagNames = new ArrayList<String>();
	/**
	 * Returned to the caller under "intent_key_skill_tag_need_refresh" when leaving with no
	 * unsaved tags.
	 */
	boolean needsRefresh;
	TagListView tagLayout;
	View emptyView;
	TextView saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_tags_edit);
		tagLayout = (TagListView) findViewById(R.id.tag_list);
		emptyView = findViewById(R.id.tv_empty);
		saveButton = (TextView) findViewById(R.id.tv_save);
		tagLayout.setOnTagClickListener(new ProfileSkillTagsEditTagClickListener(this));
		findViewById(R.id.tv_add_new).setOnClickListener(new ProfileSkillTagsAddClickListener(this));
		saveButton.setOnClickListener(new ProfileSkillTagsSubmitClickListener(this));
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// newTagNames is still empty here, so save starts disabled.
		onTagsChanged();
		showLoadingDialog();
		HttpRequestManager.getInstance().post(ApiConfig.profileDetailUrl, new CommonParams(),
				ProfileDetailBean.class, new RequestOptions(), this, new ProfileSkillTagsLoadCallback(this));
	}

	/** Unsaved new tags: ask whether to save them. */
	@Override
	public void onBackPressed() {
		// Nothing unsaved: finish with RESULT_OK and needsRefresh, whether or not anything
		// changed.
		if (newTagNames.isEmpty()) {
			Intent intent = new Intent();
			intent.putExtra("intent_key_skill_tag_need_refresh", needsRefresh);
			setResult(Activity.RESULT_OK, intent);
			finish();
			return;
		}
		// Otherwise the screen stays open and the dialog's two buttons take over.
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText(getString(R.string.save_changes_prompt));
		dialog.setCancelButton(R.string.cancel, new FinishWithRefreshClickListener(this, dialog));
		dialog.setOkButton(R.string.save, new ProfileSkillTagsEditConfirmClickListener(this, dialog));
		dialog.show();
	}

	/** Letters, digits, CJK characters, spaces and + # . - only. */
	boolean isValidTag(String text) {
		// matches needs the whole string to fit and + needs at least one character, so "" fails;
		// "C++" and "node.js" pass, "a/b" fails.
		return text.matches("[\\p{L}\\p{N} +#.\\-]+");
	}

	void refreshTagViews() {
		// Appends views and names without clearing tagLayout or either list first.
		if (tags != null) {
			for (SkillTagBean tag : tags) {
				addTagView(tag.getTag(), tag);
				tagNames.add(tag.getTag());
				selectedTagNames.add(tag.getTag());
			}
		}
		// The empty view follows the view count, so it also shows when tags is null.
		emptyView.setVisibility(tagLayout.getTagCount() == 0 ? View.VISIBLE : View.GONE);
	}

	private void addTagView(String name, Object tag) {
		View tagView = View.inflate(mContext, R.layout.item_profile_skilltag_tagview_edit, null);
		((TextView) tagView.findViewById(R.id.tvName)).setText(name);
		// The view keeps the object passed in, so click handlers can get it back.
		tagView.setTag(tag);
		// An index equal to the count puts the new view last.
		tagLayout.addTag(tagView, tagLayout.getTagCount());
	}

	/** The save button works while there are new tags. */
	void onTagsChanged() {
		saveButton.setEnabled(!newTagNames.isEmpty());
	}

	void showAddTagDialog() {
		LayoutDialog dialog = new LayoutDialog(mContext, R.layout.dialog_profile_skill_add_tag);
		dialog.show();
		EditText input = (EditText) dialog.findViewById(R.id.et_tag);
		TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
		// Confirm starts disabled, and the text watcher is handed the confirm view.
		confirm.setEnabled(false);
		input.addTextChangedListener(new SkillTagTextWatcher(this, confirm));
		confirm.setOnClickListener(new AddSkillTagClickListener(this, input, dialog));
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(
				new ProfileSkillTagsDialogCancelClickListener(this, dialog));
	}

	void showDeleteTagDialog(View tagView) {
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText(getString(R.string.skill_tag_delete_prompt,
				((TextView) tagView.findViewById(R.id.tvName)).getText()));
		dialog.setCancelButton(R.string.cancel, new DismissDialogClickListener2(this, dialog));
		dialog.setOkButton(R.string.delete, new RemoveSkillTagClickListener(this, tagView, dialog));
		dialog.show();
	}

	/** Deletes a saved tag on the server. */
	void deleteTag(String tagName) {
		showLoadingDialog();
		// TagRequest carries just the name; the delete callback also keeps it.
		TagRequest request = new TagRequest();
		request.tag = tagName;
		HttpRequestManager.getInstance().post(ApiConfig.skillTagDeleteUrl, request, BaseResponseBean.class,
				new RequestOptions(), this, new ProfileSkillTagsDeleteCallback(this, tagName));
	}

	/** Saves the new tags. */
	void submitTags() {
		showLoadingDialog();
		AddTagRequestBean request = new AddTagRequestBean();
		// All pending names go in one request, turned into the bean by parseAddedTagsList.
		request.parseAddedTagsList(newTagNames);
		HttpRequestManager.getInstance().post(ApiConfig.skillTagAddUrl, request, BaseResponseBean.class,
				new RequestOptions(), this, new ProfileSkillTagsSaveCallback(this));
	}

	/** Names one saved tag. */
	static class TagRequest extends CommonParams {
		String tag;
	}
}
