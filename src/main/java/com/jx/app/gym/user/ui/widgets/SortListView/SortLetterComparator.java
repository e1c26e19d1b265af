package com.jx.app.gym.user.ui.widgets.SortListView;

import java.util.Comparator;

/**
 * 
 * <p>Description: comparator for sort  </p>
 */
public class SortLetterComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSortLetters((SortItem)lhs, (SortItem)rhs);
	}
	
	public int compareSortLetters(SortItem lhs, SortItem rhs){
		// "@" always sorts first and "#" always sorts last. Two items with the same key
		// compare as equal.
		if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
			return 0;
		} else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
			return -1;
		} else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
			return 1;
		} else {
			// Other keys use plain String order, which is case-sensitive.
			return lhs.getSortLetters().compareTo(rhs.getSortLetters());
		}
	}
}
