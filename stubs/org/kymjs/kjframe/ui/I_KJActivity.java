// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): the hooks of a KJFrame screen.
package org.kymjs.kjframe.ui;

import android.view.View;

public interface I_KJActivity {
	void setRootView();

	void initDataFromThread();

	void initData();

	void initWidget();

	void widgetClick(View v);
}
