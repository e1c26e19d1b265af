package com.jx.app.gym.user.ui.gymstar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Question text changed watcher
 * 
 *
 */
class QuestionLengthWatcher implements TextWatcher {

	/**
	 * Activity.
	 */
	final KnowledgeRaiseQuestionActivity activity;
	
	/**
	 * Previous text.
	 */
	private CharSequence previousText;
	
	/**
	 * Previous counts.
	 */
	private int previousCount;

	/**
	 * Previous start.
	 */
	private int previousStart;
	
	/**
	 * @param activity Launch activity.
	 */
	QuestionLengthWatcher(KnowledgeRaiseQuestionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Show the typed length against the limit of 25
		int length = s.length();
		// Shows the typed length against the 25 limit, e.g. "7/25"; it does not cut text past 25.
		activity.countText.setText(String.format("%d/25", length));
	}	
}
